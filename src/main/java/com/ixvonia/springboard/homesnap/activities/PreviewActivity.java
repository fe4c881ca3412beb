/*
 * Shows a captured photo and looks up an address for where it was taken. The file arrives as an
 * Intent extra or from saved state. Once the inherited image loader has displayed it, a landscape
 * bitmap is rotated to portrait and written back. getAddress then shows the GPS fix and starts a
 * background property search around a point derived from it. A Handler parses an XML cloud
 * response into the address and details fields and keeps the chosen location, which
 * onSaveInstanceState stores along with the file path and recent item.
 */
package com.ixvonia.springboard.homesnap.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvonia.springboard.R;
import com.ixvonia.springboard.homesnap.constants.Constants;
import com.ixvonia.springboard.homesnap.modals.CloudResponse;
import com.ixvonia.springboard.homesnap.modals.GpsServices;
import com.ixvonia.springboard.homesnap.modals.LocationM;
import com.ixvonia.springboard.homesnap.modals.Point;
import com.ixvonia.springboard.homesnap.modals.RecentItem;
import com.ixvonia.springboard.homesnap.services.GPSTracker;
import com.ixvonia.springboard.homesnap.utils.IOUtils;
import com.ixvonia.springboard.homesnap.utils.LocationUtil;
import com.ixvonia.springboard.webservices.sitexapi.SitexAPI;
import com.ixvonia.springboard.webservices.sitexapi.SitexApiResult;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

