/*
 * Lists the user's farms from a SOAP service. The user can filter them by name, open one in
 * FarmListandMapActivity, or delete one from its swipe row. getList and deleteFarm each show a
 * progress dialog, call the service on a worker thread, store the reply in the shared field so,
 * and post a message to handler. Handler closes the dialog on the main thread and, for a list
 * reply, rebuilds the adapter and both farm lists. Clicks and deletes index FarmListsFiltered by
 * row position, so it must hold the same farms in the same order as the adapter's list. When
 * started with a farm_id extra that matches a loaded farm, the handler opens that farm at once.
 */
package com.ixvonia.springboard;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.ixvonia.springboard.SOAP.WSSoap;
import com.ixvonia.springboard.models.DataMyFarm;
import com.ixvonia.springboard.utils.AppPreference;
import com.ixvonia.springboard.utils.NetworkUtils;
import com.ixvonia.springboard.utils.Utils;
import com.quinny898.library.persistentsearch.SearchBox;
import com.quinny898.library.persistentsearch.SearchResult;

import java.util.ArrayList;
import java.util.List;

import org.ksoap2.serialization.SoapObject;

/**
 * Implements the swipe list callback so that list can reach the ListView through getListView and
 * report clicks here.
 */
public class MyFarmsActivity extends Activity implements SwipeListView.SwipeListViewCallback{
    private ListView list;

