/*
 * Lists farms as adap_my_farm rows holding the farm name, the record count and the date added
 * passed through Utils.formateDate. A recycled view is reused when one is offered. The root of the
 * inflated layout must be a LinearLayout for the cast to succeed.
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
import com.ixvonia.springboard.models.DataMyFarm;
import com.ixvonia.springboard.utils.Utils;

import java.util.List;

public class MyFarmsAdapter extends ArrayAdapter<DataMyFarm>  {

	public MyFarmsAdapter(Context context, int textViewResourceId,List<DataMyFarm> farms) {
        super(context, textViewResourceId, farms);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	LinearLayout view = (LinearLayout) convertView;
        if (view == null) {

            LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = (LinearLayout) inflater.inflate(R.layout.adap_my_farm, null);
        }

        // The three views are looked up again on each call because no holder is cached.
        TextView title1 = view.findViewById(R.id.title1);
        TextView title2 = view.findViewById(R.id.title2);
        TextView title3 = view.findViewById(R.id.title3);
        // Prefixing "" makes a null name show as "null", and a count of 12 prints as "# Records:
        // 12".
        title1.setText(""+getItem(position).getFarmName());
        title2.setText("# Records: "+getItem(position).getNumRecords());
        title3.setText("Date: "+Utils.formateDate(getItem(position).getDateAdded()));
        
        return view;
    }
	
}
