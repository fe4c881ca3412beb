/*
 * Exercises farm creation end to end: a test reaches the main menu through AccountTest, opens a
 * create screen, lays out its map at 480 by 800 pixels, draws with dispatched touch strokes and
 * names the farm in the dialog. The save screen then fills from three server replies, which
 * awaitText and settled wait on before Next is tapped. Screens that follow are taken with
 * awaitNext or Host.next, which fail on any other screen. setUp pins StubServer.today and gives
 * both location providers the same last known fix, so every run sees the same date and device
 * position.
 */
package com.ixvonia.springboard;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.maps.model.Marker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.Calendar;
import java.util.Scanner;
import java.util.concurrent.Callable;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Creating a farm: find an address, draw an area or a path on the map, save it, see its pins.
 */
@RunWith(RobolectricTestRunner.class)
public class FarmCreateTest {

    @Before
    public void setUp() throws Exception {
        Host.install();
        Calendar day = Calendar.getInstance();
        // Calendar.set here changes only year, month and day; the time of day stays that of the
        // run.
        day.set(2026, Calendar.DECEMBER, 18);
        StubServer.today = day.getTime();
        // The device is in the town, by Bay View Dr.
        ShadowLocationManager locations = shadowOf((LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE));
        // Both providers get the same fix, so whichever one the screen asks for yields the same
        // position.
        for (String provider : new String[] { LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER }) {
            locations.setProviderEnabled(provider, true);
            Location here = new Location(provider);
            here.setLatitude(47.0739);
            here.setLongitude(-122.8895);
            here.setTime(System.currentTimeMillis());
            locations.setLastKnownLocation(provider, here);
        }
    }

    @Test
    public void anAreaFarmIsFoundDrawnSavedAndOpened() throws Exception {
        Welcome menu = AccountTest.mainMenu();
        menu.findViewById(R.id.createPolygonFarm).performClick();
        CreateFarmPolygonActivity create = Host.next(menu, CreateFarmPolygonActivity.class);
        // mapOf must come first: until the window is laid out the map has zero size, and the
        // centre computed below would be 0,0.
        final ViewGroup map = mapOf(create, R.id.map);

        // Only the polygon screen has the address field, so goTo takes a
        // CreateFarmPolygonActivity.
        goTo(create, "100 e bay");
        // The stroke is dispatched to the map's parent view, not to the map view itself.
        final View wrapper = (View) map.getParent();
        // Drawing mode is turned on before the stroke and off after it; Next comes only then.
        click(create, R.id.imgDrawMap);
        int x = map.getWidth() / 2, y = map.getHeight() / 2;
        // A square of side 400 pixels centred on the map; if the map filled the window the centre
        // would be 240,400 and the corners would run from 40,200 to 440,600.
        drag(wrapper, new int[][] { { x - 200, y - 200 }, { x + 200, y - 200 }, { x + 200, y + 200 }, { x - 200, y + 200 } });
        click(create, R.id.imgStopDrawing);
        SaveFarmActivity save = name(create, "Bay View corner");
        // Back from the save screen, Next and Ok again send the same ring.
        assertEquals(save.mLatLngToSend, name(create, "Bay View corner").mLatLngToSend);

        // The record count arrives first; settled then waits for the credits and pay replies.
        awaitText(save, R.id.txtRecordCount, "6");
        settled(save);
        // Before the save, the balance read from the server is 25.0.
        assertEquals("Credits Available : 25.0", text(save, R.id.txtCreditsAvailable));
        assertEquals("17%", text(save, R.id.txt12Month));
        assertEquals("50%", text(save, R.id.txt24Month));

        save.findViewById(R.id.txtNext).performClick();
        FinalSaveFarmActivity saved = awaitNext(save, FinalSaveFarmActivity.class);
        assertEquals(6, pins(mapOf(saved, R.id.mapView)));
        // page fetches the account page over HTTP after the save; the lower balance it shows is
        // what the save spent.
        assertTrue(page("http://datasite.example/el/MyAccountMobile.asp?UserID=1001").contains("Credits: 22.95"));

        // The menu reached from the final save screen starts My Farms at once, which opens the new
        // farm by itself; each step fails if another screen was started.
        saved.findViewById(R.id.txtMainMenu).performClick();
        Welcome back = Host.next(saved, Welcome.class);
        MyFarmsActivity farms = Host.next(back, MyFarmsActivity.class);
        final FarmListandMapActivity records = awaitNext(farms, FarmListandMapActivity.class);
        assertEquals("Bay View corner", text(records, R.id.titleTxt));
        // The farm screen is expected to count the same six records as the save screen.
        awaitText(records, R.id.txtRecordCount, "Records: 6");
    }

