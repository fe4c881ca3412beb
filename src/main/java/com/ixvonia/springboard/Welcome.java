/*
 * Main menu screen: it builds a four-entry navigation drawer and a custom action-bar title, then
 * fills an agent panel from values saved in AppPreference. That panel shows name, address, a phone
 * number formatted when parsing succeeds, email and a picture. Buttons open the farm, net-sheet,
 * search and creation screens. Log off clears the login flag, opens LoginActivity and finishes
 * this activity. Drawer taps pass through DrawerItemClickListener to selectItem, which picks a
 * page by position. A positive "farm_id" extra makes the screen open MyFarmsActivity with that id
 * at once.
 */
package com.ixvonia.springboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;
import com.ixvonia.springboard.adapters.DrawerItemCustomAdapter;
import com.ixvonia.springboard.helper.GetLocation;
import com.ixvonia.springboard.models.LeftMenuItem;
import com.ixvonia.springboard.utils.AppConstants;
import com.ixvonia.springboard.utils.AppPreference;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class Welcome extends AppCompatActivity {
    private DrawerLayout mDrawerLayout;
    private ListView mDrawerList;
    private String[] mNavigationDrawerItemTitles;
    private CharSequence mTitle;
    private CharSequence mDrawerTitle;
    /**
     * Ties the drawer to the action-bar home button; created in setupDrawerToggle and later used
     * by onOptionsItemSelected and onPostCreate.
     */
    ActionBarDrawerToggle mDrawerToggle;

    Toolbar toolbar;

    /**
     * Lets the anonymous click listeners start activities through this activity.
     */
    Context ctx;

    /**
     * Called when the activity is first created.
     */
    @Override
    @SuppressLint("InflateParams")
    @SuppressWarnings("deprecation")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A window feature must be requested before setContentView, or Android throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_welcome);

        mTitle = mDrawerTitle = getTitle();
        mNavigationDrawerItemTitles = getResources().getStringArray(
                R.array.navigation_drawer_items_array);
        mDrawerLayout = findViewById(R.id.drawer_layout);
        mDrawerList = findViewById(R.id.left_drawer);

        TextView aboutVersion=findViewById(R.id.txtVersion);
        // The version shown is fixed text, not read from the package.
        aboutVersion.setText(new StringBuilder().append("Version ").append("1.0.4").toString());
        
        // selectItem maps positions 0 to 3 to these entries in this order, so reorder both
        // together.
        LeftMenuItem[] drawerItem = new LeftMenuItem[4];
        drawerItem[0] = new LeftMenuItem(R.drawable.credits, "MANAGE CREDITS");
        drawerItem[1] = new LeftMenuItem(R.drawable.how, "HOW TO");
        drawerItem[2] = new LeftMenuItem(R.drawable.card, "DIGITAL BUSINESS CARD");
        drawerItem[3] = new LeftMenuItem(R.drawable.privacy, "PRIVACY POLICIES");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        
		// load the custom title layout
        ActionBar ab = getSupportActionBar();
		// Inflated with no parent because setCustomView attaches it with the layout params below.
		View title_view = getLayoutInflater().inflate(R.layout.title_main_layout, null);
		ActionBar.LayoutParams ab_lp = new ActionBar.LayoutParams( ActionBar.LayoutParams.WRAP_CONTENT,
				ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER);
		TextView title_text = title_view.findViewById(R.id.tvTitle);
		title_text.setText("Main Menu");
		ab.setCustomView(title_view, ab_lp);
		ab.setDisplayShowCustomEnabled(true);
		// The custom view takes the place of the default title text.
		ab.setDisplayShowTitleEnabled(false);
		ab.setDisplayHomeAsUpEnabled(true);
		ab.setHomeButtonEnabled(true);
		BitmapDrawable bk=new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.headerbg));
		getSupportActionBar().setBackgroundDrawable(bk);

        DrawerItemCustomAdapter adapter = new DrawerItemCustomAdapter(this,
				R.layout.left_menu_item_row, drawerItem);

        mDrawerList.setAdapter(adapter);

		// Set the list's click listener
        mDrawerList.setOnItemClickListener(new DrawerItemClickListener());

		// setupDrawerToggle reads mDrawerLayout, so this must be set before that call.
		mDrawerLayout = findViewById(R.id.drawer_layout);
		setupDrawerToggle();

		// Registering the toggle as the drawer listener keeps its icon in step with the drawer
		// opening and closing.
		mDrawerLayout.setDrawerListener(mDrawerToggle);

		AppPreference pref = new AppPreference(this.getApplicationContext());
		
		ctx=this;
        
        TextView agentName=findViewById(R.id.agentName);
        agentName.setText(pref.getFirstName() + " " +pref.getLastName());
        
        TextView agentAddress=findViewById(R.id.agentAddress);
        agentAddress.setText(pref.getAddress());
        
        
        TextView agentPhone=findViewById(R.id.agentPhone);
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
		try {
		PhoneNumber agentNumberProto;
	      // Numbers with no country code are read as US; for example "5551234567" would format
	      // nationally as "(555) 123-4567". If parsing fails, the stored text is shown as-is.
	      agentNumberProto = phoneUtil.parse(pref.getPhone(), "US");
	      agentPhone.setText("Ph: "+phoneUtil.format(agentNumberProto, PhoneNumberFormat.NATIONAL));

	    } catch (NumberParseException e) {
	      agentPhone.setText("Ph: "+pref.getPhone());
	      System.err.println("NumberParseException was thrown: " + e.toString());
	    }
         
        TextView agentEmail=findViewById(R.id.agentEmail);
        agentEmail.setText("Email: "+pref.getEmail());
        
        ImageLoader imageLoader = ImageLoader.getInstance();
        // The placeholder drawable shows while loading, for an empty URI and on failure; the old
        // image is cleared before each load and results are cached in memory and on disk.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisc(true).resetViewBeforeLoading(true)
		        .showImageForEmptyUri(R.drawable.agentinfo_pic_bg)
		        .showImageOnFail(R.drawable.agentinfo_pic_bg)
		        .showStubImage(R.drawable.agentinfo_pic_bg).build();
		ImageView imageAgentPic=findViewById(R.id.agendPic);
		imageLoader.displayImage(pref.getProfileImage(), imageAgentPic, options);
		
		// The location lookup starts only when the stored latitude equals exactly this value.
		if(AppConstants.mLatitude==47.0738756){
			new GetLocation(Welcome.this);
		}
		
		// buttons
		
        Button btnMyfarms=findViewById(R.id.btnMyFarms);
        btnMyfarms.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
	            Intent in =new Intent(Welcome.this,MyFarmsActivity.class);
				startActivity(in);
			}
		});
        
        Button btnNetsheets=findViewById(R.id.netSheets);
        btnNetsheets.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
	            Intent in =new Intent(Welcome.this,NetSheets.class);
				startActivity(in);
			}
		});
        
        Button btnCreatePolygonFarm=findViewById(R.id.createPolygonFarm);
        btnCreatePolygonFarm.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				Intent in =new Intent(Welcome.this,CreateFarmPolygonActivity.class);
				startActivity(in);
			}
		});
        
        Button btnCreateFarm=findViewById(R.id.createFarm);
        btnCreateFarm.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				Intent in =new Intent(Welcome.this,CreateFarmActivity.class);
				startActivity(in);
			}
		});
        
        Button btnSearchProfile=findViewById(R.id.searchProfile);
        btnSearchProfile.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				ctx.startActivity(new Intent(ctx, SearchProfile.class));

			}
		});
        
        Button btnLogOff=findViewById(R.id.logOff);
        btnLogOff.setOnClickListener(new OnClickListener() {

			public void onClick(View view) {
				 // Clears the stored login flag, then finish() removes this screen so Back does
				 // not return to it.
				 AppPreference pref=new AppPreference(getApplicationContext());
				 pref.setIsLogin(false);
				 Intent intent=new Intent(Welcome.this,LoginActivity.class);
				 startActivity(intent);
				 finish();
			}
		});

		// Defaults to 0 when the extra is absent, so only a positive id forwards; this screen
		// stays below MyFarmsActivity.
		long key = getIntent().getLongExtra("farm_id",0);
		if(key > 0){
			Intent in = new Intent(this,MyFarmsActivity.class);
			in.putExtra("farm_id",key);
			startActivity(in);
		}

    }
    
    /** Opens the screen or page for the selected drawer item */
	private void selectItem(int position) {

		// Close the drawer
		mDrawerLayout.closeDrawers();

		// Each case sets a URL and an intent; positions outside 0 to 3 only close the drawer.
		String Url="";
		String fax="";
		Intent intent=null;

		AppPreference pref=new AppPreference(getApplicationContext());
		 
		switch (position) {
		case 0:
			// The only entry that opens an in-app screen: the URL carries the stored user id and
			// is passed as the "url" extra.
			Url="https://datasite.example/el/MyAccountMobile.asp?UserID="
					+ pref.getId() + "&Affiliate=PROFILESUS";
			intent =new Intent(Welcome.this,ManageCredits.class);
			intent.putExtra("url",Url);
			startActivity(intent);
			break;
		case 1:
			Url="http://datasite.example/el/webeditfiles/65442/howto.html";
			// ACTION_VIEW hands the page to whichever app handles web links, usually a browser.
			intent =new Intent(Intent.ACTION_VIEW,Uri.parse(Url));
			startActivity(intent);
			break;
		case 2:
			fax=pref.getFax();
			// The stored fax value is appended unencoded as the "p" query parameter.
			Url="http://www.cards-portal.example/el/businesscard.aspx?p=" + fax;
			intent =new Intent(Intent.ACTION_VIEW,Uri.parse(Url));
			startActivity(intent);
			break;
			
		case 3:
			Url="http://datasite.example/el/webeditfiles/65442/privacypolicy.html";
			intent =new Intent(Intent.ACTION_VIEW,Uri.parse(Url));
			startActivity(intent);
			break;
		default:
			break;
		}

		Log.e("MainActivity", "Error in creating fragment");
	}

    
    /**
     * Passes only the tapped row's position on to selectItem.
     */
    private class DrawerItemClickListener implements ListView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            selectItem(position);

        }
    }
    

    @Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Pass the event to ActionBarDrawerToggle, if it returns
		// true, then it has handled the app icon touch event
		if (mDrawerToggle.onOptionsItemSelected(item)) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

    @Override
	public void setTitle(CharSequence title) {
		// Keeps mTitle and the action-bar title in step.
		mTitle = title;
		getSupportActionBar().setTitle(mTitle);
	}
    
    @Override
	protected void onPostCreate(Bundle savedInstanceState) {
		// Syncing after state restore makes the indicator match whether the drawer was left open.
		super.onPostCreate(savedInstanceState);
		// Sync the toggle state after onRestoreInstanceState has occurred.
		mDrawerToggle.syncState();
	}
    
    void setupToolbar(){
		// Makes the layout's toolbar the action bar; it must run before any code that reads
		// getSupportActionBar or the toolbar field.
		toolbar = findViewById(R.id.toolbar); // Attaching the layout to the toolbar object
		setSupportActionBar(toolbar);                       // Setting toolbar as the ActionBar with setSupportActionBar() call
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		
	}
    
    void setupDrawerToggle(){
		// Both string resources serve as the accessibility descriptions for opening and closing
		// the drawer.
		mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout,toolbar, R.string.app_name,R.string.app_name);
		//This is necessary to change the icon of the Drawer Toggle upon state change.
		mDrawerToggle.syncState();
	}

}
