/*
 * Shows farms as row_farm rows holding the owner's first name, the farm id and the latest sale
 * recording date passed through Utils.formateDate. A recycled view is reused when one is offered;
 * otherwise the layout is inflated. Its root must be a RelativeLayout for the cast to hold.
 */
package com.ixvonia.springboard.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvonia.springboard.R;
import com.ixvonia.springboard.models.Farms;
import com.ixvonia.springboard.utils.Utils;

import java.util.List;

public class FarmsAdapter extends ArrayAdapter<Farms> {

	    
		public FarmsAdapter(Context context, int textViewResourceId,List<Farms> farms) {
	        super(context, textViewResourceId, farms);

	    }

	    @Override
	    public View getView(int position, View convertView, ViewGroup parent) {
	    	RelativeLayout view = (RelativeLayout) convertView;
	        if (view == null) {

	            LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	            view = (RelativeLayout) inflater.inflate(R.layout.row_farm, null);
	        }

	        // Child views are looked up again on every call because no holder is kept.
	        TextView agentName = view.findViewById(R.id.agentName);
	        TextView submitDate = view.findViewById(R.id.submitDate);
	        TextView totRecords = view.findViewById(R.id.totRecords);
	        // String concatenation turns a null field into the text "null", giving for example
	        // "Name null".
	        agentName.setText("Name " + getItem(position).getmOwnerFirstName());
	        submitDate.setText("ID: " + getItem(position).getmId());
	        totRecords.setText("Date: " + Utils.formateDate(getItem(position).getmLatestSaleRecordingDate()));
	        
	        return view;
	    }
	   

}
