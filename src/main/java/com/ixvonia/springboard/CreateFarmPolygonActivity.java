/*
 * Lets the user outline a farm on a hybrid map and hands the outline to SaveFarmActivity. While
 * drawing is on, each touch on the map wrapper is projected to coordinates and kept twice: as
 * LatLng points in mLatLng for display, and as string pairs in sendLatLngAl for sending. Each
 * redraw drops displayed points closer than 50 m. Stopping closes the ring and draws a filled
 * polygon, and Next asks for a name and starts the save screen with both lists and the camera
 * centre. An address box queries the geocoding service on each text change and fills a suggestion
 * list, and Go centres the map on the picked suggestion.
 */
package com.ixvonia.springboard;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.ixvonia.springboard.app.MyApplication;
import com.ixvonia.springboard.helper.MapWrapperLayout;
import com.ixvonia.springboard.helper.MySupportMapFragment;
import com.ixvonia.springboard.models.LatLongData;
import com.ixvonia.springboard.utils.AppConstants;
import com.ixvonia.springboard.utils.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements the Play services location listener and the map-ready callback; getMapAsync in
 * onCreate leads to onMapReady, which sets the map every handler uses.
 */
public class CreateFarmPolygonActivity extends FragmentActivity implements LocationListener, OnMapReadyCallback {
    private GoogleMap mMapView;
    /**
     * Points shown on the map, in touch order. drawLine and drawPolygon thin this list in place,
     * so it holds fewer points than were touched, and Stop drawing appends the first point to
     * close it.
     */
    private ArrayList<LatLng> mLatLng = new ArrayList<>();
    /**
     * Set from the last known location or from location updates, and used only to centre the
     * camera.
     */
    double lat, lng;

    private MySupportMapFragment customMapFragment;

