/*
 * Renders farm records as rows that show the address, the owner name, an occupancy label and the
 * housefarm icon tinted by the record's colour status. The address turns green when the record's
 * auto-update text, parsed as MM/dd/yyyy, lies after the current moment. hex2Rgb turns the status
 * string into the tint colour.
 */
package com.ixvonia.springboard.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvonia.springboard.R;
import com.ixvonia.springboard.models.Farms;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class FarmsRecordsAdapter extends ArrayAdapter<Farms>  {

	private Context mCtx;
	public FarmsRecordsAdapter(Context context, int textViewResourceId,List<Farms> objects) {
        super(context, textViewResourceId, objects);
        mCtx=context;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	RelativeLayout view = (RelativeLayout) convertView;
        if (view == null) {

            LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = (RelativeLayout) inflater.inflate(R.layout.adap_farm_details, null);
        }

        TextView txtAddress = view.findViewById(R.id.txtAddress);
        TextView txtName = view.findViewById(R.id.txtName);
        ImageView iconStatus=view.findViewById(R.id.status);
        
        if(getItem(position).getColorStatus()!="anyType{}"){
	        // mutate gives this row its own drawable state, so the colour filter does not carry
	        // over to other uses of the same resource.
	        Drawable myIcon = mCtx.getResources().getDrawable(R.drawable.housefarm);
	        Drawable myIcon2=myIcon.mutate();
	        int newColor=hex2Rgb(getItem(position).getColorStatus());
	        // Color.rgb always sets full alpha, so 0 can only come from a failed parse.
	        if(newColor!=0){
	        	Log.v("Hiram",newColor+"--newcolor");
	        	myIcon2.setColorFilter(new LightingColorFilter(newColor, newColor));
	        	iconStatus.setImageDrawable(myIcon2);
	        }else{
	        	iconStatus.setImageDrawable(myIcon2);
	        }
        }
        // When the status check fails, the icon keeps whatever drawable the reused view already
        // had.
        iconStatus.invalidate();
        
        txtAddress.setText(getItem(position).getmHouseNumber()+" "+getItem(position).getmStreetName());
        txtName.setText(""+getItem(position).getmOwnerFullName());
        
        TextView txtOwnerStatus = view.findViewById(R.id.txtOwnerStatus);
        // Only an exact "Y" counts as owner occupied. Any other value, including "y" or an empty
        // string, shows RENTER, and a null value throws NullPointerException.
        if(getItem(position).getmOwnerOccupied().equals("Y")){
        	txtOwnerStatus.setText("OWNER OCCUPIED");
        	txtOwnerStatus.setTextColor(Color.parseColor("#FF00ff00"));
        }else{
        	txtOwnerStatus.setText("RENTER");
        	txtOwnerStatus.setTextColor(Color.parseColor("#FFFF0000"));
        }
        
        // The row's own address colour comes first, so a reused row drops an earlier green.
        txtAddress.setTextColor(Color.parseColor("#212121"));
        // A null auto-update value throws here, while an empty one skips the date check.
        if(getItem(position).getmAutoUpdate().length()>0){
        	Log.v("Hiram",getItem(position).getmAutoUpdate());
        	SimpleDateFormat sdf=new SimpleDateFormat("MM/dd/yyyy");
		    java.util.Date mDateRecord=new Date();
		    
		    Calendar obj = Calendar.getInstance();
			
			Date fromDate = obj.getTime();
			
			obj.setTime(fromDate);

			obj.add(Calendar.DAY_OF_YEAR,15);
			try {
				// The parsed date is midnight in the default time zone, so a record dated today is
				// already before the current moment and is not coloured.
				Date toDate=sdf.parse(getItem(position).getmAutoUpdate());
				// The address turns green only here; it was reset to the row's colour above.
				if(toDate.after(fromDate)){
					txtAddress.setTextColor(mCtx.getResources().getColor(R.color.green));	
				}
			} catch (ParseException e) {

				// On a parse failure the stack trace is printed and the address keeps the colour
				// set before the check.
				e.printStackTrace();

			}
        }
        
        
        return view;
    }
    
    /**
     * Same RRGGBB parsing as CustomArrayAdapter.hex2Rgb; a result of 0 means the icon is shown
     * untinted.
     */
    public int hex2Rgb(String colorStr) {
        try{
        	// Characters after the sixth are ignored, so "1A2B3CFF" parses the same as "1A2B3C".
        	return Color.rgb( Integer.valueOf( colorStr.substring( 0, 2 ), 16 ), Integer.valueOf( colorStr.substring( 2, 4 ), 16 ), Integer.valueOf( colorStr.substring( 4, 6 ), 16 ) );
        }catch(Exception ex){return 0;}
    }
	
}