public class PreviewActivity extends BaseActivity {
    private RecentItem recentItem;
    /**
     * Bundle keys written in onSaveInstanceState and read back in onCreate.
     */
    private final String FILE = "FILE";
    private final String RECENT_ITEM = "RECENT_ITEM";
    private final String LOCATION = "LOCATION";
    private File file;
    private TextView details;
    private TextView address;
    private TextView latLng;
    private Typeface tfb;
    private Typeface tfr;
    private GPSTracker gps;
    private LocationM location;
    private boolean loading = false;
    public static String TAG = PreviewActivity.class.getName();
    private ProgressDialog mPd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        tfb = Typeface.createFromAsset(getAssets(), "fonts/Oswald-Bold.otf");
        tfr = Typeface.createFromAsset(getAssets(), "fonts/Oswald-Regular.otf");
        details = findViewById(R.id.details);
        details.setTypeface(tfb);
        address = findViewById(R.id.address);
        address.setTypeface(tfr);
        latLng = findViewById(R.id.latLng);
        latLng.setTypeface(tfr);
        // Saved state is restored first, but a present Intent extra then replaces file, so in that
        // case only location and recentItem come from the bundle.
        if (savedInstanceState != null) {
            file = new File(savedInstanceState.getString(FILE));
            location = (LocationM) savedInstanceState.getSerializable(LOCATION);
            recentItem = (RecentItem) savedInstanceState.getSerializable(RECENT_ITEM);
        }
        gps = new GPSTracker(this);
        Intent intent = getIntent();
        if (intent != null) {
            file = (File) intent.getExtras().get(Constants.Extras.EXTRA_PATH);
            imageLoader.displayImage("file://" + file.toString(), (ImageView) findViewById(R.id.imageView1), new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {

                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    // Landscape captures are rotated to portrait and written back to the file
                    if (loadedImage.getWidth() > loadedImage.getHeight()) {
                        Matrix matrix = new Matrix();
                        matrix.postRotate(90);
                        // The 90-degree matrix swaps the dimensions, e.g. a 1600x1200 bitmap
                        // becomes 1200x1600; the last argument enables filtering while resampling.
                        Bitmap newImage = Bitmap.createBitmap(loadedImage, 0, 0, loadedImage.getWidth(), loadedImage.getHeight(), matrix, true);
                        ((ImageView) view).setImageBitmap(newImage);
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        // PNG is lossless, so the quality argument 50 has no effect; the file is
                        // overwritten, and later reads of this path get the portrait version.
                        newImage.compress(Bitmap.CompressFormat.PNG, 50, bytes);
                        IOUtils.byteSToFile(bytes.toByteArray(), file);
                        try {
                            bytes.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // The lookup starts only after loading completes, whether or not a rotation
                    // happened; a failed or cancelled load leaves the empty callbacks and starts
                    // no lookup.
                    getAddress();

                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {

                }
            });
        }
    }

    /**
     * Shows the raw fix as "lat lon" in latLng. The search, though, uses the point that
     * LocationUtil.getLocation returns for the fix, its bearing and 50. Without a usable location,
     * only the settings prompt is shown.
     */
    private void getAddress() {
        if (gps.canGetLocation()) {
            Point point = LocationUtil.getLocation(gps.getLatitude(), gps.getLongitude(), gps.getBearing(), 50);
            String fullGpsString = gps.getLatitude() + " " + gps.getLongitude();
            latLng.setText(fullGpsString);
            String lat = Double.toString(point.getLat());
            String lon = Double.toString(point.getLng());
            // The try covers only starting the task; the network call runs later on a worker
            // thread, outside it.
            try {
                search("REPLACE_API_KEY", lat, lon);
            } catch (Exception e) {
                Toast.makeText(this, "ERROR:"+ e.getMessage(), Toast.LENGTH_LONG).show();
            }
        } else {
            gps.showSettingsAlert();
        }
    }

    /**
     * Runs the property search off the UI thread while a non-cancelable, indeterminate progress
     * dialog blocks the screen until the result arrives.
     */
    private void search(final String key, final String lat, final String lon) {
        new AsyncTask<Void, Void, SitexApiResult>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                mPd = ProgressDialog.show(PreviewActivity.this, "Please Wait", "Getting address", true, false);
            }
            @Override
            protected SitexApiResult doInBackground(Void... params) {
                return new SitexAPI().PropertiesNearLatLon(key, lat, lon ,"0.5", "","");
            }

            @Override
            protected void onPostExecute(SitexApiResult sitexApiResult) {
                super.onPostExecute(sitexApiResult);
                // The dialog is checked before dismissing, and the first returned location's city
                // is toasted only in that branch.
                if(mPd != null && mPd.isShowing()) {
                    mPd.dismiss();
                    Toast.makeText(PreviewActivity.this, "ADD:"+sitexApiResult.locations.get(0).city, Toast.LENGTH_LONG).show();
                }
            }
        }.execute();
    }

    /**
     * Created in a field initializer on the main thread, so the no-argument Handler binds to that
     * Looper and handleMessage runs where the text views may be updated.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The message bundle must carry a CloudResponse under EXTRA_RESPONSE.
            CloudResponse cloudResponse = (CloudResponse) msg.getData().get(Constants.Extras.EXTRA_RESPONSE);
            loading = false;
            Serializer serializer = new Persister();
            if (cloudResponse.isStatus()) {
                try {
                    // Simple XML's Persister maps the response string onto GpsServices; a parse
                    // failure lands in the catch below, which only prints the stack trace.
                    GpsServices reverseGeoCodeSitex = serializer.read(GpsServices.class, cloudResponse.getResponse());
                    if (reverseGeoCodeSitex.getLocations() != null) {
                        // The request's own coordinates are the reference point: getNearest picks
                        // one of the returned locations relative to them, and that choice is kept
                        // in location for saved state.
                        Location aLoc = new Location("");
                        aLoc.setLatitude(Double.parseDouble(reverseGeoCodeSitex.getRequest().getLat()));
                        aLoc.setLongitude(Double.parseDouble(reverseGeoCodeSitex.getRequest().getLon()));
                        location = LocationUtil.getNearest(aLoc, reverseGeoCodeSitex.getLocations().getLocations());
                        address.setText(location.getAddress());
                        details.setText(location.getCity() + ", " + location.getState() + " " + location.getZip());
                    } else {
                        Toast.makeText(getApplicationContext(), "No Address Found", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(getApplicationContext(), cloudResponse.getErrorMessage(), Toast.LENGTH_LONG).show();
            }
        }
    };

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the path string is stored; onCreate rebuilds the File from it.
        outState.putString(FILE, file.toString());
        outState.putSerializable(RECENT_ITEM, recentItem);
        outState.putSerializable(LOCATION, location);
    }

    public void onClick(View v) {

    }
}
