// Stand-in for the ComponentBase (shared by the axes, legend and description) of the
// MPAndroidChart library, which the Maven registry does not serve. Written from this app's
// callers: with BarChart it keeps what the caller sets and draws plain bars.
package com.github.mikephil.charting.components;

import android.graphics.Color;

/**
 * What every chart part has: whether it is shown, its text color and text size (in dp).
 */
public abstract class ComponentBase {

    private boolean enabled = true;
    private int textColor = Color.BLACK;
    private float textSize = 10f;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextSize(float size) {
        // Kept as given here; MPAndroidChart clamps the size to 6-24 dp.
        this.textSize = size;
    }

    public float getTextSize() {
        return textSize;
    }
}
