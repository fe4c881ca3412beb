/*
 * Builds one page of property details from a Farms record: the address, the sale price and
 * assessed values formatted as US dollars, owner and building facts, and editable notes. Most
 * buttons hand their work to the hosting PropertyDetail activity (report, closest record, saving
 * notes, owner-occupied and status updates), and the rest start other activities (map directions,
 * emailing the record). Notes typed into the field are written back into the same farm object and
 * flagged for update. A status dialog opens only when the counter check is above 1 and
 * userIsInteracting is true. onCreateView, onPause and onResume reset both of these, and a
 * two-second timer started in onCreateView sets the flag.
 */
package com.ixvonia.springboard;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.ixvonia.springboard.adapters.CustomArrayAdapter;
import com.ixvonia.springboard.models.Farms;
import com.ixvonia.springboard.models.Status;
import com.ixvonia.springboard.utils.AppConstants;
import com.ixvonia.springboard.utils.AppPreference;
import com.ixvonia.springboard.utils.Utils;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Shows the details of a single property record as one page of the property detail pager.
 */
public class ScreenSlidePageFragment extends Fragment  {
     /**
      * Its checked state shows whether the owner-occupied value is "Y". A click asks for
      * confirmation before the change is sent.
      */
     private ToggleButton btnOwnerOccupied;
     Button btnProfile;
    /**
     * The position of this page in the pager.
     */
    int fragmentIndex=-1;
  	private TextView txtTotalAssessedValueTotal;
  	private TextView txtTomasGuide;
  	private TextView txtRooms;
  	private TextView txtPrice;
  	private TextView txtSaleDate;
  	private TextView txtOwnerOne;
  	private TextView txtOwnerTwo;
    /**
     * Public, and read by onResume to tell whether a returning page already has a laid-out
     * spinner.
     */
    public Spinner drpStatus;

  	private TextView squrefeet;
  	private TextView txtParcel, Zoning;
  	private TextView txtType;
  	private TextView txtBedRoom;
  	private TextView txtBuiltYear;
  	private TextView txtOwnerOccupied; 
  	private TextView txtUnits;
  	private TextView txtBathroom;
  	private TextView txtPool;
  	private TextView txtStories;
  	private TextView txtLotSize;
    
    private TextView SalesDocumentNumber,TotalAssessedValue,AssessedImprovePercent,AssessedImprovementValue;
    private TextView OwnerMailAddress,OwnerMailAddress2,deleteFarm;
   /**
    * The record behind every value on the page. The notes watcher writes edits back into it. Only
    * the page constructor sets it.
    */
   Farms farm; 
  	Button btn_Directions,btn_AddDate, txtEmailRecord, txtSaveNotes;
  	private EditText edtNotes;
    /**
     * Used in parallel with listStatusDesc: the spinner shows the descriptions, and the chosen
     * index is looked up here to get the Status whose id is sent.
     */
    List<Status> listStatus = new ArrayList<Status>();
    List<String> listStatusDesc = new ArrayList<String>();
    Context ctx;
    String farmId;
    /**
     * Counts spinner selection callbacks since the last reset. A status dialog needs a count above
     * 1.
     */
    int check=0;

  /**
   * Stamps notes with the current time in UTC, not device local time, in the pattern MM/dd/yyyy
   * HH:mm.
   */
  public static String getCurrentDate(){
            SimpleDateFormat dateFormatGmt = new SimpleDateFormat("MM/dd/yyyy HH:mm");
            dateFormatGmt.setTimeZone(TimeZone.getTimeZone("UTC"));
            Calendar mCal = Calendar.getInstance();

            return dateFormatGmt.format(mCal.getTime());
         }
    /** A record's number; a missing value (blank) counts as 0. */
    private static float amount(String value) {
        // Any non-blank text that is not a number makes Float.parseFloat throw
        // NumberFormatException, and nothing in onCreateView catches it.
        return value.trim().length() == 0 ? 0 : Float.parseFloat(value);
    }

    @Override
    public void onResume() {
    // The counter starts again for a new view, whose first spinner callback is its setup. A page
    // that comes back with its spinner laid out had that callback already, so its next one is the
    // user's choice and the guard opens again.
    check=0;
    if (drpStatus != null && ViewCompat.isLaidOut(drpStatus)) {
      check=1;
      userIsInteracting=true;
    }
    Log.v("Orin","Resume:"+fragmentIndex+" check:"+check);
      super.onResume();

    }
    @Override
    public void onPause() {
    // With check at 0, a spinner callback that arrives while paused only raises it to 1, which
    // stays below the dialog threshold.
    check=0;
    // Blocks status dialogs while paused; it is set back to true by the timer started in
    // onCreateView, or by onResume for a page that comes back.
    userIsInteracting=false;
    Log.v("Orin","Pause:"+fragmentIndex+" check:"+check);
      super.onPause();
    }
  
