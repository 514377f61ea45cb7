// Stand-in for the ValueFormatter of the MPAndroidChart library,
// which the Maven registry does not serve. Written from this app's callers: with BarChart it
// keeps what the caller sets and draws plain bars.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

/**
 * Turns a value into the text drawn for it, for axis labels and bar values. Callers override
 * {@link #getFormattedValue(float)}; left as it is, it prints up to two decimals.
 */
public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        // MPAndroidChart returns String.valueOf(value) instead.
        return new DecimalFormat("#,##0.##").format(value);
    }
}
