// Stand-in written for this project: a text view that picks one entry from a list, in place of the NiceSpinner library.
package org.angmarch.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the chosen entry and a down arrow. A tap opens a dialog listing the entries; choosing one
 * shows it and tells the listener, with no parent view and the position as id.
 */
public class NiceSpinner extends TextView {

    private List<String> mItems = new ArrayList<String>();
    private int mSelectedIndex;
    private AdapterView.OnItemSelectedListener mListener;

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setArrowColor(getCurrentTextColor());
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItems.isEmpty()) {
                    return;
                }
                new AlertDialog.Builder(getContext())
                        .setItems(mItems.toArray(new String[mItems.size()]), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mSelectedIndex = which;
                                setText(mItems.get(which));
                                if (mListener != null) {
                                    mListener.onItemSelected(null, NiceSpinner.this, which, which);
                                }
                            }
                        })
                        .show();
            }
        });
    }

    /** Takes the entries and shows the first; the listener is not told. */
    public void attachDataSource(List<String> items) {
        mItems = new ArrayList<String>(items);
        mSelectedIndex = 0;
        setText(mItems.isEmpty() ? "" : mItems.get(0));
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        mListener = listener;
    }

    /** Takes a colour resource id; the arrow is the only tinted part of this stand-in. */
    @SuppressWarnings("deprecation")
    public void setTintColor(int colorRes) {
        setArrowColor(getResources().getColor(colorRes));
    }

    /** Takes a colour resource id. */
    @SuppressWarnings("deprecation")
    public void setArrowTintColor(int colorRes) {
        setArrowColor(getResources().getColor(colorRes));
    }

    private void setArrowColor(int color) {
        Path path = new Path();
        path.moveTo(0, 0);
        path.lineTo(10, 0);
        path.lineTo(5, 6);
        path.close();
        ShapeDrawable arrow = new ShapeDrawable(new PathShape(path, 10, 6));
        int size = (int) (10 * getResources().getDisplayMetrics().density);
        arrow.setIntrinsicWidth(size);
        arrow.setIntrinsicHeight(size * 6 / 10);
        arrow.getPaint().setColor(color);
        setCompoundDrawablesWithIntrinsicBounds(null, null, arrow, null);
        setCompoundDrawablePadding(size / 2);
    }
}
