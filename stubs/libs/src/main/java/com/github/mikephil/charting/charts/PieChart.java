// Stand-in written for this project: a plain pie chart view, in place of the MPAndroidChart library.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

import java.util.List;

/**
 * Draws one slice per entry, clockwise from the top, its angle by its share of the total, with
 * its value written inside it; then the hole, the legend (a colour square and the x label of
 * each slice, along the bottom) and the description (bottom right) when they are on.
 */
public class PieChart extends View {

    /**
     * All drawing happens in onDraw and no touches are handled, so unlike MPAndroidChart this stub
     * never rotates the pie, never highlights a tapped slice and has no animation; the setters
     * only store the value and redraw.
     */
    public static class Legend {
        private boolean mEnabled = true;

        public void setEnabled(boolean enabled) {
            mEnabled = enabled;
        }
    }

    private final Legend mLegend = new Legend();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private PieData mData;
    private String mDescription = "";
    private boolean mDrawHole = true;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setData(PieData data) {
        mData = data;
        invalidate();
    }

    public void setDescription(String description) {
        mDescription = description;
        invalidate();
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no data this stub draws nothing, whereas MPAndroidChart writes its no-data message
        // in the view.
        if (mData == null) {
            return;
        }
        PieDataSet set = mData.getDataSet();
        List<Entry> entries = set.getEntries();
        float textSize = mData.getValueTextSize() * getResources().getDisplayMetrics().density;
        float bottom = getHeight() - (mLegend.mEnabled ? 2 * textSize : 0);
        float radius = Math.min(getWidth(), bottom) / 2f - textSize / 2;
        float cx = getWidth() / 2f, cy = bottom / 2f;
        float total = 0;
        for (Entry entry : entries) {
            total += entry.getVal();
        }
        if (radius <= 0 || total <= 0) {
            return;
        }
        mOval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float angle = -90;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = entries.get(i).getVal() / total * 360f;
            mPaint.setColor(set.getColor(i));
            canvas.drawArc(mOval, angle, sweep, true, mPaint);
            angle += sweep;
        }
        if (mDrawHole) {
            mPaint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, radius / 2, mPaint);
        }
        mPaint.setTextSize(textSize);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setColor(mData.getValueTextColor());
        float textRadius = radius * (mDrawHole ? 0.75f : 0.6f);
        angle = -90;
        for (Entry entry : entries) {
            float sweep = entry.getVal() / total * 360f;
            double middle = Math.toRadians(angle + sweep / 2);
            if (entry.getVal() > 0) {
                canvas.drawText(mData.formatValue(entry.getVal()), cx + textRadius * (float) Math.cos(middle),
                        cy + textRadius * (float) Math.sin(middle) + textSize / 3, mPaint);
            }
            angle += sweep;
        }
        mPaint.setColor(Color.DKGRAY);
        if (mLegend.mEnabled) {
            mPaint.setTextAlign(Paint.Align.LEFT);
            float x = textSize / 2;
            List<String> labels = mData.getXVals();
            for (int i = 0; i < entries.size(); i++) {
                int index = entries.get(i).getXIndex();
                String label = index >= 0 && index < labels.size() ? labels.get(index) : "";
                mPaint.setColor(set.getColor(i));
                canvas.drawRect(x, getHeight() - 1.5f * textSize, x + textSize, getHeight() - textSize / 2, mPaint);
                mPaint.setColor(Color.DKGRAY);
                canvas.drawText(label, x + 1.5f * textSize, getHeight() - textSize / 2, mPaint);
                x += 3 * textSize + mPaint.measureText(label);
            }
        }
        if (mDescription != null && mDescription.length() > 0) {
            mPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription, getWidth() - textSize / 2, getHeight() - textSize / 2, mPaint);
        }
    }
}
