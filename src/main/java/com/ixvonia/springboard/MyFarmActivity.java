/*
 * Lists the user's farms. onCreate calls getList() when online, and a worker thread sends a
 * GetMyFarms SOAP request built from the profile in AppPreference. The worker hands the reply over
 * in the so field. The handler turns it into DataMyFarm rows shown through MyFarmsAdapter. Tapping
 * a row opens FarmListandMapActivity with that farm's ID and name.
 */
package com.ixvonia.springboard;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Handler.Callback;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvonia.springboard.SOAP.WSSoap;
import com.ixvonia.springboard.adapters.MyFarmsAdapter;
import com.ixvonia.springboard.models.DataMyFarm;
import com.ixvonia.springboard.utils.AppPreference;
import com.ixvonia.springboard.utils.NetworkUtils;

import java.util.ArrayList;

import org.ksoap2.serialization.SoapObject;

public class MyFarmActivity extends Activity {

	/**
	 * Rebuilt on each handler message and null until the handler first runs.
	 */
	ArrayList<DataMyFarm> FarmLists;
	MyFarmsAdapter aAdapter;
	ListView lv;
	private ProgressDialog progressDialog;
	private SoapObject so;

	/**
	 * Runs on the main thread, where the activity was created, so it can set the list adapter
	 * directly.
	 */
	public Handler handler = new Handler(new Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}

			if (msg.what == 0) {
				// A fresh list is made even when the reply is null, but the adapter is only
				// replaced when a reply exists.
				FarmLists = new ArrayList<DataMyFarm>();

				if (so != null) {

					SoapObject soI;
					DataMyFarm data;
					// Each top-level property must itself be a SoapObject, or the cast fails. Its
					// first six children are read in order as ID, farm name, user ID, date added,
					// record count and records.
					for (int i = 0; i < so.getPropertyCount(); i++) {

						soI = (SoapObject) so.getProperty(i);
						data = new DataMyFarm();

						data.setID(soI.getPropertyAsString(0));
						data.setFarmName(soI.getPropertyAsString(1));
						data.setUserID(soI.getPropertyAsString(2));
						data.setDateAdded(soI.getPropertyAsString(3));
						data.setNumRecords(soI.getPropertyAsString(4));
						data.setLstRecords(soI.getPropertyAsString(5));
						FarmLists.add(data);

					}
					aAdapter = new MyFarmsAdapter(getApplicationContext(), -1, FarmLists);
					lv.setAdapter(aAdapter);
				}
			}

			return false;
		}
	});

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_farm);

		ImageView btn = findViewById(R.id.back_btn);
		TextView txt_title = findViewById(R.id.titleTxt);
		btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		txt_title.setText("My Farms");
		lv = findViewById(R.id.farmList);
		Context ctx = getApplicationContext();

		if (NetworkUtils.hasActiveInternet(ctx)) {
			getList();
		} else {
			Toast.makeText(ctx, "Please check your internet connection", Toast.LENGTH_LONG).show();
		}

		lv.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

				Intent i = new Intent(MyFarmActivity.this, FarmListandMapActivity.class);
				// The tapped position is used directly as an index into FarmLists, so rows must
				// appear in the list's order.
				DataMyFarm data = FarmLists.get(position);
				i.putExtra("farmId", data.getID());
				i.putExtra("farmName", data.getFarmName());
				startActivity(i);
			}
		});
	}

	private void getList() {

		// Shown before the thread starts, so the handler always finds a dialog to dismiss.
		progressDialog = ProgressDialog.show(this, "Please wait ...", "Refreshing the list ...", true);
		progressDialog.setCancelable(true);
		new Thread(new Runnable() {
			@Override
			public void run() {
				SoapObject soapObject = new SoapObject("http://tempuri.org/", "GetMyFarms");

				// The user goes out as a nested oUser object carrying fourteen stored profile
				// fields.
				SoapObject internalSoapObject = new SoapObject("http://tempuri.org/", "oUser");
				AppPreference aPreference = new AppPreference(getApplicationContext());
				internalSoapObject.addProperty("ID", aPreference.getId());
				internalSoapObject.addProperty("FirstName", aPreference.getFirstName());
				internalSoapObject.addProperty("LastName", aPreference.getLastName());
				internalSoapObject.addProperty("Company", aPreference.getCompany());
				internalSoapObject.addProperty("Email", aPreference.getEmail());
				internalSoapObject.addProperty("Credits", aPreference.getCredits());
				internalSoapObject.addProperty("APIKey", aPreference.getApiKey());
				internalSoapObject.addProperty("UserName", aPreference.getUserName());
				internalSoapObject.addProperty("Address", aPreference.getAddress());
				internalSoapObject.addProperty("City", aPreference.getCity());
				internalSoapObject.addProperty("State", aPreference.getState());
				internalSoapObject.addProperty("Zip", aPreference.getZip());
				internalSoapObject.addProperty("Photo", aPreference.getPhoto());
				internalSoapObject.addProperty("Phone", aPreference.getPhone());

				soapObject.addProperty("oUser", internalSoapObject);

				WSSoap soap = new WSSoap();
				// A synchronous call; the message is sent only after so holds the reply, so the
				// handler reads the finished result.
				so = soap.makeSoapRequest("GetMyFarms", soapObject);
				handler.sendEmptyMessage(0);
			}
		}).start();
	}

}
