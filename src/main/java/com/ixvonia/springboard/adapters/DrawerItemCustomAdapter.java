/*
 * Fills a navigation drawer list from an array of menu items, setting the icon and name on each
 * row.
 */
package com.ixvonia.springboard.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvonia.springboard.R;
import com.ixvonia.springboard.models.LeftMenuItem;

public class DrawerItemCustomAdapter extends ArrayAdapter<LeftMenuItem> {
	 
    Context mContext;
    int layoutResourceId;
    LeftMenuItem data[] = null;
 
    public DrawerItemCustomAdapter(Context mContext, int layoutResourceId, LeftMenuItem[] data) {
 
        super(mContext, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.mContext = mContext;
        this.data = data;
    }
 
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        
    	// convertView is ignored, so each call inflates a new row. The context passed to the
    	// constructor must be an Activity, or this cast throws ClassCastException.
    	View listItem = ((Activity)mContext).getLayoutInflater().inflate(layoutResourceId, parent, false);

        ImageView imageViewIcon = listItem.findViewById(R.id.imageViewIcon);
        TextView textViewName = listItem.findViewById(R.id.textViewName);
 
        LeftMenuItem folder = data[position];
 
        // icon is used as a drawable resource id.
        imageViewIcon.setImageResource(folder.icon);
        textViewName.setText(folder.name);
 
        return listItem;
    }
}
