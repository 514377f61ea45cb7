// Stand-in for the YAxis of the MPAndroidChart library,
// which the Maven registry does not serve. Written from this app's callers: with BarChart it
// keeps what the caller sets and draws plain bars.
package com.github.mikephil.charting.components;

/**
 * A value axis, on the left or the right of the bars. Without a minimum it starts at zero or at
 * the lowest visible value, whichever is lower.
 */
public class YAxis extends AxisBase {

    private Float axisMinimum;

    public void setAxisMinimum(float min) {
        this.axisMinimum = min;
    }

    /** The minimum set by the caller, or null. */
    public Float getAxisMinimum() {
        // MPAndroidChart's getAxisMinimum returns a plain float.
        return axisMinimum;
    }
}
