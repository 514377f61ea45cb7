// Stand-in for the Overlay of the nambimobile expandable-FAB library, which the Maven registry
// does not serve. Written from this app's callers and layouts.
package com.nambimobile.widgets.efab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

/**
 * Covers the screen behind an open {@link ExpandableFabLayout}; a tap on it closes the layout.
 */
public class Overlay extends View {

    public Overlay(Context context) {
        super(context);
        setBackgroundColor(0x99000000);
    }

    public Overlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0x99000000);
    }

    public void setOverlayColor(@ColorRes int color) {
        setBackgroundColor(ContextCompat.getColor(getContext(), color));
    }
}
