/*
 * Shows a just-taken photo, looks up the property in front of the device, and lets the user open
 * its report. The photo's file arrives as an intent extra; once the image loader has shown it,
 * which includes rotating a landscape photo and saving it back, the device location drives an
 * asynchronous lookup by latitude and longitude. The first record found fills the address text,
 * shows the bottom panel and sets the APN and FIPS values the Yes button needs. Every record found
 * is also stored in the Globals singleton.
 */
package com.ixvonia.springboard;

import android.app.ActionBar;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvonia.springboard.homesnap.activities.BaseActivity;
import com.ixvonia.springboard.homesnap.modals.Point;
import com.ixvonia.springboard.homesnap.services.GPSTracker;
import com.ixvonia.springboard.homesnap.utils.IOUtils;
import com.ixvonia.springboard.homesnap.utils.LocationUtil;
import com.ixvonia.springboard.utils.AppPreference;
import com.ixvonia.springboard.utils.Globals;
import com.ixvonia.springboard.webservices.FarmRecord;
import com.ixvonia.springboard.webservices.VectorFarmRecord;
import com.ixvonia.springboard.webservices.sitexapi.SitexApiResult;
import com.ixvonia.springboard.webservices.wsFarming;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class Preview extends BaseActivity implements View.OnClickListener {

	/**
	 * The FIPS, APN and address fields stay null until a lookup succeeds, and onClick reads them.
	 */
	private Bundle mBundle;
	private Intent mIntent;
	private Context mContext;
	private File mPhoto;
	private ActionBar mActionBar;
	private ImageView mIvPreview;
	private final String FILE = "FILE";
	private GPSTracker gps;
	private TextView tvAddress, tvCity;
	private SitexApiResult mResult;
	private LinearLayout bottom;
	private Button btnYes, btnNo;
	private ProgressDialog mPd;
	private String mFIPS;;
	private String mAPN;
	private String mADD;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		mContext = this;
		mIntent = getIntent();
		gps = new GPSTracker(mContext);
		setContentView(R.layout.activity_preview_photo);

		tvAddress = findViewById(R.id.tvAddress);
		tvCity = findViewById(R.id.tvCity);
		mIvPreview = findViewById(R.id.ivPreview);
		bottom = findViewById(R.id.bottom_include);
		// Hidden until a record has filled the address text and the values used by onClick.
		bottom.setVisibility(View.GONE);

		btnYes = findViewById(R.id.btnYes);
		btnNo = findViewById(R.id.btnNo);

		mActionBar = getActionBar();

		btnYes.setOnClickListener(this);
		btnNo.setOnClickListener(this);

		// A restored path is used only when no intent is present, because the intent extra below
		// replaces it.
		if (savedInstanceState != null) {
			mPhoto = new File(savedInstanceState.getString(FILE));
		}

		if (mIntent != null) {
			Bundle extras = mIntent.getExtras();
			mPhoto = (File) extras.get("com.app.homesnap.intent.extras.path");

			imageLoader.displayImage("file://" + mPhoto.toString(), mIvPreview, new ImageLoadingListener() {

						@Override
						public void onLoadingStarted(String imageUri, View view) {
						}

						@Override
						public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
						}

						// Runs after the image is on screen, so the address lookup starts only
						// once the preview has loaded.
						@Override
						public void onLoadingComplete(String imageUri, View v, Bitmap loadedImage) {
							// Landscape images are rotated to portrait and written back to the photo file
							if(loadedImage.getWidth() > loadedImage.getHeight()) {
								 Matrix matrix = new Matrix();

						         // A quarter turn makes a landscape image portrait, for example
						         // 4000x3000 becomes 3000x4000.
						         matrix.postRotate(90);

						         loadedImage = Bitmap.createBitmap(loadedImage, 0, 0, loadedImage.getWidth(), loadedImage.getHeight(), matrix, true);

						         ((ImageView)v).setImageBitmap(loadedImage);
						        
						         ByteArrayOutputStream os =     new ByteArrayOutputStream();
									// PNG is lossless, so the quality argument of 50 has no effect
									// and the file written back is a full-quality copy.
									loadedImage.compress(Bitmap.CompressFormat.PNG, 50, os);
									IOUtils.byteSToFile(os.toByteArray(), mPhoto);
									
									try {
										os.close();
									} catch (IOException e) {
										e.printStackTrace();
									}
							}
							// Called on every successful load, whether or not the image was
							// rotated.
							getAddress();
						}

						@Override
						public void onLoadingCancelled(String imageUri, View view) {
						}
					});
		}

	}

	/**
	 * When location is unavailable, no lookup starts and the panel stays hidden; the user is sent
	 * to the settings prompt instead.
	 */
	private void getAddress() {
		if (gps.canGetLocation()) {
			// The current latitude and longitude, the bearing and the value 50 go to LocationUtil,
			// and the point it returns is what gets searched.
			Point mPoint = LocationUtil.getLocation(gps.getLatitude(),
					gps.getLongitude(), gps.getBearing(), 50);
			String lat = Double.toString(mPoint.getLat());
			String lon = Double.toString(mPoint.getLng());
			try {
				search("YOUR_API_KEY", lat, lon);
			} catch (Exception e) {
				Log.d("ERROR", e.getMessage());
			}
		} else {
			gps.showSettingsAlert();
		}
	}

	private void search(final String key, final String lat, final String lon) {
		AsyncTask<Void, Void, VectorFarmRecord> search;
		search = new AsyncTask<Void, Void, VectorFarmRecord>() {

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				// The dialog is not cancelable, so it blocks the screen until onPostExecute
				// dismisses it.
				mPd = ProgressDialog.show(mContext, "Please Wait",
						"Getting address...", true, false);
			}

			@Override
			protected VectorFarmRecord doInBackground(Void... params) {
				wsFarming mWsFarming = new wsFarming();
				// Runs off the main thread; the records it returns are only used in onPostExecute.
				return mWsFarming.SearchUsingLatLong("", lat, lon);
			};

			@Override
			protected void onPostExecute(VectorFarmRecord result) {
				super.onPostExecute(result);
				if (mPd != null) {
					if (mPd.isShowing())
						mPd.dismiss();
				}
				// A null result and an empty result get the same handling: a toast, and then the
				// screen closes.
				if (result != null) {
					if (result.size() > 0) {
						// Every record is copied into a plain list so that other screens can read
						// them through Globals, not just the first one shown here.
						ArrayList<FarmRecord> mList = new ArrayList<FarmRecord>();
						for (int i = 0; i < result.size(); i++) {
							mList.add(result.get(i));
						}
						Globals.getInstance().setFarmRecord(mList);
						
						FarmRecord mFarmRecord = result.get(0);
						String address = "";
						// The empty-string default keeps the word null out of the address view.
						if(mFarmRecord.address != null) {
							address = mFarmRecord.address;
						}
						
						mFIPS = mFarmRecord.fIPS;
						mAPN = mFarmRecord.aPN;
						// Unlike the address view, this concatenation produces the text null when
						// the address is missing.
						mADD = mFarmRecord.address + " - " + mFarmRecord.city;
						tvAddress.setText(address);
						tvCity.setText(mFarmRecord.city + ", "
								+ mFarmRecord.state + ". " + mFarmRecord.zip);
						bottom.setVisibility(View.VISIBLE);

					} else {
						Toast.makeText(mContext, "Can not get address !",
								Toast.LENGTH_SHORT).show();
						onBackPressed();
					}
				} else {
					Toast.makeText(mContext, "Can not get address !",
							Toast.LENGTH_SHORT).show();
					onBackPressed();
				}

			}
		};
		search.execute();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			onBackPressed();
			break;

		default:
			break;
		}
		// Back navigation has already run for the home button, but the call still goes to the
		// superclass.
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Only the photo path is saved; the lookup results are not restored.
		outState.putString(FILE, mPhoto.getPath());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnYes:
			AppPreference appPref = new AppPreference(getApplicationContext());
			// Uses the APN and FIPS values set by the last successful lookup, along with the
			// stored user id.
			String mUrl = "http://reports.example/el/GetProfileBN.aspx?APN=" + mAPN + "&FIPS="
					+ mFIPS
					+ "&Zip=&Affiliate=YOUR_AFFILIATE_ID&Search=APNSpecial&uid="
					+ appPref.getId() + "&Arg=" + mAPN;
			Intent i = new Intent(Preview.this, ViewReport.class);
			i.putExtra("url", mUrl);
			i.putExtra("APN", mAPN);
			startActivity(i);
			break;

		case R.id.btnNo:
			// Closes this screen first, then opens the search results list so the user can pick a
			// different property.
			onBackPressed();
			startActivity(new Intent(mContext, SearchProfileResults.class));
			break;

		default:
			break;
		}
	}

	void show(String msg) {
		Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
	}

}
