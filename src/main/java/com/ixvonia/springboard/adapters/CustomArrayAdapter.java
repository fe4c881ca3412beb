/*
 * Spinner adapter that colours item text, treating colours as hex digits without a leading '#'.
 * The closed spinner shows every item in the single colour given at construction. Each drop-down
 * row is coloured from the status at the same position in a parallel status list.
 */
package com.ixvonia.springboard.adapters;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ixvonia.springboard.models.Status;

import java.util.List;

public class CustomArrayAdapter<T> extends ArrayAdapter<T> {

	List<Status> lstStatus;
	T ColorStatus;

    public CustomArrayAdapter(Context context, List<T> objects,List<Status> mstatus,T color) {
        super(context, android.R.layout.simple_spinner_item, objects);
        lstStatus=mstatus;
        ColorStatus=color;
    }     

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {              
        View view =  super.getView(position, convertView, parent);
        try{
	        // An empty colour falls back to black, and "FF0000" becomes "#FF0000". Any failure,
	        // such as a null colour or a string Color.parseColor rejects, is caught and leaves the
	        // text colour as it was.
	        if(ColorStatus.toString().length()>0){
	        	((TextView) view).setTextColor(Color.parseColor("#"+ColorStatus));
	        }else{
	        	((TextView) view).setTextColor(Color.parseColor("#000000"));
	        }
        }catch(Exception ex){}
        
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
    	
        View view =  super.getView(position, convertView, parent);
        TextView tv = view.findViewById(android.R.id.text1);
        
        // The status list needs an entry for every position, or get throws
        // IndexOutOfBoundsException.
        Status StatusL=lstStatus.get(position);
        Log.v("Hiram",StatusL.getColor()+"--");
        tv.setTextColor(hex2Rgb(StatusL.getColor().toString())); //to change text color
       
        return view;
    }
    
    /**
     * Reads the first six characters as RR, GG and BB hex pairs, so "1A2B3C" gives Color.rgb(26,
     * 43, 60). A shorter string or non-hex digits make it return 0.
     */
    public int hex2Rgb(String colorStr) {
        try{
        	return Color.rgb( Integer.valueOf( colorStr.toString().substring( 0, 2 ), 16 ), Integer.valueOf( colorStr.toString().substring( 2, 4 ), 16 ), Integer.valueOf( colorStr.toString().substring( 4, 6 ), 16 ) );
        }catch(Exception ex){return 0;}
    }
    
}
