/*
 * Shows the search-profile screen: it sets the header title, makes the back arrow close the
 * activity, and places the photo fragment in the container the first time the screen is built.
 */
package com.ixvonia.springboard;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Search Profile: the photo screen (FragmentPhoto) under the app's header.
 */
public class SearchProfile extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_profile);

		ImageView backBtn = findViewById(R.id.back_btn);
		TextView titleTxt = findViewById(R.id.titleTxt);
		titleTxt.setText("Search Profile");
		backBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// Only on a fresh start; after recreation the fragment manager restores the fragment under
		// FragmentPhoto.TAG, so adding it again would stack a second copy.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.container, new FragmentPhoto(), FragmentPhoto.TAG).commit();
		}
	}
}
