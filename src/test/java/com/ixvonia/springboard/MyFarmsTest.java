/*
 * Covers the My Farms list and a single farm's screen through real taps, drags and typing, with
 * helpers that play the user's part above the tests. myFarms opens the list from the main menu and
 * farm opens one row by a touch; each waits through Host.await until the server's replies have
 * filled the screen, then lays the window out at 480 by 800 so rows exist as child views. Helpers
 * such as rows read what is on screen rather than the adapter, so a layout follows each change of
 * data. Pins are found as marker-tagged views under the Map tab, and openedRecord follows the
 * intent a row or pin starts back into the records held by Globals.
 */
package com.ixvonia.springboard;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.google.android.gms.maps.model.Marker;
import com.ixvonia.springboard.models.DataMyFarm;
import com.ixvonia.springboard.models.Farms;
import com.ixvonia.springboard.utils.Globals;
import com.quinny898.library.persistentsearch.SearchBox;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My Farms and a farm's records against the stand-in server: the farm list, its search and delete,
 * a farm's list and map, filters, search, order, opening a record, stats and e-mail.
 */
@RunWith(RobolectricTestRunner.class)
public class MyFarmsTest {

    @Before
    public void setUp() throws Exception {
        Host.install();
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        // Only GPS is enabled and no last fix is set, so the tests that use the closer button feed
        // positions through simulateLocation.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    // ---- the user's part: screens, taps, drags and typing

    static MyFarmsActivity myFarms() throws Exception {
        return myFarms(AccountTest.mainMenu());
    }

    static MyFarmsActivity myFarms(Welcome menu) throws Exception {
        menu.findViewById(R.id.btnMyFarms).performClick();
        final MyFarmsActivity farms = Host.next(menu, MyFarmsActivity.class);
        // The list counts as loaded once the adapter holds a row; the count is the adapter's, not
        // the rows on screen.
        Host.await("the farm list", new Callable<Boolean>() {
            public Boolean call() {
                return list(farms, R.id.farmList).getAdapter().getCount() > 0;
            }
        });
        // Without this layout the ListView has no child rows and getChildAt returns null.
        layout(farms);
        return farms;
    }

    /** Opens the farm of that row of My Farms by tapping it, once its records and statuses are in. */
    static FarmListandMapActivity farm(MyFarmsActivity farms, int row) throws Exception {
        ListView list = list(farms, R.id.farmList);
        View view = list.getChildAt(row);
        // DOWN and UP at the row's centre make a tap as a finger does, in place of
        // performItemClick.
        touch(list, MotionEvent.ACTION_DOWN, view.getWidth() / 2, view.getTop() + view.getHeight() / 2);
        touch(list, MotionEvent.ACTION_UP, view.getWidth() / 2, view.getTop() + view.getHeight() / 2);
        // Advancing the main looper's clock past the double-tap timeout runs anything the tap left
        // waiting on that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 20));
        final FarmListandMapActivity farm = Host.next(farms, FarmListandMapActivity.class);
        // A null before means any non-null adapter counts as loaded.
        awaitRecords(farm, null);
        // The status filter's label is polled as the sign that the status list has arrived.
        Host.await("the status list", new Callable<Boolean>() {
            public Boolean call() {
                return text(farm, R.id.filterStatus).equals("All Status");
            }
        });
        return farm;
    }

    static void awaitRecords(final FarmListandMapActivity farm, final ListAdapter before) throws Exception {
        Host.await("the farm's records", new Callable<Boolean>() {
            public Boolean call() {
                ListAdapter now = list(farm, R.id.listFarmDetails).getAdapter();
                // A reload is seen as a new adapter object; the comparison is by identity, so an
                // adapter refilled in place would not end the wait.
                return now != null && now != before;
            }
        });
        // Layout again so the new adapter's rows become child views for rows and getChildAt.
        layout(farm);
    }

    static void pick(FarmListandMapActivity farm, int spinner, int entry) throws Exception {
        // The current adapter is kept before the tap, so the wait below ends only on a reload.
        ListAdapter before = list(farm, R.id.listFarmDetails).getAdapter();
        farm.findViewById(spinner).performClick();
        // clickOnItem picks by position in the dialog's list, so entry 0 is the first line.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(entry);
        awaitRecords(farm, before);
    }

    /** Types the text into the search box and closes it, as the user does. */
    static void search(Activity activity, String text) {
        SearchBox box = activity.findViewById(R.id.searchBar);
        // The first toggle opens the box, the text goes into every EditText child, and the second
        // toggle closes it, which the tests expect to apply the search.
        box.toggleSearch();
        for (int i = 0; i < box.getChildCount(); i++) {
            if (box.getChildAt(i) instanceof EditText) {
                ((EditText) box.getChildAt(i)).setText(text);
            }
        }
        box.toggleSearch();
        // The filtered rows exist as child views only after this layout.
        layout(activity);
    }

    static void layout(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 800);
    }

    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time equals event time, so each call makes a separate instant event; recycle
        // returns it to MotionEvent's pool once dispatched.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    static void awaitDialogClosed() throws Exception {
        Host.await("the server's reply", new Callable<Boolean>() {
            public Boolean call() {
                // A dialog from the action must already exist, or getLatestDialog returns null and
                // the call on it throws.
                return !ShadowDialog.getLatestDialog().isShowing();
            }
        });
    }

    static ListView list(Activity activity, int id) {
        return (ListView) activity.findViewById(id);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The rows' address, owner and occupancy, one line each. */
    static List<String> rows(FarmListandMapActivity farm) {
        ListView list = list(farm, R.id.listFarmDetails);
        List<String> rows = new ArrayList<String>();
        // Reads only the rows laid out on screen, so a long list gives just the visible ones.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(text(row, R.id.txtAddress) + " | " + text(row, R.id.txtName) + " | " + text(row, R.id.txtOwnerStatus));
        }
        return rows;
    }

    static List<String> farmNames(MyFarmsActivity farms) {
        ListView list = list(farms, R.id.farmList);
        List<String> names = new ArrayList<String>();
        // Unlike rows, this reads the adapter, so it lists every farm whether or not it is shown.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((DataMyFarm) list.getAdapter().getItem(i)).getFarmName());
        }
        return names;
    }

    /** The map's pins (marker views), found in the map under the Map tab. */
    static List<ViewGroup> pins(FarmListandMapActivity farm) {
        // The Map tab is tapped first so the map frame holds the marker views; this also hides the
        // list.
        farm.findViewById(R.id.txtMapView).performClick();
        List<ViewGroup> pins = new ArrayList<ViewGroup>();
        collectPins((ViewGroup) farm.findViewById(R.id.mMapFrame), pins);
        return pins;
    }

    private static void collectPins(ViewGroup group, List<ViewGroup> pins) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // A tagged view is taken whole and not searched inside; any other group is walked
            // recursively.
            if (child.getTag() instanceof Marker) {
                pins.add((ViewGroup) child);
            } else if (child instanceof ViewGroup) {
                collectPins((ViewGroup) child, pins);
            }
        }
    }

    static List<String> pinTitles(FarmListandMapActivity farm) {
        List<String> titles = new ArrayList<String>();
        for (ViewGroup pin : pins(farm)) {
            // Titles are deduplicated and sorted, so the result depends neither on the order nor
            // on repeats of marker views.
            if (!titles.contains(((Marker) pin.getTag()).getTitle())) {
                titles.add(((Marker) pin.getTag()).getTitle());
            }
        }
        Collections.sort(titles);
        return titles;
    }

    /** The record the detail screen that farm started shows (its index in the records handed over). */
    static Farms openedRecord(FarmListandMapActivity farm) {
        // The started intent is consumed, so each opened record is read once; it must target
        // PropertyDetail with this farm's farmId.
        Intent intent = shadowOf(farm).getNextStartedActivity();
        assertEquals(PropertyDetail.class.getName(), intent.getComponent().getClassName());
        assertEquals(farm.getIntent().getStringExtra("farmId"), intent.getStringExtra("farmId"));
        // The index extra selects from Globals' farm list; a missing extra gives -1 and get
        // throws.
        return Globals.getInstance().getFarm().get(intent.getIntExtra("index", -1));
    }

    static String address(Farms record) {
        return record.getmHouseNumber() + " " + record.getmStreetName();
    }

    @Test
    public void myFarmsListsTheUsersFarmsAndTheSearchKeepsTheNamesThatMatch() throws Exception {
        MyFarmsActivity farms = myFarms();
        assertEquals(Arrays.asList("Bay View", "Madrona and Harbor Crest"), farmNames(farms));
        View row = list(farms, R.id.farmList).getChildAt(0);
        assertEquals("Bay View", text(row, R.id.title1));
        // The first farm's name has its own text colour, compared as the parsed integer.
        assertEquals(Color.parseColor("#1c6831"), ((TextView) row.findViewById(R.id.title1)).getCurrentTextColor());
        assertEquals("# Records: 10", text(row, R.id.title2));
        assertEquals("Date: 11/02/2026", text(row, R.id.title3));
        assertEquals("# Records: 15", text(list(farms, R.id.farmList).getChildAt(1), R.id.title2));

        // An upper-case query still matches, so the search ignores case.
        search(farms, "HARBOR");
        assertEquals(Arrays.asList("Madrona and Harbor Crest"), farmNames(farms));
        search(farms, "Lakeside");
        // A search with no match empties both the adapter and the rows on screen.
        assertEquals(new ArrayList<String>(), farmNames(farms));
        assertEquals("no row is left on the screen", 0, list(farms, R.id.farmList).getChildCount());
        // Clearing the search brings both farms back in their first order.
        search(farms, "");
        assertEquals(Arrays.asList("Bay View", "Madrona and Harbor Crest"), farmNames(farms));
    }

    /** Without a connection nothing loads: a search finds nothing, and a filter picked once it is back loads the records. */
    @Test
    public void aSearchOrAFilterBeforeTheFirstLoadFindsNothingToFailOn() throws Exception {
        Welcome menu = AccountTest.mainMenu();
        // This list loads while online; a second My Farms is then opened with no active network.
        MyFarmsActivity farms = myFarms(menu);
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // A null active network makes the app see no connection; the online info is kept to
        // restore later.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        menu.findViewById(R.id.btnMyFarms).performClick();
        MyFarmsActivity unloaded = Host.next(menu, MyFarmsActivity.class);
        assertEquals("Please check your internet connection", ShadowToast.getTextOfLatestToast());
        // Searching the never-loaded list finds nothing and does not fail.
        search(unloaded, "Bay");
        assertEquals(new ArrayList<String>(), farmNames(unloaded));

        // The farm opens from the earlier loaded list by performItemClick, and no records are
        // awaited since none can load offline.
        list(farms, R.id.farmList).performItemClick(null, 0, 0);
        FarmListandMapActivity farm = Host.next(farms, FarmListandMapActivity.class);
        search(farm, "Bay");
        assertEquals(new ArrayList<String>(), rows(farm));
        // Once the connection returns, a filter pick brings in the records for the first time.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        pick(farm, R.id.filterOccupancy, 8);
        assertEquals("Records: 3", text(farm, R.id.txtRecordCount));
    }

    @Test
    public void swipingARowAndTappingDeleteRemovesTheFarm() throws Exception {
        MyFarmsActivity farms = myFarms();
        ListView list = list(farms, R.id.farmList);
        View row = list.getChildAt(1);
        float y = row.getTop() + row.getHeight() / 2;
        // A leftward swipe from x 400 in 30-pixel steps: MOVEs at 370, 340, 310, 280 and 250, then
        // UP at 250, 150 pixels in all.
        touch(list, MotionEvent.ACTION_DOWN, 400, y);
        for (int x = 370; x >= 250; x -= 30) {
            touch(list, MotionEvent.ACTION_MOVE, x, y);
        }
        touch(list, MotionEvent.ACTION_UP, 250, y);
        View delete = row.findViewById(R.id.delete);
        assertTrue("the delete panel shows", delete.isShown());

        delete.performClick();
        // The delete's server call is over once its dialog closes.
        awaitDialogClosed();
        assertEquals(Arrays.asList("Bay View"), farmNames(farms));
        search(farms, "a");
        // Both names contain an a, so the deleted farm would reappear here if it were still held.
        assertEquals("a deleted farm stays out of the search", Arrays.asList("Bay View"), farmNames(farms));
        // A fresh sign-in and My Farms reads the list from the server again, so the deletion is
        // stored there.
        assertEquals(Arrays.asList("Bay View"), farmNames(myFarms()));
    }

    @Test
    public void aFarmShowsItsRecordsInTheListAndAPinPerRecordOnTheMap() throws Exception {
        FarmListandMapActivity farm = farm(myFarms(), 0);
        assertEquals("Bay View", text(farm, R.id.titleTxt));
        assertEquals("Date:11/02/2026", text(farm, R.id.txtDate));
        assertEquals("Records: 10", text(farm, R.id.txtRecordCount));
        assertEquals(View.VISIBLE, list(farm, R.id.listFarmDetails).getVisibility());
        List<String> rows = rows(farm);
        assertEquals("100 Bay View Dr | NGUYEN JAMES | OWNER OCCUPIED", rows.get(0));
        assertEquals("124 Bay View Dr | JOHANSEN ROBERT | RENTER", rows.get(2));

        // One title per record, ten for ten; pinTitles taps the Map tab, so the checks below see
        // the map shown and the list GONE.
        assertEquals(Arrays.asList("David-11820-16-0070", "James-11820-10-0010", "Karen-11820-17-0080",
                "Linda-11820-13-0040", "Maria-11820-11-0020", "Michael-11820-14-0050", "Nancy-11820-19-0100",
                "Robert-11820-12-0030", "Susan-11820-15-0060", "Thomas-11820-18-0090"), pinTitles(farm));
        assertEquals(View.VISIBLE, farm.findViewById(R.id.mMapFrame).getVisibility());
        assertEquals(View.GONE, list(farm, R.id.listFarmDetails).getVisibility());
        // The List tab brings the list back.
        farm.findViewById(R.id.txtListView).performClick();
        assertEquals(View.VISIBLE, list(farm, R.id.listFarmDetails).getVisibility());
    }

    @Test
    public void theOccupancyAndStatusFiltersReloadTheRecords() throws Exception {
        FarmListandMapActivity farm = farm(myFarms(), 0);
        // Entry 8 of the occupancy spinner is labelled Absentee and leaves the three renter rows.
        pick(farm, R.id.filterOccupancy, 8);
        assertEquals("Absentee", text(farm, R.id.filterOccupancy));
        assertEquals("Records: 3", text(farm, R.id.txtRecordCount));
        assertEquals(Arrays.asList("124 Bay View Dr | JOHANSEN ROBERT | RENTER", "160 Bay View Dr | ALVAREZ SUSAN | RENTER",
                "196 Bay View Dr | WHITFIELD THOMAS | RENTER"), rows(farm));

        // Status entry 2 leaves none of the three; entry 0 brings them back while the occupancy
        // filter stays applied.
        pick(farm, R.id.filterStatus, 2);
        assertEquals("Contacted", text(farm, R.id.filterStatus));
        assertEquals("Records: 0", text(farm, R.id.txtRecordCount));
        pick(farm, R.id.filterStatus, 0);
        assertEquals("Records: 3", text(farm, R.id.txtRecordCount));
    }

    @Test
    public void theSearchNarrowsTheRecordsInTheListAndOnTheMap() throws Exception {
        FarmListandMapActivity farm = farm(myFarms(), 0);
        // The query is mixed case while the rows hold upper-case names, and it narrows the list
        // and the pins alike.
        search(farm, "Whitfield");
        assertEquals(Arrays.asList("196 Bay View Dr | WHITFIELD THOMAS | RENTER"), rows(farm));
        assertEquals(Arrays.asList("Thomas-11820-18-0090"), pinTitles(farm));

        // Tapping the pin view's second child opens the record of that pin.
        pins(farm).get(0).getChildAt(1).performClick();
        assertEquals("196 Bay View Dr", address(openedRecord(farm)));
    }

    @Test
    public void draggingARowByItsHandleReordersTheRecordsOnTheServer() throws Exception {
        FarmListandMapActivity farm = farm(myFarms(), 0);
        ListView list = list(farm, R.id.listFarmDetails);
        View first = list.getChildAt(0);
        View third = list.getChildAt(2);
        // x 100 is on the row's handle; holding past the long-press timeout starts the drag.
        touch(list, MotionEvent.ACTION_DOWN, 100, first.getTop() + first.getHeight() / 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 20));
        // The finger moves to the third row's centre and lifts there.
        touch(list, MotionEvent.ACTION_MOVE, 100, third.getTop() + third.getHeight() / 2);
        touch(list, MotionEvent.ACTION_UP, 100, third.getTop() + third.getHeight() / 2);
        // The new order goes to the server, and the wait lasts until its dialog closes.
        awaitDialogClosed();
        // The first row ends third and the next two each move up one.
        List<String> moved = Arrays.asList("112 Bay View Dr | PATEL MARIA | OWNER OCCUPIED",
                "124 Bay View Dr | JOHANSEN ROBERT | RENTER", "100 Bay View Dr | NGUYEN JAMES | OWNER OCCUPIED");
        // Layout again so the on-screen rows take the new order.
        layout(farm);
        assertEquals(moved, rows(farm).subList(0, 3));

        // Reopening from a fresh sign-in shows the same order, so it was saved on the server.
        assertEquals(moved, rows(farm(myFarms(), 0)).subList(0, 3));
    }

    @Test
    public void aRowAPinsTitleAndCloserOpenThatRecord() throws Exception {
        FarmListandMapActivity farm = farm(myFarms(), 0);
        ListView list = list(farm, R.id.listFarmDetails);
        // Position 3, the fourth row, opens the fourth address in the list.
        list.performItemClick(list.getChildAt(3), 3, 3);
        assertEquals("136 Bay View Dr", address(openedRecord(farm)));

        for (ViewGroup pin : pins(farm)) {
            // Pins are matched by title prefix, and the matching pin's second child is tapped.
            if (((Marker) pin.getTag()).getTitle().startsWith("Karen-")) {
                pin.getChildAt(1).performClick();
            }
        }
        assertEquals("184 Bay View Dr", address(openedRecord(farm)));

        // Closer waits for a location fix; the simulated fix near the street opens the nearest
        // record.
        farm.findViewById(R.id.btnCloser).performClick();
        LocationManager locations = (LocationManager) farm.getSystemService(Context.LOCATION_SERVICE);
        // getBestProvider with an empty Criteria and enabledOnly false names the provider the fix
        // is tagged with.
        Location here = new Location(locations.getBestProvider(new Criteria(), false));
        here.setLatitude(47.07392);
        here.setLongitude(-122.88800);
        shadowOf(locations).simulateLocation(here);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("172 Bay View Dr", address(openedRecord(farm)));

        // With GPS off and network on, a network fix farther west opens a different record.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false); // GPS off, network on
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        farm.findViewById(R.id.btnCloser).performClick();
        Location there = new Location(LocationManager.NETWORK_PROVIDER);
        there.setLatitude(47.07386);
        there.setLongitude(-122.89098);
        shadowOf(locations).simulateLocation(there);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("136 Bay View Dr", address(openedRecord(farm)));
    }

    @Test
    public void statsShowTheFarmsKindsOccupancyAndTurnover() throws Exception {
        // StubServer.today is pinned as in FarmCreateTest, before the farm loads.
        StubServer.today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse("2026-12-18");
        FarmListandMapActivity farm = farm(myFarms(), 0);
        farm.findViewById(R.id.stats_btn).performClick();
        Stats stats = Host.next(farm, Stats.class);

        assertEquals("Bay View", text(stats, R.id.titleMsg));
        assertEquals("Records Found: 10", text(stats, R.id.txtRecordsFound));
        // Shares of 10 records: 9 residential is 90%, 1 condo 10% and none other 0%; the strings
        // differ in spacing before the bracket and are matched exactly.
        assertEquals("9 Matches Found (90%)", text(stats, R.id.txtResidential));
        assertEquals("1 Matches Found(10%)", text(stats, R.id.txtCondos));
        assertEquals("0 Matches Found(0%)", text(stats, R.id.txtOther));
        assertEquals("7 Matches Found", text(stats, R.id.txtOwnerOccupied));
        assertEquals("3 Matches Found", text(stats, R.id.txtNonOwnerOccupied));
        // 30% and 40% of ten records are 3 and 4.
        assertEquals("12 Months: 30%", text(stats, R.id.txt12Months));
        assertEquals("24 Months: 40%", text(stats, R.id.txt24Months));
        // chart1 holds the residential and condo shares; chart2 holds the 7 owner-occupied and 3
        // non-owner records as 70 and 30.
        assertEquals(Arrays.asList(90f, 10f), slices(stats, R.id.chart1));
        assertEquals(Arrays.asList(70f, 30f), slices(stats, R.id.chart2));
    }

    /** The values of a pie chart's slices. */
    private static List<Float> slices(Activity activity, int id) throws Exception {
        // The chart's data is read by reflection from PieChart's mData field.
        Field data = PieChart.class.getDeclaredField("mData");
        data.setAccessible(true);
        List<Float> values = new ArrayList<Float>();
        // Only the data set from getDataSet is read, and values come back in entry order.
        for (Entry entry : ((PieData) data.get(activity.findViewById(id))).getDataSet().getEntries()) {
            values.add(entry.getVal());
        }
        return values;
    }

    @Test
    public void emailingTheFarmSendsItsFilteredRecordsToAGoodAddressOnly() throws Exception {
        FarmListandMapActivity farm = farm(myFarms(), 0);
        // Filtering to the three renters first means the e-mail carries just those records.
        pick(farm, R.id.filterOccupancy, 8);
        farm.findViewById(R.id.emailFarm).performClick();
        EmailActivity email = Host.next(farm, EmailActivity.class);
        assertEquals("Bay View", text(email, R.id.titleMsg));
        // The OUTBOX size before sending lets the new mail be found by index.
        int sent = StubServer.OUTBOX.size();
        EditText address = email.findViewById(R.id.editText1);

        // A short address is refused with the toast and nothing is sent.
        address.setText("a@b.c");
        email.findViewById(R.id.txtNext).performClick();
        assertEquals("Please enter email address", ShadowToast.getTextOfLatestToast());

        address.setText("owner@harbor.example");
        email.findViewById(R.id.txtNext).performClick();
        // Sending finishes on the success toast, after which the field is cleared.
        Host.await("the e-mail reply", new Callable<Boolean>() {
            public Boolean call() {
                return "Email sent successfully".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertEquals("", address.getText().toString());
        assertEquals(sent + 1, StubServer.OUTBOX.size());
        StubServer.Mail mail = StubServer.OUTBOX.get(sent);
        assertEquals("owner@harbor.example", mail.to);
        assertTrue(mail.subject, mail.subject.contains("Bay View"));
        // The body has one line per filtered record, each ending in a newline, in list order.
        assertEquals("124 Bay View Dr, Olympia: JOHANSEN ROBERT (renter)\n160 Bay View Dr, Olympia: ALVAREZ SUSAN (renter)\n"
                + "196 Bay View Dr, Olympia: WHITFIELD THOMAS (renter)\n", mail.body);
    }

    /** The spinner's entries are sent as the service's filter ids: 0 stays, 1-5 become 11-15, 6-15 become 1-10. */
    @Test
    public void eachOccupancyEntryAsksForItsOwnSelection() throws Exception {
        StubServer.today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse("2026-12-18");
        FarmListandMapActivity farm = farm(myFarms(), 0);
        // Pairs of spinner entry and expected count; by the mapping above, entry 1 asks for id 11,
        // 2 for 12, 6 for 1, 9 for 4 and 14 for 9, and entry 0 returns all ten.
        int[][] entryAndCount = { { 1, 5 }, { 2, 2 }, { 6, 3 }, { 9, 7 }, { 14, 4 }, { 0, 10 } };
        for (int[] expected : entryAndCount) {
            pick(farm, R.id.filterOccupancy, expected[0]);
            // The spinner's label is the failure message, so a wrong count names its entry.
            assertEquals(text(farm, R.id.filterOccupancy), "Records: " + expected[1], text(farm, R.id.txtRecordCount));
        }
    }
}
