// Stand-in written for this project: writes a chart value as a percentage, in place of the MPAndroidChart library.
package com.github.mikephil.charting.formatter;

import java.util.Locale;

public class PercentFormatter {

    /** 12.345f gives "12.3 %". */
    public String getFormattedValue(float value) {
        return String.format(Locale.US, "%.1f %%", value);
    }
}
