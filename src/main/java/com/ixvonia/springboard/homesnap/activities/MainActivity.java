/*
 * Main screen: on creation it asks GPSTracker whether a location can be obtained and, if not,
 * shows the tracker's settings prompt before loading the activity_main layout.
 */
package com.ixvonia.springboard.homesnap.activities;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import com.ixvonia.springboard.R;
import com.ixvonia.springboard.homesnap.services.GPSTracker;

public class MainActivity extends BaseActivity {

    private GPSTracker gps;
    public static String TAG = MainActivity.class.getName();

    private Button button1;

    private ImageView recentlyViewed;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gps = new GPSTracker(MainActivity.this);
        if (!gps.canGetLocation()) {
            gps.showSettingsAlert();
        }
        setContentView(R.layout.activity_main);
    }
}