    @Test
    public void aPathFarmTakesThePropertiesAlongThePath() throws Exception {
        Welcome menu = AccountTest.mainMenu();
        menu.findViewById(R.id.createFarm).performClick();
        CreateFarmActivity create = Host.next(menu, CreateFarmActivity.class);
        ViewGroup map = mapOf(create, R.id.map);
        click(create, R.id.imgDrawMap);
        int x = map.getWidth() / 2, y = map.getHeight() / 2;
        // Three points on a horizontal line through the centre, 300 pixels long, with one MOVE at
        // the centre, make a path.
        drag((View) map.getParent(), new int[][] { { x - 150, y }, { x, y }, { x + 150, y } });
        click(create, R.id.imgStopDrawing);
        SaveFarmActivity save = name(create, "Bay View Dr");

        awaitText(save, R.id.txtRecordCount, "10");
        settled(save);
        // A path farm hides the 12-month figure instead of showing a percentage.
        assertEquals(View.INVISIBLE, save.findViewById(R.id.txt12Month).getVisibility());
        save.findViewById(R.id.txtNext).performClick();
        FinalSaveFarmActivity saved = awaitNext(save, FinalSaveFarmActivity.class);
        assertEquals(10, pins(mapOf(saved, R.id.mapView)));
    }

    @Test
    public void nextNeedsADrawingAndAName() throws Exception {
        Welcome menu = AccountTest.mainMenu();
        menu.findViewById(R.id.createPolygonFarm).performClick();
        CreateFarmPolygonActivity create = Host.next(menu, CreateFarmPolygonActivity.class);
        ViewGroup map = mapOf(create, R.id.map);

        // Next with nothing drawn gives the toast; its text, trailing space included, must match
        // exactly.
        click(create, R.id.imgNext);
        assertEquals("You must select farm ", ShadowToast.getTextOfLatestToast());

        click(create, R.id.imgDrawMap);
        // A triangle near the top-left corner is drawn without tapping stop drawing, and Next
        // still opens the name dialog.
        drag((View) map.getParent(), new int[][] { { 20, 20 }, { 200, 20 }, { 200, 200 } });
        click(create, R.id.imgNext);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The main looper is idled so that anything Ok posted has run before the toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Farm Name cannot be empty", ShadowToast.getTextOfLatestToast());
        // With the empty name refused, no save screen is started.
        assertEquals(null, shadowOf(create).getNextStartedActivity());
    }

    @Test
    public void aUserShortOfCreditsCannotSave() throws Exception {
        // This user has accepted the agreement but holds fewer credits than the save costs.
        Welcome menu = Host.next(AccountTest.signIn("noor@bayside.example", "tide88"), Welcome.class);
        menu.findViewById(R.id.createFarm).performClick();
        CreateFarmActivity create = Host.next(menu, CreateFarmActivity.class);
        ViewGroup map = mapOf(create, R.id.map);
        click(create, R.id.imgDrawMap);
        int x = map.getWidth() / 2, y = map.getHeight() / 2;
        // A single 300-pixel segment still takes in the street's ten records.
        drag((View) map.getParent(), new int[][] { { x - 150, y }, { x + 150, y } });
        click(create, R.id.imgStopDrawing);
        final SaveFarmActivity save = name(create, "Short");
        awaitText(save, R.id.txtRecordCount, "10");
        settled(save);
        assertEquals("Credits Available : 1.5", text(save, R.id.txtCreditsAvailable));

        save.findViewById(R.id.txtNext).performClick();
        // The credit check happens on Next, after the replies are in; no screen is started.
        assertEquals("You do not have enough credits available", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(save).getNextStartedActivity());
    }

    /** Types part of an address as a user does, picks the first suggestion and taps Go. */
    private static void goTo(final CreateFarmPolygonActivity create, String typed) throws Exception {
        // Suggestions follow focus and typing, so the field is given both before the text is set.
        final AutoCompleteTextView address = create.findViewById(R.id.edtAddress);
        address.requestFocus();
        // Robolectric's current focus is set alongside requestFocus, and a touch down at 5,5 marks
        // the field as touched.
        shadowOf(create).setCurrentFocus(address);
        address.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        address.setText(typed);
        // Suggestions come from a worker thread, so the adapter is polled until it holds at least
        // one item.
        Host.await("address suggestions", new Callable<Boolean>() {
            public Boolean call() {
                return address.getAdapter() != null && address.getAdapter().getCount() > 0;
            }
        });
        assertEquals("100 E Bay View Dr, Olympia, WA 98506, USA", address.getAdapter().getItem(0));
        AdapterView.OnItemClickListener pick = address.getOnItemClickListener();
        // The listener is called directly for position 0 with no parent or row view; the test
        // expects the screen to work from the position alone.
        pick.onItemClick(null, null, 0, 0);
        click(create, R.id.imgGo);
        // A callable that is already true makes Host.await a single idle of the main looper,
        // running what Go posted.
        Host.await("the camera", new Callable<Boolean>() {
            public Boolean call() {
                return true;
            }
        });
    }

