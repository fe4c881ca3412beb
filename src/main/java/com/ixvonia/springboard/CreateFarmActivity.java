/*
 * Lets the user find a place by address search and trace a farm boundary by dragging on a map,
 * then passes the traced points to SaveFarmActivity. onCreate wires the views and reads a last
 * known location, and the map arrives later in onMapReady, which sets the initial camera. Each
 * edit of the address field sends a Volley geocode request whose response fills placeList and
 * autoCompleteAl in step and shows them as a dropdown; picking an entry stores its coordinates for
 * the Go button. In draw mode, drag events become LatLng points appended to mLatLng and
 * sendLatLngAl and redrawn as a polyline, and Clear empties both lists and the map. Next asks for
 * a farm name and starts the save screen with the points and the current camera centre.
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
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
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
 * onLocationChanged comes from the Play services LocationListener and recentres the camera on each
 * fix it receives; onMapReady comes from getMapAsync.
 */
public class CreateFarmActivity extends FragmentActivity implements LocationListener, OnMapReadyCallback {
    private GoogleMap mMapView;
    private MySupportMapFragment customMapFragment;
    /**
     * Holds only the most recent polyline from drawLine, because each call adds a new one;
     * clearMap removes this one and relies on mMapView.clear() for the rest.
     */
    private Polyline polyline;
    private AutoCompleteTextView edtAddress;
    private Button btnGo, btnNext, imgDrawMap, imgStopDrawing, imgClearMap;
    private LocationManager locationManager;
    /**
     * Last known fix read in onCreate; onMapReady uses it to choose the first camera target and
     * stays on the default target while it is null.
     */
    Location location;
    /**
     * Filled by getBestProvider with enabledOnly false, so the chosen provider may be one that is
     * currently switched off.
     */
    private String provider = "";
    double lat;
    double lng;

    /**
     * Boundary points in the order they were dragged; drawn as the polyline and sent as the
     * "displayLatLng" extra.
     */
    private ArrayList<LatLng> mLatLng = new ArrayList<>();
    /**
     * isDraw gates onDrag, isTouchable stops geocoding until the user has touched the address
     * field, and isDropDownShown is set after a pick and cleared on every edit so a late response
     * does not reopen the list.
     */
    boolean isDraw = false, isTouchable = false, isDropDownShown = false;
    /**
     * Coordinates of the last picked suggestion, kept as strings; they stay empty until a pick,
     * which is what the Go button checks.
     */
    private String mSelectLat = "", mSelectLong = "";
    /**
     * Same points as mLatLng in the same order, stored as string pairs; onDrag and clearMap update
     * both lists together so their sizes match.
     */
    private ArrayList<LatLongData> sendLatLngAl;
    /**
     * Coordinates for the current geocode results, in the same order as their addresses in
     * placeList (the dropdown's strings before it filters them).
     */
    private ArrayList<LatLongData> autoCompleteAl;
    /**
     * Addresses from the latest geocode response; it backs the dropdown adapter and is replaced,
     * not appended to, on each response.
     */
    private ArrayList<String> placeList;
    /**
     * Camera centre kept by the camera listener; these are sent as the "latitude" and "longitude"
     * extras when saving.
     */
    public double latitude;
    public double longitude;

    /**
     * Only sendLatLngAl is created here; mLatLng is created at its declaration and the two
     * suggestion lists on the first geocode response.
     */
    public CreateFarmActivity() {
        sendLatLngAl = new ArrayList<>();
    }

