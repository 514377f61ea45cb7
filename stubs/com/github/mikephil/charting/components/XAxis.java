// Stand-in for the XAxis of the MPAndroidChart library,
// which the Maven registry does not serve. Written from this app's callers: with BarChart it
// keeps what the caller sets and draws plain bars.
package com.github.mikephil.charting.components;

/**
 * The x axis, drawn under the bars with one label per bar position (a label is skipped when the
 * labels would overlap).
 */
public class XAxis extends AxisBase {

    /** Where the labels go; this chart draws them below the bars. */
    public enum XAxisPosition { BOTTOM }

    /** The labels always go below the bars. */
    public void setPosition(XAxisPosition position) {
    }

    /** Labels always fall on whole bar positions here, so only a step of 1 is meaningful. */
    public void setGranularity(float granularity) {
    }

    /** The chart labels every visible bar position it has room for, whatever the count asked. */
    public void setLabelCount(int count) {
    }

    /** Labels are always drawn under the middle of their bar. */
    public void setCenterAxisLabels(boolean enabled) {
    }
}
