/*
 * Shows the farms held in the global list as pins on a hybrid map, with a progress dialog on
 * screen until they are placed. onCreate opens the dialog, reads the list, the farm ID and a
 * fallback position, and requests the map asynchronously. onMapReady then configures the map,
 * animates to the given position, adds a marker for each farm and fits the camera around them
 * before dismissing the dialog. The main menu button returns to the welcome screen carrying the
 * farm ID.
 */
package com.ixvonia.springboard;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.ixvonia.springboard.models.Farms;
import com.ixvonia.springboard.utils.AppConstants;
import com.ixvonia.springboard.utils.Globals;
import com.ixvonia.springboard.utils.Utils;

import java.util.ArrayList;

public class FinalSaveFarmActivity extends FragmentActivity implements OnMapReadyCallback, GoogleMap.OnMapLoadedCallback{
    /**
     * Filled from the Globals singleton in onCreate before the map is requested, and read only by
     * onMapReady.
     */
    private ArrayList<Farms> FarmLists = new ArrayList<Farms>();
    private long FarmID = 0;
    private ProgressDialog progressDialog;
    private double longitude;
    private double latitude;

    /**
     * Collects each successfully parsed farm position so the camera can be fitted around all of
     * them.
     */
    LatLngBounds.Builder builder;

    private GoogleMap mMapView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_final_save_farm);
        progressDialog = ProgressDialog.show(this, "Please wait ...", "Saving Farm Records ...", true);
        // Cancelable, so the user can dismiss the wait with the back key before the map finishes.
        progressDialog.setCancelable(true);

        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }

        FarmLists = Globals.getInstance().getFarm();
        // Defaults apply when extras are absent: farm ID 0, and the AppConstants coordinates when
        // no position was passed.
        FarmID = getIntent().getLongExtra("farm_id", 0);
        longitude = getIntent().getDoubleExtra("longitude", AppConstants.mLongitude);
        latitude = getIntent().getDoubleExtra("latitude", AppConstants.mLatitude);

        try {
            GooglePlayServicesUtil.isGooglePlayServicesAvailable(FinalSaveFarmActivity.this);
            final SupportMapFragment fm = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.mapView);
            // onMapReady runs later on the main thread. If the fragment lookup throws, the
            // exception is swallowed and the map is never set up.
            fm.getMapAsync(this);
        }catch (Exception ex) {

        }

        final ImageView backBtn = findViewById(R.id.back_btn);
        final TextView titleTxt = findViewById(R.id.titleTxt);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleTxt.setText("Save Farm");

        final TextView txtMainMenu = findViewById(R.id.txtMainMenu);
        txtMainMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FinalSaveFarmActivity.this, Welcome.class );
                // The farm ID read at start is forwarded to the welcome screen, and finish removes
                // this screen from the back stack.
                intent.putExtra("farm_id", FarmID);
                startActivity(intent);
                finish();
            }
        });

    }



    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMapView = googleMap;
        mMapView.setMapType(GoogleMap.MAP_TYPE_HYBRID);

        mMapView.getUiSettings().setZoomControlsEnabled(true);
        mMapView.getUiSettings().setCompassEnabled(true);
        mMapView.getUiSettings().setMyLocationButtonEnabled(true);
        mMapView.getUiSettings().setRotateGesturesEnabled(true);
        mMapView.getUiSettings().setScrollGesturesEnabled(true);
        mMapView.getUiSettings().setTiltGesturesEnabled(true);
        mMapView.getUiSettings().setZoomGesturesEnabled(true);

        // Without either location permission the method returns here and skips the camera move,
        // the markers and the dialog dismissal. setMyLocationEnabled below needs one of these
        // permissions.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }


        // The first animation centers on the passed position at zoom 17, facing east and tilted 30
        // degrees, over 1000 ms.
        LatLng latlong = new LatLng(latitude, longitude);
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(latlong)
                .zoom(17)       //Sets the zoom
                .bearing(90)    //Sets the orientation of the camera to east
                .tilt(30)
                .build();
        mMapView.animateCamera(
                CameraUpdateFactory.newCameraPosition(cameraPosition),
                1000, null);

        mMapView.setMyLocationEnabled(true);

        mMapView.setOnMapLoadedCallback(this);


        builder = new LatLngBounds.Builder();
        Log.v("Hiram", "Total:" + FarmLists.size());
        // A row whose coordinates fail to parse throws before it is added to the bounds, so it is
        // logged and skipped. A failure after include still leaves its point in the bounds, but
        // without a marker.
        for (Farms li : FarmLists) {
            try {
                Log.v("Hiram", "lat:" + li.getmLatitude() + " long:" + li.getmLongitude());
                LatLng owner = new LatLng(Double.parseDouble(li.getmLatitude()), Double.parseDouble(li.getmLongitude()));
                builder.include(owner);
                MarkerOptions mOptions = new MarkerOptions();
                mOptions.position(owner).title(li.getmOwnerFirstName() + "-" + li.getmAPN()).snippet(li.getmOwnerMailAddress() + "," + li.getmOwnerMailCity() + "," + li.getmOwnerMailState());

                // "Y" in any letter case marks an owner-occupied property and gets the owner pin;
                // every other value gets the renter pin.
                if(li.getmOwnerOccupied().equalsIgnoreCase("Y")) {
                    mOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_owner));
                }else {
                    mOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_renter));
                }
                mMapView.addMarker(mOptions);
            } catch (Exception ex) {
                Utils.debug("Xceptions : " + ex.getMessage());
                Log.v("Hiram", "" + ex.getMessage());
            }
        }

        // When there are farms, this second animation replaces the first and frames all included
        // points with 20 pixels of margin.
        if (FarmLists.size() > 0) {
            LatLngBounds bounds = builder.build();
            int padding = 20; // offset from edges of the map in pixels
            CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, padding);
            mMapView.animateCamera(cu);
        }


        // The dialog is dismissed only after the marker loop, so it covers the whole placement.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

    }

    @Override
    public void onMapLoaded() {

    }
}
