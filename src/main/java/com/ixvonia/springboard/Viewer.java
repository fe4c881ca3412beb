/*
 * Shows a property profile report in a WebView and can have it emailed by a background service.
 * onCreate looks up a saved Report by api key, APN and FIPS. A saved report loads at once as
 * baseUrl plus its stored report info; otherwise Results.getReport is asked to fetch it, with this
 * activity as the callback. The callback finish(SitexApiResult) extracts the report token from the
 * returned URL, saves a new Report and loads the page. mUrl holds the loaded address, so the email
 * dialog can append the sender and recipient to it and start PostEmail.
 */
package com.ixvonia.springboard;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.ixvonia.springboard.database.DbManager;
import com.ixvonia.springboard.models.Report;
import com.ixvonia.springboard.models.iCountyFips;
import com.ixvonia.springboard.services.PostEmail;
import com.ixvonia.springboard.utilities.Preferences;
import com.ixvonia.springboard.webservices.sitexapi.SitexApiResult;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class Viewer extends Activity implements iCountyFips.ReportViewer 
{
	private WebView mViewer;
	private ProgressDialog mPd;
	private Context mContext;
	private Bundle mBundle;
	private ActionBar mActionBar;
	private Dialog mDialog;
	private Intent mIntent;
	private Report mReport;
	/**
	 * mApi comes from the saved api preference, and mFips and mApn from the launching intent;
	 * together they key the DbManager lookup.
	 */
	private String mApi,mFips,mApn;
	private String mAdd="";
	private String baseUrl="http://reports.example/el/MobilePropertyProfile/getPropertyProfile.asp?reportInfo=";
	/**
	 * Stays empty until a report page is loaded; the email dialog builds its request on it.
	 */
	private String mUrl="";
	
	/**
	 * Keeps navigation within the report site inside mViewer, sends all other links to an external
	 * viewer, and closes mPd when a page finishes.
	 */
	class MyWebClient extends WebViewClient 
    {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
        	Uri u =Uri.parse(url);       	
        	// getHost is null for URIs without an authority, such as mailto: links, so those go to
        	// the external intent.
        	String host=u.getHost();

        	// Report pages stay in the WebView, other links open externally
        	if(host!=null && host.contains("reports.example"))
        	{
        		return false;
        	}
        	
        	mIntent=new Intent(Intent.ACTION_VIEW,Uri.parse(url));
        	startActivity(mIntent);
        	return true;
        }
        
        @Override
        public void onPageFinished(WebView view, String url)
        {
        	// mPd is null if onCreate threw before creating it, hence the null check.
        	if(mPd!=null && mPd.isShowing())
        	{
        		mPd.dismiss();
        	}
        }
    }
    
    
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        setContentView(R.layout.activity_view_report);
        
        mContext=this;
        
        mActionBar=getActionBar();
    	mActionBar.setDisplayHomeAsUpEnabled(true);
            
        mBundle=getIntent().getExtras();
  	 
        mViewer = findViewById(R.id.webView);
        mViewer.getSettings().setJavaScriptEnabled(true);
        mViewer.setWebViewClient(new MyWebClient());
        
        // Any exception here, such as a missing extra whose get() returns null, is swallowed and
        // leaves an empty viewer with no progress dialog.
        try
        {
        	mApi=Preferences.getPreference(mContext,"api");
        	mFips=mBundle.get("fIPS").toString();
        	mApn=mBundle.get("APN").toString();
        	mAdd=mBundle.get("ADD").toString();
        	
        	mReport=DbManager.getReport(mContext,mApi,mApn,mFips);
        	
        	// A saved report loads straight away; otherwise the page is loaded later from
        	// finish(SitexApiResult).
        	if(mReport!=null)
        	{        		
        		mViewer.loadUrl(baseUrl+mReport.getReport_info());
        		mUrl=baseUrl+mReport.getReport_info();
        	}
        	else
        	{
        		Results.getReport(mApi,mFips,mApn,this);
        	}
 
        	// Shown in both branches and not cancelable, so only onPageFinished dismisses it.
        	mPd=ProgressDialog.show(mContext,"Please Wait","Getting report...",true,false);
        }
        catch(Exception e)
        {

        }   
    }
    
    
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.report_view, menu);
		return true;
	}
    

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId()) 
        {
	        case android.R.id.home:
	            onBackPressed();
	            return true;
	        case R.id.menuSendEmail:
	        	
	        	try
	        	{
	        		// Sending needs a saved sender email preference; without one, only the toast
	        		// is shown.
	        		if(Preferences.getPreference(mContext,"email")!=null && !Preferences.getPreference(mContext,"email").isEmpty())
	        		{
	        			showDialog();
	        		}
	        		else
	        		{
	        			Toast.makeText(mContext,"You need to save an email in settings.", Toast.LENGTH_SHORT).show();
	        		}
	        	}catch(Exception e){};
	        	return true;
	        default:
	        	return super.onOptionsItemSelected(item);	        	
        }
    }
    
    


	/**
	 * Callback from iCountyFips.ReportViewer; nothing is done when the fetch starts.
	 */
	@Override
	public void start()
	{

	}
	
	
	/**
	 * Differs from Activity.finish() by its parameter, so it does not close the activity.
	 */
	@Override
	public void finish(SitexApiResult result) 
	{
		// The token is the text between the first '=' and the first '&', so a reportURL ending in
		// ?reportInfo=ABC123&type=1 gives ABC123. The URL must have an '&' after the '=', or
		// substring throws.
		String report=result.reportURL.substring(result.reportURL.indexOf("=")+1,result.reportURL.indexOf("&"));
	      	
		mReport=new Report();
		
		// Every location field comes from the last entry of locations; only address is defaulted
		// to an empty string when null.
		mReport.setAddress(
			(result.locations.lastElement().address!=null?result.locations.lastElement().address: "" )
		);
		 
		mReport.setCity(result.locations.lastElement().city);
		mReport.setState(result.locations.lastElement().state);
		mReport.setZip(result.locations.lastElement().zIP);
		mReport.setReport_info(report);
		mReport.setApi(mApi);
		mReport.setApn(result.locations.lastElement().aPN);
		mReport.setFips(result.locations.lastElement().fIPS);
		 	    
	 	try
	 	{
	 		// A failed save is only logged; the page is loaded after the try either way.
	 		DbManager.createReport(mContext,mReport);	 			 		
	 	}catch(Exception e)
	 	{
	 		Log.d("ERR_SR_C",String.valueOf(e.getCause()));
	 		Log.d("ERR_SR",String.valueOf(e.getMessage()));
	 	}
 		mViewer.loadUrl(baseUrl+report);
 		mUrl=baseUrl+report;
     		
	}
	
	
	
	@Override
	protected void onDestroy()
	{
	    super.onDestroy();
	    // Uses the same push-left animation pair as onCreate and onBackPressed.
	    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}


	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
	
	
	
		
	/**
	 * Builds a new dialog each time the menu item is picked; the send button starts disabled until
	 * the TextWatcher sees text.
	 */
	private void showDialog()
	{
        mDialog = new Dialog(mContext);
        mDialog.setTitle("Send Report By Email");
        mDialog.setContentView(R.layout.capture_email);
        final Button btnEmailDialog = mDialog.findViewById(R.id.btnEmailDialog);
        btnEmailDialog.setEnabled(false);
        final EditText etEmailDialog=mDialog.findViewById(R.id.etEmailDialog);
        etEmailDialog.addTextChangedListener(new TextWatcher()
		{
			
				@Override
				public void onTextChanged(CharSequence text, int start, int before,	int count)
				{
				}
				
				
				@Override
				public void beforeTextChanged(CharSequence text, int start, int count, int after) 
				{
				}
		
		
			/**
			 * Enables the send button only when an address has been typed
			 */
			@Override
			public void afterTextChanged(Editable text)
			{
				if(text.toString().length()>0)
					btnEmailDialog.setEnabled(true);
				else
					btnEmailDialog.setEnabled(false);
			}
        });
        
        btnEmailDialog.setOnClickListener(new View.OnClickListener()
        {
			@Override
			public void onClick(View v)
			{
				mDialog.dismiss();
				
				String to=etEmailDialog.getText().toString().replaceAll(" ","");
				Intent intent = new Intent(mContext,PostEmail.class);				
				try
				{
					intent.putExtra("FULL_URL",mUrl+"&eFrom="+Preferences.getPreference(mContext,"email")+"&eTo="+to);
					startService(intent);
				}catch(Exception e){}
			}
		});
        
        mDialog.show();
        
	}
	
	
	/**
	 * Runs a blocking GET, so it must not be called on the main thread. It returns the body read
	 * line by line with a newline appended to each, so CRLF endings become LF and a non-empty
	 * result ends in a newline.
	 */
	@SuppressWarnings("deprecation")
	private String getHtmPage(String url) throws Exception
	{

	    HttpClient httpClient = new DefaultHttpClient();
	    HttpGet httpget = new HttpGet(url);

	    // Execute HTTP Get Request
	    HttpResponse response = httpClient.execute(httpget);

	    InputStream inputStream;
	    inputStream = response.getEntity().getContent();

	    final BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
	    String line = "";
	    StringBuilder sb = new StringBuilder();

	    while ((line = reader.readLine()) != null)
        {
           sb.append(line).append("\n");
        }

	    inputStream.close();
	   return sb.toString();
	}
	
	
}
