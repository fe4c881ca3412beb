/*
 * Shows a drawn farm path or area on a hybrid map, looks up the property records and recent sales
 * inside it, shows the user's credits, and lets the user save it as a farm. onCreate reads the
 * intent extras, starts getFarmRecords when online and requests the map. getFarmRecords runs three
 * background threads; each writes shared fields (credits, UserPaysForFarms, so, total12, total24)
 * and then posts a message whose code, 0 to 3, selects the UI update in handler. Next runs
 * saveFarm, whose thread stores newFarm; message 1 then converts its records, puts them in Globals
 * and opens FinalSaveFarmActivity. An isPolygon extra of "1" picks the polygon form of every
 * drawing and service call, and any other value picks the path form.
 */
package com.ixvonia.springboard;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.ixvonia.springboard.SOAP.WSSoap;
import com.ixvonia.springboard.models.Farms;
import com.ixvonia.springboard.models.LatLongData;
import com.ixvonia.springboard.utils.AppConstants;
import com.ixvonia.springboard.utils.AppPreference;
import com.ixvonia.springboard.utils.Globals;
import com.ixvonia.springboard.utils.NetworkUtils;
import com.ixvonia.springboard.utils.Utils;
import com.ixvonia.springboard.webservices.FarmRecord;
import com.ixvonia.springboard.webservices.LPSFarm;
import com.ixvonia.springboard.webservices.LPSFarmRecord;
import com.ixvonia.springboard.webservices.User;
import com.ixvonia.springboard.webservices.VectorFarmRecord;
import com.ixvonia.springboard.webservices.wsFarming;

import java.util.ArrayList;
import java.util.Iterator;

import org.ksoap2.serialization.SoapObject;

/**
 * Serves as the map callback itself, so getMapAsync in onCreate hands the loaded map to onMapReady
 * on this activity.
 */
public class SaveFarmActivity extends FragmentActivity implements OnMapReadyCallback {

    private TextView menu, txtFarmName, txtRecordCount, txt12Month, txt24Month, txtTurn, txtNext, txtCreditsAvailable;
    private TextView lbl12, lbl24;
    private ProgressDialog progressDialog;
    private Context ctx;
    /**
     * Number of records from the last lookup, set in message 0; while it is 0, Next only shows the
     * no-records toast.
     */
    private int farmSize = 0;

    private GoogleMap mMapView;
    private double latitude;
    private double longitude;
    private ArrayList<LatLng> mLatLng = new ArrayList<LatLng>();
    /**
     * isPolygon must be present in the intent, because every isPolygon.equals call dereferences
     * it; "1" means an area, anything else a path.
     */
    private String farmName = "",isPolygon="";
    /**
     * Counts of sold records in the last 12 and 24 months, taken from the sales queries; they stay
     * 0 in path mode or when a query returns null.
     */
    private int total12 = 0;
    private int total24 = 0;
    /**
     * so holds the raw reply of the main lookup and is read by message 0 after the lookup thread
     * posts it.
     */
    private SoapObject so,farmSoapResponse;
    private ArrayList<Farms> FarmLists;
    private LinearLayout lyPayFarms;
    /**
     * Filled only when the pays-for-farms call returns; read by the Next check and by message 3.
     */
    String UserPaysForFarms;
    /**
     * Result of the last save call, written on the save thread and read in message 1; null when
     * the call gave nothing back.
     */
    LPSFarm newFarm;

    /**
     * Coordinate string for every lookup: "lng lat" pairs joined by commas, built once at the
     * start of getFarmRecords.
     */
    String mLatLngToSend = "";
    /**
     * Records built in message 0 from the lookup reply, appended once for each reply; path-mode
     * saves send this list to CreateFarm.
     */
    VectorFarmRecord ls = new VectorFarmRecord();
    private SoapObject farms;
    /**
     * Points from the intent, in drawing order; both coordinate strings are built from them, so
     * their order sets the order of the path sent.
     */
    private ArrayList<LatLongData> sendLatLngAl = new ArrayList<LatLongData>();
    /**
     * Credit balance from GetUserCredits; when the user pays for farms, Next needs at least 2.05.
     */
    float credits = 0;

