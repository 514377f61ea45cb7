// Stand-in for the AxisBase (shared by XAxis and YAxis) of the MPAndroidChart library,
// which the Maven registry does not serve. Written from this app's callers: with BarChart it
// keeps what the caller sets and draws plain bars.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * An axis: its line, its grid lines and the formatter of its labels.
 */
public abstract class AxisBase extends ComponentBase {

    private ValueFormatter valueFormatter = new ValueFormatter() { };
    private boolean drawAxisLine = true;
    private boolean drawGridLines = true;

    public void setValueFormatter(ValueFormatter formatter) {
        // A null formatter is kept here; MPAndroidChart puts its default formatter in its place.
        this.valueFormatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setDrawAxisLine(boolean enabled) {
        this.drawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public void setDrawGridLines(boolean enabled) {
        this.drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }
}
