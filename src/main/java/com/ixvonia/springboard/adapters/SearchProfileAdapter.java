/*
 * Shows profile search results as row_profiles_results rows holding the address, the city, state
 * and zip, and the aPN value. A recycled LinearLayout row is reused when one is offered, and the
 * layout is inflated otherwise.
 */
package com.ixvonia.springboard.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvonia.springboard.R;
import com.ixvonia.springboard.webservices.FarmRecord;

import java.util.List;

public class SearchProfileAdapter extends ArrayAdapter<FarmRecord>  {

	private Context mCtx;
	public SearchProfileAdapter(Context context, int textViewResourceId,List<FarmRecord> records) {
        super(context, textViewResourceId, records);
        mCtx=context;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	LinearLayout view = (LinearLayout) convertView;
        if (view == null) {

            LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = (LinearLayout) inflater.inflate(R.layout.row_profiles_results, null);
        }

        // Views are found again on each call because no holder is cached.
        TextView txtAddress = view.findViewById(R.id.txtAddress);
        TextView txtCityState = view.findViewById(R.id.txtCityState);
        TextView txtAPN = view.findViewById(R.id.txtAPN);

        txtAddress.setText(""+getItem(position).address);
        // City, state and zip join as "Springfield IL, 62701", and any null field prints as "null"
        // in its place.
        txtCityState.setText(""+getItem(position).city + " "+getItem(position).state+", "+getItem(position).zip);
        txtAPN.setText(""+getItem(position).aPN);
        
        return view;
    }
	
}
