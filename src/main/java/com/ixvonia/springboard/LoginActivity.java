/*
 * Signs a user in against a SOAP service. The button checks both fields and network access, and
 * login() then sends the request on a worker thread. The handler reads the reply on the thread
 * that created it, sharing it with the worker through the so field, which is written before the
 * message is sent. A reply whose first property equals "la01" opens SigningActivity with the
 * profile in extras. Otherwise a long enough seventh property counts as success, the profile is
 * saved to AppPreference, and Welcome opens.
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
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvonia.springboard.SOAP.WSSoap;
import com.ixvonia.springboard.utils.AppPreference;
import com.ixvonia.springboard.utils.NetworkUtils;

import org.ksoap2.serialization.SoapObject;

public class LoginActivity extends Activity {

	private ProgressDialog progressDialog;
	/**
	 * Reply of the last request, written by the worker thread and read by the handler, which
	 * checks it for null before use.
	 */
	private SoapObject so;
	private String emailId, password;
	private Context ctx;
	/**
	 * Created with the activity, so its callback runs on the main thread and may touch views and
	 * start activities.
	 */
	public Handler handler = new Handler(new Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			// The dialog is dismissed before any outcome is handled, including a null reply, which
			// shows no message at all.
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}

			if (msg.what == 0) {
				if (so != null) {
					if (so.getPropertyCount() > 0) {
						if (so.getProperty(0).toString().equalsIgnoreCase("la01")) {
							// Profile fields are read from the reply by name rather than by
							// position.
							Intent i = new Intent(LoginActivity.this, SigningActivity.class);
							i.putExtra("ID", so.getProperty("ID").toString());
							i.putExtra("FirstName", so.getProperty("FirstName").toString());
							i.putExtra("LastName", so.getProperty("LastName").toString());
							i.putExtra("Photo", so.getProperty("Photo").toString());
							i.putExtra("Company", so.getProperty("Company").toString());
							i.putExtra("Email", so.getProperty("Email").toString());
							i.putExtra("Credits", so.getProperty("Credits").toString());
							i.putExtra("APIKey", so.getProperty("APIKey").toString());
							i.putExtra("UserName", so.getProperty("UserName").toString());
							i.putExtra("Address", so.getProperty("Address").toString());
							i.putExtra("City", so.getProperty("City").toString());
							i.putExtra("State", so.getProperty("State").toString());
							i.putExtra("Zip", so.getProperty("Zip").toString());
							i.putExtra("Phone", so.getProperty("Phone").toString());
							i.putExtra("Fax", so.getProperty("Fax").toString());
							i.putExtra("password", password);
							// The login screen is not finished on this path, so Back returns to
							// it.
							startActivity(i);
						} else {
							// Success needs the seventh property's text to be longer than 10
							// characters; a value of exactly 10 characters falls through to "Login
							// Failed".
							if (so.getProperty(6).toString().length() > 10) {

								AppPreference aPreference = new AppPreference(ctx);
								aPreference.setIsLogin(true);
								Log.e("AppTrace", "image" + aPreference.getProfileImage());
								aPreference.setId(so.getProperty("ID").toString());
								aPreference.setFirstName(so.getProperty("FirstName").toString());
								aPreference.setLastName(so.getProperty("LastName").toString());
								aPreference.setProfileImage(so.getProperty("Photo").toString());
								aPreference.setCompany(so.getProperty("Company").toString());
								aPreference.setEmail(so.getProperty("Email").toString());
								aPreference.setCredits(so.getProperty("Credits").toString());
								aPreference.setApiKey(so.getProperty("APIKey").toString());
								aPreference.setUserName(so.getProperty("UserName").toString());
								aPreference.setAddress(so.getProperty("Address").toString());
								aPreference.setCity(so.getProperty("City").toString());
								aPreference.setState(so.getProperty("State").toString());
								aPreference.setZip(so.getProperty("Zip").toString());
								aPreference.setPhoto(so.getProperty("Photo").toString());
								aPreference.setPhone(so.getProperty("Phone").toString());
								aPreference.setFax(so.getProperty("Fax").toString());
								// The password comes from the form, not from the reply.
								aPreference.setPassword(password);
								Log.e("AppTrace", "image" + aPreference.getProfileImage());
								Intent i = new Intent(LoginActivity.this, Welcome.class);
								startActivity(i);
								finish();
							} else {
								Toast.makeText(ctx, "Login Failed", Toast.LENGTH_LONG).show();
							}
						}
					} else {
						// Reached when the reply has no properties at all.
						Toast.makeText(ctx, "Login Failed", Toast.LENGTH_LONG).show();
					}
				}
			}

			// Returning false lets the Handler also call its own handleMessage, which does nothing
			// in a plain Handler.
			return false;
		}
	});

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		// The application context serves toasts and AppPreference. ProgressDialog needs the
		// activity and is given this instead.
		ctx = getApplicationContext();

		Button btn = findViewById(R.id.btnLogin);
		final EditText email = findViewById(R.id.email);
		final EditText pass = findViewById(R.id.password);
		TextView txtVersion = findViewById(R.id.txtVersion);
		txtVersion.setText("Version " + "1.0.4");

		btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// matches("") is true only for an empty string, so input made only of spaces
				// passes this check.
				if (email.getText().toString().matches("") || pass.getText().toString().matches("")) {
					Toast.makeText(ctx, "Please enter input details", Toast.LENGTH_LONG).show();
				} else {
					// Copied into fields so the worker thread and the handler can read them after
					// onClick returns.
					emailId = email.getText().toString();
					password = pass.getText().toString();
					if (NetworkUtils.hasActiveInternet(ctx)) {
						login();
					} else {
						Toast.makeText(ctx, "Please check your internet connection", Toast.LENGTH_LONG).show();
					}
				}
			}
		});

	}

	private void login() {
		progressDialog = ProgressDialog.show(this, "Please wait ...", "Logging ...", true);
		progressDialog.setCancelable(true);
		// ProgressDialog.show already displays the dialog, so this branch is normally skipped.
		if (!progressDialog.isShowing()) {
			progressDialog.show();
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Email and password go out as Email and OperationID. The other properties are
				// fixed values sent on every login.
				SoapObject request = new SoapObject("http://tempuri.org/", "getAPIKeyAffiliate");

				request.addProperty("Email", emailId);
				request.addProperty("OperationID", password);
				request.addProperty("BrandID", "4");
				request.addProperty("DeviceID", "AB97FCCA-6EEB-4750-8CC0-C4FFDCE18E4C");
				request.addProperty("AppVersion", "1");
				request.addProperty("AppOS", "Android");
				request.addProperty("Affiliate", "SPRINGBOARDDATA");

				WSSoap soap = new WSSoap();
				// Blocks this worker thread until the call returns, keeping network work off the
				// main thread.
				so = soap.makeSoapRequest("getAPIKeyAffiliate", request);

				// Message 0 is the only code the handler acts on.
				handler.sendEmptyMessage(0);
			}
		}).start();
	}

}