    /**
     * Used when the framework recreates the fragment after the process was ended; in that path
     * page, context, farm and status lists are never set, so onCreateView would fail on the null
     * farm. A rotation keeps the instance (see setRetainInstance below).
     */
    public ScreenSlidePageFragment(){
    }

    /**
     * setRetainInstance(true) keeps this instance, along with its farm and status lists, when the
     * activity is recreated, so onCreateView can run again on the same fields.
     */
    public ScreenSlidePageFragment(int page,Context ctx,Farms farm,String farmId,List<Status> list,List<String>listDescription) {
       this.fragmentIndex = page;
        this.ctx=ctx;
        this.farm=farm;
        this.farmId=farmId;
        this.listStatus=list;
        this.listStatusDesc=listDescription;
        setRetainInstance(true);
        check=0;
        Log.v("Orin","New:"+fragmentIndex+" check:"+check);
       
    }
    /**
     * The second gate for the status dialog. It is false while a view is being set up and while
     * the page is paused.
     */
    private boolean userIsInteracting=false;
	@Override
	  public View onCreateView(LayoutInflater inflater, final ViewGroup container,
	      Bundle savedInstanceState) {
	    
      // A fresh view starts with both guards closed. Its first spinner callback, which comes from
      // setup, only brings check to 1.
      check=0;
      userIsInteracting=false;
	 
	    ViewGroup rootView = (ViewGroup)  inflater.inflate(R.layout.fragment_property_detail, container, false);
	    
	    ImageView backIconLayout = rootView.findViewById(R.id.back_btn);
	    ImageView targetIconLayout = rootView.findViewById(R.id.btnTarget);
      btnProfile =rootView.findViewById(R.id.btn_ProfileReal);
      // The host must be a PropertyDetail. Otherwise the cast throws ClassCastException. The same
      // holds for every other call into getActivity below.
      btnProfile.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {  
            ((PropertyDetail)getActivity()).getReport(farm.getmAPN().toString(), farm.getmFIPS().toString(), farm.getmZip().toString());
        }
      });  
	    btn_Directions =rootView.findViewById(R.id.btn_Directions);
	    btn_Directions.setOnClickListener(new View.OnClickListener() {
	        @Override
	        public void onClick(View v) {  
	        	// Asks a map app for directions, with the farm's latitude and longitude as the
	        	// destination.
	        	Intent intent = new Intent(android.content.Intent.ACTION_VIEW, 
                    Uri.parse("http://maps.google.com/maps?daddr=" + farm.getmLatitude()+","+farm.getmLongitude()));
	        	startActivity(intent);
	        }
	    });

	    btn_AddDate=rootView.findViewById(R.id.btn_AddDate);
	    btn_AddDate.setOnClickListener(new View.OnClickListener() {
	        @Override
	        public void onClick(View v) {  
	        // Notes longer than one character get a new line, the timestamp and a space appended.
	        // Shorter content is replaced by the timestamp alone, so "abc" becomes "abc", a line
	        // break, the stamp and a trailing space.
	        if(edtNotes.getText().length()>1)
	        edtNotes.setText(edtNotes.getText().toString()+"\n"+getCurrentDate()+" ");
	        else
	        edtNotes.setText(getCurrentDate()+" ");
	       
	        // Moves the cursor to the end so typing continues after the stamp.
	        edtNotes.setSelection(edtNotes.getText().length());
	        }
	    });

	    TextView titleText = rootView.findViewById(R.id.titleTxt);
	    
	  	 edtNotes = rootView.findViewById(R.id.edtNotes);
	  	 // The text is set before the watcher is attached, so loading the saved notes does not
	  	 // mark the record as changed.
	  	 edtNotes.setText(farm.getmNotes());
	  	edtNotes.addTextChangedListener(new TextWatcher() {
            
            @Override
            public void onTextChanged(CharSequence str, int start, int before, int count) {
            
            // Only a change beyond letter case is copied into the farm and sets UpdateNotes. An
            // edit that changes only upper or lower case is ignored.
            if(!farm.getmNotes().equalsIgnoreCase(str.toString()))    
            {farm.setmNotes(str.toString());farm.UpdateNotes=true;
            
            }
           
            }
            
            @Override
            public void beforeTextChanged(CharSequence str, int start, int count,
                    int after) {
                
            }
            
            @Override
            public void afterTextChanged(Editable str) {
              
            }
        });
	  	 

	    backIconLayout.setOnClickListener(new View.OnClickListener() {
	        @Override
	        public void onClick(View v) {  
	        	 // AppConstants.NOTES is static, so every page shares it, and the Save button sets
	        	 // it. When it is non-empty, the notes and this page's index go back as the
	        	 // result. The activity finishes in either case.
	        	 if (AppConstants.NOTES.length() > 0){
		         	 Utils.debug("onBackPressed : " + AppConstants.NOTES + " : "+ AppConstants.NOTES);

		         	    Intent i = new Intent();
                        i.putExtra("mNotes",AppConstants.NOTES);
	                    i.putExtra("index",fragmentIndex);
		         	    getActivity().setResult(getActivity().RESULT_OK,i);  
		         	    
		         	}
	        	getActivity().finish();

	        }
	    });

	    targetIconLayout.setOnClickListener(new View.OnClickListener() {
	        @Override
	        public void onClick(View v) {  
	           
           ((PropertyDetail)getActivity()).findClosest(fragmentIndex);  
	       
	    }
	  	});
	    titleText.setText("Property Detail");		    
	    TextView txtAddress = rootView.findViewById(R.id.txtAddress);
	    TextView txtAddress2 = rootView.findViewById(R.id.txtAddress2);

	    String line1 = farm.getmHouseNumber() + " " + farm.getmStreetName();
	    String line2 = farm.getmCity() + " " + farm.getmState() + ", " + farm.getmZip();

	    
	    txtAddress.setText(line1);
	    txtAddress2.setText(line2);   	    
  	    
  	    
	    // Update values
  	   txtTotalAssessedValueTotal  = rootView.findViewById(R.id.txtTotalAssessedValueTotal);
  	 	txtTomasGuide = rootView.findViewById(R.id.txtTomasGuide);
	  	txtRooms = rootView.findViewById(R.id.txtRooms); 
	  	txtEmailRecord = rootView.findViewById(R.id.btnEmail);
        txtSaleDate = rootView.findViewById(R.id.txtSaleDate); 
	  	txtOwnerOne = rootView.findViewById(R.id.txtOwnerOne);
	  	txtOwnerTwo = rootView.findViewById(R.id.txtOwnerTwo);
	 	
	  	// The notes save button is the view with id btnProfile. The report button above uses
	  	// btn_ProfileReal.
	  	txtSaveNotes = rootView.findViewById(R.id.btnProfile);				 
	 	
	  	
  	txtParcel = rootView.findViewById(R.id.txtParcel);
	  	txtType = rootView.findViewById(R.id.txtType);
	  	txtBedRoom = rootView.findViewById(R.id.txtBedRoom);
	  	txtBuiltYear = rootView.findViewById(R.id.txtBuiltYear);
	 	txtPrice = rootView.findViewById(R.id.txtPrice);
	  	txtOwnerOccupied = rootView.findViewById(R.id.txtOwnerOccupied);
	  	txtUnits = rootView.findViewById(R.id.txtUnits);
	  	txtBathroom = rootView.findViewById(R.id.txtBathroom);
	  	txtPool  = rootView.findViewById(R.id.txtPool);
	  	txtStories = rootView.findViewById(R.id.txtStories);
	  	txtLotSize = rootView.findViewById(R.id.txtLotSize);
        SalesDocumentNumber = rootView.findViewById(R.id.txtSalesDocumentNumber);
        TotalAssessedValue= rootView.findViewById(R.id.txtTotalAssessedValue);
        AssessedImprovePercent= rootView.findViewById(R.id.txtAssessedImprovePercent);
        AssessedImprovementValue= rootView.findViewById(R.id.txtAssessedImprovementValue);
        Zoning = rootView.findViewById(R.id.txtZoning);
        OwnerMailAddress = rootView.findViewById(R.id.txtOwnerMailAddress);
        OwnerMailAddress2 = rootView.findViewById(R.id.txtOwnerMailAddress2);
	  	
	  	squrefeet = rootView.findViewById(R.id.squareFeetNumber);
	    btnOwnerOccupied = rootView.findViewById(R.id.btnOwnerOccupied);
        drpStatus = rootView.findViewById(R.id.drpStatus);
	   // A missing value counts as 0 and decimals are kept. Assessed 250000 plus improvement 120000
	   // shows as $370,000.00.
	   float total=amount(farm.getmTotalAssessedValue())+amount(farm.getmAssessedImprovementValue());
	   // Bathrooms may be fractional, for example 3 bedrooms plus 2.5 baths gives 5.5; the result
	   // is not shown.
	   Double bedsAndBaths=(double)amount(farm.getmBedrooms())+amount(farm.getmBathrooms());
	   // A blank sale price shows as $0.00.
	   Float dollars=amount(farm.getmLatestSalePrice());
       // Locale.US gives a dollar sign, comma grouping and two decimals whatever the device locale
       // is.
       NumberFormat format = NumberFormat.getCurrencyInstance(Locale.US);

       txtPrice.setText(format.format(dollars));

	    txtTomasGuide.setText(farm.getmTBMapPageGrid()); 
        txtTotalAssessedValueTotal.setText(format.format(total));
	    txtRooms.setText(farm.getmRooms());
        SalesDocumentNumber.setText(farm.getmSalesDocumentNumber());

        // dollars is reused, so each assessed part is shown on its own after the combined total.
        dollars=amount(farm.getmTotalAssessedValue());
        TotalAssessedValue.setText(format.format(dollars));
        AssessedImprovePercent.setText(farm.getmAssessedImprovePercent());

        dollars=amount(farm.getmAssessedImprovementValue());
        AssessedImprovementValue.setText(format.format(dollars));
        Zoning.setText(farm.getmZoning());

          OwnerMailAddress.setText(farm.getmOwnerMailAddress());
	    
        OwnerMailAddress2.setText(farm.getmOwnerMailCity()+ " "+ farm.getmOwnerMailState() +" "+ farm.getmOwnerMailZip());


        // "-" shows only if parsing throws an unchecked exception. A parse failure shows the raw
        // recording string instead.
        txtSaleDate.setText("-");
        SimpleDateFormat sdfSource = new SimpleDateFormat("yyyyMMdd");
         try {  Date dt = sdfSource.parse(farm.getmLatestSaleRecordingDate());
                // The same formatter is switched to the output pattern, so an eight-digit
                // year-month-day value is shown as month/day/year.
                sdfSource.applyPattern("MM/dd/yyyy");
               txtSaleDate.setText(sdfSource.format(dt));
} catch(ParseException e) {
                txtSaleDate.setText(farm.getmLatestSaleRecordingDate());

}
	  	txtOwnerOne.setText(farm.getmOwnerFullName());
	  	txtOwnerTwo.setText(farm.getmOwnerFirstName2());
	  	
	  	
	  	
        txtParcel.setText(farm.getmAPN());
	  	txtType.setText(farm.getmUseCodeDescription());
	  	txtBedRoom.setText(farm.getmBedrooms());
	  	txtBuiltYear.setText(farm.getmYearBuilt());

	
	 // Any value other than "Y" in either case, including blank, leaves the toggle unchecked.
	 if(!farm.getmOwnerOccupied().equalsIgnoreCase("Y"))
             btnOwnerOccupied.setChecked(false);
        else
            btnOwnerOccupied.setChecked(true);

		  	txtOwnerOccupied.setText(farm.getmOwnerOccupied());
		  	txtUnits.setText(farm.getmUnitNumber());
		  	txtBathroom.setText(farm.getmBathrooms());
		  	txtPool.setText(farm.getmPool());
		  	txtStories.setText(farm.getmNumberofStories());
        squrefeet.setText(farm.getmBuildingArea());
		  	txtLotSize.setText(farm.getmLotArea());
	  	
	  	
	  	
	  	
	  	txtEmailRecord.setOnClickListener(new View.OnClickListener() {
		    @Override
		        public void onClick(View v) {  
		    	String address =farm.getmHouseNumber() + " " + farm.getmStreetName() +
		    			" " + farm.getmCity() +  " " + farm.getmState();
		    	Intent i = new Intent(ctx, EmailRecord.class);
		    	i.putExtra("farmId", farmId);
		  	    i.putExtra("recordId",farm.getmId());
		  	    i.putExtra("address",address);
		  	    startActivity(i);
		}
		});
	  	
	  	txtSaveNotes.setOnClickListener(new View.OnClickListener() {
		    @Override
		        public void onClick(View v) {  
		    	 EditText edit = rootView.findViewById(R.id.edtNotes);
		    	 String textNotes=edit.getText().toString();
		    	 Log.v("textNotes : ", textNotes);
                 if (textNotes.length() > 0){
                     Log.v("Inside if Condition : ", textNotes);

                     AppConstants.NOTES = textNotes;
                     Log.v("  NOTES : ", AppConstants.NOTES);

                     new AppPreference(ctx).setIsNotesChanged(true);
                     ((PropertyDetail)getActivity()).saveNotes(farm.getmId(), textNotes);
                  }
                    else
                  Toast.makeText(ctx,"Please enter some Notes", Toast.LENGTH_LONG).show();
                 

		    }});
	  	
	  	
	  	
	    // A ToggleButton flips its checked state before this listener runs. The dialog therefore
	    // confirms the new state, and "No" flips it back.
	    btnOwnerOccupied.setOnClickListener(new View.OnClickListener() {
		    @Override
		        public void onClick(View v) {  
		    	
		    	AlertDialog.Builder dialogBuilder =  new AlertDialog.Builder(getActivity());
		    	dialogBuilder.setTitle("Do you want to update this record ?");
		    	dialogBuilder.setMessage("Click yes to change occupation")
			    .setCancelable(false)
			    .setPositiveButton("Yes",
			    new DialogInterface.OnClickListener() {
				    public void onClick(DialogInterface dialog, int id) {



				    	// The state is read when "Yes" is pressed: checked sends "Y", unchecked
				    	// sends "N".
				    	if(btnOwnerOccupied.isChecked())
				    		((PropertyDetail)getActivity()).changeOwner(farm.getmId(),"Y");
				    	else
				    		((PropertyDetail)getActivity()).changeOwner(farm.getmId(),"N");
					    
				    }
				})
			    .setNegativeButton("No",
			    new DialogInterface.OnClickListener() {
				    public void onClick(DialogInterface dialog, int id) {
					    dialog.cancel();
					    // Revert the toggle since the change was not confirmed
					    btnOwnerOccupied.toggle();
					    
				    }
			    });

			AlertDialog alert = dialogBuilder.create();
	    	alert.show();
		    	
		}
		});
	    
	    // The farm's status colour is passed to the adapter along with the descriptions and Status
	    // objects.
	    CustomArrayAdapter adapter = new CustomArrayAdapter<>(ctx, listStatusDesc,listStatus,farm.getColorStatus());

        drpStatus.setAdapter(adapter);
        farm.getDescriptionStatus().equals("anyType{}");

        // Picks the first description that matches the farm's status, ignoring case. Setting i to
        // the size ends the loop after that match. With no match, the spinner keeps its default
        // first item.
        for(int i = 0; i < listStatusDesc.size(); i++) {
            if(farm.getDescriptionStatus().equalsIgnoreCase(listStatusDesc.get(i))){
                drpStatus.setSelection(i);
                i=listStatusDesc.size();
            }
        }


        // This listener is attached after setSelection, but a Spinner reports its selection once
        // it is laid out, so the first callback for a new view still comes from setup.
        drpStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view,
                                       final int index, long l) {
                Log.v("Orin","check:"+ check+" index:"+fragmentIndex);
                // Example: on a new view the setup callback makes check 1 and shows nothing. The
                // user's first pick makes it 2 and opens the dialog once the timer has set
                // userIsInteracting.
                check++;
                // Ignore the initial selection events fired while the page is being set up
                if(check>1 && userIsInteracting){
                    AlertDialog.Builder dialogBuilder =  new AlertDialog.Builder(getActivity());
                    dialogBuilder.setTitle("Do you want to update this record?");
                    dialogBuilder.setMessage("Click yes to change the status")
                            .setCancelable(false)
                            .setPositiveButton("Yes",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {


                                            // index is captured when the item is picked, and it
                                            // indexes listStatus in the same order as the
                                            // descriptions shown.
                                            Status o = listStatus.get(index);
                                            ((PropertyDetail)getActivity()).updateStatus(farm.getmId(),o.getId());



                                        }
                                    })
                            .setNegativeButton("No",
                                    new DialogInterface.OnClickListener() {
                                        // Cancelling sends no update, but the spinner stays on the
                                        // item the user picked.
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();


                                        }
                                    });

                    AlertDialog alert = dialogBuilder.create();
                    alert.show();
                }

            }




            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });



        // The interval equals the duration, so onTick does nothing useful, and after 2000 ms
        // onFinish opens the guard once.
        new CountDownTimer(2000,2000) {

            @Override
            public void onTick(long millis) {

            }

            @Override
            public void onFinish() {
              userIsInteracting=true;
            }
        }.start();




          return rootView;

        }

    public void updateDropDownStatus() {
    }
}
