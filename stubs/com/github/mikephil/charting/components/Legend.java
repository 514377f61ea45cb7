// Stand-in for the Legend of the MPAndroidChart library,
// which the Maven registry does not serve. Written from this app's callers: with BarChart it
// keeps what the caller sets and draws plain bars.
package com.github.mikephil.charting.components;

/**
 * The chart's legend. This chart draws no legend, so the form and placement settings only keep
 * the callers' calls valid.
 */
public class Legend extends ComponentBase {

    /**
     * Each enum holds only the value the callers use; MPAndroidChart's hold more.
     */
    public enum LegendForm { LINE }

    public enum LegendVerticalAlignment { TOP }

    public enum LegendHorizontalAlignment { LEFT }

    public enum LegendOrientation { HORIZONTAL }

    public void setForm(LegendForm form) {
    }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
    }

    public void setOrientation(LegendOrientation orientation) {
    }

    public void setDrawInside(boolean inside) {
    }
}
