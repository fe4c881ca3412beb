/*
 * Drives Search Profile under Robolectric. searchProfile() opens the screen from the main menu and
 * fires the camera surface's creation callbacks by hand. capture() taps the shutter and waits for
 * the Preview Intent, and fix() sets a last known GPS position with a bearing. PhotoCamera,
 * registered through @Config for every test here, makes takePicture hand back a real JPEG and
 * keeps its bytes in a static field so that tests can compare them with the saved file.
 */
package com.ixvonia.springboard;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Search Profile from the main menu: the photo, the property found from the device's position and
 * heading, its report, and the list of the properties found, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SearchProfileTest.PhotoCamera.class)
public class SearchProfileTest {

    /**
     * Intent extra key under which the saved photo's File is passed to Preview.
     */
    private static final String PATH = "com.app.homesnap.intent.extras.path";

    /** The device's camera: it hands its callback a real JPEG (Robolectric's own gives no bytes). */
    @Implements(Camera.class)
    public static class PhotoCamera extends ShadowCamera {
        /**
         * Static so that tests can read the last picture's bytes; a test sets it to null to show
         * that takePicture never ran.
         */
        static byte[] jpeg;

        /**
         * The Camera this shadow belongs to, passed back to the callback.
         */
        @RealObject
        private Camera camera;

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
                Camera.PictureCallback jpegCallback) {
            // A 160x120 landscape bitmap filled with one color and compressed to JPEG at quality
            // 90; the landscape shape lets a test see the photo turned upright, with its height
            // becoming 160.
            Bitmap picture = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888);
            picture.eraseColor(Color.rgb(90, 140, 200));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
            jpeg = out.toByteArray();
            // Only the JPEG callback is called; shutter and raw are ignored, and the call happens
            // inside takePicture itself.
            jpegCallback.onPictureTaken(jpeg, camera);
        }
    }

    @Before
    public void setUp() throws Exception {
        Host.install();
    }

    /** The device's position: the GPS fix at that point, heading that way (degrees). */
    private static void fix(double lat, double lon, float bearing) {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        // GPS is enabled and the position is set as the last known one, not sent as an update, so
        // the screen finds it whenever it asks.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setBearing(bearing);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /** Main Menu > Search Profile, with the camera's surface created as the device does. */
    private static SearchProfile searchProfile() throws Exception {
        Welcome menu = AccountTest.mainMenu();
        menu.findViewById(R.id.searchProfile).performClick();
        SearchProfile screen = Host.next(menu, SearchProfile.class);
        // The camera preview is the first child of camera_preview.
        SurfaceView surface = (SurfaceView) ((ViewGroup) screen.findViewById(R.id.camera_preview)).getChildAt(0);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(surface).getFakeSurfaceHolder();
        // The callbacks are copied first so that one of them may add or remove callbacks without
        // breaking the loop.
        for (SurfaceHolder.Callback callback : new ArrayList<SurfaceHolder.Callback>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
        return screen;
    }

    /** Taps the capture button and waits until the photo is saved and Preview asked for. */
    private static Intent capture(final SearchProfile screen) throws Exception {
        screen.findViewById(R.id.ivCapture).performClick();
        Host.await("the saved photo", new Callable<Boolean>() {
            public Boolean call() {
                // peek leaves the Intent in place so that Host.next can still take it afterwards.
                return shadowOf(screen).peekNextStartedActivity() != null;
            }
        });
        return shadowOf(screen).peekNextStartedActivity();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theCaptureButtonSavesTheCamerasJpegAndOpensPreview() throws Exception {
        Intent preview = capture(searchProfile());

        assertEquals(Preview.class.getName(), preview.getComponent().getClassName());
        File photo = (File) preview.getSerializableExtra(PATH);
        // The photo's name is IMG_, eight digits, an underscore, six digits and .jpg, and the file
        // holds exactly the camera's bytes.
        assertTrue(photo.getName().matches("IMG_\\d{8}_\\d{6}\\.jpg"));
        assertArrayEquals(PhotoCamera.jpeg, Files.readAllBytes(photo.toPath()));
    }

    @Test
    public void previewFindsThePropertyAheadAndOpensItsReportOrTheList() throws Exception {
        // A position heading 90 degrees, that is east.
        fix(47.0739, -122.8897, 90);
        SearchProfile screen = searchProfile();
        capture(screen);
        final Preview preview = Host.next(screen, Preview.class);
        Host.await("the address", new Callable<Boolean>() {
            public Boolean call() {
                // The wait also ends if Preview finishes, so a failed lookup fails the assertions
                // below instead of waiting out the timeout.
                return preview.findViewById(R.id.bottom_include).getVisibility() == View.VISIBLE || preview.isFinishing();
            }
        });

        Bitmap shown = ((BitmapDrawable) ((ImageView) preview.findViewById(R.id.ivPreview))
                .getDrawable()).getBitmap();
        // The 160x120 photo is shown rotated, so the displayed bitmap is 160 high.
        assertEquals("the landscape photo is turned upright", 160, shown.getHeight());
        assertEquals("160 E Bay View Dr", text(preview, R.id.tvAddress));
        assertEquals("Olympia, WA. 98506", text(preview, R.id.tvCity));

        // Yes opens the report of the property found ahead, keyed by its APN.
        preview.findViewById(R.id.btnYes).performClick();
        ViewReport report = Host.next(preview, ViewReport.class);
        assertEquals("http://reports.example/el/GetProfileBN.aspx?APN=11820-15-0060&FIPS=53067&Zip="
                + "&Affiliate=YOUR_AFFILIATE_ID&Search=APNSpecial&uid=1001&Arg=11820-15-0060",
                shadowOf((WebView) report.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals("11820-15-0060", report.getIntent().getStringExtra("APN"));

        // No closes Preview and opens the list of properties near the position.
        preview.findViewById(R.id.btnNo).performClick();
        assertTrue(preview.isFinishing());
        SearchProfileResults results = Host.next(preview, SearchProfileResults.class);
        ListView list = results.findViewById(R.id.farmList);
        // The list holds the 13 properties within 200 m.
        assertEquals("the properties within 200 m", 13, list.getAdapter().getCount());
        View second = list.getAdapter().getView(1, null, list);
        assertEquals("148 E Bay View Dr", ((TextView) second.findViewById(R.id.txtAddress)).getText().toString());
        // Tapping a row opens that property's report, with its own APN and zip.
        list.performItemClick(second, 1, 1);
        report = Host.next(results, ViewReport.class);
        assertEquals("http://propertydata.example/el/GetProfileBN.aspx?APN=11820-14-0050&FIPS=53067&Zip=98506"
                + "&Affiliate=SPRINGBOARDDATA&Search=APNSpecial&uid=1001&Arg=11820-14-0050",
                shadowOf((WebView) report.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals("11820-14-0050", report.getIntent().getStringExtra("APN"));
    }

    @Test
    public void aTurnedPreviewShowsItsPhotoAgain() throws Exception {
        // Preview is built from the Intent that capture() recorded, and then recreated as a
        // rotation does.
        ActivityController<Preview> preview = Robolectric.buildActivity(Preview.class, capture(searchProfile())).setup();
        preview.recreate();
        final ImageView photo = (ImageView) preview.get().findViewById(R.id.ivPreview);
        Host.await("the photo", new Callable<Boolean>() {
            public Boolean call() {
                // The recreated screen must load the photo again from the saved file.
                return photo.getDrawable() != null;
            }
        });
    }

    @Test
    public void aWiFiOnlyTabletTakesThePhoto() throws Exception {
        SearchProfile screen = searchProfile();
        ConnectivityManager connectivity = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No mobile network but a connected Wi-Fi still counts as online, so the capture goes
        // through.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTED));

        assertEquals(Preview.class.getName(), capture(screen).getComponent().getClassName());
    }

    @Test
    public void withoutInternetNoPhotoIsTaken() throws Exception {
        SearchProfile screen = searchProfile();
        ConnectivityManager connectivity = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true,
                NetworkInfo.State.DISCONNECTED));
        // Mobile is disconnected and no Wi-Fi is set; jpeg is cleared so the check below can show
        // that no picture was taken.
        PhotoCamera.jpeg = null;

        screen.findViewById(R.id.ivCapture).performClick();

        // The click is refused with the no-internet toast, and no Preview is started.
        assertEquals(screen.getString(R.string.noInternet), ShadowToast.getTextOfLatestToast());
        assertNull(PhotoCamera.jpeg);
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void withoutAFixOrAPropertyNearThereIsNoAddress() throws Exception {
        // No position is set here, so the first Preview has no fix.
        SearchProfile screen = searchProfile();

        capture(screen);
        Preview noFix = Host.next(screen, Preview.class);
        Host.await("the settings offer", new Callable<Boolean>() {
            public Boolean call() {
                AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
                return latest != null && "GPS settings".equals(shadowOf(latest).getTitle().toString());
            }
        });
        // Without a fix, Preview offers the GPS settings and keeps the address panel hidden.
        assertEquals(View.GONE, noFix.findViewById(R.id.bottom_include).getVisibility());

        // A position heading 0 degrees, north, where no property lies ahead; Preview finishes and
        // shows a toast.
        fix(47.0800, -122.8895, 0);
        capture(screen);
        final Preview nothingNear = Host.next(screen, Preview.class);
        Host.await("the empty lookup", new Callable<Boolean>() {
            public Boolean call() {
                return nothingNear.isFinishing();
            }
        });
        assertEquals("Can not get address !", ShadowToast.getTextOfLatestToast());
    }
}