    private ProgressDialog progressDialog;
    /**
     * Last service reply. A worker thread writes it just before sending its message, so handler
     * reads it only after it is set.
     */
    private SoapObject so;
    Context ctx;
    /**
     * FarmLists keeps every farm loaded from the service, and FarmListsFiltered mirrors the rows
     * currently shown. Click positions index FarmListsFiltered, so it must stay in step with the
     * adapter's list. Both start empty, so a search before the first load finds no farm.
     */
    ArrayList<DataMyFarm> FarmLists = new ArrayList<DataMyFarm>(), FarmListsFiltered = new ArrayList<DataMyFarm>();
    private ListViewAdapter m_Adapter;
    /**
     * Farm to open at once after loading. It is 0 when the intent has no farm_id extra, and
     * handler requires a value above 0 before opening anything.
     */
    private long FarmID=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_farm);
        ctx =this;

        FarmID = getIntent().getLongExtra("farm_id", 0);

        list = findViewById(R.id.farmList);
        m_Adapter = new ListViewAdapter(this);
        list.setAdapter(m_Adapter);

        final ImageView closeActivity=findViewById(R.id.back_btn);
        final TextView titleTxt=findViewById(R.id.titleTxt);
        closeActivity.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleTxt.setText("My Farms");

        Context ctx=getApplicationContext();
        // The list is requested only when a connection is present; otherwise only the toast shows
        // and the list is not requested.
        if(NetworkUtils.hasActiveInternet(ctx)){
            getList();
        }
        else{
            Toast.makeText(ctx, "Please check your internet connection", Toast.LENGTH_LONG).show();
        }


        // Position i indexes FarmListsFiltered, which matches the rows on screen after a search.
        // The extras are the same ones handler sends when it opens a farm by itself.
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                Intent farmIntent = new Intent(MyFarmsActivity.this, FarmListandMapActivity.class);
                DataMyFarm farm = FarmListsFiltered.get(i);
                farmIntent.putExtra("farmId", farm.getID());
                farmIntent.putExtra("farmName", farm.getFarmName());

                farmIntent.putExtra("total12", farm.getTotal12());
                farmIntent.putExtra("total24", farm.getTotal24());
                farmIntent.putExtra("farmDate", Utils.formateDate(farm.getDateAdded()));
                startActivity(farmIntent);
            }
        });
        final SearchBox searchBar=findViewById(R.id.searchBar);
        searchBar.setLogoText("Search by name");
        searchBar.setLogoTextColor(Color.LTGRAY);
        searchBar.setHint("Search by name");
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
            public void onSearchTermChanged(String s) {
            }

            @Override
            public void onSearch(String s) {
            }

            // Filtering runs only when the box closes; the other search callbacks are empty, so
            // typing alone leaves the list as it is.
            @Override
            public void onSearchClosed()
            {
                String s=searchBar.getSearchText();

                // Each kept farm goes into both lists in the same loop, so click and delete
                // positions stay aligned with the rows.
                FarmListsFiltered.clear();
                m_Adapter.clear();
                // The match is a case-insensitive substring of the name: "oak" matches "Oakridge"
                // and "Big Oak". A farm with no name never matches, and an empty term shows every
                // farm again.
                if(s.length() > 0){
                    for(DataMyFarm farm : FarmLists){

                        if (farm.getFarmName() !=null && farm.getFarmName().toLowerCase().contains(s.toLowerCase()) ) {
                            FarmListsFiltered.add(farm);
                            m_Adapter.addItem(farm);
                        }
                    }
                }
                else {
                    for(DataMyFarm farm : FarmLists){
                        FarmListsFiltered.add(farm);
                        m_Adapter.addItem(farm);
                    }
                }
            }

            @Override
            public void onResultClick(SearchResult searchResult) {

            }
        });
    }

    /**
     * The dialog is shown on the main thread; the request is built and sent on a new thread so the
     * network call stays off it.
     */
    @SuppressWarnings("deprecation")
    private void getList() {
        progressDialog = ProgressDialog.show(this, "Please wait ...",
                "Refreshing the list ...", true);
        // Back can dismiss the dialog, but the worker thread keeps running; handler therefore
        // closes the dialog only if it is still showing.
        progressDialog.setCancelable(true);

        new Thread(new Runnable() {

            public void run() {

                SoapObject request = null;


                request = new SoapObject("http://tempuri.org/", "GetMyFarms");

                // The request carries the user's whole profile as a nested oUser object, each
                // property read from AppPreference.
                SoapObject oUser = new SoapObject("http://tempuri.org/", "oUser");

                AppPreference pref = new AppPreference(getApplicationContext());
                oUser.addProperty("ID", pref.getId());
                oUser.addProperty("FirstName", pref.getFirstName());
                oUser.addProperty("LastName", pref.getLastName());
                oUser.addProperty("Company", pref.getCompany());
                oUser.addProperty("Email", pref.getEmail());
                oUser.addProperty("Credits", pref.getCredits());
                oUser.addProperty("APIKey", pref.getApiKey());
                oUser.addProperty("UserName", pref.getUserName());
                oUser.addProperty("Address", pref.getAddress());
                oUser.addProperty("City", pref.getCity());
                oUser.addProperty("State", pref.getState());
                oUser.addProperty("Zip", pref.getZip());
                oUser.addProperty("Photo", pref.getPhoto());
                oUser.addProperty("Phone", pref.getPhone());

                request.addProperty("oUser", oUser);


                WSSoap si = new WSSoap();
                so = si.makeSoapRequest("GetMyFarms", request);


                // Sent even when so is null, so handler still closes the dialog.
                handler.sendEmptyMessage(0);
            } // end run
        }).start();
    }

    /**
     * Follows the same steps as getList, adding the farm ID. Its message 1 only makes handler
     * close the dialog; the list is not reloaded, and the adapters remove the row themselves.
     */
    @SuppressWarnings("deprecation")
    private void deleteFarm(final String farmId) {
        progressDialog = ProgressDialog.show(this, "Please wait ...",
                "Deleting the farm...", true);
        progressDialog.setCancelable(true);

        new Thread(new Runnable() {

            public void run() {

                SoapObject request = null;


                request = new SoapObject("http://tempuri.org/", "DeleteFarm");

                SoapObject oUser = new SoapObject("http://tempuri.org/", "oUser");

                AppPreference pref = new AppPreference(getApplicationContext());
                oUser.addProperty("ID", pref.getId());
                oUser.addProperty("FirstName", pref.getFirstName());
                oUser.addProperty("LastName", pref.getLastName());
                oUser.addProperty("Company", pref.getCompany());
                oUser.addProperty("Email", pref.getEmail());
                oUser.addProperty("Credits", pref.getCredits());
                oUser.addProperty("APIKey", pref.getApiKey());
                oUser.addProperty("UserName", pref.getUserName());
                oUser.addProperty("Address", pref.getAddress());
                oUser.addProperty("City", pref.getCity());
                oUser.addProperty("State", pref.getState());
                oUser.addProperty("Zip", pref.getZip());
                oUser.addProperty("Photo", pref.getPhoto());
                oUser.addProperty("Phone", pref.getPhone());

                request.addProperty("oUser", oUser);
                request.addProperty("FarmID", farmId);
                request.addProperty("Email", pref.getCompany());


                WSSoap si = new WSSoap();
                so = si.makeSoapRequest("DeleteFarm", request);


                handler.sendEmptyMessage(1);
            } // end run
        }).start();
    }

    // fills the list from the web service result and opens the requested farm
    public Handler handler = new Handler(new Handler.Callback() {
        // The handler is built with the activity on the main thread, so this runs there and may
        // touch views. Message 0 is a list reply; message 1 needs nothing beyond closing the
        // dialog.
        public boolean handleMessage(Message msg) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if(msg.what == 0){

                // New list objects are made on every list reply, so the search listener, which
                // reads these fields, works on the newest results.
                FarmLists = new ArrayList<DataMyFarm>();
                FarmListsFiltered =new ArrayList<DataMyFarm>();

                if (so ==null) {

                } else {

                    // A new adapter replaces the old one. The search listener reads m_Adapter
                    // through the field, so it follows this one.
                    m_Adapter=new ListViewAdapter(ctx);
                    // Stays -1 when no loaded ID matches FarmID; then no farm opens by itself.
                    int selectedPos=-1;
                    for(int iLoop=0;iLoop <so.getPropertyCount();iLoop++) {
                        // Each child is one farm whose eight properties are read by position, not
                        // by name. The reply must keep this order: ID, name, user ID, date added,
                        // record count, the two totals and the records list.
                        SoapObject result2 = (SoapObject) so.getProperty(iLoop);
                        DataMyFarm dataFarm = new DataMyFarm();

                        dataFarm.setID(result2.getPropertyAsString(0));
                        dataFarm.setFarmName(result2.getPropertyAsString(1));
                        dataFarm.setUserID(result2.getPropertyAsString(2));
                        dataFarm.setDateAdded(result2.getPropertyAsString(3));
                        dataFarm.setNumRecords(result2.getPropertyAsString(4));
                        dataFarm.setTotal12(result2.getPropertyAsString(5));
                        dataFarm.setTotal24(result2.getPropertyAsString(6));
                        dataFarm.setLstRecords(result2.getPropertyAsString(7));

                        m_Adapter.addItem(dataFarm);
                        FarmLists.add(dataFarm);
                        FarmListsFiltered.add(dataFarm);

                        // IDs are compared as text. FarmID 42 becomes "42" and matches only an ID
                        // of exactly "42". If several match, the last one wins.
                        if(dataFarm.getID().equalsIgnoreCase(""+FarmID)){
                            selectedPos=iLoop;
                        }
                    }
                    list.setAdapter(m_Adapter);
                    // Both tests are needed: FarmID 0 means nothing was requested, and -1 means
                    // the requested farm was not in the reply.
                    if (FarmID > 0 && selectedPos >= 0) {
                        Intent farmIntent = new Intent(MyFarmsActivity.this, FarmListandMapActivity.class);
                        DataMyFarm farm = FarmLists.get(selectedPos);
                        farmIntent.putExtra("farmId", farm.getID());
                        farmIntent.putExtra("farmName", farm.getFarmName());


                        farmIntent.putExtra("total12", farm.getTotal12());
                        farmIntent.putExtra("total24", farm.getTotal24());
                        farmIntent.putExtra("farmDate", Utils.formateDate(farm.getDateAdded()));
                        startActivity(farmIntent);
                    }
                }
            }

            // Returning false lets Handler also run its own handleMessage, which does nothing
            // because it is not overridden.
            return false;
        }
    });

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }



    /**
     * List adapter that shows a delete button on at most one row, chosen through onSwipeItem.
     * DELETE_POS holds that row, or INVALID when no row is marked.
     */
    public class MyAdapter extends BaseAdapter
    {
        private final int INVALID = -1;
        protected List<DataMyFarm> m_List;
        protected int DELETE_POS = INVALID;

        public MyAdapter ()
        {
            m_List = new ArrayList<DataMyFarm>();
        }

        public void addItem(DataMyFarm farms)
        {
            m_List.add(farms);
            notifyDataSetChanged();
        }

        public void addItemAll(List<DataMyFarm> farms)
        {
            m_List.addAll(farms);
            notifyDataSetChanged();
        }

        //FOR SWIPE LIST VIEW CALLBACKS!!!!

        public void onSwipeItem(boolean isLeft, int position)
        {
            // A right swipe (isLeft false) marks the row. A left swipe clears the mark only on the
            // marked row: right on 3 sets 3, left on 5 keeps 3, left on 3 clears it.
            if (!isLeft)
            {
                DELETE_POS = position;
            }
            else if (DELETE_POS == position)
            {
                DELETE_POS = INVALID;
            }
            notifyDataSetChanged();
        }

        public void deleteItem(int index)
        {
            // The service call runs on its own thread while the row goes at once. m_List and
            // FarmListsFiltered are cut at the same index, so they must hold the same farms in the
            // same order.
            deleteFarm(getItem(index).getID());
            m_List.remove(index);
            DELETE_POS = INVALID;
            FarmListsFiltered.remove(index);
            notifyDataSetChanged();
        }



        @Override
        public int getCount()
        {
            return m_List.size();
        }

        @Override
        public DataMyFarm getItem(int position)
        {
            return m_List.get(position);
        }

        @Override
        public long getItemId(int position)
        {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            // A view is inflated only when none is recycled. ViewHolderPattern then caches its
            // children so later binds skip findViewById.
            if (convertView == null)
            {
                convertView = LayoutInflater.from(MyFarmsActivity.this).inflate(R.layout.adap_my_farm, null);
            }
            TextView contentView = ViewHolderPattern.get(convertView, R.id.title1);
            TextView contentView2 = ViewHolderPattern.get(convertView, R.id.title2);
            TextView contentView3 = ViewHolderPattern.get(convertView, R.id.title3);
            TextView delete = ViewHolderPattern.get(convertView, R.id.swipeDelete);
            ImageView contentView4=ViewHolderPattern.get(convertView,R.id.myFarmArrow);

            // A recycled view keeps whatever visibility was last set, so both branches set all
            // three views. The marked row swaps its arrow and date for the delete button.
            if (DELETE_POS == position)
            {
                delete.setVisibility(View.VISIBLE);
                contentView4.setVisibility(View.GONE);
                contentView3.setVisibility(View.GONE);
            }
            else
            {
                delete.setVisibility(View.GONE);
                contentView4.setVisibility(View.VISIBLE);
                contentView3.setVisibility(View.VISIBLE);
            }

            delete.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    deleteItem(position);
                }
            });

            // The ID must be decimal text, since Long.parseLong throws otherwise. The first test
            // wins, so an ID above 1000000 gets its colour even when both totals are "0".
            if(Long.parseLong(getItem(position).getID()) > 1000000){

                contentView.setTextColor(Color.parseColor("#ef9552"));
            }else if(getItem(position).getTotal12().equalsIgnoreCase("0") && getItem(position).getTotal24().equalsIgnoreCase("0")){
                contentView.setTextColor(Color.parseColor("#a50003"));
            }else{
                contentView.setTextColor(Color.parseColor("#1c6831"));
            }

            contentView.setText(""+getItem(position).getFarmName());
            contentView2.setText("# Records: "+getItem(position).getNumRecords());
            contentView3.setText("Date: "+ Utils.formateDate(getItem(position).getDateAdded()));


            return convertView;
        }
    }

    /**
     * Left empty, so swipe reports from the list change nothing; deleting goes through the delete
     * view in each ListViewAdapter row.
     */
    @Override
    public void onSwipeItem(boolean isLeft, int position) {

    }

    @Override
    public ListView getListView() {
        return list;
    }

    /**
     * Opens the farm at this position in FarmListsFiltered with the same extras as a row click.
     */
    @Override
    public void onItemClickListener(ListAdapter adapter, int position) {

        Intent farmIntent = new Intent(MyFarmsActivity.this, FarmListandMapActivity.class);
        DataMyFarm farm = FarmListsFiltered.get(position);
        farmIntent.putExtra("farmId", farm.getID());
        farmIntent.putExtra("farmName", farm.getFarmName());


        farmIntent.putExtra("total12", farm.getTotal12());
        farmIntent.putExtra("total24", farm.getTotal24());
        farmIntent.putExtra("farmDate", Utils.formateDate(farm.getDateAdded()));
        startActivity(farmIntent);
    }

    /**
     * Caches a row's child views in a SparseArray stored as the row's tag, keyed by view id. The
     * first get for an id runs findViewById; later calls reuse the result. The tag must hold
     * nothing else, or the cast throws ClassCastException. A missing id caches null, so the lookup
     * is retried on each call.
     */
    public static class ViewHolderPattern
    {
        @SuppressWarnings("unchecked")
        public static <T extends View> T get(View view, int id)
        {
            SparseArray<T> viewHolder = (SparseArray<T>) view.getTag();
            if (viewHolder == null)
            {
                viewHolder = new SparseArray<T>();
                view.setTag(viewHolder);
            }
            T childView = viewHolder.get(id);
            if (childView == null)
            {
                childView = view.findViewById(id);
                viewHolder.put(id, childView);
            }
            return childView;
        }
    } // end ViewHolderPattern

    /* ################ Inner Class - LISTVIEW ADAPTER ################ */
    public class ListViewAdapter extends BaseSwipeAdapter {
        private Context mContext;
        protected List<DataMyFarm> m_List;

        /**
         * The adapter in use. BaseSwipeAdapter calls generateView to build a row and fillValues to
         * bind a farm to it each time it is shown.
         */
        public ListViewAdapter(Context context) {
            m_List = new ArrayList<DataMyFarm>();
            mContext = context;
        }

        public void deleteItem(int index)
        {
            // getItem reads m_List, so the farm leaves FarmLists by identity before m_List drops
            // it. In the other order, getItem(index) would return the next farm, or throw on the
            // last row.
            deleteFarm(getItem(index).getID());

            FarmLists.remove(getItem(index));
            m_List.remove(index);
            // FarmListsFiltered is cut by index, so it relies on sharing m_List's order, which
            // onSearchClosed and handler keep.
            FarmListsFiltered.remove(index);
            notifyDataSetChanged();
        }
        /**
         * Notifies the list at once, so a search that matches no farm leaves no row on the screen.
         */
        public void clear(){
            m_List.clear();
            notifyDataSetChanged();
        }
        public void addItem(DataMyFarm farm){
            m_List.add(farm);
            notifyDataSetChanged();
        }

        @Override
        public int getSwipeLayoutResourceId(int position) {
            return R.id.swipe;
        }

        @Override
        public View generateView(final int position, ViewGroup parent) {
            // Built once per row view, so these listeners stay attached when the row is reused.
            // Opening the row replays the animation on its trash view.
            View v = LayoutInflater.from(mContext).inflate(R.layout.row_farms, null);
            SwipeLayout swipeLayout = v.findViewById(getSwipeLayoutResourceId(position));
            swipeLayout.addSwipeListener(new SimpleSwipeListener() {
                @Override
                public void onOpen(SwipeLayout layout) {
                    YoYo.with(Techniques.Tada).duration(500).delay(100).playOn(layout.findViewById(R.id.trash));
                }
            });
            swipeLayout.setOnDoubleClickListener(new SwipeLayout.DoubleClickListener() {
                @Override
                public void onDoubleClick(SwipeLayout layout, boolean surface) {
                    Toast.makeText(mContext, "DoubleClick", Toast.LENGTH_SHORT).show();
                }
            });

             v.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The row may have been reused for another farm since it was made, so the
                    // position it shows now is asked of the list.
                    int position = list.getPositionForView(view);
                    deleteItem(position);

                    // Child views are counted from the first visible row: with row 10 at the top,
                    // position 12 is child 2.
                    SwipeLayout swipe=(SwipeLayout)list.getChildAt(position-list.getFirstVisiblePosition());
                    swipe.close(true);
                }
            });
            return v;
        }

        @Override
        public void fillValues(int position, View convertView) {
            // Runs on every bind with the same colour rules and texts as MyAdapter.getView, so a
            // change to one belongs in both.
            TextView contentView = convertView.findViewById(R.id.title1);
            TextView contentView2 = convertView.findViewById(R.id.title2);
            TextView contentView3 = convertView.findViewById(R.id.title3);
            if(Long.parseLong(getItem(position).getID()) > 1000000){

                contentView.setTextColor(Color.parseColor("#ef9552"));
            }else if(getItem(position).getTotal12().equalsIgnoreCase("0") && getItem(position).getTotal24().equalsIgnoreCase("0")){
                contentView.setTextColor(Color.parseColor("#a50003"));
            }else{
                contentView.setTextColor(Color.parseColor("#1c6831"));
            }

            contentView.setText(""+getItem(position).getFarmName());
            contentView2.setText("# Records: "+getItem(position).getNumRecords());
            contentView3.setText("Date: "+ Utils.formateDate(getItem(position).getDateAdded()));
        }
        @Override
        public int getCount()
        {
            return m_List.size();
        }

        @Override
        public DataMyFarm getItem(int position)
        {
            return m_List.get(position);
        }


        @Override
        public long getItemId(int position)
        {
            // Item IDs are positions, so they shift when a row above is deleted.
            return position;
        }

    }
}
