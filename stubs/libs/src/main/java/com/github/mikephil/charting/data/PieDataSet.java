// Stand-in written for this project: the slices of a pie and their colours, in place of the MPAndroidChart library.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {

    private final List<Entry> mEntries;
    private List<Integer> mColors = new ArrayList<Integer>();

    /** The label is not drawn by this stand-in. */
    public PieDataSet(List<Entry> entries, String label) {
        mEntries = entries;
    }

    /** Slice i gets colour i, starting over when there are more slices than colours (grey when none). */
    public void setColors(List<Integer> colors) {
        mColors = colors;
    }

    public List<Entry> getEntries() {
        return mEntries;
    }

    public int getColor(int index) {
        return mColors.isEmpty() ? Color.GRAY : mColors.get(index % mColors.size());
    }
}
