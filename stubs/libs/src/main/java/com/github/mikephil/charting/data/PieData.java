// Stand-in written for this project: a pie's slices with their labels and value text, in place of the MPAndroidChart library.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.PercentFormatter;

import java.util.List;

public class PieData {

    private final List<String> mXVals;
    private final PieDataSet mDataSet;
    private int mValueTextColor = Color.BLACK;
    private float mValueTextSize = 10f;
    private PercentFormatter mValueFormatter;

    /** xVals holds the label of each x index. */
    public PieData(List<String> xVals, PieDataSet dataSet) {
        mXVals = xVals;
        mDataSet = dataSet;
    }

    public void setValueTextColor(int color) {
        mValueTextColor = color;
    }

    /** The size in dp. */
    public void setValueTextSize(float size) {
        mValueTextSize = size;
    }

    public void setValueFormatter(PercentFormatter formatter) {
        mValueFormatter = formatter;
    }

    public List<String> getXVals() {
        return mXVals;
    }

    public PieDataSet getDataSet() {
        return mDataSet;
    }

    public int getValueTextColor() {
        return mValueTextColor;
    }

    public float getValueTextSize() {
        return mValueTextSize;
    }

    public String formatValue(float value) {
        return mValueFormatter != null ? mValueFormatter.getFormattedValue(value) : String.valueOf(value);
    }
}
