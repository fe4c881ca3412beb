/*
 * Binds a list of search rows into list items that show each row's address and city. getView
 * inflates the given layout only when no recycled view is offered. It stores the two text views in
 * a holder set as the view's tag, and on reuse reads the holder back instead of searching the view
 * tree again.
 */
package com.ixvonia.springboard.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ixvonia.springboard.R;
import com.ixvonia.springboard.models.RowSearch;

import java.util.ArrayList;

public class AdapterSearch extends ArrayAdapter<RowSearch> {
	private Context mContext;
    private int mResourceId;
    private ArrayList<RowSearch> mData;
    private LayoutInflater mInflater;
    public AdapterSearch(Context ctx, int resId, ArrayList<RowSearch> data){
		super(ctx, resId, data);
		mContext = ctx;
		mResourceId = resId;
		mData = data;
		mInflater=(LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RowHolder vh;
	    RowSearch row;
	    if (convertView == null) {
	        convertView = mInflater.inflate(mResourceId, null);
	        vh = new RowHolder();
	        vh.tvAddress = convertView.findViewById(R.id.tvRSAddress);
	        vh.tvCity = convertView.findViewById(R.id.tvRSCity);
	        convertView.setTag(vh);
	    } else {
	        // Recycled views come from this method, so their tag is the holder set when they were
	        // inflated.
	        vh = (RowHolder) convertView.getTag();
	    }
	    // The position indexes the same list that was handed to the ArrayAdapter constructor.
	    row = mData.get(position);
	    vh.tvAddress.setText(row.getAddress());
	    vh.tvCity.setText(row.getCity());
	    return convertView;
	}
	

	
	static class RowHolder {
		TextView tvAddress;
		TextView tvCity;
		

	}

}
