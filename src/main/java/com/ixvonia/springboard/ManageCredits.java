/*
 * Shows a web page whose address arrives in the "url" intent extra, using a JavaScript-enabled
 * WebView with its app cache off. One progress dialog is created before loading begins. The
 * WebViewClient dismisses it when a page finishes, or turns it into an error dialog showing the
 * failure description. The back image finishes the activity.
 */
package com.ixvonia.springboard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.ixvonia.springboard.utils.AppPreference;

@SuppressLint("SetJavaScriptEnabled")
public class ManageCredits extends Activity {

	String url;
	WebView webView;
	ProgressDialog nDialog;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


		setContentView(R.layout.activity_manage_credits);
		new AppPreference(getApplicationContext());
		webView = findViewById(R.id.webView);
		ImageView close = findViewById(R.id.back_btn);
		
		WebSettings webSetting = webView.getSettings();
		webSetting.setJavaScriptEnabled(true);
		webSetting.setAppCacheEnabled(false);
		 
		// The callbacks use nDialog, which is assigned below; they only run after loadUrl, by
		// which time it exists.
		webView.setWebViewClient(new WebViewClient() {

			@Override
			public void onPageFinished(WebView view, String url) {
				if (nDialog.isShowing()) {
					nDialog.dismiss();
				}

			}

			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				nDialog.setTitle("Error");
				nDialog.setMessage(description);
				// The empty listener leaves the click to the dialog's default handling.
				nDialog.setButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

					}
				});
				nDialog.show();
			}
		});

		nDialog = new ProgressDialog(this);
		nDialog.setMessage("Loading..");
		nDialog.setTitle("Loading");
		nDialog.setIndeterminate(false);
		nDialog.setCancelable(true);
		nDialog.show();
		 // Throws if the intent carries no extras; a missing "url" key gives null.
		 url = getIntent().getExtras().getString("url");
		Log.v("AppTrace", url);
		webView.loadUrl(url);
		close.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				ManageCredits.this.finish();

			}
		});

	}

}