    @Override
    public void onMapReady(GoogleMap map) {
        mMapView = map;
        // The camera listener is attached as soon as the map exists, so every camera move,
        // including the first one below, keeps the centre.
        if (mMapView != null){ mMapView.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                // getting Lat Long at center
                LatLng center = mMapView.getCameraPosition().target;
                latitude = center.latitude;
                longitude = center.longitude;
            }
        });
        }
        // Hybrid tiles with every gesture on; draw mode later switches all gestures off so drags
        // trace points instead of panning.
        mMapView.setMapType(GoogleMap.MAP_TYPE_HYBRID);
        mMapView.getUiSettings().setZoomControlsEnabled(true);
        mMapView.getUiSettings().setCompassEnabled(true);
        mMapView.getUiSettings().setMyLocationButtonEnabled(true);
        mMapView.getUiSettings().setRotateGesturesEnabled(true);
        mMapView.getUiSettings().setScrollGesturesEnabled(true);
        mMapView.getUiSettings().setTiltGesturesEnabled(true);
        mMapView.getUiSettings().setZoomGesturesEnabled(true);

        // With a fix the camera zooms to 15 on it; without one a toast is shown and the camera
        // goes to the AppConstants default at zoom 14.
        if (location != null) {
            lat = location.getLatitude();
            lng = location.getLongitude();
            mMapView.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), 15));
        } else {
            Toast toast = Toast.makeText(getApplicationContext(), "Location service is disabled in your device. Please enable it", Toast.LENGTH_LONG);
            toast.show();
            mMapView.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(AppConstants.mLatitude, AppConstants.mLongitude), 14));
        }
        // The my-location layer is enabled only when fine or coarse location permission is held.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mMapView.setMyLocationEnabled(true);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create);
        ImageView backBtn = findViewById(R.id.back_btn);
        TextView titleTxt = findViewById(R.id.titleTxt);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

        // Stop starts dimmed and unclickable; only the Draw button makes it usable.
        imgStopDrawing.setAlpha(0.5f);
        imgStopDrawing.setClickable(false);

        //checking GPS
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Criteria criteria = new Criteria();
        provider = locationManager.getBestProvider(criteria, false);
        // Without either location permission onCreate returns here, before the map fragment and
        // all listeners below are set up.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        location = locationManager.getLastKnownLocation(provider);
        LocationManager service = (LocationManager) getSystemService(LOCATION_SERVICE);
        boolean enabled = service
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
        // If GPS is off the system location settings screen is opened; setup below still
        // continues.
        if (!enabled) {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivity(intent);
        }

        //initializing map fragment
        try {
            // getMapAsync delivers the map later through onMapReady, so mMapView stays null until
            // that callback runs.
            customMapFragment = ((MySupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map));
            customMapFragment.getMapAsync(this);
        } catch (Exception e) {

        }


        edtAddress.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                edtAddress.dismissDropDown();
                isDropDownShown = true;
                // Both lists are filled in the same loop in GetLocationName. The dropdown may show
                // a filtered part of placeList, so the picked address is looked up there.
                int index = placeList.indexOf(edtAddress.getAdapter().getItem(i));
                mSelectLat = autoCompleteAl.get(index).getmLat();
                mSelectLong = autoCompleteAl.get(index).getmLong();
            }
        });

        btnGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Go acts only after a suggestion was picked; the string coordinates are parsed
                // and a marker is added on each press.
                if (!mSelectLat.isEmpty() && !mSelectLong.isEmpty()) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    LatLng ltLng = new LatLng(Double.parseDouble(mSelectLat), Double.parseDouble(mSelectLong));
                    // Zoom 17 with bearing 90 and tilt 30, animated over 1000 ms below.
                    CameraPosition cameraPosition = new CameraPosition.Builder()
                            .target(ltLng)      // Sets the center of the map to location user
                            .zoom(17)                   // Sets the zoom
                            .bearing(90)
                            .tilt(30)
                            .build();
                    mMapView.addMarker(new MarkerOptions().position(ltLng));

                    mMapView.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), 1000, null);
                } else {
                    Utils.displayToast("Please enter valid keyword", CreateFarmActivity.this);
                }

            }
        });
        // Returning false leaves the touch to the field's own handling; the listener only records
        // that the user has touched it.
        edtAddress.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                isTouchable = true;
                return false;
            }
        });

        edtAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // A request is sent on every change while text is present, so typing "Fresno"
                // sends up to six requests and each response replaces the suggestions.
                isDropDownShown = false;
                if (edtAddress.getText().length() != 0 && isTouchable) {
                    GetLocationName(edtAddress.getText().toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        imgClearMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clear resets the buttons to their starting state: Stop dimmed and off, Draw
                // bright and clickable again.
                imgStopDrawing.setAlpha(0.5f);
                imgStopDrawing.setClickable(false);
                imgDrawMap.setAlpha(1.0f);
                imgDrawMap.setClickable(true);
                clearMap();
            }
        });

        imgStopDrawing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stopping needs at least one point; both buttons are then disabled, so Draw stays
                // off until Clear, gestures return and the full line is drawn once more.
                if (mLatLng.isEmpty()) {
                    Utils.displayToast("You must select farm ", CreateFarmActivity.this);
                } else {
                    isDraw = false;
                    imgStopDrawing.setAlpha(0.5f);
                    imgStopDrawing.setClickable(false);
                    imgDrawMap.setAlpha(0.5f);
                    imgDrawMap.setClickable(false);
                    mMapView.getUiSettings().setAllGesturesEnabled(true);
                    drawLine(mLatLng, getResources().getColor(R.color.green));
                }
            }
        });

        imgDrawMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Draw is dimmed but left clickable; turning gestures off sends drags to onDrag
                // instead of moving the map.
                isDraw = true;
                mMapView.getUiSettings().setAllGesturesEnabled(false);
                imgStopDrawing.setAlpha(1.0f);
                imgStopDrawing.setClickable(true);
                imgDrawMap.setAlpha(0.5f);
                mMapView.getUiSettings().setAllGesturesEnabled(false);
            }
        });

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saving needs at least one traced point; the name is asked for in showDialog.
                if (mLatLng.isEmpty()) {
                    Utils.displayToast("You must select farm ", CreateFarmActivity.this);
                } else {
                    showDialog();
                }
            }
        });

        // Each drag event is rounded to a pixel, for example x 120.6 to 121, and mapped to a
        // LatLng through the current projection before being added to both point lists.
        customMapFragment.setOnDragListener(new MapWrapperLayout.OnDragListener() {
            @Override
            public void onDrag(MotionEvent motionEvent) {
                if (isDraw) {
                    int x = Math.round(motionEvent.getX());
                    int y = Math.round(motionEvent.getY());
                    Point mapPoint = new Point(x, y);
                    LatLng latLng = mMapView.getProjection().fromScreenLocation(mapPoint);
                    mLatLng.add(latLng);
                    LatLongData data = new LatLongData();
                    data.setmLat(String.valueOf(latLng.latitude));
                    data.setmLong(String.valueOf(latLng.longitude));
                    sendLatLngAl.add(data);
                    // The whole line is redrawn on every event, so n drag events leave n
                    // overlapping polylines on the map.
                    drawLine(mLatLng, getResources().getColor(R.color.green));
                    Utils.debug("point: " + mapPoint + " coords :" + latLng.latitude + " , " + latLng.longitude);
                }
            }
        });



    }


    // Draw line in the map
    public void drawLine(ArrayList<LatLng> mLatLng, int color) {
        // Width 5 pixels in the given colour; the new polyline is added on top of any earlier
        // ones, which stay on the map.
        PolylineOptions polylineOptions = new PolylineOptions().width(5).color(color).addAll(mLatLng);
        polyline = mMapView.addPolyline(polylineOptions);
    }

    public void clearMap() {
        // Runs only when points exist; mMapView.clear() also removes the earlier polylines and any
        // markers placed by Go.
        if (mLatLng.size() > 0) {
            sendLatLngAl.clear();
            mLatLng.clear();
            polyline.remove();
            mMapView.clear();
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Recentres at zoom 14 on the new fix, overriding any camera the user has set.
        lat = location.getLatitude();
        lng = location.getLongitude();
        mMapView.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), 14));
    }

    public void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Save your farm");

