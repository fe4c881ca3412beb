/*
 * Shows one farm record per swipeable page and keeps the shared record cache and a SOAP service in
 * step with edits made on those pages. The status list is fetched first, and the pager gets its
 * adapter only when that reply reaches the handler, so every page is built with the full status
 * list. Notes, status, occupation and delete requests each run on their own thread: they build a
 * user profile, store the reply in so, and post a message code to handler, which closes the shared
 * progress dialog on the main thread and acts on the code. A one-off location request can move the
 * pager to the record nearest the device.
 */
package com.ixvonia.springboard;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.Toast;

import com.ixvonia.springboard.SOAP.WSSoap;
import com.ixvonia.springboard.models.Farms;
import com.ixvonia.springboard.models.Status;
import com.ixvonia.springboard.utils.AppConstants;
import com.ixvonia.springboard.utils.AppPreference;
import com.ixvonia.springboard.utils.Globals;
import com.ixvonia.springboard.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class PropertyDetail extends FragmentActivity implements LocationListener {
    /**
     * Farm id taken from the launching intent and sent with every update and delete request.
     */
    private String farmId;
    private String farmName;

    /**
     * The pager widget, which allows swiping horizontally between farm records.
     */
    private ViewPager mPager;

    private ScreenSlidePagerAdapter mPagerAdapter;
    /**
     * Replaced in onCreate by the list held in Globals; page positions are indexes into it, and
     * edits are written back to Globals after each update.
     */
    private ArrayList<Farms> FarmLists = new ArrayList<Farms>();
    private SoapPrimitive sp;
    /**
     * Latest SOAP reply, written by worker threads and read by handler after they post their
     * message code.
     */
    private SoapObject so;
    private Context ctx;
    /**
     * This activity itself, cast to LocationListener when requesting and removing updates.
     */
    private Context ctxActivity;
    /**
     * Position of the record that was opened, taken from the "index" extra.
     */
    private int index = -1;
    private EditText edtNotes;
    /**
     * Position 0 is a "Set Status" placeholder and the server's statuses follow in reply order;
     * listStatusDesc holds the names at the same positions.
     */
    List<Status> listStatus = new ArrayList<Status>();
    List<String> listStatusDesc = new ArrayList<String>();
    private String urlReport;
    /**
     * Shared by every request method; each new request replaces it, and handler dismisses
     * whichever one is current.
     */
    private ProgressDialog progressDialog;
    private double currentLat;
    private double currentLon;
    private String provider = "";
    /**
     * Last fix known, from onCreate's last-known lookup or onLocationChanged; getClosestProperty
     * measures from it.
     */
    Location location;
    private LocationManager locationManager;
    /**
     * True only while a findClosest request waits for its first fix.
     */
    boolean requestingLocationForTarget = false;
    /**
     * Page shown when findClosest was called, so getClosestProperty can skip moving to a page that
     * is already showing.
     */
    int currentIndex = 0;
    /**
     * Separate from progressDialog so the location wait and a SOAP request can each show their own
     * dialog.
     */
    private ProgressDialog mProgressDialog;
    /**
     * These three callbacks are needed to implement LocationListener and do nothing here.
     */
    @Override
    public void onProviderDisabled(String provider) {}

    @Override
    public void onProviderEnabled(String provider) {}

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {}


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_property_detail);
        AppConstants.NOTES = "";
        // Starts the status request now; its reply is handled on the main thread only after
        // onCreate returns, so FarmLists and index are set before case 2 uses them.
        getStatus();
        FarmLists = Globals.getInstance().getFarm();
        // -1 when the extra is missing.
        index = getIntent().getIntExtra("index", -1);
        farmId = getIntent().getExtras().getString("farmId");
        farmName = getIntent().getExtras().getString("farmName");
        ctxActivity = this;
        ctx = getApplicationContext();
        // Instantiate a ViewPager and a PagerAdapter.
        mPager = findViewById(R.id.viewPager);
        mPagerAdapter = new ScreenSlidePagerAdapter(getSupportFragmentManager());

        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // During a swipe, position is the leftmost page on screen. A record with pending
                // note edits is saved once and its flag cleared, so later scroll callbacks for the
                // same page send nothing more.
                Farms farm = FarmLists.get(position);
                if (farm.UpdateNotes) {
                    saveNotes(farm.getmId(), farm.getmNotes());
                    farm.UpdateNotes = false;
                }
            }
            @Override
            public void onPageScrollStateChanged(int state) {}

            @Override
            public void onPageSelected(int position) {}
        });
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Creating an empty criteria object
        Criteria criteria = new Criteria();
        // Getting the name of the provider that meets the criteria
        provider = locationManager.getBestProvider(criteria, false);
        // Without either location permission, onCreate stops here, skipping the last-known lookup
        // and the GPS settings prompt.
        if(ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        location = locationManager.getLastKnownLocation(provider);

        // If the chosen provider has no cached fix, the enabled providers' cached fixes are
        // compared instead.
        if (location == null) {
            List<String> providers = locationManager.getProviders(true);
            Location bestLocation = null;
            for (String p : providers) {
                Location l = locationManager.getLastKnownLocation(p);
                if (l == null) {
                    continue;
                }
                // getAccuracy is a radius in metres, so smaller is better: a 10 m fix replaces a
                // 25 m one.
                if (bestLocation == null || l.getAccuracy() < bestLocation.getAccuracy()) {
                    bestLocation = l;
                }
            }
            location = bestLocation;
        }

        LocationManager service = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked; when it is off, the system location settings screen
        // opens over this one.
        boolean enabled = service.isProviderEnabled(LocationManager.GPS_PROVIDER);

        // Check if GPS is enabled and if not send user to the location settings
        if (!enabled) {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS); startActivity(intent);
        }
    }

    /**
     * Each fix updates the stored coordinates. Only when findClosest is waiting do updates stop,
     * the pager jump to the nearest record and the wait dialog close.
     */
    public void onLocationChanged(Location location) {
        currentLat = location.getLatitude();
        currentLon = location.getLongitude();
        this.location = location;
        if (requestingLocationForTarget) {
            locationManager.removeUpdates((LocationListener)ctxActivity);
            getClosestProperty();
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            requestingLocationForTarget = false;
        }
    }

    public void getClosestProperty() {
        // Starting value in metres, larger than any distance on Earth, so the first record with
        // coordinates always wins the first comparison.
        float distance = 1000000000;
        // Counts every record, including those without coordinates, so findIndex matches a pager
        // position.
        int index = 0;
        int findIndex = 0;
        for (Farms f : FarmLists) {
            // Records with empty coordinate strings are skipped; a non-numeric string would make
            // parseDouble throw.
            if (f.getmLongitude().length() > 0 && f.getmLatitude().length() > 0) {
                double latitude = Double.parseDouble(f.getmLatitude());
                double longitude = Double.parseDouble(f.getmLongitude());
                // A record with either coordinate exactly zero is skipped.
                if (latitude != 0 && longitude != 0) {
                    Location propLoc = new Location("");
                    propLoc.setLatitude(latitude);
                    propLoc.setLongitude(longitude);
                    float compareDistance = location.distanceTo(propLoc);
                    // Strict less-than keeps the earlier record on a tie. With records [no
                    // coordinates, 500 m, 200 m], findIndex ends at 2. If no record qualifies, it
                    // stays 0.
                    if (compareDistance < distance) {
                        distance = compareDistance;
                        findIndex = index;
                    }
                }
            }
            index++;
        }
        if (currentIndex != findIndex) {
            mPager.setCurrentItem(findIndex, true);
        }
    }

    public void getReport(String APN, String FIPS, String Zip) {
        String baseURL = "http://reports.example/el/";
        String path = "GetProfileBN.aspx?";
        // The stored user id is added, and APN is sent twice, as APN and as Arg.
        String parameters = "APN=" + APN + "&FIPS=" + FIPS + "&Zip=" + Zip + "&Affiliate=EXAMPLEDATA&Search=APNSpecial&uid=" + new AppPreference(getApplicationContext()).getId() + "&Arg=" + APN;
        String urlReport = baseURL + path + parameters;
        Intent intent = new Intent(PropertyDetail.this, ViewReport.class);
        intent.putExtra("url", urlReport);
        intent.putExtra("APN", APN);
        startActivity(intent);
    }
    /**
     * The index argument is the page currently showing. Without permission this returns before
     * showing the dialog or requesting updates. Otherwise it asks for continuous updates with no
     * minimum time or distance, and onLocationChanged removes them after the first fix (onDestroy,
     * if the screen goes first).
     */
    public void findClosest(int index){
        if(ActivityCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Saved for getClosestProperty, which moves only when the nearest record is on another
        // page.
        currentIndex = index;
        requestingLocationForTarget = true;
        // The dialog is created once and reused on later calls.
        if (mProgressDialog == null) {
            mProgressDialog = Utils.createProgressDialog(this);
            mProgressDialog.setMessage("Getting current location");
            mProgressDialog.show();
        } else {
            mProgressDialog.setMessage("Getting current location");
            mProgressDialog.show();
        }
        // Asks the best provider that is on now; one turned off (GPS, say) would send no fix.
        String enabledProvider = locationManager.getBestProvider(new Criteria(), true);
        // Zero minimum time and distance means the first fix is delivered as soon as it comes. The
        // provider chosen in onCreate is used only when no provider is enabled.
        locationManager.requestLocationUpdates(enabledProvider != null ? enabledProvider : provider, 0l, 0f, (LocationListener)ctxActivity);
    }
    public void getStatus() {
        // ProgressDialog.show already displays the dialog. Because it is cancelable, it can be
        // closed before the reply arrives.
        progressDialog = ProgressDialog.show(PropertyDetail.this, "Please wait ...", "Loading Farm Record ...", true);
        progressDialog.setCancelable(true);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                String methodName = "GetStatusList";
                SoapObject request = new SoapObject("http://tempuri.org/", methodName);
                WSSoap soapHelper = new WSSoap();
                so = soapHelper.makeSoapRequest(methodName, request);
                // Message 2 makes handler build the status lists and attach the adapter.
                handler.sendEmptyMessage(2);
            }
        });
        t.start();
    }
    /**
     * Sends the note text together with the full stored user profile. Then it writes the notes
     * into the cached record with that id and reports back with message 0. The cache is updated
     * whatever the server returned.
     */
    public void saveNotes(final String recId, final String notes) {
        progressDialog = ProgressDialog.show(PropertyDetail.this, "Please wait ...", "Saving ...", true);
        progressDialog.setCancelable(true);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                String methodName = "SaveNotes";
                SoapObject request = new SoapObject("http://tempuri.org/", methodName);
                SoapObject user = new SoapObject("http://tempuri.org/", "oUser");
                AppPreference ap = new AppPreference(getApplicationContext());
                user.addProperty("ID", ap.getId());
                user.addProperty("FirstName", ap.getFirstName());
                user.addProperty("LastName", ap.getLastName());
                user.addProperty("Company", ap.getCompany());
                user.addProperty("Email", ap.getEmail());
                user.addProperty("Credits", ap.getCredits());
                user.addProperty("APIKey", ap.getApiKey());
                user.addProperty("UserName", ap.getUserName());
                user.addProperty("Address", ap.getAddress());
                user.addProperty("City", ap.getCity());
                user.addProperty("State", ap.getState());
                user.addProperty("Zip", ap.getZip());
                user.addProperty("Photo", ap.getPhoto());
                user.addProperty("Phone", ap.getPhone());
                // The whole stored profile goes along as oUser, in the same field order used by
                // the other update requests.
                request.addProperty("oUser", user);
                request.addProperty("FarmID", farmId);
                request.addProperty("FarmRecordID", recId);
                request.addProperty("Notes", notes);
                WSSoap soapHelper = new WSSoap();
                so = soapHelper.makeSoapRequest(methodName, request);
                Globals globals = Globals.getInstance();
                // record returns the first cached record whose id matches.
                record(recId).setmNotes(notes);
                globals.setFarm(FarmLists);
                handler.sendEmptyMessage(0);
            }
        });
        t.start();
    }

    /**
     * Asks the server to remove the record from this farm without changing the local cache;
     * message 1 then ends the screen with result code 3.
     */
    public void deleteFarmRecord(final String recId) {
        progressDialog = ProgressDialog.show(PropertyDetail.this, "Please wait ...", "Delete Farm Record ...", true);
        progressDialog.setCancelable(true);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                String methodName = "DeleteFarmRecord";
                SoapObject request = new SoapObject("http://tempuri.org/", methodName);
                SoapObject user = new SoapObject("http://tempuri.org/", "oUser");
                AppPreference ap = new AppPreference(getApplicationContext());
                user.addProperty("ID", ap.getId());
                user.addProperty("FirstName", ap.getFirstName());
                user.addProperty("LastName", ap.getLastName());
                user.addProperty("Company", ap.getCompany());
                user.addProperty("Email", ap.getEmail());
                user.addProperty("Credits", ap.getCredits());
                user.addProperty("APIKey", ap.getApiKey());
                user.addProperty("UserName", ap.getUserName());
                user.addProperty("Address", ap.getAddress());
                user.addProperty("City", ap.getCity());
                user.addProperty("State", ap.getState());
                user.addProperty("Zip", ap.getZip());
                user.addProperty("Photo", ap.getPhoto());
                user.addProperty("Phone", ap.getPhone());
                request.addProperty("oUser", user);
                request.addProperty("FarmID", farmId);
                request.addProperty("RecordID", recId);
                WSSoap soapHelper = new WSSoap();
                so = soapHelper.makeSoapRequest(methodName, request);
                handler.sendEmptyMessage(1);
            }
        });
        t.start();
    }

    /**
     * Updates the owner-occupied flag on the server and in the cached record, then closes
     * the screen through message 1.
     */
    public void changeOwner(final String recId, final String Occupied) {
        progressDialog = ProgressDialog.show(PropertyDetail.this, "Please wait ...", "Updating Farm Record ...", true);
        progressDialog.setCancelable(true);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                String methodName = "UpdateFarmRecordOccupation";
                SoapObject request = new SoapObject("http://tempuri.org/", methodName);
                SoapObject user = new SoapObject("http://tempuri.org/", "oUser");
                AppPreference ap = new AppPreference(getApplicationContext());
                user.addProperty("ID", ap.getId());
                user.addProperty("FirstName", ap.getFirstName());
                user.addProperty("LastName", ap.getLastName());
                user.addProperty("Company", ap.getCompany());
                user.addProperty("Email", ap.getEmail());
                user.addProperty("Credits", ap.getCredits());
                user.addProperty("APIKey", ap.getApiKey());
                user.addProperty("UserName", ap.getUserName());
                user.addProperty("Address", ap.getAddress());
                user.addProperty("City", ap.getCity());
                user.addProperty("State", ap.getState());
                user.addProperty("Zip", ap.getZip());
                user.addProperty("Photo", ap.getPhoto());
                user.addProperty("Phone", ap.getPhone());
                request.addProperty("oUser", user);
                request.addProperty("FarmID", farmId);
                request.addProperty("RecordID", recId);
                request.addProperty("Occupied", Occupied);
                WSSoap soapHelper = new WSSoap();
                so = soapHelper.makeSoapRequest(methodName, request);
                Globals globals = Globals.getInstance();
                record(recId).setmOwnerOccupied(Occupied);
                globals.setFarm(FarmLists);
                handler.sendEmptyMessage(1);
            }
        });
        t.start();
    }

    /** The cached record with that id, the one whose page sent the change. */
    private Farms record(String recId) {
        // Linear search by id; returns null when no cached record has that id.
        for (Farms farm : FarmLists) {
            if (farm.getmId().equals(recId)) {
                return farm;
            }
        }
        return null;
    }

    /**
     * The Status argument is a numeric string naming a position in listStatus: "2" picks
     * listStatus.get(2), the second status from the server after the placeholder. The cached
     * record takes that code, that entry's color and its name.
     */
    public void updateStatus(final String recId, final String Status) {
        progressDialog = ProgressDialog.show(PropertyDetail.this, "Please wait ...", "Updating Farm Record ...", true);
        progressDialog.setCancelable(true);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                String methodName = "UpdateFarmRecordStatus";
                SoapObject request = new SoapObject("http://tempuri.org/", methodName);
                SoapObject user = new SoapObject("http://tempuri.org/", "oUser");
                AppPreference ap = new AppPreference(getApplicationContext());
                user.addProperty("ID", ap.getId());
                user.addProperty("FirstName", ap.getFirstName());
                user.addProperty("LastName", ap.getLastName());
                user.addProperty("Company", ap.getCompany());
                user.addProperty("Email", ap.getEmail());
                user.addProperty("Credits", ap.getCredits());
                user.addProperty("APIKey", ap.getApiKey());
                user.addProperty("UserName", ap.getUserName());
                user.addProperty("Address", ap.getAddress());
                user.addProperty("City", ap.getCity());
                user.addProperty("State", ap.getState());
                user.addProperty("Zip", ap.getZip());
                user.addProperty("Photo", ap.getPhoto());
                user.addProperty("Phone", ap.getPhone());
                request.addProperty("oUser", user);
                request.addProperty("FarmID", farmId);
                request.addProperty("RecordID", recId);
                request.addProperty("Status", Status);
                WSSoap soapHelper = new WSSoap();
                so = soapHelper.makeSoapRequest(methodName, request);
                Globals globals = Globals.getInstance();
                record(recId).setRecordStatus(Status);
                record(recId).setColorStatus(listStatus.get(Integer.parseInt(Status)).getColor());
                record(recId).setDescriptionStatus(listStatusDesc.get(Integer.parseInt(Status)));
                globals.setFarm(FarmLists);
                // No case in handler matches 4, so this reply only closes the progress dialog.
                handler.sendEmptyMessage(4);
            }
        });
        t.start();
    }

    /**
     * Created while the activity is built on the main thread, so messages from the worker threads
     * run on that thread, where dialogs, toasts and the pager can be touched.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // Every message first closes the current request dialog, whatever its code.
            if ((progressDialog.isShowing())) {
                progressDialog.dismiss();
            }
            switch (message.what) {
                case 0:
                    // Notes
                    if (so != null) {
                        // The save counts as failed when the reply has no properties or its first
                        // property's text is 10 characters or shorter; a null reply shows nothing.
                        int intReturn = so.getPropertyCount();
                        if (intReturn > 0) {
                            if (so.getProperty(0).toString().length() <= 10) {
                                Toast.makeText(ctx, "Failed", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(ctx, "Failed", Toast.LENGTH_LONG).show();
                        }
                    }
                    break;
                case 1: {
                    Intent intent = new Intent();
                    // Result code 3 is given both as the result code and as the "result" extra.
                    intent.putExtra("result", 3);
                    setResult(3, intent);
                    finish();
                    break;
                }
                case 2:
                    // Get status
                    int intReturn = so.getPropertyCount();
                    // The placeholder goes in first so that server status n lands at position n.
                    Status status = new Status();
                    status.setId("0");
                    status.setName("Set Status");
                    status.setColor("000000");
                    listStatusDesc.add("Set Status");
                    listStatus.add(status);
                    for (int i = 0; i < intReturn; i++) {
                        // Each child of the reply is read by position: 0 is the id, 1 the name and
                        // 2 the color.
                        SoapObject soapProperty = (SoapObject) so.getProperty(i);
                        status = new Status();
                        status.setId(soapProperty.getPropertyAsString(0));
                        status.setName(soapProperty.getPropertyAsString(1));
                        status.setColor(soapProperty.getPropertyAsString(2));
                        listStatusDesc.add(soapProperty.getPropertyAsString(1));
                        listStatus.add(status);
                    }
                    // The adapter is attached only now, so no page is built before the status
                    // lists are filled.
                    mPager.setAdapter(mPagerAdapter);
                    mPager.setCurrentItem(index);
                    break;
                case 3:
                    // Opens the report viewer with sp's text as the URL, unless that text is
                    // empty.
                    if (sp.toString().length() > 0) {
                        Intent intent = new Intent(PropertyDetail.this, ViewReport.class);
                        intent.putExtra("url", sp.toString());
                        startActivity(intent);
                    }
                    break;
            }
            return false;
        }
    });

    /**
     * A simple pager adapter that represents one ScreenSlidePageFragment per
     * farm record, in sequence.
     */
    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {
        public ScreenSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets its record together with the shared status lists and the farm id it
            // uses for its own requests.
            return new ScreenSlidePageFragment(position, ctx, FarmLists.get(position), farmId, listStatus, listStatusDesc);
        }

        @Override
        public int getCount() {
            // Page count follows FarmLists, so pages and records share the same indexes.
            return FarmLists.size();
        }
    }
    @Override
    protected void onDestroy() {
        // A findClosest request still waiting for its fix ends with the screen.
        locationManager.removeUpdates((LocationListener)ctxActivity);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // AppConstants.NOTES was cleared in onCreate. If it holds text by now, that text and the
        // opening index are returned as RESULT_OK; otherwise back works as usual.
        if (AppConstants.NOTES.length() > 0) {
            Utils.debug("onBackPressed : " + AppConstants.NOTES + " : " + AppConstants.NOTES);
            Intent intent = new Intent();
            intent.putExtra("mNotes", AppConstants.NOTES);
            intent.putExtra("index", index);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }
}