    @Override
    public void onMapReady(GoogleMap _googleMap) {
        mMapView = _googleMap;
        mMapView.setMapType(GoogleMap.MAP_TYPE_HYBRID);

        mMapView.getUiSettings().setZoomControlsEnabled(true);
        mMapView.getUiSettings().setCompassEnabled(true);
        mMapView.getUiSettings().setMyLocationButtonEnabled(true);
        mMapView.getUiSettings().setRotateGesturesEnabled(true);
        mMapView.getUiSettings().setScrollGesturesEnabled(true);
        mMapView.getUiSettings().setTiltGesturesEnabled(true);
        mMapView.getUiSettings().setZoomGesturesEnabled(true);


        LatLng position = new LatLng(latitude, longitude);
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(position)
                .zoom(17)
                .bearing(90)
                .tilt(30)
                .build();
        mMapView.animateCamera(
                CameraUpdateFactory.newCameraPosition(cameraPosition),
                1000,
                null
        );


        // The colour passed to drawPolygon is not used there, since drawPolygon sets fixed fill
        // and stroke colours; drawLine does use the blue resource.
        if(isPolygon.equals("1")) {
            drawPolygon(mLatLng, Color.argb(20, 0, 120, 197));
        }else{
            drawLine(mLatLng, getResources().getColor(R.color.blue_fancy));
        }


        // Enable MyLocation Button in the Map
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // The my-location layer needs one of these permissions, so without both it returns
            // early, after the shape and camera are already set.
            return;
        }
        mMapView.setMyLocationEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_farm);

        ImageView back_btn = findViewById(R.id.back_btn);
        TextView titleTxt = findViewById(R.id.titleTxt);
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleTxt.setText("Save Farm");

        menu = findViewById(R.id.txtMainMenu);
        txtFarmName = findViewById(R.id.txtFarmName);
        txtRecordCount = findViewById(R.id.txtRecordCount);
        txt12Month = findViewById(R.id.txt12Month);
        txt24Month = findViewById(R.id.txt24Month);
        txtTurn = findViewById(R.id.txtTurn);
        lbl12 = findViewById(R.id.lbl12);
        lbl24 = findViewById(R.id.lbl24);
        txtNext = findViewById(R.id.txtNext);
        txtCreditsAvailable = findViewById(R.id.txtCreditsAvailable);
        lyPayFarms = findViewById(R.id.lyPayFarms);

        ctx = getApplicationContext();

        isPolygon = getIntent().getStringExtra("isPolygon");
        farmName = getIntent().getStringExtra("farmName");
        txtFarmName.setText(farmName);

        // When the extras are missing, the map centre falls back to the coordinates in
        // AppConstants.
        longitude = getIntent().getDoubleExtra("longitude", AppConstants.mLongitude);
        latitude = getIntent().getDoubleExtra("latitude", AppConstants.mLatitude);
        // Both lists come from serializable extras: sendLatLngAl feeds the request strings and
        // mLatLng feeds the drawn shape.
        sendLatLngAl = (ArrayList<LatLongData>) getIntent().getSerializableExtra("sendLatLngAl");
        mLatLng = (ArrayList<LatLng>) getIntent().getSerializableExtra("displayLatLng");

        // Placeholders until message 0 replaces them with the record count and the sale
        // percentages.
        txtRecordCount.setText("0");
        txt12Month.setText("-");
        txt24Month.setText("-");

        // When offline no lookup runs, so farmSize stays 0, credits stay unset and Next only
        // reports that no records were found.
        if(NetworkUtils.hasActiveInternet(ctx)) {
            getFarmRecords();
        } else
        {
            Toast.makeText(ctx, "Please check your internet connection", Toast.LENGTH_LONG).show();
        }

        try {
            GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
            SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.mapView);
            // getMapAsync returns at once and calls onMapReady later; exceptions from finding the
            // fragment are caught here, which leaves the screen without a map.
            mapFragment.getMapAsync(this);

        } catch(Exception e){

        }

        txtNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A save needs at least one record. When UserPaysForFarms is "yes" in any letter
                // case, the credits must also be at least 2.05; for example 3.0 passes and 2.0
                // gets the not-enough-credits toast. Internet access is checked again just before
                // saving.
                if (farmSize > 0) {
                    Boolean hasEnoughCredits = true;
                    if(UserPaysForFarms.equalsIgnoreCase("yes")) {
                        if(credits<2.05) {
                            hasEnoughCredits = false;
                        }
                    }
                    if(hasEnoughCredits) {
                        final Context ctx = getApplicationContext();

                        if (NetworkUtils.hasActiveInternet(ctx)) {

                            saveFarm();
                        } else {
                            Toast.makeText(ctx, "Please check your internet connection", Toast.LENGTH_LONG).show();
                        }
                    }  else {
                        Toast.makeText(ctx, "You do not have enough credits available", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(ctx, "No Farm Records Found! Please change your path", Toast.LENGTH_LONG).show();
                }

            }
        });
    }

    /**
     * Built during activity construction with the main thread's looper, so every message, though
     * sent from worker threads, updates views on the main thread. Code 0 is the lookup result, 1
     * the save result, 2 the credits and 3 the pays-for-farms flag.
     */
    public Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {

            // Any message closes the dialog, including 2 and 3, so whichever lookup thread
            // finishes first hides the lookup dialog; progressDialog is always set before any of
            // these threads start.
            if (progressDialog.isShowing())
                progressDialog.dismiss();

            switch (msg.what) {
                case 0:
                    // A null reply from a failed request shows nothing and leaves the placeholders
                    // in place.
                    if(so != null) {

                        if (so.getPropertyCount() > 0) {
                            // A first property of one character or less counts as an empty result
                            // and gets the no-records toast.
                            if ((so.getProperty(0).toString()).length() > 1) {
                                if (so != null) {
                                    // Get The FIPS List

                                    int count = so.getPropertyCount();
                                    farmSize = count;
                                    txtRecordCount.setText("" + count);

                                    if (count > 0) {

                                        // 12 Month Calculation Formula
                                        if (total12 > 0) {
                                            // Percentage of records sold in the window: with 40
                                            // records and total12 of 10, 10 / 40.0 * 100 rounds to
                                            // 25 and shows "25%". The totals are written on the
                                            // lookup thread before it posts message 0, so they are
                                            // ready here.
                                            txt12Month.setText(Math.round((total12 / (float) count) * 100) + "%");
                                        } else {
                                            txt12Month.setText("-");
                                        }

                                        // 24 Month Calculation Formula
                                        if (total24 > 0) {
                                            txt24Month.setText(Math.round((total24 / (float) count) * 100) + "%");
                                        } else {
                                            txt24Month.setText("-");
                                        }
                                    }

                                    // Path mode has no sales figures, so these views are hidden;
                                    // the lookup thread already hid them and the labels.
                                    if(!isPolygon.equals("1")) {
                                        txt12Month.setVisibility(View.INVISIBLE);
                                        txt24Month.setVisibility(View.INVISIBLE);
                                        txtTurn.setVisibility(View.INVISIBLE);
                                    }

                                    Log.e("FarmTrace", "soap ::" + String.valueOf(so));
                                    farms = so;

                                    if (so.getPropertyCount() > 0) {
                                        // Each property is cast to a SoapObject record, and its
                                        // FIPS, Zip and APN values go into ls for a later
                                        // path-mode save.
                                        for (int z = 0; z < count; z++) {
                                            SoapObject parent = (SoapObject) so.getProperty(z);

                                            FarmRecord p = new FarmRecord();

                                            p.fIPS = parent.getPropertyAsString("FIPS");
                                            p.zip = parent.getPropertyAsString("Zip");
                                            p.aPN = parent.getPropertyAsString("APN");

                                            ls.add(p);
                                        }
                                    }
                                }
                            } else {
                                Toast.makeText(ctx, "No Farm Records Found!", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(ctx, "No Farm Records Found!", Toast.LENGTH_LONG).show();
                        }
                    }
                    break;

                case 1:

                    // A failed save call leaves newFarm null: the farm is not saved, and Next stays
                    // for another try.
                    if (newFarm == null) {
                        Toast.makeText(ctx, "Network Error, Try again.", Toast.LENGTH_LONG).show();
                        break;
                    }

                    // Copies every returned record into a Farms model; each value passes through
                    // string concatenation, so a null field becomes the text "null".
                    FarmLists = new ArrayList<>();
                    if (newFarm != null) {
                        for (LPSFarmRecord entry : newFarm.lstRecords) {
                            Farms f = new Farms();

                            f.setmId("" + entry.iD);
                            f.setmAPN("" + entry.aPN);
                            f.setmFIPS("" + entry.fIPS);
                            f.setmHouseNumber("" + entry.houseNumber);
                            f.setmStreetPrefix("" + entry.streetPrefix);
                            f.setmStreetName("" + entry.streetName);
                            f.setmOwnerFullName("" + entry.ownerFullName);
                            f.setmOwnerFirstName("" + entry.ownerFirstName);
                            f.setmOwnerMiddleName("" + entry.ownerMiddleName);
                            f.setmOwnerLastName("" + entry.ownerLastName);
                            f.setmOwnerFirstName2("" + entry.ownerFirstName2);
                            f.setmOwnerMiddleName2("" + entry.ownerMiddleName2);
                            f.setmOwnerLastName2("" + entry.ownerLastName2);
                            f.setmZoning("" + entry.zoning);
                            f.setmNumberofUnits("" + entry.numberofUnits);
                            f.setmSaleTypeCode("" + entry.saleTypeCode);
                            f.setmSalesDocumentNumber("" + entry.salesDocumentNumber);
                            f.setmAssessedImprovePercent("" + entry.assessedImprovePercent);
                            f.setmAssessedImprovementValue("" + entry.assessedImprovementValue);
                            f.setmLotArea("" + entry.lotArea);
                            f.setmYearBuilt("" + entry.yearBuilt);
                            f.setmTBMapPageGrid("" + entry.tBMapPageGrid);
                            f.setmOwnerOccupied("" + entry.ownerOccupied);
                            f.setmRooms("" + entry.rooms);
                            f.setmBedrooms("" + entry.bedrooms);
                            f.setmBathrooms("" + entry.bathrooms);
                            f.setmPool("" + entry.pool);
                            f.setmNumberofStories("" + entry.numberofStories);
                            f.setmBuildingArea("" + entry.buildingArea);
                            f.setmCity("" + entry.city);
                            f.setmZip("" + entry.zip);
                            f.setmZip4("" + entry.zip4);
                            f.setmUnitType("" + entry.unitType);
                            f.setmUnitNumber("" + entry.unitNumber);
                            f.setmLatitude("" + entry.latitude);
                            f.setmLongitude("" + entry.longitude);
                            f.setmUseCode("" + entry.useCode);
                            f.setmOwner("" + entry.owner);
                            f.setmUseCodeDescription("" + entry.useCodeDescription);
                            f.setmOwnerMailUnitType("" + entry.ownerMailUnitType);
                            f.setmOwnerMailUnit("" + entry.ownerMailUnit);
                            f.setmOwnerMailAddress("" + entry.ownerMailAddress);
                            f.setmOwnerMailCity("" + entry.ownerMailCity);
                            f.setmOwnerMailState("" + entry.ownerMailState);
                            f.setmOwnerMailZip("" + entry.ownerMailZip);
                            f.setmOwnerMailZip4("" + entry.ownerMailZip4);
                            f.setmAssessmentYear("" + entry.assessmentYear);
                            f.setmLatestSaleRecordingDate("" + entry.latestSaleRecordingDate);
                            f.setmTaxDelinquency("" + entry.taxDelinquency);
                            f.setmTaxRateCodeArea("" + entry.taxRateCodeArea);
                            f.setmTotalMarketValue("" + entry.totalMarketValue);
                            f.setmLoanAmount("" + entry.loanAmount);
                            f.setmBorrowAmount("" + entry.borrowAmount);
                            f.setmTotalAssessedValue("" + entry.totalAssessedValue);
                            f.setmLatestSalePrice("" + entry.latestSalePrice);
                            f.setmNotes("" + entry.notes);
                            f.setmOrder("" + entry.order);

                            FarmLists.add(f);
                        }
                    }

                    // The record list goes through the Globals singleton, because the intent
                    // carries only the index, the coordinates and the new farm id.
                    TextView titleTxt = findViewById(R.id.titleSave);
                    titleTxt.setText("Your farm has been saved");

                    Intent intent = new Intent(SaveFarmActivity.this, FinalSaveFarmActivity.class);

                    Globals.getInstance().setFarm(FarmLists);

                    intent.putExtra("index", 1);
                    intent.putExtra("latitude", latitude);
                    intent.putExtra("longitude", longitude);
                    intent.putExtra("farm_id", newFarm.iD);
                    startActivity(intent);
                    // Hiding Next after a successful save stops the same farm from being saved
                    // twice from this screen.
                    txtNext.setVisibility(View.GONE);
                    break;

                case 2:
                    // The float is appended as is, so a balance of 12.5 shows "Credits Available :
                    // 12.5".
                    txtCreditsAvailable.setText("Credits Available : " + credits);
                    break;

                case 3:
                    // The payment section stays visible only when the answer is "yes" in any
                    // letter case.
                    if(!UserPaysForFarms.equalsIgnoreCase("yes")) {
                        lyPayFarms.setVisibility(View.GONE);
                    }
                    break;
            }

            return false;

        }
    });

    /**
     * Adds the area with a fixed semi-transparent green fill and a blue outline, then animates the
     * camera to the smallest box holding every point, with 20 px padding. An empty list makes
     * builder.build throw.
     */
    public void drawPolygon(ArrayList<LatLng> list, int color) {

        PolygonOptions polygonOptions = new PolygonOptions()
                .fillColor(0x5500FF00)
                .addAll(list)
                .strokeColor(Color.BLUE);
        mMapView.addPolygon(polygonOptions);

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        //the include method will calculate the min and max bound.
        for (LatLng line : list) {
            builder.include(line);
        }

        LatLngBounds bounds = builder.build();

        mMapView.animateCamera(CameraUpdateFactory
                        .newLatLngBounds(bounds, 20)
        );
    }

    /**
     * Draws the path as a 5 px polyline in the given colour, then fits the camera to all points
     * with 20 px padding, just as drawPolygon does.
     */
    public void drawLine(ArrayList<LatLng> list, int color) {


        PolylineOptions polylineOptions = new PolylineOptions()
                .width(5f)
                .color(color)
                .addAll(list);
        mMapView.addPolyline(polylineOptions);

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        //the include method will calculate the min and max bound.
        for (LatLng line : list) {
            builder.include(line);
        }

        LatLngBounds bounds = builder.build();

        mMapView.animateCamera(CameraUpdateFactory
                        .newLatLngBounds(bounds, 20)
        );
    }

    /**
     * Shows a cancelable dialog and saves the farm on a worker thread; the result reaches the UI
     * only through message 1, which closes the dialog.
     */
    public void saveFarm() {

        progressDialog = ProgressDialog.show(this, "Please wait ...", "Get Farm Records ...", true);
        progressDialog.setCancelable(true);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }

        new Thread(new Runnable() {
            public void run() {

                // The polygon save sends the area coordinates, the farm name and both sale counts;
                // the path save sends the records gathered in ls.
                if(isPolygon.equals("1")) {


                    AppPreference mPref = new AppPreference(ctx);

                    String latlong = "";

                    StringBuilder path = new StringBuilder("");

                    Iterator value = sendLatLngAl.iterator();

                    while (value.hasNext()) {

                        LatLongData data = (LatLongData) value.next();

                        path.append(data.getmLong() + " " + data.getmLat()+",");
                    }
                    Utils.debug("The latitude and longitude to send : " + path.toString());
                    // Drops the trailing comma: the points (-117.1, 32.7) and (-117.2, 32.8) give
                    // "-117.1 32.7,-117.2 32.8". An empty point list makes substring(0, -1) throw.
                    latlong =path.substring(0, path.length() - 1);


                    wsFarming farm = new wsFarming();

                    User user = new User();
                    user.address = mPref.getAddress();
                    user.operationID = mPref.getPassword();
                    user.brandID = "4";
                    user.email = mPref.getEmail();
                    user.aPIKey = mPref.getApiKey();

                    Log.v("FarmTrace","T:" + ls.size());

                    farm.setUrl("https://farmservice.example/wsFarming.asmx");
                    // total12 and total24 come from the lookup, so a save made before the sales
                    // queries return sends zeros.
                    newFarm = farm.CreateFarmPolygon(user, latlong, farmName,total12,total24);

                    // Message 1 is posted whether or not the call succeeded, and the handler
                    // reports the network error when newFarm is null.
                    handler.sendEmptyMessage(1);
                }else{
                    AppPreference mPref = new AppPreference(ctx);


                    wsFarming farm = new wsFarming();

                    User user = new User();
                    user.address = mPref.getAddress();
                    user.operationID = mPref.getPassword();
                    user.brandID = "4";
                    user.email = mPref.getEmail();
                    user.aPIKey = mPref.getApiKey();

                    Log.v("FarmTrace","T:" + ls.size());

                    farm.setUrl("https://farmservice.example/wsFarming.asmx");
                    // CreateFarm receives every FIPS, Zip and APN triple that message 0 added to
                    // ls.
                    newFarm = farm.CreateFarm(user, ls, farmName);

                    if (newFarm != null)
                        Log.v("FarmTrace","T3:" + newFarm.lstRecords.size());

                    // This path posts message 1 the same way, so a failed CreateFarm also ends in
                    // the network-error toast.
                    handler.sendEmptyMessage(1);
                }
            }
        }).start();

    }

    /**
     * Builds the coordinate string on the calling thread, then starts three independent threads
     * for credits, the pays-for-farms flag and the records. They may finish in any order, and each
     * posts its own message code.
     */
    public void getFarmRecords(){

        // Build the coordinate string: "lng lat" pairs separated by commas

        StringBuilder path = new StringBuilder("");

        Iterator value = sendLatLngAl.iterator();

        while (value.hasNext()) {

            LatLongData data = (LatLongData) value.next();

            path.append(data.getmLong() + " " + data.getmLat()+",");
        }

        Utils.debug("The latitude and longitude to send : " + path.toString());

        // Removes the trailing comma; like saveFarm, it throws when sendLatLngAl is empty.
        mLatLngToSend = path.substring(0, path.length() - 1);

        // =========================================================================================
        // GET ACCOUNT USER CREDITS
        // =========================================================================================
        progressDialog = ProgressDialog.show(this, "Please wait...", "Get Farm Records ...", true);
        progressDialog.setCancelable(true);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }

        new Thread(new Runnable() {
            public void run() {

                AppPreference mPref = new AppPreference(ctx);

                User user = new User();
                user.address = mPref.getAddress();
                // Lookups send an operation id of "0" and include the stored user id, which the
                // save calls do not set.
                user.operationID = "0";
                user.brandID = "4";
                user.email = mPref.getEmail();
                user.aPIKey = mPref.getApiKey();
                user.iD = mPref.getId();

                wsFarming farm = new wsFarming();

                // The balance is written before message 2 is posted, so the handler reads the new
                // value.
                credits = farm.GetUserCredits(user);

                handler.sendEmptyMessage(2);

            }
        }).start();

        // =========================================================================================
        // Verify if user pays for farms
        // =========================================================================================
        new Thread(new Runnable() {
            public void run() {

                AppPreference mPref = new AppPreference(ctx);

                User user = new User();
                user.address = mPref.getAddress();
                user.operationID = "0";
                user.brandID = "4";
                user.email = mPref.getEmail();
                user.aPIKey = mPref.getApiKey();
                user.iD = mPref.getId();

                wsFarming farm = new wsFarming();

                // Asks whether this user pays for farms under the "SPRINGBOARDDATA" key; the
                // answer is read in message 3 and by the Next check.
                UserPaysForFarms = farm.UserPaysForFarms(user,"SPRINGBOARDDATA");

                handler.sendEmptyMessage(3);

            }
        }).start();
        // =========================================================================================

        // The last is the most important, we make the request and check the response

        new Thread(new Runnable() {
            public void run() {

                SoapObject request;

                // The operation name decides between searching inside an area and searching along
                // a path; both take the API key and the same coordinate string.
                if(isPolygon.equals("1")) {
                    request = new SoapObject(
                            "http://tempuri.org/",
                            "GetFarmPathPolygon");
                }else{
                    request = new SoapObject(
                            "http://tempuri.org/",
                            "GetFarmPath");
                }

                Log.e("FarmTrace","request" + request);

                AppPreference mPref = new AppPreference(ctx);

                request.addProperty("APIKey", mPref.getApiKey());
                request.addProperty("LineString", mLatLngToSend);


                WSSoap soap = new WSSoap();

                // The request now carries the API key, so only its name is logged
                Log.e("FarmTrace","request" + request.getName());

                // In polygon mode the main lookup and both sales queries, for 12 and 24 months,
                // run one after another on this thread. Each uses a new WSSoap, and the counts are
                // set before message 0 is sent.
                if(isPolygon.equals("1")) {
                    so = soap.makeSoapRequest("GetFarmPathPolygon", request);


                    final SoapObject request1 = new SoapObject(
                            "http://tempuri.org/",
                            "GetFarmPathPolygonSolds");

                    request1.addProperty("APIKey", mPref.getApiKey());
                    request1.addProperty("LineString", mLatLngToSend);
                    request1.addProperty("Months", "12");


                    WSSoap soap1 = new WSSoap();

                    final SoapObject farmSoapResponse12 = soap1.makeSoapRequest("GetFarmPathPolygonSolds", request1);
                    // The count of returned properties is used as the number of sold records in
                    // the window. A failed request leaves the count at 0, shown as "-".
                    if (farmSoapResponse12 != null)
                        total12 = farmSoapResponse12.getPropertyCount();




                    final SoapObject request2 = new SoapObject(
                            "http://tempuri.org/",
                            "GetFarmPathPolygonSolds");

                    request2.addProperty("APIKey", mPref.getApiKey());
                    request2.addProperty("LineString", mLatLngToSend);
                    request2.addProperty("Months", "24");


                    WSSoap soap2 = new WSSoap();

                    final SoapObject farmSoapResponse24 = soap2.makeSoapRequest("GetFarmPathPolygonSolds", request2);

                    if (farmSoapResponse24 != null)
                        total24 = farmSoapResponse24.getPropertyCount();


                }else{
                    // Views may only be changed on the main thread, so the sales views and labels
                    // are hidden through runOnUiThread before the path lookup runs.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            txt12Month.setVisibility(View.INVISIBLE);
                            txt24Month.setVisibility(View.INVISIBLE);
                            lbl12.setVisibility(View.INVISIBLE);
                            lbl24.setVisibility(View.INVISIBLE);
                            txtTurn.setVisibility(View.INVISIBLE);
                        }
                    });
                    so = soap.makeSoapRequest("GetFarmPath", request);
                }

                // Posted only after every request in this thread has returned, so message 0 sees
                // the reply in so and both totals.
                handler.sendEmptyMessage(0);

            }
        }).start();
    }

}
