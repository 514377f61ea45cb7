// Stand-in for the ExpandableFabLayout of the nambimobile expandable-FAB library, which the Maven
// registry does not serve. Written from this app's callers and layouts.
package com.nambimobile.widgets.efab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A FrameLayout holding an {@link Overlay}, an {@link ExpandableFab} and its {@link FabOption}s.
 * The options and the overlay stay hidden until the ExpandableFab is clicked; a second click or a
 * tap on the overlay hides them again. The ExpandableFab sits in the bottom end corner (inside its
 * margins) and the options stack above it, in the order they were added. The overlay fills the
 * layout and is drawn under whatever comes after it, so it should be the first child.
 */
public class ExpandableFabLayout extends FrameLayout {

    private boolean open;

    public ExpandableFabLayout(Context context) {
        super(context);
    }

    public ExpandableFabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof ExpandableFab) {
            child.setOnClickListener(view -> {
                if (open) {
                    close();
                } else {
                    open();
                }
            });
        } else if (child instanceof Overlay) {
            child.setOnClickListener(view -> close());
            child.setVisibility(open ? VISIBLE : GONE);
        } else if (child instanceof FabOption) {
            child.setVisibility(open ? VISIBLE : GONE);
        }
    }

    public boolean isOpen() {
        return open;
    }

    public void open() {
        setOpen(true);
    }

    public void close() {
        setOpen(false);
    }

    private void setOpen(boolean open) {
        // Visibility changes at once here; the library animates the options and the overlay.
        this.open = open;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof Overlay || child instanceof FabOption) {
                child.setVisibility(open ? VISIBLE : GONE);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        ExpandableFab fab = null;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof ExpandableFab) {
                fab = (ExpandableFab) getChildAt(i);
            }
        }

        int centerX = width / 2;
        int nextBottom = height - getPaddingBottom();
        if (fab != null) {
            LayoutParams lp = (LayoutParams) fab.getLayoutParams();
            int fabRight = width - getPaddingRight() - lp.rightMargin;
            int fabBottom = height - getPaddingBottom() - lp.bottomMargin;
            fab.layout(fabRight - fab.getMeasuredWidth(), fabBottom - fab.getMeasuredHeight(),
                    fabRight, fabBottom);
            centerX = fabRight - fab.getMeasuredWidth() / 2;
            nextBottom = fabBottom - fab.getMeasuredHeight() - lp.topMargin;
        }

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE || child == fab) {
                continue;
            }
            if (child instanceof FabOption) {
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                int childBottom = nextBottom - lp.bottomMargin;
                int childLeft = centerX - child.getMeasuredWidth() / 2;
                child.layout(childLeft, childBottom - child.getMeasuredHeight(),
                        childLeft + child.getMeasuredWidth(), childBottom);
                nextBottom = childBottom - child.getMeasuredHeight() - lp.topMargin;
            } else if (child instanceof Overlay) {
                child.layout(0, 0, width, height);
            } else {
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                child.layout(getPaddingLeft() + lp.leftMargin, getPaddingTop() + lp.topMargin,
                        getPaddingLeft() + lp.leftMargin + child.getMeasuredWidth(),
                        getPaddingTop() + lp.topMargin + child.getMeasuredHeight());
            }
        }
    }
}
