// Stand-in written for this project: a list adapter for rows holding a SwipeLayout, in place of the com.daimajia.swipe library.
package com.daimajia.swipe.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public abstract class BaseSwipeAdapter extends BaseAdapter {

    /** The id of the SwipeLayout inside a row. */
    public abstract int getSwipeLayoutResourceId(int position);

    /** Makes a new row; called only when there is no row to reuse. */
    public abstract View generateView(int position, ViewGroup parent);

    /** Puts the item's values into a new or reused row. */
    public abstract void fillValues(int position, View convertView);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView == null ? generateView(position, parent) : convertView;
        fillValues(position, view);
        return view;
    }
}
