/*
 * Shows a property report in a WebView and lets the user send it as an HTML attachment. onCreate
 * loads the page given in the "url" extra behind a cancelable progress dialog. The WebViewClient
 * dismisses that dialog when the page finishes, or reuses it to show a load error. Export first
 * checks write-storage permission; if it is granted, a background thread downloads the same url
 * again with Jsoup, saves the HTML through writeLogFile and offers the file to a chooser via a
 * FileProvider URI. Without the permission it requests it with code 1, and
 * onRequestPermissionsResult runs the same export once the first permission is granted.
 */
package com.ixvonia.springboard;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.ixvonia.springboard.utils.AppPreference;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class ViewReport extends Activity
{
	/**
	 * One dialog is shared by loading, error display and export; each use reconfigures its title
	 * and message instead of creating a new dialog.
	 */
	ProgressDialog nDialog;
	WebView webView;
	/**
	 * Filled from intent extras in onCreate; url is also what the export threads download, and APN
	 * names the saved file.
	 */
	String APN,FIPS,ZIP,url;
	Context ctx;
	
		@Override
		protected void onCreate(Bundle savedInstanceState)
		{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_view_report);
		
		ctx=this;
		new AppPreference(getApplicationContext());
		webView = findViewById(R.id.webView);
		ImageView backButton=findViewById(R.id.back_btn);
		ImageView exportButton=findViewById(R.id.export_btn);
		
			// An intent without extras would throw here, so the launcher must pass the APN, FIPS,
			// ZIP and url extras.
			APN=getIntent().getExtras().getString("APN");
			FIPS=getIntent().getExtras().getString("FIPS");
			ZIP=getIntent().getExtras().getString("ZIP");
						
			WebSettings webSettings = webView.getSettings();
			webSettings.setJavaScriptEnabled(true);
			webSettings.setAppCacheEnabled(false);
			
			nDialog = new ProgressDialog(this);
			nDialog.setMessage("Loading..");
			nDialog.setTitle("Downloading Report");
			nDialog.setIndeterminate(false);
			nDialog.setCancelable(true);
			nDialog.show();
			
			webView.setWebViewClient(new WebViewClient() 
			{
			
			// Local asset pages stay in the WebView, everything else opens in another app
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) 
			{
				// Returning false lets the WebView load the page itself; returning true after
				// starting the ACTION_VIEW intent stops the WebView from loading it.
				if(url.contains("android_asset"))
				{
					return false;	
				}
				else
				{
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		            startActivity(intent);
		            return true;
				}
							
			}
			
			@Override
			public void onPageFinished(WebView view, String url) 
			{
				// Checked because the user may already have cancelled the dialog.
				if(nDialog.isShowing())
				nDialog.dismiss();	
			}
			
			@Override
			public void onReceivedError(WebView view, int errorCode,String description, final String failingUrl) 
			{
			// Turns the progress dialog into an error message; the empty listener means OK only
			// closes it.
			nDialog.setTitle("Error");
			nDialog.setMessage(description);
			nDialog.setButton("OK", new DialogInterface.OnClickListener() 
			{
			
			@Override
			public void onClick(DialogInterface dialog, int which) 
			{
			}
			});
			nDialog.show();
			}
			});            
			// The export re-downloads this same address with Jsoup, which does not run scripts, so
			// the saved HTML is the raw page rather than what the WebView rendered.
			url=getIntent().getExtras().getString("url");

			Log.v("ReportViewer", url);
			webView.loadUrl(url);
			
			backButton.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					finish();
				}
			});
			
			exportButton.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// Write access is needed because writeLogFile saves into the public Documents
					// directory.
					if(ActivityCompat.checkSelfPermission(ctx,android.Manifest.permission.WRITE_EXTERNAL_STORAGE)== PackageManager.PERMISSION_GRANTED)
					{
						nDialog.setTitle("Exporting Report");
						nDialog.setIndeterminate(false);
						nDialog.setCancelable(true);
						if(!nDialog.isShowing())
						nDialog.show();
						// The download and file write run off the UI thread because Jsoup's get()
						// blocks until the page arrives.
						new Thread(new Runnable()
						{
						    public void run()
						    {
						    	// Any IOException from the download or the write is only printed,
						    	// so no chooser opens and the dialog stays up until the user
						    	// cancels it.
						    	try
						    	{
						    		Document doc = Jsoup.connect(url).get();
						    		final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
								   
								   String html = doc.html();
						    		File logFile = writeLogFile(html);
									
									// The authority is the package name plus ".provider", so it
									// must match a declared FileProvider whose paths cover the
									// Documents directory, or getUriForFile throws.
									Uri uri = FileProvider.getUriForFile(ctx,ctx.getApplicationContext().getPackageName() + ".provider",logFile);
									
								   emailIntent.setType("text/html");
								   emailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
								   // This second setType replaces the first, so the intent goes
								   // out as text/plain.
								   emailIntent.setType("text/plain");
								   // Grant temporary read permission to the content URI
								   emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
								   if (null != uri)
								   emailIntent.putExtra(Intent.EXTRA_STREAM, uri);
									
								   startActivity(Intent.createChooser(emailIntent,"Email:"));
								   if(nDialog.isShowing())
								   nDialog.dismiss();
								   
						    	}catch(IOException e){e.printStackTrace();}
						    	
						    }
						}).start();
						
						
					}
					else
					{
						// Requests both write and read storage; onRequestPermissionsResult matches
						// request code 1 to resume the export.
						ActivityCompat.requestPermissions((Activity)ctx,new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE,android.Manifest.permission.READ_EXTERNAL_STORAGE},1);
					}
					
					
					
				}
			});
			
	        
		}
		
		
		@Override
		public void onRequestPermissionsResult(int requestCode,String permissions[], int[] grantResults) 
		{
		    switch (requestCode) 
			{			        
		        case 1:
		        {// If request is cancelled, the result arrays are empty.
		            // Only the first result, write storage, is checked; the body below repeats the
		            // export from the click handler.
		            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) 
		            {
		            	nDialog.setTitle("Exporting Report");
						nDialog.setIndeterminate(false);
						nDialog.setCancelable(true);
						if(!nDialog.isShowing())
						nDialog.show();
						new Thread(new Runnable()
						{
						    public void run()
						    {
						    	try
						    	{
						    		Document doc = Jsoup.connect(url).get();
						    		final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
								   
								   String html = doc.html();
						    		File logFile = writeLogFile(html);
									
									Uri uri = FileProvider.getUriForFile(ctx,ctx.getApplicationContext().getPackageName() + ".provider",logFile);
									
								   emailIntent.setType("text/html");
								   emailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
								   emailIntent.setType("text/plain");
								   // Grant temporary read permission to the content URI
								   emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
								   if (null != uri)
								   emailIntent.putExtra(Intent.EXTRA_STREAM, uri);
									
								   startActivity(Intent.createChooser(emailIntent,"Email:"));
								   if(nDialog.isShowing())
								   nDialog.dismiss();
								   
						    	}catch(IOException e){e.printStackTrace();}
						    	
						    }
						}).start();
		    		
		            } 
		            return;
		        }
		    }
		    
		}
		
		
		
		 /**
		  * Writes content to Report_<APN>.html in the public Documents directory, so APN 123-45
		  * gives Report_123-45.html and a second export for the same APN overwrites it. The result
		  * of mkdirs is ignored because it is false when the directory already exists.
		  */
		 private File writeLogFile(String content) throws IOException 
		    {

		        File file = null;

		        final File sdCard = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
		        sdCard.mkdirs();

		        file = new File(sdCard, "Report_"+APN+".html" );

		        final OutputStream os = new BufferedOutputStream(new FileOutputStream(file));
		        try {
		            // getBytes uses the platform default charset; the finally closes the stream
		            // even when the write fails, and the IOException still reaches the export
		            // thread.
		            os.write(content.getBytes());
		            os.flush();
		        } finally {
		            os.close();
		        }

		        return file;
		    }
	
}
