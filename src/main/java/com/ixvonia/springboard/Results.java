/*
 * Shows the farm records held by the Globals singleton as a list and opens the Viewer screen for
 * the row the user taps. A tap needs an internet connection. It then reads the tapped position
 * from whichever of the three static search results is set alone, and passes that location's FIPS,
 * APN and "address - city" label as extras. The static getReport method runs a title API APN
 * search on a background thread. It calls listener.start before the search and listener.finish
 * with the result afterwards.
 */
package com.ixvonia.springboard;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.ixvonia.springboard.adapters.AdapterSearch;
import com.ixvonia.springboard.homesnap.activities.MainActivity;
import com.ixvonia.springboard.models.RowSearch;
import com.ixvonia.springboard.models.iCountyFips;
import com.ixvonia.springboard.utilities.Validation;
import com.ixvonia.springboard.utils.Globals;
import com.ixvonia.springboard.webservices.FarmRecord;
import com.ixvonia.springboard.webservices.sitexapi.SitexApiResult;
import com.ixvonia.springboard.webservices.sitexapi.Location;
import com.ixvonia.springboard.webservices.sitexapi.LocationWithOwnerName;
import com.ixvonia.springboard.webservices.titleapi.TitleApi;
import com.ixvonia.springboard.webservices.sitexapi.SitexApiResultWithOwner;

import java.util.ArrayList;

public class Results extends Activity 
{
	private Context mContext;
	private Intent mIntent;
	private Bundle mBundle;
	private ListView mLvResults;
	private ArrayList<RowSearch> mRowsSearch;
	private AdapterSearch mAdapter;
	private ActionBar mActionBar;
	/**
	 * The tap handler uses the row position directly as an index into the locations list of these
	 * results, so that list's order is expected to line up with the farm record rows.
	 */
	public static SitexApiResult RESULT;
	public static SitexApiResultWithOwner RESULT_OWNER;
	public static  SitexApiResult RESULT_SITEX;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		setContentView(R.layout.results);
		mActionBar = getActionBar();
		mLvResults = findViewById(R.id.lvResults);
		mContext = this;
		
		ArrayList<FarmRecord> farmRecords = Globals.getInstance().getFarmRecord();
		
		// With no farm records, no adapter is set and the list stays empty, so no tap can reach
		// the handler below.
		if(farmRecords.size() > 0) 
		{
			mRowsSearch = new ArrayList<RowSearch>();
			for (FarmRecord fr : farmRecords) 
			{
				// Each row pairs the address with a "city, state" line, for example "Austin" and
				// "TX" become "Austin, TX".
				mRowsSearch.add(new RowSearch(fr.address, fr.city + ", " + fr.state));
			}
			mAdapter = new AdapterSearch(mContext, R.layout.row_search_result, mRowsSearch);
			mLvResults.setAdapter(mAdapter);
		}	
		mLvResults.setOnItemClickListener(new AdapterView.OnItemClickListener() 
		{
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) 
			{
				if(Validation.isInternetConn(mContext))
				{
					mIntent = new Intent(mContext, Viewer.class);
					mBundle = new Bundle();
					// An out-of-range position or a null locations list throws inside this block.
					// The catch only logs the message, and Viewer is not started.
					try 
					{ 
						// Exactly one of the three results must be non-null. If none or several
						// are set, no branch runs, and Viewer starts with an empty bundle.
						if(RESULT!=null && RESULT_OWNER==null && RESULT_SITEX==null)
						{
							mBundle.putString("fIPS", RESULT.locations.get(position).fIPS);
							mBundle.putString("APN", RESULT.locations.get(position).aPN);	
							mBundle.putString("ADD", RESULT.locations.get(position).address + " - " + RESULT.locations.get(position).city);
						}
						else if(RESULT_OWNER!=null && RESULT==null && RESULT_SITEX==null) //Owner Name
						{
							mBundle.putString("fIPS", RESULT_OWNER.locations.get(position).fIPS);
							mBundle.putString("APN", RESULT_OWNER.locations.get(position).aPN);
							mBundle.putString("ADD", RESULT_OWNER.locations.get(position).address + " - " + RESULT_OWNER.locations.get(position).city);
						}
						else if(RESULT_SITEX!=null && RESULT==null && RESULT_OWNER==null)
						{
							mBundle.putString("fIPS", RESULT_SITEX.locations.get(position).fIPS);
							mBundle.putString("APN", RESULT_SITEX.locations.get(position).aPN);
							mBundle.putString("ADD", RESULT_SITEX.locations.get(position).address + " - " + RESULT_SITEX.locations.get(position).city);
						}
						
						
						
						mIntent.putExtras(mBundle);
						startActivity(mIntent);
					} 
					catch (Exception e) {Log.d("ERROR", e.getMessage());}
				}
				else
				{
					Toast.makeText(mContext, mContext.getString(R.string.noInternet), Toast.LENGTH_SHORT).show();
				}
			};		
		});
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
			if (item.getItemId() == android.R.id.home) 
			{
				// CLEAR_TOP brings back a MainActivity already in the task and drops the
				// activities above it, and finish removes this screen.
				mIntent = new Intent(mContext,MainActivity.class);  
                mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);  
                startActivity(mIntent);  
                finish();
			}
		
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	protected void onDestroy() 
	{
		super.onDestroy();
		// Repeats the push-left animation used on entry so that leaving looks the same.
		overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
	
	
	@Override
	public void onBackPressed() 
	{
		super.onBackPressed();
		// Called after super.onBackPressed so the animation applies to the transition that
		// finishes this activity.
		overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
	
	/**
	 * Runs an APN search in the background and hands the result to the listener.
	 */
	public static void getReport(final String apiKey, final String fIPS, final String apn, final iCountyFips.ReportViewer listener)
	{
	  new  AsyncTask<Void,Void,SitexApiResult>()  
	  {	       
	       @Override
	       protected void onPreExecute() 
	       {
	    	   super.onPreExecute();
	    	   listener.start();
	       }
	            
	       @Override
	       protected SitexApiResult doInBackground(final Void... params)
	       {		         
	     	  // Runs off the main thread. "144" and the empty string are passed to ApnSearch as
	     	  // fixed arguments.
	     	  return new TitleApi().ApnSearch(apiKey, fIPS, apn, "144", "");
	       }

			@Override
			protected void onPostExecute(SitexApiResult result) {
				super.onPostExecute(result);
				// onPostExecute runs on the main thread, so the listener may update views with the
				// result.
				listener.finish(result);
			}
	        	    	        
	  }.execute(new Void[0]);
    }
}