    /** The map view inside the screen's map fragment, laid out. */
    private static ViewGroup mapOf(final FragmentActivity activity, int fragmentId) throws Exception {
        // EXACTLY specs fix the window at 480 by 800 pixels whatever its content asks for.
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        // The same single idle as in goTo runs whatever the layout posted before the fragment's
        // view is read.
        Host.await("the map", new Callable<Boolean>() {
            public Boolean call() {
                return true;
            }
        });
        // When the fragment's view is a MapWrapperLayout the map is its first child; otherwise the
        // fragment's view is the map.
        View view = activity.getSupportFragmentManager().findFragmentById(fragmentId).getView();
        return (ViewGroup) (view instanceof com.ixvonia.springboard.helper.MapWrapperLayout
                ? ((ViewGroup) view).getChildAt(0) : view);
    }

    /** One finger stroke through the points, as the device delivers it to the map. */
    private static void drag(View target, int[][] points) {
        // Every event shares down time t, and event times step by 50 ms: for four points DOWN is
        // at t, MOVEs at t+50, t+100 and t+150, and UP at t+200.
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            target.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, action, points[i][0], points[i][1], 0));
        }
        int[] last = points[points.length - 1];
        // The UP repeats the last point's coordinates, so the stroke ends where its last event
        // was.
        target.dispatchTouchEvent(MotionEvent.obtain(t, t + points.length * 50, MotionEvent.ACTION_UP, last[0], last[1], 0));
    }

    /** Next, a name in the dialog, Ok: the save screen. */
    private static SaveFarmActivity name(Activity create, String farmName) {
        // Host.next at the end consumes the started intent, so calling name twice yields two
        // separate save screens.
        click(create, R.id.imgNext);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(farmName);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs what Ok posted, so the save screen's intent exists before
        // Host.next looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        return Host.next(create, SaveFarmActivity.class);
    }

    /**
     * Waits for the save screen's three replies (records, credits, whether the user pays), as a
     * user waits for the screen to fill before tapping Next: the pay reply shows nothing for a user
     * who pays, so it is read from the screen's field. The credits label starts as
     * "Credits Available : 0", and the credits reply writes the balance as a decimal ("25.0").
     */
    private static void settled(final SaveFarmActivity save) throws Exception {
        // setAccessible lets the test read the field whatever its declared access.
        final java.lang.reflect.Field pays = SaveFarmActivity.class.getDeclaredField("UserPaysForFarms");
        pays.setAccessible(true);
        Host.await("the save screen's replies", new Callable<Boolean>() {
            public Boolean call() throws Exception {
                // A null field means the pay reply has not been handled yet; the balance label
                // changing means the credits reply has.
                return pays.get(save) != null && !text(save, R.id.txtCreditsAvailable).equals("Credits Available : 0");
            }
        });
    }

    private static int pins(ViewGroup map) {
        int pins = 0;
        // Only direct children of the map view are counted; a marker view nested deeper would be
        // missed.
        for (int i = 0; i < map.getChildCount(); i++) {
            pins += map.getChildAt(i).getTag() instanceof Marker ? 1 : 0;
        }
        return pins;
    }

    private static <T extends Activity> T awaitNext(final Activity from, Class<T> expected) throws Exception {
        // The class's simple name is the timeout message; peek leaves the intent for Host.next to
        // take.
        Host.await(expected.getSimpleName(), new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(from).peekNextStartedActivity() != null;
            }
        });
        return Host.next(from, expected);
    }

    /**
     * The expected text doubles as the name in the timeout message.
     */
    private static void awaitText(final Activity activity, final int id, final String expected) throws Exception {
        Host.await(expected, new Callable<Boolean>() {
            public Boolean call() {
                return text(activity, id).equals(expected);
            }
        });
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String page(String url) throws Exception {
        InputStream in = new URL(url).openStream();
        try {
            // The delimiter matches only at the start of input, so next() returns the whole body
            // as one token; an empty body makes it throw NoSuchElementException.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        } finally {
            // The stream is closed in finally, so it is closed even when reading throws.
            in.close();
        }
    }
}
