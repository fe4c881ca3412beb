/*
 * Shows one farm's property records as a drag-sortable list and as map pins, with filter spinners,
 * a search box and a button that opens the record nearest the device. onCreate reads the farm from
 * the intent extras, wires the views and, when online, starts getStatus and getList. Each runs a
 * SOAP request on a worker thread, stores the reply in statusSo or so, and posts a message code to
 * mHandler. handleMessage then turns the reply into the status spinner or the record list, the map
 * markers and the adapter on the main thread. Filters refetch from the server; search narrows the
 * last reply locally.
 */
package com.ixvonia.springboard;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.mobeta.android.dslv.DragSortController;
import com.mobeta.android.dslv.DragSortListView;
import com.ixvonia.springboard.SOAP.WSSoap;
import com.ixvonia.springboard.adapters.FarmsRecordsAdapter;
import com.ixvonia.springboard.models.Farms;
import com.ixvonia.springboard.models.Status;
import com.ixvonia.springboard.utils.AppPreference;
import com.ixvonia.springboard.utils.Globals;
import com.ixvonia.springboard.utils.NetworkUtils;
import com.ixvonia.springboard.utils.Utils;
import com.quinny898.library.persistentsearch.SearchBox;
import com.quinny898.library.persistentsearch.SearchResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.angmarch.views.NiceSpinner;
import org.ksoap2.serialization.SoapObject;

/**
 * The activity is its own location listener, map-ready callback and marker info-window listener,
 * so `this` is what gets registered with LocationManager and GoogleMap. ctx is used as the
 * LocationListener for that reason.
 */
