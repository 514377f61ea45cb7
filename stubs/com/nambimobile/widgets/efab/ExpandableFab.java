// Stand-in for the ExpandableFab of the nambimobile expandable-FAB library, which the Maven
// registry does not serve. Written from this app's callers and layouts.
package com.nambimobile.widgets.efab;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * The button that opens and closes its {@link ExpandableFabLayout}; the layout gives it its click
 * listener.
 */
public class ExpandableFab extends FloatingActionButton {

    public ExpandableFab(Context context) {
        super(context);
    }

    public ExpandableFab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