    Button btnNext;
    private Button imgDrawMap;
    /**
     * True between Draw and Stop drawing; only then do map touches add points.
     */
    boolean isDraw = false;
    /**
     * Set by the first touch on the address box, so text changes before any touch send no geocode
     * request.
     */
    boolean isTouchable = false;
    /**
     * True after a suggestion is picked and reset on the next text change; it keeps a late geocode
     * response from reopening the list.
     */
    boolean isDropDownShown = false;
    LocationManager mLocationManager;
    private String provider = "";
    /**
     * Camera target, updated on every camera change and sent to the save screen as the farm
     * location.
     */
    public double latitude, longitude;
    /**
     * String copies of each distinct touched point, not thinned while drawing; showDialog thins a
     * copy of it before sending.
     */
    private ArrayList<LatLongData> sendLatLngAl = new ArrayList<>();
    private AutoCompleteTextView edtAddress;
    private Button btnGo;
    /**
     * Coordinates of the last picked suggestion; Go does nothing but show a toast while either is
     * empty.
     */
    private String mSelectLat = "", mSelectLong = "";
    /**
     * Entry i holds the coordinates for address i of autoComplete.
     */
    private ArrayList<LatLongData> autoCompleteAl;
    private ArrayList<String> autoComplete;
    Location mylocation;
    private Button imgClearMap,imgStopDrawing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_polygon);
        ImageView btnBack = findViewById(R.id.back_btn);
        TextView titleTxt = findViewById(R.id.titleTxt);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleTxt.setText("Create Farm");
        edtAddress = findViewById(R.id.edtAddress);
        btnGo = findViewById(R.id.imgGo);
        btnNext = findViewById(R.id.imgNext);
        imgDrawMap = findViewById(R.id.imgDrawMap);
        imgStopDrawing = findViewById(R.id.imgStopDrawing);
        imgClearMap = findViewById(R.id.imgClearMap);

        // Stop drawing starts dimmed and inactive. Draw enables it, and both Stop drawing and
        // Clear disable it again.
        imgStopDrawing.setAlpha(0.5f);
        imgStopDrawing.setClickable(false);

        mLocationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        Criteria criteria = new Criteria();
        // Passing false lets getBestProvider return a provider even when that provider is
        // disabled.
        provider = mLocationManager.getBestProvider(criteria, false);
        // Without either location permission, onCreate returns here, so the map, the address
        // search and every button listener below stay unset.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Saved for onMapReady, which centres the map on it; it may be null when the provider has
        // no fix.
        mylocation = mLocationManager.getLastKnownLocation(provider);

        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Only opens the system location settings; onCreate goes on without waiting for the user.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        }

        try {
            customMapFragment = ((MySupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map));
            // onMapReady runs later and sets mMapView, which the handlers below use.
            customMapFragment.getMapAsync(this);
        } catch (Exception e) {
        }
        edtAddress.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                edtAddress.dismissDropDown();
                isDropDownShown = true;
                // autoCompleteAl holds the entries of the latest response, in the same order as
                // autoComplete. The dropdown may show a filtered part of it, so the picked address
                // is looked up there.
                int index = autoComplete.indexOf(edtAddress.getAdapter().getItem(position));
                mSelectLat = autoCompleteAl.get(index).getmLat();
                mSelectLong = autoCompleteAl.get(index).getmLong();
            }
        });


        btnGo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Both values are set only by picking a suggestion, so typed text alone is
                // rejected here.
                if (!mSelectLat.isEmpty() && !mSelectLong.isEmpty()) {
                    //Check keyboard is shown on button clicked event, if it is shown hide keyboard to display markers
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(
                            Activity.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
                            .getWindowToken(), 0);
                    LatLng latLng = new LatLng(Double.parseDouble(mSelectLat), Double.parseDouble(mSelectLong));

                    // Zoom 17 with a 90 degree bearing and 30 degree tilt; the animation takes
                    // 1000 ms and has no callback.
                    CameraPosition cameraPosition = new CameraPosition.Builder()
                            .target(latLng).zoom(17).bearing(90).tilt(30)
                            .build();

                    // Each Go adds another marker, and markers stay until Clear or Stop drawing
                    // clears the map.
                    mMapView.addMarker(new MarkerOptions()
                            .position(latLng));
                    mMapView.animateCamera(CameraUpdateFactory
                            .newCameraPosition(cameraPosition), 1000,
                            null);
                } else {
                    Utils.displayToast("Please enter valid keyword", CreateFarmPolygonActivity.this);
                }
            }
        });

        edtAddress.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                isTouchable = true;
                // Returning false lets the text box handle the touch as usual.
                return false;
            }
        });

        edtAddress.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Any edit resets the pick state, so the next response may show its list again.
                isDropDownShown = false;
                if (edtAddress.getText().length() != 0 && isTouchable) {
                    // Sends one geocode request per change; each response replaces the suggestion
                    // lists.
                    GetLocationName(edtAddress.getText().toString());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        imgClearMap.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                imgStopDrawing.setAlpha(0.5f);
                imgStopDrawing.setClickable(false);
                imgDrawMap.setAlpha(1f);
                imgDrawMap.setClickable(true);
                // Draw is re-enabled first so that a new outline can start once the lists are
                // emptied.
                clearMap();

            }
        });


        imgStopDrawing.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mLatLng.isEmpty()) {
                    Utils.displayToast("You must select farm ", CreateFarmPolygonActivity.this);
                } else {
                    // Turns drawing off and dims both Draw and Stop drawing; only Clear makes Draw
                    // active again.
                    isDraw = false;
                    imgStopDrawing.setAlpha(0.5f);
                    imgStopDrawing.setClickable(false);
                    imgDrawMap.setAlpha(0.5f);
                    imgDrawMap.setClickable(false);
                    // Re-enable all map gestures
                    mMapView.getUiSettings().setAllGesturesEnabled(true);
                    LatLng firstpos = mLatLng.get(0);
                    // Closes the ring by repeating the first point. It is not added to
                    // sendLatLngAl, which showDialog closes on its own copy.
                    mLatLng.add(firstpos);
                    // Removes the growing polylines and any Go markers before the filled polygon
                    // is drawn.
                    mMapView.clear();

                    drawPolygon(mLatLng, getResources().getColor(R.color.green));
                }
            }
        });

        imgDrawMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Map gestures are turned off below so that drags reach the wrapper's touch
                // listener as drawing input instead of moving the camera.
                isDraw = true;
                imgStopDrawing.setAlpha(1f);
                imgStopDrawing.setClickable(true);
                imgDrawMap.setAlpha(0.5f);

                //disable the control of the map for drawing
                mMapView.getUiSettings().setAllGesturesEnabled(false);
            }
        });

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mLatLng is non-empty after the first touch in drawing mode even if Stop drawing
                // was never pressed, so Next also accepts an open outline.
                if (mLatLng.isEmpty()) {
                    Utils.displayToast("You must select farm ", CreateFarmPolygonActivity.this);
                } else {
                    showDialog();
                }
            }
        });

        customMapFragment.setOnTouchListener(new MapWrapperLayout.OnTouchListener() {
            @Override
            public void onTouch(MotionEvent event) {
                // Every event type that reaches this listener adds a point, so one drag yields
                // many points, which drawLine's 50 m thinning then reduces.
                if (isDraw) {
                    int x = Math.round(event.getX());
                    int y = Math.round(event.getY());
                    Point screenPoint = new Point(x, y);
                    // The event's pixel position is turned into map coordinates with the current
                    // projection, which stays fixed while gestures are off.
                    LatLng latLng = mMapView.getProjection().fromScreenLocation(screenPoint);
                    // The point is added before the duplicate check, so mLatLng can gain a point
                    // that sendLatLngAl skips.
                    mLatLng.add(latLng);
                    LatLongData mLatLongData = new LatLongData();
                    mLatLongData.setmLat(String.valueOf(latLng.latitude));
                    mLatLongData.setmLong(String.valueOf(latLng.longitude));
                    Boolean isNew = isPointNotDuplicated(mLatLongData);
                    if (isNew) {
                        sendLatLngAl.add(mLatLongData);

                        // Redraws the whole thinned list as a new polyline for each accepted
                        // point.
                        drawLine(mLatLng, getResources().getColor(R.color.green));
                        Utils.debug("point: " + screenPoint + " coords :" + latLng.latitude + " , " + latLng.longitude);
                    }
                }
            }
        });

    }

    /**
     * Compares the new point's latitude and longitude strings with each stored entry using
     * endsWith; the point counts as new only if no entry matches on both. An empty list gives
     * true, which is why the first touch is always stored.
     */
    private Boolean isPointNotDuplicated(LatLongData mLatLongData) {
        Boolean isNew = true;
        for (int i = 0; i < sendLatLngAl.size(); i++) {
            LatLongData ld = sendLatLngAl.get(i);
            if (ld.getmLat().endsWith(mLatLongData.getmLat()) && ld.getmLong().endsWith(mLatLongData.getmLong())) {
                isNew = false;
            }
        }
        return isNew;
    }

    /**
     * function to draw a polygon on map, dropping points closer than 50 m to their predecessor
     *
     * @param polygon  the points which will be connected to form the polygon
     * @param color    the requested color (unused, the polygon is drawn in blue)
     */
    public void drawPolygon(ArrayList<LatLng> polygon, int color) {
        // Each of the 15 passes walks adjacent pairs and drops the second point when it is under
        // 50 m from the first. After a removal the loop moves on, so the shifted point is compared
        // with its new predecessor only on a later pass. Example: A, then B 20 m from A, then C 45
        // m from A: pass 1 removes B and ends with A, C, and pass 2 removes C, leaving A.
        for (int l = 0; l < 15; l++) {
            if (polygon.size() > 1) {
                for (int m = 0; m < polygon.size() - 1; m++) {
                    LatLng point1 = polygon.get(m);
                    Location loc1 = new Location("");
                    loc1.setLatitude(point1.latitude);
                    loc1.setLongitude(point1.longitude);

                    LatLng point2 = polygon.get(m + 1);
                    Location loc2 = new Location("");
                    loc2.setLatitude(point2.latitude);
                    loc2.setLongitude(point2.longitude);
                    float distance = loc1.distanceTo(loc2);
                    if (distance < 50) {
                        // Remove the point
                        polygon.remove(point2);
                    }

                }
            }
        }
        // The fill is a translucent green given in ARGB as 0x5500FF00.
        PolygonOptions polygonOptions = new PolygonOptions().fillColor(0x5500FF00).addAll(polygon).strokeColor(Color.BLUE);
        // polygon is the caller's list, now thinned, so mLatLng itself is changed too.
        mMapView.addPolygon(polygonOptions);

        //Zoom map to polygon
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng points : polygon) {
            builder.include(points);
        }

        // build() requires at least one included point; that holds because Stop drawing runs this
        // only when mLatLng is non-empty.
        LatLngBounds bounds = builder.build();
        // The last parameter is the padding in pixels applied to each side of the bounds to ensure that the bounds are inset by this amount when the camera is zoomed.
        CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, 20);
        mMapView.animateCamera(cu);
    }

    /**
     * function to draw a line on map, dropping points closer than 50 m to their predecessor
     *
     * @param Line  the line which will be drawn
     * @param color the color of the drawn polyline
     */
    public void drawLine(ArrayList<LatLng> Line, int color) {
        // The same 15-pass, 50 m thinning as drawPolygon, done in place on mLatLng after each
        // accepted touch, so points under 50 m from the previous kept point drop out as the user
        // drags.
        for (int l = 0; l < 15; l++) {
            if (Line.size() > 1) {
                for (int m = 0; m < Line.size() - 1; m++) {
                    LatLng point1 = Line.get(m);
                    Location loc1 = new Location("");
                    loc1.setLatitude(point1.latitude);
                    loc1.setLongitude(point1.longitude);

                    LatLng point2 = Line.get(m + 1);
                    Location loc2 = new Location("");
                    loc2.setLatitude(point2.latitude);
                    loc2.setLongitude(point2.longitude);
                    float distance = loc1.distanceTo(loc2);
                    if (distance < 50) {
                        // Remove the point
                        Line.remove(point2);
                    }

                }
            }
        }
        PolylineOptions polylineOptions = new PolylineOptions().width(5).color(color).addAll(Line);
        // Earlier polylines stay on the map and only the newest is kept in polyline; clearMap
        // relies on the map clear to remove the rest.
        polyline = mMapView.addPolyline(polylineOptions);
    }

    private Polyline polyline;

    /**
     * Acts only when points exist. polyline is set by then because the first touch always reaches
     * drawLine. Both point lists are emptied so that the next drawing starts fresh.
     */
    public void clearMap() {
        if (mLatLng.size() > 0) {
            sendLatLngAl.clear();
            mLatLng.clear();
            polyline.remove();
            mMapView.clear();
        }
    }

    /**
     * Asks for a farm name. The save screen opens only on Ok with a non-empty name, and Cancel or
     * an empty name leaves the drawing as it is.
     */
    public void showDialog() {
        final AlertDialog.Builder alert = new
                AlertDialog.Builder(CreateFarmPolygonActivity.this);
        alert.setTitle("Save your farm");  //Set Alert dialog title here
        final EditText input = new EditText(CreateFarmPolygonActivity.this);
        input.setHint("Enter farm title");
        alert.setView(input);
        alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                String farmName = input.getText().toString();      // Get value from edit text and set into variable
                if (farmName.isEmpty()) {
                    Utils.displayToast("Farm Name cannot be empty", CreateFarmPolygonActivity.this);
                } else {
                    // Closes the ring by repeating the first point, then thins it with the same 50
                    // m, 15-pass rule as the drawn shape, so the points sent on match the
                    // displayed outline. The local sendLatLngAl is a copy of the field, so a second
                    // Ok after returning from the save screen sends the same ring. get(0) relies on
                    // sendLatLngAl being non-empty. That holds here because btnNext opens this
                    // dialog only when mLatLng is non-empty, and the first touch point is always
                    // recorded in both lists.
                    ArrayList<LatLongData> sendLatLngAl = new ArrayList<>(CreateFarmPolygonActivity.this.sendLatLngAl);
                    LatLongData ld = sendLatLngAl.get(0);
                    sendLatLngAl.add(ld);
                    for (int l = 0; l < 15; l++) {
                        if (sendLatLngAl.size() > 1) {
                            for (int m = 0; m < sendLatLngAl.size() - 1; m++) {
                                LatLongData point1 = sendLatLngAl.get(m);
                                Location loc1 = new Location("");
                                loc1.setLatitude(Double.parseDouble(point1.getmLat()));
                                loc1.setLongitude(Double.parseDouble(point1.getmLong()));
                                LatLongData point2 = sendLatLngAl.get(m + 1);
                                Location loc2 = new Location("");
                                loc2.setLatitude(Double.parseDouble(point2.getmLat()));
                                loc2.setLongitude(Double.parseDouble(point2.getmLong()));
                                float distance = loc1.distanceTo(loc2);
                                if (distance < 50) {
                                    // Remove the point
                                    sendLatLngAl.remove(point2);
                                }
                            }
                        }
                    }
                    Intent mIntent = new Intent(CreateFarmPolygonActivity.this, SaveFarmActivity.class);
                    mIntent.putExtra("isPolygon", "1");
                    mIntent.putExtra("farmName", farmName);
                    // latitude and longitude are the camera target from onCameraChange, not a
                    // point of the outline.
                    mIntent.putExtra("latitude", latitude);
                    mIntent.putExtra("longitude", longitude);
                    // Both lists go into the intent through the Serializable overload of putExtra.
                    mIntent.putExtra("sendLatLngAl", sendLatLngAl);
                    mIntent.putExtra("displayLatLng", mLatLng);
                    startActivity(mIntent);
                }
            }
        });
        alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // Canceled.
                dialog.cancel();
            }
        });
        alert.show();
    }

    /**
     * Fetches geocoding results for the typed text, limited to US addresses by the components
     * parameter; the text is URL-encoded so that spaces and symbols reach the service intact.
     */
    void GetLocationName(String searchedtxt) {
        String URL = "https://maps.google.com/maps/api/geocode/json?components=country:US&sensor=false&address=" + Uri.encode(searchedtxt) + "&key=YOUR_GOOGLE_MAPS_API_KEY";
        StringRequest strReq = new StringRequest(Request.Method.GET,
                URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Utils.debug("response : " + response);
                if (response != null) {
                    try {
                        JSONObject jObj = new JSONObject(response);
                        JSONArray results = jObj.getJSONArray("results");
                        int size = results.length();
                        // Both lists are rebuilt from scratch for each response, in the order of
                        // the results array.
                        autoComplete = new ArrayList<>();
                        autoCompleteAl = new ArrayList<>();
                        for (int i = 0; i < size; ++i) {
                            JSONObject resultsItemObj = results.getJSONObject(i);
                            autoComplete.add(resultsItemObj.getString("formatted_address"));
                            // Latitude and longitude are kept as the strings read from
                            // geometry.location, and Go parses them back to double.
                            autoCompleteAl.add(new LatLongData(resultsItemObj.getJSONObject("geometry").getJSONObject("location").getString("lat"), resultsItemObj.getJSONObject("geometry").getJSONObject("location").getString("lng")));
                        }

                        // The overrides only set black text on the field view and on the dropdown
                        // rows.
                        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(CreateFarmPolygonActivity.this, R.layout.dropdown, autoComplete) {

                            @Override
                            public View getView(int position, View convertView, ViewGroup parent) {
                                View view = super.getView(position, convertView, parent);
                                TextView tv = (TextView) view;
                                tv.setTextColor(Color.BLACK);
                                return view;
                            }

                            @Override
                            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                                View view = super.getDropDownView(position, convertView, parent);
                                TextView tv = (TextView) view;
                                tv.setTextColor(Color.BLACK);
                                return view;
                            }
                        };
                        // A threshold of 1 makes any non-empty text enough for the enoughToFilter
                        // check below.
                        edtAddress.setThreshold(1);
                        edtAddress.setAdapter(adapter);
                        // The list opens only if no suggestion has been picked since the last text
                        // change.
                        if (edtAddress.enoughToFilter() && !isDropDownShown) {
                            edtAddress.showDropDown();
                        }
                    } catch (Exception e) {
                    }
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Network errors are only logged, and the previous suggestions stay in place.
                Utils.debug("VolleyError " + error.getMessage());
            }
        });

        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(strReq);
    }

    @Override
    public void onLocationChanged(Location location) {
        // Recentres the map at zoom 14 on each update; mMapView must already have been set by
        // onMapReady.
        lat = location.getLatitude();
        lng = location.getLongitude();
        mMapView.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(
                lat, lng), 14));
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMapView = googleMap;
        if (mMapView != null) {
            // Records the camera centre on every change, and showDialog sends it as the farm
            // location.
            mMapView.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {

                @Override
                public void onCameraChange(CameraPosition camera) {
                    LatLng target = mMapView.getCameraPosition().target;
                    latitude = target.latitude;
                    longitude = target.longitude;
                }
            });
        }

        // Hybrid shows satellite imagery with road and place labels on top.
        mMapView.setMapType(GoogleMap.MAP_TYPE_HYBRID);

        mMapView.getUiSettings().setZoomControlsEnabled(true);
        mMapView.getUiSettings().setCompassEnabled(true);
        mMapView.getUiSettings().setMyLocationButtonEnabled(true);
        mMapView.getUiSettings().setRotateGesturesEnabled(true);
        mMapView.getUiSettings().setScrollGesturesEnabled(true);
        mMapView.getUiSettings().setTiltGesturesEnabled(true);
        mMapView.getUiSettings().setZoomGesturesEnabled(true);

        // Move the camera to the last known location, if any
        if (mylocation != null) {
            lat = mylocation.getLatitude();
            lng = mylocation.getLongitude();
            mMapView.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), 15));
        } else {
            // No location available, fall back to the default location
            Toast.makeText(getApplicationContext(), "Location service is disabled in your device. Please enable it", Toast.LENGTH_LONG).show();
            // AppConstants supplies the fallback centre, shown at zoom 14, one step wider than the
            // last-known-location view.
            mMapView.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(AppConstants.mLatitude, AppConstants.mLongitude), 14));
        }
        // The my-location layer needs a location permission, so it is turned on only when one is
        // granted.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        mMapView.setMyLocationEnabled(true);
    }
}