public class FarmListandMapActivity extends FragmentActivity implements LocationListener,
		GoogleMap.OnMarkerClickListener, OnMapReadyCallback, GoogleMap.OnInfoWindowClickListener,
		GoogleMap.OnMapLoadedCallback, ViewTreeObserver.OnGlobalLayoutListener {

	/**
	 * Message codes for mHandler.what. Worker threads send them and handleMessage acts on them on
	 * the main thread.
	 */
	private static final int SHOW_PROGRESS = 1;
	private static final int STOP_PROGRESS = 2;
	private static final int RESULT_SUCCESS = 3;
	private static final int PROBLEM_IN_CONNECTING_SERVER = 4;
	private static final int RESULT_FAILED = 5;
    /**
     * Sent by getStatus once statusSo holds the status reply.
     */
    private static final int STATUS_DOWNLOADED= 6;
	private Button startWalking, emailFarm, btnCloser;
	private DragSortListView listFarmDetails;
	/**
	 * Read from the intent extras in onCreate and passed on to the Stats, PropertyDetail and
	 * EmailActivity screens.
	 */
	private String farmDate, farmId, farmName, total12, total24;
	// Empty until the first records reply, so a search or filter before it finds no records.
	ArrayList<Farms> FarmLists = new ArrayList<Farms>();
	/**
	 * The whole last records reply, which search filters from. FarmLists is the subset shown in
	 * the adapter and on the map, so a search never loses records that it hides.
	 */
	ArrayList<Farms> FarmListsComplete = new ArrayList<Farms>();
    private TextView txtRecordCount, txtDate, txtMapView, txtListView;
    private LinearLayout lyTabs;
	
	private FrameLayout mMapFrame;
    /**
     * Null until onMapReady delivers the map after getMapAsync, so code that clears the map or
     * adds markers needs that callback to have run first.
     */
    private GoogleMap mMapView;

    //this is the filter bar controls (spinners, search)
    private NiceSpinner filterOccupancy, filterStatus;
    SearchBox searchBar;
    FarmsRecordsAdapter aAdapter;
    /**
     * Maps a map marker id to the position of its record in the shown list. AddPin and the record
     * and search loops fill it, and onInfoWindowClick reads it.
     */
    Map<String, Integer> mMarkers = new HashMap<String, Integer>();

    /**
     * One dialog is created lazily and reused by SHOW_PROGRESS, STOP_PROGRESS and the
     * nearest-record button.
     */
    private ProgressDialog mProgressDialog;

    private LocationManager locationManager;
    /**
     * currentLat and currentLon are written by onLocationChanged; the nearest-record search reads
     * `location` instead.
     */
    private double currentLat, currentLon;

    Location location;
    private String provider = "";
    
    /**
     * Written on worker threads by getList and changeOrder, and read on the main thread when
     * RESULT_SUCCESS is handled.
     */
    private SoapObject so;
    private SoapObject statusSo;

    //getting a list of statuses for the filter
    List<String> lstStatus = new ArrayList<String>();
    /**
     * Holds the same statuses as lstStatus, without the leading "All Status" label. A spinner
     * index n therefore maps to listStatus.get(n - 1).
     */
    List<Status> listStatus = new ArrayList<Status>();
    TextView txtResultsCounter;
    /**
     * Values in the server's terms, not spinner positions. filter() translates them, getList sends
     * them and the email button forwards them.
     */
    int currentStatus = 0;
    int currentFilter = 0;
    int pageCount = 1;
    /**
     * Set by the nearest-record button. onLocationChanged only searches for the closest record
     * while it is true, and then clears it.
     */
    boolean requestingLocationForTarget = false;


    /**
     * Gathers the coordinates of pins added by AddPin so the map-loaded callback can fit the
     * camera around them.
     */
    LatLngBounds.Builder builder;
    /**
     * This activity. The permission check and the location request inside the button listener use
     * it because `this` there is the anonymous listener.
     */
    Context ctx;
    View footer;
    //~~ End variables for the Map/Farm Details screen ~~//

    // DragSortListView drop callback: moves the item and saves the new order
    private DragSortListView.DropListener onDrop = new DragSortListView.DropListener() {
        @Override
        public void drop(int from, int to) {
            // Dropping an item where it started does nothing, so no reorder request is sent.
            if (from != to) {

                // The adapter is changed first, so the list shows the new order without waiting
                // for the server.
                Farms item = aAdapter.getItem(from);
                aAdapter.remove(item);
                aAdapter.insert(item, to);
                // getmId must be numeric text, or parseInt throws. The server gets a 1-based
                // position: dropping an item at the top (to = 0) sends NewIndex 1.
                int recordId = Integer.parseInt(item.getmId());
                changeOrder(recordId, to+1);

            }
        }
    };

    // DragSortListView remove callback
    private DragSortListView.RemoveListener onRemove = new DragSortListView.RemoveListener() {
        @Override
        public void remove(int which) {
        	// Only the adapter's list changes here. Unlike onDrop, no request reaches the server.
        	aAdapter.remove(aAdapter.getItem(which));
        }
    };

//-----------------------------------------Map----------------------------------//

    @Override
    public void onMapReady(GoogleMap map) {
        mMapView = map;
        // Hybrid shows satellite imagery with road and place labels.
        mMapView.setMapType(GoogleMap.MAP_TYPE_HYBRID);

        UiSettings mapSettings = mMapView.getUiSettings();

        mapSettings.setZoomControlsEnabled(true);
        mapSettings.setCompassEnabled(true);
        mapSettings.setMyLocationButtonEnabled(true);
        mapSettings.setRotateGesturesEnabled(true);
        mapSettings.setScrollGesturesEnabled(true);
        mapSettings.setTiltGesturesEnabled(true);
        mapSettings.setZoomGesturesEnabled(true);

        // Without fine or coarse location permission this returns before the my-location layer,
        // the marker and info-window listeners and the map-loaded fit are set up. Info-window taps
        // then open nothing.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        mMapView.setMyLocationEnabled(true);
        mMapView.setOnMarkerClickListener(this);
        mMapView.setOnInfoWindowClickListener(this);

        mMapView.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                // The camera is fitted to every point added to builder by AddPin, with 20 pixels
                // of padding. This waits until the map has finished loading because bounds-based
                // camera updates need the map to have been laid out. The map may finish before the
                // records arrive; there are no pins to fit then.
                if (!mMarkers.isEmpty()) {
                    LatLngBounds bounds = builder.build();
                    mMapView.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 20));
                }
            }
        });

        // Registers this activity for layout passes of the map's container frame.
        ViewTreeObserver vto = mMapFrame.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
    }

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must supply every view id looked up below, and every findViewById must come
		// after this call.
		setContentView(R.layout.activity_farm_detail);

        filterOccupancy = findViewById(R.id.filterOccupancy);
        filterStatus = findViewById(R.id.filterStatus);

        // The order of these labels matters: filter() maps a selected position, not a label, to
        // the server's filter id.
        List<String> dataset = new LinkedList<String>(Arrays.asList("Complete Farm", "High Equity", "Fixer / Brrrr",
                "House Lot","2 and 4 Units", "Favorites", "Recent Buyers", "Out Of State", "Absentee","Occupied",
                "New Home Owners", "Target Farm","Long Term Home Owners","Home Owners Exeption","Stay Years","Recently Updated"));
        filterOccupancy.attachDataSource(dataset);

        // Created before any records arrive, so AddPin always has a builder to add points to.
        builder= new LatLngBounds.Builder();
        ctx = this;
        
		// getExtras() returns null when the intent carries no extras, which would throw here.
		// Callers must start this screen with the farm extras.
		farmId = getIntent().getExtras().getString("farmId");
		farmName = getIntent().getExtras().getString("farmName");
		farmDate = getIntent().getExtras().getString("farmDate");
		total12 = getIntent().getExtras().getString("total12");
		total24 = getIntent().getExtras().getString("total24");
		ImageView btnBack = findViewById(R.id.back_btn);
		ImageView statsBtn = findViewById(R.id.stats_btn);
        // The stats button is shown only on this screen, even though the header layout contains
        // it.
        statsBtn.setVisibility(View.VISIBLE);
		TextView txtTitle = findViewById(R.id.titleTxt);

        btnBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                finish();
            }
        });
        
        statsBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
            	// Stats always opens at index 0 and also receives the farm's two totals.
            	Intent intent = new Intent(FarmListandMapActivity.this, Stats.class);
                intent.putExtra("farmId", farmId);
                intent.putExtra("farmName", farmName);
                intent.putExtra("index", 0);
                intent.putExtra("total12", total12);
                intent.putExtra("total24", total24);
                startActivity(intent);
            }
        });
        
		txtTitle.setText(farmName);
		
		startWalking = findViewById(R.id.startWalking);
		emailFarm = findViewById(R.id.emailFarm);
		listFarmDetails = findViewById(R.id.listFarmDetails);
		txtRecordCount = findViewById(R.id.txtRecordCount);
		txtDate = findViewById(R.id.txtDate);

        //for changing view from list to map
        txtMapView = findViewById(R.id.txtMapView);
        txtListView = findViewById(R.id.txtListView);
        mMapFrame = findViewById(R.id.mMapFrame);
        lyTabs = findViewById(R.id.lyTabs);
        btnCloser = findViewById(R.id.btnCloser);


        // getMapAsync delivers the map later through onMapReady. Any exception while finding the
        // fragment is caught, leaving mMapView null.
        try {
            GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
            SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.mapView);
            mapFragment.getMapAsync(this);
        }
        catch(Exception e) {

        }

        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        Criteria criteria = new Criteria();
        // Passing false lets getBestProvider return a provider even if it is switched off. The
        // nearest-record button later prefers an enabled one.
        provider = locationManager.getBestProvider(criteria, false);

        // Without either location permission onCreate returns here. The date, the click listeners,
        // the data requests, the filters and the search box below are then not set up.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // This can be null when the provider has no cached fix. `location` is later replaced by
        // onLocationChanged before the nearest record is looked up.
        location = locationManager.getLastKnownLocation(provider);

        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Only GPS is checked. If it is off the system location settings open on top of this
        // screen, and loading carries on underneath.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        }

        // farmDate comes straight from the extras with no formatting, so a null extra shows as
        // "Date:null".
        txtDate.setText("Date:" + farmDate);

        //setting on click listeners
        txtMapView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeUI(txtMapView);
            }
        });

        txtListView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeUI(txtListView);
            }
        });
        
		startWalking.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				 // Started without a result code, so coming back from this walk does not trigger
				 // the reload in onActivityResult.
				 Intent intent = new Intent(FarmListandMapActivity.this, PropertyDetail.class);
				 intent.putExtra("farmId", farmId);
				 intent.putExtra("farmName", farmName);
				 intent.putExtra("index", 0);
				 startActivity(intent);
			}
		});
		emailFarm.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// FilterID and StatusID are the translated server values from filter(), or 0
				// before any filter change.
				Intent i = new Intent(FarmListandMapActivity.this, EmailActivity.class);
                i.putExtra("farmId", farmId);
                i.putExtra("farmName", farmName);
                i.putExtra("FilterID", currentFilter);
                i.putExtra("StatusID", currentStatus);
                startActivity(i);
			}
		});

        btnCloser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same permission rule as in onCreate: without it the button silently does
                // nothing.
                if (ActivityCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                        ActivityCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }

                // Must be set before the request so the first fix that arrives leads to
                // getClosestProperty.
                requestingLocationForTarget = true;
                // Reuses the shared progress dialog, so a later SHOW_PROGRESS shows it with this
                // message still set.
                if (mProgressDialog==null) {
                    mProgressDialog = Utils.createProgressDialog(FarmListandMapActivity.this);
                    mProgressDialog.setMessage("Getting current location");
                    mProgressDialog.show();
                }
                else{
                    mProgressDialog.setMessage("Getting current location");
                    mProgressDialog.show();
                }

                // Minimum time 0 and minimum distance 0 mean the first available fix is delivered.
                // The cast works because this activity implements LocationListener.
                // onLocationChanged removes the listener again (onDestroy, if the screen goes
                // first). The best provider that is on now is asked; one turned off (GPS, say)
                // would send no fix.
                String enabledProvider = locationManager.getBestProvider(new Criteria(), true);
                locationManager.requestLocationUpdates(enabledProvider != null ? enabledProvider : provider, 0, 0, (LocationListener) ctx);
            }
        });
        
        // The clicked list position becomes the PropertyDetail index. Request code 2 makes
        // onActivityResult decide whether to reload.
        listFarmDetails.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			 @Override
			 public void onItemClick(AdapterView<?> parent, View view,
			 int position, long id) {
				 Intent intent = new
				 Intent(FarmListandMapActivity.this, PropertyDetail.class);
				 intent.putExtra("farmId", farmId);
				 intent.putExtra("farmName", farmName);
				 intent.putExtra("index", position);
				 startActivityForResult(intent, 2);
			 }
        });

        Context context = getApplicationContext();
        // Offline, neither request starts, so the list, the map and the status spinner stay empty
        // until the screen is reopened.
        boolean isConnected = NetworkUtils.hasActiveInternet(context);

        if (isConnected) {

            // The status list and the farm records are requested on separate threads at the same
            // time; the status reply goes to statusSo and the records reply to so.
            getStatus();
            Handler mHandler = new Handler();
            mHandler.postDelayed(new Runnable() {
                public void run() {
                }
            }, 5000);

            getList();
        }
        else {
            Toast.makeText(context, "Please check your internet connection", Toast.LENGTH_LONG).show();
        }

        //changing view to listview at first
        changeUI(txtListView);

        // Every selection refetches from the server through filter(), even in the occupancy
        // spinner.
        filterOccupancy.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                filter();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Status changes also go through filter(), which reads both spinners each time, so the two
        // filters always combine.
        filterStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                filter();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        filterOccupancy.setBackgroundResource(R.drawable.btn_border);
        filterOccupancy.setTintColor(R.color.white);
        filterOccupancy.setTextColor(getResources().getColor(R.color.white));
        filterOccupancy.setArrowTintColor(R.color.white);
        filterStatus.setBackgroundResource(R.drawable.btn_border);
        filterStatus.setTintColor(R.color.white);
        filterStatus.setTextColor(getResources().getColor(R.color.white));
        filterStatus.setArrowTintColor(R.color.white);

        // Search runs only when the box closes, through onSearchClosed. The other callbacks are
        // left empty, so typing alone filters nothing.
        searchBar = findViewById(R.id.searchBar);
        searchBar.setLogoText("Search by address or owner name");
        searchBar.setLogoTextColor(Color.LTGRAY);
        searchBar.setHint("Search by address or owner name");
        searchBar.setDrawerLogo(R.drawable.magni);
        searchBar.setMenuVisibility(View.INVISIBLE);

        searchBar.setAnimateDrawerLogo(false);
        searchBar.setSearchListener(new SearchBox.SearchListener() {
            @Override
            public void onSearchOpened() {

            }

            @Override
            public void onSearchCleared() {

            }

            @Override
            public void onSearchClosed() {
                // getSearchText returns the box's text at close time. An empty string restores
                // every record in search().
                String searchText = searchBar.getSearchText();

                search(searchText);
            }

            @Override
            public void onSearchTermChanged(String term) {

            }

            @Override
            public void onSearch(String searchTerm) {

            }

            @Override
            public void onResultClick(SearchResult result) {

            }
        });
	}

    /**
     * Opens PropertyDetail at the FarmLists position of the record nearest `location`. Only
     * onLocationChanged calls it, after setting `location`, so it is non-null here.
     */
    public void getClosestProperty(){
        // Distances are in metres, so any record under 1,000,000 km away beats this start value.
        float minDist = 1000000000;
        // index counts every record, skipped ones included, so closestIndex stays equal to the
        // record's FarmLists position.
        int index = 0;
        // If no record has usable coordinates this stays 0, and the first record opens.
        int closestIndex = 0;
        double latitude = 0;
        double longitude = 0;
        for (Farms farms : FarmLists){
            // Records with empty coordinate text are skipped before parsing, since parseDouble
            // would throw on "".
            if (farms.getmLongitude().length()>0 && farms.getmLatitude().length()>0){
                latitude = Double.parseDouble(farms.getmLatitude());
                longitude = Double.parseDouble(farms.getmLongitude());

                // Exact 0 is treated as missing, so a record at latitude 0 or longitude 0 is never
                // chosen.
                if (latitude != 0 && longitude != 0) {
                    Location loc = new Location("");
                    loc.setLatitude(latitude);
                    loc.setLongitude(longitude);

                    // distanceTo gives the distance in metres on the WGS84 ellipsoid. For example,
                    // 120.5 m beats 300 m and sets closestIndex to that record's position.
                    float distance = location.distanceTo(loc);

                    if (distance < minDist) {
                        minDist = distance;
                        closestIndex = index;
                    }
                }
            }

            index++;
        }

        Intent intent = new
                Intent(FarmListandMapActivity.this, PropertyDetail.class);
        intent.putExtra("farmId", farmId);
        intent.putExtra("farmName", farmName);
        intent.putExtra("index", closestIndex);
        // Request code 2 is shared with the list and info-window launches, so the same reload
        // rules apply on return.
        startActivityForResult(intent, 2);
    }
	
	@Override 
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

        Log.v("Rowan", "Return " + requestCode + "-" + resultCode + "-" + data);

	    // Only request code 2, the PropertyDetail launches, is handled here; other codes do
	    // nothing.
	    if(requestCode == 2) {
            AppPreference pref = new AppPreference(getApplicationContext());
            // When the detail screen marked notes as changed, the list reloads and the flag is
            // cleared so the next return does not reload again.
            if(pref.getIsNotesChanged()) {
                getList();
                pref.setIsNotesChanged(false);
            }
            else{
                // With no result intent, for example after Back, the list is also reloaded.
                if(data == null){
                    getList();
                }
            }

            // Result code 3 reloads the list whatever the branches above did.
            if (resultCode == 3) {
                getList();
            }
	    }
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}

  //this will scan thru the list available and flag ones that match the search
    private void search(String searchText)
    {
        // FarmLists is cleared in place and refilled from FarmListsComplete. The map is cleared so
        // only matching records keep pins.
        FarmLists.clear();
        mMapView.clear();

        // The term is lower-cased once and each field is lower-cased before comparing, so the
        // match ignores case.
        String term = searchText.toLowerCase();
        int markerIndex = 0;
        //doing comparing of each text in the search box, blank will just return all
        for (Farms farm: FarmListsComplete)
        {
            boolean allowed = true;
            if (searchText.length()>0)
            {
                // A record stays if the term appears anywhere in its house number, street name,
                // owner first name or owner last name. Searching "oak" keeps a record on "Oak Ave"
                // or owned by "Joakim".
                if (!farm.getmHouseNumber().toLowerCase().contains(term)
                        && !farm.getmStreetName().toLowerCase().contains(term)
                        && !farm.getmOwnerFirstName().toLowerCase().contains(term)
                        && !farm.getmOwnerLastName().toLowerCase().contains(term))
                {
                    allowed = false;
                }
            }

            if (allowed)
            {
                FarmLists.add(farm);

                //for adding the map pin
                AddPin(farm, markerIndex);

                try {
                    LatLng latLng = new LatLng(Double.parseDouble(farm.getmLatitude()), Double.parseDouble(farm.getmLongitude()));
                    MarkerOptions markerOpt = new MarkerOptions();
                    markerOpt.position(latLng).title(farm.getmOwnerFirstName() + "-" + farm.getmAPN()).snippet(farm.getmOwnerMailAddress() + "," + farm.getmOwnerMailCity() + "," + farm.getmOwnerMailState());
                    if (farm.getmOwnerOccupied().equalsIgnoreCase("Y")){
                        markerOpt.icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_owner));
                    }
                    else{
                        markerOpt.icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_renter));
                    }
                    Marker elem = mMapView.addMarker(markerOpt);
                    mMarkers.put(elem.getId(),markerIndex);

                    CameraPosition cp = new CameraPosition.Builder().target(latLng).zoom(18).bearing(0).tilt(30).build();
                    mMapView.animateCamera(CameraUpdateFactory.newCameraPosition(cp), 1000, null);
                } catch(Exception e) {
                    Utils.debug("Xceptions : " + e.getMessage());
                }
                // markerIndex advances only for the records the search keeps, so map pins hold
                // the record's position in the filtered list shown in the adapter.
                markerIndex += 1;
            }
        }

        // A new adapter is built over the refilled FarmLists so the list shows exactly the search
        // result.
        aAdapter = new FarmsRecordsAdapter(getApplicationContext(), -1, FarmLists);
        listFarmDetails.setAdapter(aAdapter);

    }

    /**
     * Clears the shown lists and the map, turns both spinner positions into server ids, then
     * refetches through getList.
     */
    private void filter() {
        FarmLists.clear();
        FarmListsComplete.clear();
        mMapView.clear();


        // Occupancy positions map to server ids. Position 0 stays 0, positions 1 to 5 gain 10
        // ("High Equity" 1 becomes 11), and positions 6 to 15 lose 5 ("Recent Buyers" 6 becomes 1,
        // "Recently Updated" 15 becomes 10).
        currentFilter = filterOccupancy.getSelectedIndex();

        if(currentFilter > 0 && currentFilter < 6)
            currentFilter += 10;
        else if(currentFilter > 0 && currentFilter >= 6) {
            currentFilter = currentFilter-5;
        }

        // Position 0 is "All Status" and sends 0. Position n sends the id of listStatus.get(n -
        // 1), because lstStatus has that extra first label.
        if (filterStatus.getSelectedIndex()>0) {
            currentStatus = Integer.parseInt(listStatus.get(filterStatus.getSelectedIndex() - 1).getId());
        }
        else{
            currentStatus = 0;
        }
        // The new lists come from the reply handled under RESULT_SUCCESS, so the screen stays
        // empty until that reply arrives.
        getList();

    }

    //adds a pin to the map, and included the building area to focus on - for FarmListandMapActivity only
    private void AddPin(Farms row, int markerIndex)
    {
        LatLng latLng;
        // Double.parseDouble throws on empty or non-numeric text. The catch below then logs it,
        // and the record gets no pin and adds no point to builder.
        try {
            latLng = new LatLng(Double.parseDouble(row.getmLatitude()), Double.parseDouble(row.getmLongitude()));

            // The point is added before the marker, so the map-loaded callback can fit the camera
            // around every parsed record.
            builder.include(latLng);

            MarkerOptions markerOpt = new MarkerOptions();
            // The title reads "owner first name-APN". The snippet joins the owner's mailing
            // address, city and state with commas.
            markerOpt.position(latLng).title(row.getmOwnerFirstName() + "-" + row.getmAPN()).snippet(row.getmOwnerMailAddress() + "," + row.getmOwnerMailCity() + "," + row.getmOwnerMailState());
            // "Y" in either case picks the owner pin. Any other value, empty included, shows the
            // renter pin.
            if (row.getmOwnerOccupied().equalsIgnoreCase("Y")){
                markerOpt.icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_owner));
            }
            else{
                markerOpt.icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_renter));
            }
            Marker elem = mMapView.addMarker(markerOpt);
            // The marker id is linked to markerIndex so an info-window tap can open that record.
            mMarkers.put(elem.getId(),markerIndex);

            // Each animateCamera call interrupts the one before, so over a loop the camera ends
            // heading for the last pin added, at zoom 18 with a 30-degree tilt.
            CameraPosition cp = new CameraPosition.Builder().target(latLng).zoom(18).bearing(0).tilt(30).build();
            mMapView.animateCamera(CameraUpdateFactory.newCameraPosition(cp), 1000, null);
        } catch(Exception e) {
            Utils.debug("Xceptions : " + e.getMessage());
        }

    }

	private void getStatus() {
        // getStatus sends no STOP_PROGRESS. The dialog it shows is dismissed by a later
        // STOP_PROGRESS from getList or changeOrder.
        mHandler.sendEmptyMessage(SHOW_PROGRESS);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The namespace and method name must match the SOAP service; only the farm id is
                // sent.
                SoapObject request = new SoapObject("http://tempuri.org/", "GetStatusList");
                request.addProperty("FarmID", farmId);
                WSSoap start = new WSSoap();

                // statusSo is written on this worker thread and read on the main thread in
                // handleMessage. The message is sent only after the assignment, which orders the
                // write before the read.
                statusSo = start.makeSoapRequest("GetStatusList", request);
                Utils.debug("Soap Object Result : " + statusSo);

                mHandler.sendEmptyMessage(STATUS_DOWNLOADED);
            }
        }).start();

    }

	/**
	 * Fetches every record of the farm for the current filter and status. The reply is stored in
	 * so for RESULT_SUCCESS to parse.
	 */
	private void getList() {
		mHandler.sendEmptyMessage(SHOW_PROGRESS);
		new Thread(new Runnable() {
			@Override
			public void run() {
				SoapObject request = new SoapObject("http://tempuri.org/", "GetFarmRecordsPaginated");
				request.addProperty("FarmID", farmId);
				// The records come as a single first page of up to 3000, so a farm with more
				// records shows only the first 3000.
				request.addProperty("PageNumber", 1);
				request.addProperty("RecordsPerPage", 3000);
                request.addProperty("FilterID", currentFilter);
                request.addProperty("Status", currentStatus);

                // The signed-in user's profile from AppPreference is nested as oUser. The same
                // block is built in changeOrder.
                SoapObject oUser = new SoapObject("http://tempuri.org/", "oUser");
                AppPreference preferences = new AppPreference(getApplicationContext());
                oUser.addProperty("ID", preferences.getId());
                oUser.addProperty("FirstName", preferences.getFirstName());
                oUser.addProperty("LastName", preferences.getLastName());
                oUser.addProperty("Company", preferences.getCompany());
                oUser.addProperty("Email", preferences.getEmail());
                oUser.addProperty("Credits", preferences.getCredits());
                oUser.addProperty("APIKey", preferences.getApiKey());
                oUser.addProperty("UserName", preferences.getUserName());
                oUser.addProperty("Address", preferences.getAddress());
                oUser.addProperty("City", preferences.getCity());
                oUser.addProperty("State", preferences.getState());
                oUser.addProperty("Zip", preferences.getZip());
                oUser.addProperty("Photo", preferences.getPhoto());
                oUser.addProperty("Phone", preferences.getPhone());
                request.addProperty("oUser", oUser);

				WSSoap start = new WSSoap();

				so = start.makeSoapRequest("GetFarmRecordsPaginated", request);
				Utils.debug("Soap Object Result : " + so);
				
				// Messages are handled in the order sent, so the list and pins are built before
				// the dialog is dismissed.
				mHandler.sendEmptyMessage(RESULT_SUCCESS);
				mHandler.sendEmptyMessage(STOP_PROGRESS);
			}
		}).start();

	}

    /**
     * Sends one record's new 1-based position to the server; onDrop has already moved it in the
     * adapter.
     */
    private void changeOrder(final int recordID, final int to) {

    	Log.e("Rowan", "formId "+recordID+" to "+to);
        mHandler.sendEmptyMessage(SHOW_PROGRESS);
        new Thread(new Runnable() {
            @Override
            public void run() {
                SoapObject request = new SoapObject("http://tempuri.org/", "UpdateRecordOrder");
                request.addProperty("FarmID", farmId);
                request.addProperty("RecordID", recordID);
                request.addProperty("NewIndex", to);

                SoapObject oUser = new SoapObject("http://tempuri.org/", "oUser");
                AppPreference preferences = new AppPreference(getApplicationContext());
                oUser.addProperty("ID", preferences.getId());
                oUser.addProperty("FirstName", preferences.getFirstName());
                oUser.addProperty("LastName", preferences.getLastName());
                oUser.addProperty("Company", preferences.getCompany());
                oUser.addProperty("Email", preferences.getEmail());
                oUser.addProperty("Credits", preferences.getCredits());
                oUser.addProperty("APIKey", preferences.getApiKey());
                oUser.addProperty("UserName", preferences.getUserName());
                oUser.addProperty("Address", preferences.getAddress());
                oUser.addProperty("City", preferences.getCity());
                oUser.addProperty("State", preferences.getState());
                oUser.addProperty("Zip", preferences.getZip());
                oUser.addProperty("Photo", preferences.getPhoto());
                oUser.addProperty("Phone", preferences.getPhone());
                request.addProperty("oUser", oUser);

                WSSoap start = new WSSoap();

                // The reply lands in the shared so field, but RESULT_SUCCESS is not sent, so the
                // reordered list stays as the user left it.
                so = start.makeSoapRequest("UpdateRecordOrder", request);

                // Only the dialog is closed. A failed reorder gives no message, and the local
                // order stays changed.
                mHandler.sendEmptyMessage(STOP_PROGRESS);
            }
        }).start();

    }

	/**
	 * Created while the activity is constructed on the main thread, so handleMessage runs there
	 * and may touch views, the map and the lists.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {

            //status of the filters for the 'filters by status list'
            case STATUS_DOWNLOADED:
            {
                //this is so the user can go back to all status
                lstStatus.add("All Status");

                // A failed request leaves statusSo null; the filter then offers "All Status" only.
                for (int i = 0; statusSo != null && i < statusSo.getPropertyCount(); i++) {
                    // Each status entry is read by position: 0 is the id, 1 the name and 2 the
                    // colour.
                    SoapObject tempStatus = (SoapObject) statusSo.getProperty(i);
                    Status status = new Status();

                    status.setId(tempStatus.getPropertyAsString(0));
                    status.setName(tempStatus.getPropertyAsString(1));
                    status.setColor(tempStatus.getPropertyAsString(2));

                    listStatus.add(status);

                    // The name is added to the spinner labels in the same order as listStatus,
                    // keeping the offset of one that filter() relies on.
                    lstStatus.add(tempStatus.getPropertyAsString(1));

                }

                // The spinner labels are set only after the reply arrives. Until then filter()
                // sees no statuses beyond position 0.
                filterStatus.attachDataSource(lstStatus);
                break;
            }

			case SHOW_PROGRESS:
                // The dialog is created on first use and reused after that.
                if (mProgressDialog==null) {
                    mProgressDialog = Utils.createProgressDialog(FarmListandMapActivity.this);
                    mProgressDialog.show();
                }
                else{
                    mProgressDialog.show();
                }

				// Drops queued duplicates, such as the second SHOW_PROGRESS when getStatus and
				// getList start together.
				mHandler.removeMessages(SHOW_PROGRESS);
				break;
			case STOP_PROGRESS:
                // Dismisses only a dialog that is showing, so an extra STOP_PROGRESS does nothing.
                if (mProgressDialog!=null && mProgressDialog.isShowing()) {
					mProgressDialog.dismiss();
				}

				mHandler.removeMessages(STOP_PROGRESS);
				break;
			case RESULT_SUCCESS:
				// Both lists become new objects. The adapter built on the old FarmLists keeps its
				// rows until it is replaced below.
				FarmLists = new ArrayList<Farms>();
                FarmListsComplete = new ArrayList<Farms>();
                mMapView.clear();
				// When so is null nothing is rebuilt: the lists stay empty, the map stays cleared
				// and the record count text keeps its old value.
				if(so != null) {
						// The reply holds the rows at property 0 and the total count as text at
						// property 1. A non-numeric count makes parseInt throw.
						int recordCount = Integer.parseInt(so.getPropertyAsString(1));
						SoapObject rows = (SoapObject)so.getProperty(0);
						txtRecordCount.setText("Records: "+recordCount);
						for(int i=0; i<rows.getPropertyCount();i++) {
							SoapObject row = (SoapObject)rows.getProperty(i);
							Farms s = new Farms();
							// Columns are read by position 0 to 61. The server's row layout must
							// keep this order, or fields shift into the wrong setters.
							s.setmId(row.getPropertyAsString(0));
							s.setmAPN(row.getPropertyAsString(1));
							s.setmFIPS(row.getPropertyAsString(2));
							s.setmHouseNumber(row.getPropertyAsString(3));
							s.setmStreetPrefix(row.getPropertyAsString(4));
							s.setmStreetName(row.getPropertyAsString(5));
							s.setmOwnerFullName(row.getPropertyAsString(6));
							s.setmOwnerFirstName(row.getPropertyAsString(7));
							s.setmOwnerMiddleName(row.getPropertyAsString(8));
							s.setmOwnerLastName(row.getPropertyAsString(9));
							s.setmOwnerFirstName2(row.getPropertyAsString(10));
							s.setmOwnerMiddleName2(row.getPropertyAsString(11));
							s.setmOwnerLastName2(row.getPropertyAsString(12));
							s.setmZoning(row.getPropertyAsString(13));
							s.setmNumberofUnits(row.getPropertyAsString(14));
							s.setmSaleTypeCode(row.getPropertyAsString(15));
							s.setmSalesDocumentNumber(row.getPropertyAsString(16));
							s.setmAssessedImprovePercent(row.getPropertyAsString(17));
							s.setmAssessedImprovementValue(row.getPropertyAsString(18));
							s.setmLotArea(row.getPropertyAsString(19));
							s.setmLotAreaUnit(row.getPropertyAsString(20));
							s.setmYearBuilt(row.getPropertyAsString(21));
							s.setmTBMapPageGrid(row.getPropertyAsString(22));
							s.setmOwnerOccupied(row.getPropertyAsString(23));
							s.setmRooms(row.getPropertyAsString(24));
							s.setmBedrooms(row.getPropertyAsString(25));
							s.setmBathrooms(row.getPropertyAsString(26));
							s.setmPool(row.getPropertyAsString(27));
							s.setmNumberofStories(row.getPropertyAsString(28));
							s.setmBuildingArea(row.getPropertyAsString(29));
							s.setmCity(row.getPropertyAsString(30));
							s.setmState(row.getPropertyAsString(31));
							s.setmZip(row.getPropertyAsString(32));
							s.setmZip4(row.getPropertyAsString(33));
							s.setmUnitType(row.getPropertyAsString(34));
							s.setmUnitNumber(row.getPropertyAsString(35));
							s.setmLatitude(row.getPropertyAsString(36));
							s.setmLongitude(row.getPropertyAsString(37));
							s.setmUseCode(row.getPropertyAsString(38));
							s.setmOwner(row.getPropertyAsString(39));
                            s.setmUseCodeDescription(row.getPropertyAsString(40));
                            s.setmOwnerMailUnitType(row.getPropertyAsString(41));
                            s.setmOwnerMailUnit(row.getPropertyAsString(42));
                            s.setmOwnerMailAddress(row.getPropertyAsString(43));
                            s.setmOwnerMailCity(row.getPropertyAsString(44));
                            s.setmOwnerMailState(row.getPropertyAsString(45));
                            s.setmOwnerMailZip(row.getPropertyAsString(46));
                            s.setmOwnerMailZip4(row.getPropertyAsString(47));
                            s.setmAssessmentYear(row.getPropertyAsString(48));
                            s.setmLatestSaleRecordingDate(row.getPropertyAsString(49));
                            s.setmTaxDelinquency(row.getPropertyAsString(50));
                            s.setmTaxRateCodeArea(row.getPropertyAsString(51));
                            s.setmTotalMarketValue(row.getPropertyAsString(52));
                            s.setmLoanAmount(row.getPropertyAsString(53));
                            s.setmBorrowAmount(row.getPropertyAsString(54));
                            s.setmTotalAssessedValue(row.getPropertyAsString(55));
                            s.setmLatestSalePrice(row.getPropertyAsString(56));
                            s.setmNotes(row.getPropertyAsString(57));
                            s.setmOrder(row.getPropertyAsString(58));
                            s.setRecordStatus(row.getPropertyAsString(59));
                            s.setColorStatus(row.getPropertyAsString(60));
                            s.setDescriptionStatus(row.getPropertyAsString(61));
                            // AutoUpdate is the one field read by name, not by position.
                            s.setmAutoUpdate(row.getPropertyAsString("AutoUpdate"));

                            // k is the record's position in both lists and becomes its marker's
                            // value in mMarkers.
                            int k=i;

                            //update the list and put in the marker
                            FarmLists.add(s);
                            // Each record goes into both lists, so a later search can restore
                            // records it hides.
                            FarmListsComplete.add(s);

                            AddPin(s, k);

                            try {
                                LatLng latLng = new LatLng(Double.parseDouble(s.getmLatitude()), Double.parseDouble(s.getmLongitude()));
                                MarkerOptions markerOpt = new MarkerOptions();
                                markerOpt.position(latLng).title(s.getmOwnerFirstName() + "-" + s.getmAPN()).snippet(s.getmOwnerMailAddress() + "," + s.getmOwnerMailCity() + "," + s.getmOwnerMailState());
                                if (s.getmOwnerOccupied().equalsIgnoreCase("Y")){
                                    markerOpt.icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_owner));
                                }
                                else{
                                    markerOpt.icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_renter));
                                }
                                Marker elem = mMapView.addMarker(markerOpt);
                                mMarkers.put(elem.getId(),k);

                                CameraPosition cp = new CameraPosition.Builder().target(latLng).zoom(18).bearing(0).tilt(30).build();
                                mMapView.animateCamera(CameraUpdateFactory.newCameraPosition(cp), 1000, null);
                            } catch(Exception e) {
                                Utils.debug("Xceptions : " + e.getMessage());
                            }


						}

						// The adapter is built after the loop, so the list is drawn once with
						// every record.
						aAdapter = new FarmsRecordsAdapter(getApplicationContext(), -1, FarmLists);
						listFarmDetails.setAdapter(aAdapter);

						// set the drop and remove listeners of the DSLV object:
						listFarmDetails.setDropListener(onDrop);
						// onRemove is attached, but removal is switched off in the controller
						// below.
						listFarmDetails.setRemoveListener(onRemove);

						// set the DragSortController object of the DSLV object:
						DragSortController controller = new DragSortController(listFarmDetails);
						// R.id.parent is the id of the row view the drag starts from, which must
						// exist in the adapter's row layout.
						controller.setDragHandleId(R.id.parent);
						controller.setRemoveEnabled(false);
						controller.setSortEnabled(true);
						// A drag starts with a long press on the handle view set above.
						// Removing rows by swiping is turned off, so onRemove is not triggered by
						// this controller.
						controller.setDragInitMode(DragSortController.ON_LONG_PRESS);

						// The controller both draws the floating row while dragging and receives
						// the list's touches; without both, dragging would not start.
						listFarmDetails.setFloatViewManager(controller);
						listFarmDetails.setOnTouchListener(controller);
						listFarmDetails.setDragEnabled(true);

						// Publishes the freshly built FarmLists in the shared Globals instance
						// before any search refills it.
						Globals g = Globals.getInstance();
						g.setFarm(FarmLists);

                        //search text is available, directly searching it
                        String searchText = searchBar.getSearchText();
                        // A search still in the box is applied again to the new reply, so a
                        // refetch does not drop the user's search.
                        if (searchText.length()>0)
                        {
                            search(searchText);
                        }
				}
			
				// Clears any other queued RESULT_SUCCESS so the same reply is not parsed twice.
				mHandler.removeMessages(RESULT_SUCCESS);
				break;
			case PROBLEM_IN_CONNECTING_SERVER:
				Utils.displayToast("Problem in Connecting server",
						FarmListandMapActivity.this);
				mHandler.removeMessages(PROBLEM_IN_CONNECTING_SERVER);
				break;
			case RESULT_FAILED:
				Utils.displayToast("Network Error, Try again.", FarmListandMapActivity.this);
				mHandler.removeMessages(RESULT_FAILED);
				break;
			}
		}
	};

	//change ui based on what is selected, map or listview
    void changeUI(View v){

        //get the ID of the view that was clicked
        int viewId = v.getId();

        // The map tab shows the map frame and hides the list. The selected tab gets a white
        // background and the screen colour as text.
        if (viewId == R.id.txtMapView)
        {
            mMapFrame.setVisibility(View.VISIBLE);
            listFarmDetails.setVisibility(View.GONE);

            //alter layouts and styles
            txtMapView.setBackgroundColor(Color.WHITE);
            txtMapView.setTextColor(getResources().getColor(R.color.back_color_activities));
            txtListView.setTextColor(Color.WHITE);
            txtListView.setBackgroundColor(getResources().getColor(R.color.back_color_activities));
        }
        else if (viewId == R.id.txtListView)
        {
            // The list tab is the mirror image: the list is shown, the map frame is gone and the
            // colours swap.
            mMapFrame.setVisibility(View.GONE);
            listFarmDetails.setVisibility(View.VISIBLE);

            //alter layouts and styles
            txtListView.setBackgroundColor(Color.WHITE);
            txtListView.setTextColor(getResources().getColor(R.color.back_color_activities));
            txtMapView.setTextColor(Color.WHITE);
            txtMapView.setBackgroundColor(getResources().getColor(R.color.back_color_activities));

        }

        // The tab container gets its bordered background again after either branch.
        lyTabs.setBackground(getResources().getDrawable(R.drawable.btn_border));
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when the activity goes is dismissed first, so its window does not
        // outlive the activity.
        if (mProgressDialog!=null && mProgressDialog.isShowing()){
            mProgressDialog.dismiss();
        }
        // Stops a location request the nearest-record button may have left running, so no fix
        // arrives after the screen is gone.
        locationManager.removeUpdates(this);
        super.onDestroy();
    }

// The map related methods
    @Override
    public void onInfoWindowClick(Marker arg0)
    {
        // The value mapped to a marker id is the record's position in the list shown (and handed
        // to PropertyDetail through Globals). It is passed on as the "index" extra.
        int index = mMarkers.get(arg0.getId());

        Intent intent = new
                Intent(FarmListandMapActivity.this, PropertyDetail.class);

        // The index is the marker's stored position; it assumes the list has not been rebuilt
        // since the marker was added.
        intent.putExtra("index", index);
        intent.putExtra("farmId", farmId);
        intent.putExtra("farmName", farmName);
        // Request code 2, so onActivityResult applies the same reload rules as for a list tap.
        startActivityForResult(intent, 2);
    }

    @Override
    public void onLocationChanged(Location location) {

        currentLat = location.getLatitude();
        currentLon = location.getLongitude();

        // The field now holds the newest fix. getClosestProperty measures from it.
        this.location = location;

        // Fixes are only acted on while a nearest-record request is pending; updates are removed
        // before the search, so it runs once per button press.
        if (requestingLocationForTarget){
            locationManager.removeUpdates(this);
            getClosestProperty();
            if (mProgressDialog != null && mProgressDialog.isShowing()){
                mProgressDialog.dismiss();
            }
            // The flag is cleared after the search, so the next press starts a fresh request.
            requestingLocationForTarget = false;
        }
    }

    @Override
    public boolean onMarkerClick(Marker arg0) {
        // Returning false lets the map keep its default marker behaviour, which centres on the
        // marker and opens its info window for the click that opens details.
        return false;
    }

    @Override
    public void onMapLoaded() {

    }

    @Override
    public void onProviderDisabled(String arg0) {
    }

    @Override
    public void onProviderEnabled(String arg0) {
    }

    @Override
    public void onStatusChanged(String arg0, int arg1, Bundle arg2) {
    }
}
