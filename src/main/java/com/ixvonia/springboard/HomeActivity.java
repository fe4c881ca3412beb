/*
 * Fills the home screen with the signed-in agent's profile from AppPreference: name, address,
 * phone, email and photo. It also wires five buttons to other screens. The phone number is
 * reformatted with libphonenumber when it parses. The photo loads through Universal Image Loader
 * with a placeholder drawable. A GetLocation is created when the shared latitude in AppConstants
 * still holds its default, and logging off clears the login flag before returning to the login
 * screen.
 */
package com.ixvonia.springboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;
import com.ixvonia.springboard.helper.GetLocation;
import com.ixvonia.springboard.utils.AppConstants;
import com.ixvonia.springboard.utils.AppPreference;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class HomeActivity extends Activity {
	/**
	 * Set to this activity in onCreate so the anonymous listeners can start activities from an
	 * Activity context.
	 */
	Context ctx;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		AppPreference aPreference = new AppPreference(getApplicationContext());
		ctx = this;
		TextView txtView = findViewById(R.id.agentName);
		txtView.setText(aPreference.getFirstName() + " " + aPreference.getLastName());
		txtView = findViewById(R.id.agentAddress);
		txtView.setText(aPreference.getAddress());
		txtView = findViewById(R.id.agentPhone);

		// Phone Format
		PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
		try {
			// Numbers without a country code are read as US; for example "2015550123" is shown as
			// "(201) 555-0123" in national format.
			PhoneNumber phoneNumber = phoneUtil.parse(aPreference.getPhone(), "US");
			txtView.setText("Ph: " + phoneUtil.format(phoneNumber, PhoneNumberFormat.NATIONAL));
		} catch (NumberParseException e) {
			// When parsing fails the stored text is shown unchanged, so the field is not left
			// blank.
			txtView.setText("Ph: " + aPreference.getPhone());
			System.err.println("NumberParseException was thrown: " + e.toString());
		}

		txtView = findViewById(R.id.agentEmail);
		txtView.setText("Email: " + aPreference.getEmail());

		// Image at UpLeft
		ImageLoader loader = ImageLoader.getInstance();
		// One placeholder drawable covers three cases: no image URI, a failed load, and the wait
		// before loading. Resetting the view first keeps an earlier image from showing meanwhile.
		DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true)
				.resetViewBeforeLoading(true).showImageForEmptyUri(R.drawable.agentinfo_pic_bg)
				.showImageOnFail(R.drawable.agentinfo_pic_bg).showStubImage(R.drawable.agentinfo_pic_bg).build();

		ImageView imageView = findViewById(R.id.agendPic);
		loader.displayImage(aPreference.getProfileImage(), imageView, options);

		// Default latitude still set: request the current location
		if(AppConstants.mLatitude==47.0738756){
			// Only the constructor call is relied on; the instance is not kept.
			new GetLocation(HomeActivity.this);
		}
		Button btnMyFarms = findViewById(R.id.btnMyFarms);

		btnMyFarms.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(HomeActivity.this, MyFarmsActivity.class);
				startActivity(i);

			}
		});

		Button btnNetSheets = findViewById(R.id.netSheets);
		btnNetSheets.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(HomeActivity.this, NetSheets.class);
				startActivity(i);

			}
		});
		Button poli=findViewById(R.id.createPolygonFarm);
		poli.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i=new Intent(HomeActivity.this,CreateFarmPolygonActivity.class);
				startActivity(i);
			}
		});

		Button srcProfile = findViewById(R.id.searchProfile);
		srcProfile.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				startActivity(new Intent(ctx, SearchProfile.class));
			}
		});

		Button btnLogOff = findViewById(R.id.logOff);
		btnLogOff.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				AppPreference aPreference = new AppPreference(getApplicationContext());
				// Clearing the flag before leaving means later reads of the login state see the
				// user as logged out.
				aPreference.setIsLogin(false);
				Intent i = new Intent(HomeActivity.this, LoginActivity.class);
				startActivity(i);
				// Finishing removes the home screen from the back stack, so Back from the login
				// screen does not return here.
				finish();
			}
		});

	}

}
