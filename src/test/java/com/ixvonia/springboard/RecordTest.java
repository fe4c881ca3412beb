/*
 * Drives the record detail screen end to end under Robolectric. records() signs in and walks the
 * menus to a farm's fully loaded record list. detail() and open() tap a row and build the activity
 * that the tap started. page() finds the fragment the pager currently shows, so each test can read
 * or tap its views. Server replies arrive later than the clicks, so every wait goes through
 * Host.await on a condition. awaitReply and back chain a save's progress dialog to the list's
 * reload through the list that Globals holds and the list screen replaces.
 */
package com.ixvonia.springboard;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.ixvonia.springboard.models.Farms;
import com.ixvonia.springboard.utils.Globals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.Callable;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A farm record's screen (PropertyDetail), opened from the farm's record list, against the stand-in
 * server: its pages, notes, occupancy, status, e-mail, report and directions. Rita's farm "Inlet Park"
 * is used; each test changes a record of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordTest {

    @Before
    public void setUp() throws Exception {
        Host.install();
        LocationManager location = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        // GPS is on for every test by default; the closest-record test switches it off and turns
        // on the network provider instead.
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** Main Menu > My Farms > Rita's farm: its record list, loaded. */
    static FarmListandMapActivity records() throws Exception {
        // AccountTest.signIn returns the screen that signing in leaves; Host.next takes the
        // Welcome activity that screen started.
        Welcome menu = Host.next(AccountTest.signIn("rita@lund.example", "fjord9"), Welcome.class);
        menu.findViewById(R.id.btnMyFarms).performClick();
        MyFarmsActivity farms = Host.next(menu, MyFarmsActivity.class);
        final ListView list = farms.findViewById(R.id.farmList);
        // The farm list fills only after the server replies, so the tap waits for at least one
        // row; tapping an empty list would start nothing.
        Host.await("the farms", new Callable<Boolean>() {
            public Boolean call() {
                return list.getCount() > 0;
            }
        });
        // Position 0 is the first farm, and the list's click starts the farm's record screen.
        list.performItemClick(null, 0, 0);
        final FarmListandMapActivity farm = Host.next(farms, FarmListandMapActivity.class);
        Host.await("the records", new Callable<Boolean>() {
            public Boolean call() {
                ListView rows = farm.findViewById(R.id.listFarmDetails);
                // The wait holds until the adapter is set and all 10 rows are in, so the row and
                // page indices that the tests use exist.
                return rows.getAdapter() != null && rows.getCount() == 10;
            }
        });
        return farm;
    }

    /** Taps the record row and returns its detail screen, once its pages are shown. */
    static PropertyDetail open(FarmListandMapActivity farm, int row) throws Exception {
        return detail(farm, row).get();
    }

    /** The same, as the host holds it (to pause, leave or turn it). */
    static ActivityController<PropertyDetail> detail(FarmListandMapActivity farm, int row) throws Exception {
        ((ListView) farm.findViewById(R.id.listFarmDetails)).performItemClick(null, row, row);
        // A click only records the Intent; buildActivity(...).setup() takes that Intent and runs
        // the new screen through create, start and resume.
        ActivityController<PropertyDetail> detail = Robolectric.buildActivity(PropertyDetail.class,
                shadowOf(farm).getNextStartedActivity()).setup();
        // Callers get the controller only once the current page has a view, since the pages are
        // filled after the screen starts.
        awaitPages(detail);
        return detail;
    }

    /**
     * This wait is split out from detail() because a recreated screen builds new fragments, which
     * must be awaited again.
     */
    static void awaitPages(final ActivityController<PropertyDetail> detail) throws Exception {
        Host.await("the record pages", new Callable<Boolean>() {
            public Boolean call() {
                return page(detail.get()) != null;
            }
        });
    }

    /** The view of the page the pager shows. */
    static View page(PropertyDetail detail) {
        ViewPager pager = detail.findViewById(R.id.viewPager);
        for (Fragment fragment : detail.getSupportFragmentManager().getFragments()) {
            // The manager's fragment list is not ordered by page, so each fragment's fragmentIndex
            // is compared with the pager's current item; the cast assumes every fragment there is
            // a ScreenSlidePageFragment.
            if (((ScreenSlidePageFragment) fragment).fragmentIndex == pager.getCurrentItem()) {
                return fragment.getView();
            }
        }
        // Null while the current page has no fragment yet; awaitPages waits on exactly this.
        return null;
    }

    static String text(View page, int id) {
        // Fails with a ClassCastException if the id names a view that is not a TextView, or a
        // NullPointerException if the page has no such view.
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void thePagesShowTheRecordsAndASwipeMovesToTheNext() throws Exception {
        PropertyDetail detail = open(records(), 0);

        View page = page(detail);
        // Amounts are shown as dollars with thousands separators and two decimals.
        assertEquals("Property Detail", text(page, R.id.titleTxt));
        assertEquals("106 Inlet Park Rd", text(page, R.id.txtAddress));
        assertEquals("Olympia WA, 98506", text(page, R.id.txtAddress2));
        assertEquals("$394,000.00", text(page, R.id.txtPrice));
        assertEquals("$612,500.00", text(page, R.id.txtTotalAssessedValueTotal));
        assertEquals("$379,000.00", text(page, R.id.txtTotalAssessedValue));
        assertEquals("$233,500.00", text(page, R.id.txtAssessedImprovementValue));
        assertEquals("08/13/2008", text(page, R.id.txtSaleDate));
        assertEquals("HOLT JASON", text(page, R.id.txtOwnerOne));
        assertEquals("11823-10-0310", text(page, R.id.txtParcel));
        assertEquals("Single Family Residential", text(page, R.id.txtType));

        ((ViewPager) detail.findViewById(R.id.viewPager)).setCurrentItem(1);
        // page() must be called again after setCurrentItem, because each page has its own view.
        page = page(detail);
        assertEquals("118 Inlet Park Rd", text(page, R.id.txtAddress));
        assertEquals("SORENSEN KIM & NANCY", text(page, R.id.txtOwnerOne));
        // The second owner line is filled when a record has a second owner.
        assertEquals("Nancy", text(page, R.id.txtOwnerTwo));

        ((ViewPager) detail.findViewById(R.id.viewPager)).setCurrentItem(7);
        page = page(detail);
        // Page 7 checks the edge cases: 87,400.50 keeps its cents, and a missing price or
        // improvement value shows as $0.00 rather than as an empty field.
        assertEquals("a lot with cents, no improvement value and no price", "$87,400.50", text(page, R.id.txtTotalAssessedValueTotal));
        assertEquals("$0.00", text(page, R.id.txtPrice));
        assertEquals("$0.00", text(page, R.id.txtAssessedImprovementValue));
    }

    @Test
    public void aTurnedRecordScreenShowsItsPagesAgain() throws Exception {
        // The pager starts at the tapped row, so row 1 shows the same record as page 1 in the
        // first test.
        ActivityController<PropertyDetail> detail = detail(records(), 1);
        // recreate() destroys and rebuilds the activity as a rotation does; the rebuilt screen
        // must still show row 1's record, not page 0.
        detail.recreate();
        awaitPages(detail);
        assertEquals("118 Inlet Park Rd", text(page(detail.get()), R.id.txtAddress));
    }

    @Test
    public void theClosestRecordIsFoundWithGpsOffAndNoSearchOutlivesTheScreen() throws Exception {
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        // With GPS off, the search has to fall back to the network provider, and the position
        // arrives only through simulateLocation.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        ActivityController<PropertyDetail> detail = detail(records(), 0);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(47.071452); // at 178 Inlet Park Rd
        here.setLongitude(-122.887977);

        // btnTarget starts a location request, and the simulated network fix below answers it.
        page(detail.get()).findViewById(R.id.btnTarget).performClick();
        shadowOf(locations).simulateLocation(here);
        // Idling the main looper runs the work that the fix posted before the pager is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // Page 6 is the record nearest the simulated position.
        assertEquals(6, ((ViewPager) detail.get().findViewById(R.id.viewPager)).getCurrentItem());

        // Requests are counted before a second search starts. Destroying the screen mid-search
        // must withdraw that request, so the count returns to this number.
        int others = shadowOf(locations).getLocationRequests(LocationManager.NETWORK_PROVIDER).size();
        page(detail.get()).findViewById(R.id.btnTarget).performClick();
        detail.pause().stop().destroy();
        assertEquals("no search outlives the screen", others,
                shadowOf(locations).getLocationRequests(LocationManager.NETWORK_PROVIDER).size());
    }

    /** Waits until the dialog of the last save or update is dismissed (the reply is handled). */
    static void awaitReply() throws Exception {
        shadowOf(Looper.getMainLooper()).idle(); // a dialog button's click arrives as a message
        // Taken right after idling, so this is the progress dialog that the save opened; the wait
        // ends once the reply's handling dismisses it.
        final Dialog progress = ShadowDialog.getLatestDialog();
        Host.await("the reply", new Callable<Boolean>() {
            public Boolean call() {
                return !progress.isShowing();
            }
        });
    }

    /** Hands the detail screen's result to the list, as the system does, and waits for the reload. */
    static ArrayList<Farms> back(FarmListandMapActivity farm, PropertyDetail detail) throws Exception {
        // The reload replaces the list that Globals holds with a new one, so a change of
        // reference, not of contents, marks it.
        final ArrayList<Farms> before = Globals.getInstance().getFarm();
        // Robolectric does not pass a finished screen's result back to the list; receiveResult
        // delivers the detail's result code and Intent, matched by the Intent that started the
        // detail.
        shadowOf(farm).receiveResult(detail.getIntent(), shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        Host.await("the records again", new Callable<Boolean>() {
            public Boolean call() {
                return Globals.getInstance().getFarm() != before;
            }
        });
        return Globals.getInstance().getFarm();
    }

    @Test
    public void notesAreStampedSavedForTheirOwnRecordAndReturnedToTheList() throws Exception {
        FarmListandMapActivity farm = records();
        // Row 2 is opened, then the pager moves to page 3, so the notes belong to the record at
        // index 3.
        PropertyDetail detail = open(farm, 2);
        ((ViewPager) detail.findViewById(R.id.viewPager)).setCurrentItem(3);
        View page = page(detail);
        EditText notes = page.findViewById(R.id.edtNotes);

        // Empty notes are refused with a toast before anything is sent.
        notes.setText("");
        page.findViewById(R.id.btnProfile).performClick();
        assertEquals("Please enter some Notes", ShadowToast.getTextOfLatestToast());

        // The formatter produces today's date in UTC, to compare with the first stamp.
        SimpleDateFormat day = new SimpleDateFormat("MM/dd/yyyy");
        day.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Each btn_AddDate tap inserts a date and time stamp before the typed text. The second tap
        // starts a new line, so two stamped lines result.
        page.findViewById(R.id.btn_AddDate).performClick();
        notes.append("Left a card");
        page.findViewById(R.id.btn_AddDate).performClick();
        notes.append("Rang again");
        String saved = notes.getText().toString();
        // Only the first stamp is matched against today; the second is checked by shape, since the
        // day may change between the taps.
        assertTrue(saved, saved.matches(day.format(new Date()) + " \\d\\d:\\d\\d Left a card\n[\\d/]{10} \\d\\d:\\d\\d Rang again"));
        page.findViewById(R.id.btnProfile).performClick();
        awaitReply();
        // Index 2, the record that was opened, keeps its stored notes, which are a single space;
        // the save applies only to the shown page's record.
        assertEquals("the record first opened keeps its notes", " ", Globals.getInstance().getFarm().get(2).getmNotes());

        detail.onBackPressed();
        // Pressing back puts the saved notes into the result Intent under mNotes, and after the
        // reload record 3 carries them.
        assertEquals(saved, shadowOf(detail).getResultIntent().getStringExtra("mNotes"));
        assertEquals(saved, back(farm, detail).get(3).getmNotes());
    }

    @Test
    public void theOccupancyIsStoredAfterTheConfirm() throws Exception {
        FarmListandMapActivity farm = records();
        PropertyDetail detail = open(farm, 4);

        // The occupancy button asks first; only the positive button sends the update.
        page(detail).findViewById(R.id.btnOwnerOccupied).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        awaitReply();
        // After the reply the detail screen finishes itself, so no back press is needed before
        // handing back its result.
        assertTrue(detail.isFinishing());
        assertEquals("N", back(farm, detail).get(4).getmOwnerOccupied());

        ListView rows = farm.findViewById(R.id.listFarmDetails);
        // A null convertView makes the adapter inflate a new row view.
        View row = rows.getAdapter().getView(4, null, rows);
        // The stored "N" is shown as RENTER, and the row just updated shows its address in green.
        assertEquals("RENTER", text(row, R.id.txtOwnerStatus));
        assertEquals("recently updated", farm.getResources().getColor(R.color.green),
                ((TextView) row.findViewById(R.id.txtAddress)).getCurrentTextColor());
        View fresh = rows.getAdapter().getView(5, null, rows);
        // Row 5 is built once fresh and once over the green row 4 view; both must show the same
        // address color, so the adapter resets the color on reuse.
        View reused = rows.getAdapter().getView(5, row, rows); // as scrolling reuses a row
        assertEquals("a reused row drops the green", ((TextView) fresh.findViewById(R.id.txtAddress)).getCurrentTextColor(),
                ((TextView) reused.findViewById(R.id.txtAddress)).getCurrentTextColor());
    }

    @Test
    public void theStatusIsStoredAfterTheConfirm() throws Exception {
        FarmListandMapActivity farm = records();
        ActivityController<PropertyDetail> screen = detail(farm, 5);
        PropertyDetail detail = screen.get();
        // A page accepts spinner choices only after 2 s, so looper time is advanced past that
        // before the screen is paused and resumed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // a page takes choices after 2 s
        screen.pause().stop().restart().resume(); // back from another screen, such as the e-mail one
        shadowOf(Looper.getMainLooper()).idle();

        ((Spinner) page(detail).findViewById(R.id.drpStatus)).setSelection(3);
        // The spinner's selection callback runs through the main looper, and the confirm dialog
        // only exists after idling.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        awaitReply();

        detail.onBackPressed();
        Farms record = back(farm, detail).get(5);
        // Choice 3 is stored with its description and its color code.
        assertEquals("Favorite", record.getDescriptionStatus());
        assertEquals("EB5757", record.getColorStatus());
    }

    @Test
    public void eMailThisRecordPutsItInTheOutbox() throws Exception {
        PropertyDetail detail = open(records(), 0);
        page(detail).findViewById(R.id.btnEmail).performClick();
        // The e-mail screen's title is the record's street and city.
        EmailRecord email = Host.next(detail, EmailRecord.class);
        assertEquals("106 Inlet Park Rd Olympia WA", text(email.getWindow().getDecorView(), R.id.titleMsg));
        EditText address = email.findViewById(R.id.editText1);

        address.setText("a@b.c");
        email.findViewById(R.id.txtNext).performClick();
        // A too-short address gets the same message as an empty one, and nothing is sent.
        assertEquals("Please enter email address", ShadowToast.getTextOfLatestToast());

        address.setText("jason.holt@mail.example");
        email.findViewById(R.id.txtNext).performClick();
        // A valid address is sent through the server; the wait ends on the success toast.
        Host.await("the e-mail", new Callable<Boolean>() {
            public Boolean call() {
                return "Email sent successfully".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // StubServer.OUTBOX keeps each mail sent, in order, so the last entry is this one.
        StubServer.Mail mail = StubServer.OUTBOX.get(StubServer.OUTBOX.size() - 1);
        assertEquals("jason.holt@mail.example", mail.to);
        assertTrue(mail.body, mail.body.contains("HOLT JASON") && mail.body.contains("11823-10-0310"));
        // The address field is cleared after a successful send.
        assertEquals("", address.getText().toString());

        page(detail).findViewById(R.id.btnEmail).performClick();
        // A second e-mail screen is built by hand this time, so its controller can destroy it
        // while it is sending.
        ActivityController<EmailRecord> again = Robolectric.buildActivity(EmailRecord.class,
                shadowOf(detail).getNextStartedActivity()).setup();
        ((EditText) again.get().findViewById(R.id.editText1)).setText("jason.holt@mail.example");
        shadowOf(Looper.getMainLooper()).idle();
        again.get().findViewById(R.id.txtNext).performClick();
        // runOneTask runs only the next main-looper task, which lets the send begin and show its
        // dialog without the reply being handled.
        shadowOf(Looper.getMainLooper()).runOneTask();
        Dialog sending = ShadowDialog.getLatestDialog();
        assertTrue(sending.isShowing());
        final int toasts = ShadowToast.shownToastCount();
        // The screen is destroyed while the send is still in progress.
        again.pause().stop().destroy(); // the user leaves while it is sent
        assertFalse("the sending dialog goes with the screen", sending.isShowing());
        // The reply still arrives after the screen is gone, and the wait ends once it has shown
        // another toast.
        Host.await("the e-mail's reply", new Callable<Boolean>() {
            public Boolean call() {
                return ShadowToast.shownToastCount() > toasts;
            }
        });
    }

    @Test
    public void theReportOpensAndItsExportIsOfferedToShare() throws Exception {
        PropertyDetail detail = open(records(), 0);
        page(detail).findViewById(R.id.btn_ProfileReal).performClick();
        final ViewReport report = Host.next(detail, ViewReport.class);
        // The report URL carries the parcel number as both APN and Arg, along with the record's
        // zip.
        assertEquals("http://reports.example/el/GetProfileBN.aspx?APN=11823-10-0310&FIPS=53067&Zip=98506"
                + "&Affiliate=EXAMPLEDATA&Search=APNSpecial&uid=1003&Arg=11823-10-0310",
                shadowOf((WebView) report.findViewById(R.id.webView)).getLastLoadedUrl());

        // A device keeps the public folders in its external storage, which FileProvider reads once;
        // Robolectric gives each test new folders and keeps the two apart.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // FileProvider keeps its path roots in the static map sCache, which is cleared by
        // reflection so that the provider reads this test's folders.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        report.findViewById(R.id.export_btn).performClick();
        // The share chooser is started only once the export is written, so the wait watches for a
        // started activity.
        Host.await("the export", new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(report).peekNextStartedActivity() != null;
            }
        });
        // getNextStartedActivity consumes the Intent; the chooser wraps the send Intent in
        // EXTRA_INTENT.
        Intent chooser = shadowOf(report).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The file is shared as a content URI built from the provider's authority, its documents
        // path and the name Report_<parcel>.html.
        assertEquals("content://com.ixvonia.springboard.provider/documents/Report_11823-10-0310.html",
                String.valueOf((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)));
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS),
                "Report_11823-10-0310.html");
        // The exported file is read back from the public Documents folder and must hold the
        // record's street and owner.
        String html = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        assertTrue(html, html.contains("106 E Inlet Park Rd") && html.contains("HOLT JASON"));
    }

    @Test
    public void directionsOpenTheMapsAtTheRecord() throws Exception {
        PropertyDetail detail = open(records(), 0);
        page(detail).findViewById(R.id.btn_Directions).performClick();
        Intent maps = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, maps.getAction());
        // Directions start ACTION_VIEW on a maps URL whose destination is the record's latitude
        // and longitude.
        assertEquals("http://maps.google.com/maps?daddr=47.071483,-122.893988", maps.getDataString());
    }
}
