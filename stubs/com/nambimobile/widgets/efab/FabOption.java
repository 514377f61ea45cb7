// Stand-in for the FabOption of the nambimobile expandable-FAB library, which the Maven registry
// does not serve. Written from this app's callers and layouts.
package com.nambimobile.widgets.efab;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * One option of an {@link ExpandableFabLayout}, shown while the layout is open. A click runs the
 * listener the caller set, then closes the layout.
 */
public class FabOption extends FloatingActionButton {

    public FabOption(Context context) {
        super(context);
    }

    public FabOption(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (getParent() instanceof ExpandableFabLayout) {
            ((ExpandableFabLayout) getParent()).close();
        }
        return handled;
    }
}
