// Stand-in for the Description of the MPAndroidChart library,
// which the Maven registry does not serve. Written from this app's callers: with BarChart it
// keeps what the caller sets and draws plain bars.
package com.github.mikephil.charting.components;

/**
 * The chart's description. It has no text of its own here, so the chart draws nothing for it.
 */
public class Description extends ComponentBase {
}
