/*
 * Shows the property records held by the Globals singleton in a list, with a back button that
 * finishes the activity. Tapping a row builds a profile-report URL from that record's APN, FIPS
 * and zip and the user id from AppPreference. It then opens the URL in ViewReport.
 */
package com.ixvonia.springboard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvonia.springboard.adapters.SearchProfileAdapter;
import com.ixvonia.springboard.utils.AppPreference;
import com.ixvonia.springboard.utils.Globals;
import com.ixvonia.springboard.webservices.FarmRecord;

import java.util.List;

public class SearchProfileResults extends Activity {
	
	ListView list;
	List<FarmRecord> recList;
	 private SearchProfileAdapter m_Adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_profile_results);
		
		
		
		ImageView backIconLayout = findViewById(R.id.back_btn);
	    TextView titleText = findViewById(R.id.titleTxt);
	    
	    backIconLayout.setOnClickListener(new View.OnClickListener() {
	        @Override
	        public void onClick(View v) {  
	        	finish();
	        }
	    });
	    titleText.setText("Property Profile Results");	
		
		
		// The adapter shows this same list, so a clicked position indexes straight into recList.
		recList = Globals.getInstance().getFarmRecord();
		list = findViewById(R.id.farmList);
		m_Adapter = new SearchProfileAdapter(SearchProfileResults.this,0,recList);
	     list.setAdapter(m_Adapter);
	     
	     list.setOnItemClickListener(new AdapterView.OnItemClickListener(){
		        @Override
		        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
			 
			FarmRecord obj = recList.get(position);
			 AppPreference preferences = new AppPreference(getApplicationContext());
			
              // The APN is sent twice, as APN and as Arg, and uid comes from the stored
              // preferences id.
              String url="http://propertydata.example/el/GetProfileBN.aspx?APN="+obj.aPN+"&FIPS="+obj.fIPS+"&Zip="+obj.zip+"&Affiliate=SPRINGBOARDDATA&Search=APNSpecial&uid="+preferences.getId()+"&Arg="+obj.aPN;
             Intent i=new Intent(SearchProfileResults.this,ViewReport.class);
            i.putExtra("url",url);
             // The APN is also passed on its own, so ViewReport need not parse it out of the URL.
             i.putExtra("APN",obj.aPN);
			startActivity(i);
		 
		}
			});
	}

}