// Set up the input
        final EditText input = new EditText(this);

        input.setHint("Enter farm title");
        builder.setView(input);

// Set up the buttons
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // An empty name only shows a toast and the dialog closes without starting
                // anything; otherwise "isPolygon" is sent as "0" with the name, camera centre and
                // both point lists.
                String farmNameStr = input.getText().toString();
                if (farmNameStr.isEmpty()) {
                    Utils.displayToast("Farm Name cannot be empty", CreateFarmActivity.this);
                } else {
                    Intent i = new Intent(CreateFarmActivity.this, SaveFarmActivity.class);
                    i.putExtra("isPolygon", "0");
                    i.putExtra("farmName", farmNameStr);
                    i.putExtra("latitude", latitude);
                    i.putExtra("longitude", longitude);
                    i.putExtra("sendLatLngAl", sendLatLngAl);
                    i.putExtra("displayLatLng", mLatLng);
                    startActivity(i);
                }
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel closes the dialog and leaves the traced points in place.
                dialog.cancel();
            }
        });

        builder.show();
    }

    void GetLocationName(String srcName) {
        // Results are limited to the US, and the typed text is encoded with Uri.encode, so "12
        // Main St" becomes "12%20Main%20St".
        String uri = "https://maps.google.com/maps/api/geocode/json?components=country:US&sensor=false&address=" +
                Uri.encode(srcName) + "&key=YOUR_API_KEY";
        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                uri,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Utils.debug("response : " + response);
                        // Both lists are rebuilt from the "results" array, one formatted address
                        // and one geometry.location lat/lng pair per result, so the same index
                        // refers to the same place in each.
                        if (response != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                JSONArray resultsArray = jsonObject.getJSONArray("results");
                                placeList = new ArrayList<>();
                                autoCompleteAl = new ArrayList<>();
                                for (int j = 0; j < resultsArray.length(); j++) {
                                    String address = resultsArray.getJSONObject(j).getString("formatted_address");
                                    placeList.add(address);
                                    autoCompleteAl.add(new LatLongData(resultsArray.getJSONObject(j).getJSONObject("geometry").getJSONObject("location").getString("lat"),
                                            resultsArray.getJSONObject(j).getJSONObject("geometry").getJSONObject("location").getString("lng")));
                                }
                                // The overrides only force black text, in the field and in the
                                // popup rows.
                                ArrayAdapter<String> adapter = new ArrayAdapter<String>(CreateFarmActivity.this, R.layout.dropdown, placeList) {
                                    @Override
                                    public View getView(int position, View convertView, ViewGroup parent) {
                                        View view = super.getView(position, convertView, parent);
                                        TextView tv = (TextView) view;
                                        tv.setTextColor(Color.BLACK);
                                        return view;
                                    }

                                    @Override
                                    public View getDropDownView(int position, View convertView, ViewGroup parent) {
                                        // Cast the drop down items (popup items) as text view
                                        View view = super.getDropDownView(position, convertView, parent);
                                        TextView tv = (TextView) view;

                                        // Set the text color of drop down items
                                        tv.setTextColor(Color.BLACK);

                                        // Return the modified view
                                        return view;
                                    }
                                };

                                // A threshold of 1 lets any non-empty text filter; the list is
                                // shown only if no suggestion was picked since the last edit.
                                edtAddress.setThreshold(1);
                                edtAddress.setAdapter(adapter);
                                if (edtAddress.enoughToFilter()) {
                                    if (!isDropDownShown) {
                                        edtAddress.showDropDown();
                                    }
                                }
                            } catch (Exception e) {

                            }
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors are only logged; the previous suggestions and adapter stay in place.
                Utils.debug("VolleyError " + error.getMessage());
            }
        });

        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(stringRequest);
    }
}
