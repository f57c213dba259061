package com.valvador.emq.customcomponent;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SlidingDrawer;

/**
 * SlidingDrawer whose handle can hold clickable child views. A touch that lands on one of those
 * children goes to the child instead of starting a drawer drag.
 */
public class ClickableSlidingDrawer extends SlidingDrawer {
    // Reused rect for hit target testing
    private final Rect mHitRect = new Rect();

    // the layout containing the clickable views
    private ViewGroup mHandleLayout;

    public ClickableSlidingDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickableSlidingDrawer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // set the handle layout
        View handle = getHandle();
        // Only a ViewGroup handle has children to hit-test. Any other handle leaves mHandleLayout
        // null, and the drawer then behaves as a plain SlidingDrawer.
        if (handle instanceof ViewGroup) {
            mHandleLayout = (ViewGroup) handle;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // check if the user has clicked on any of the views in the handler
        if (mHandleLayout != null) {
            final int childCount = mHandleLayout.getChildCount();
            // Child hit rects are in the handle's own coordinates, so the touch point is shifted
            // by the handle's offset. For example, a touch at x=120 with the handle at x=100 is
            // tested at x=20.
            final int x = (int) (event.getX() - mHandleLayout.getX());
            final int y = (int) (event.getY() - mHandleLayout.getY());
            Rect hitRect = mHitRect; // reuse a single hit rect

            for (int i = 0; i < childCount; i++) {
                // check if the click was contained in the children hit area
                mHandleLayout.getChildAt(i).getHitRect(hitRect);
                // The first child containing the point wins, and the drawer does not intercept
                // this event.
                if (hitRect.contains(x, y)) {
                    // propagate touch to the children, not the drawer
                    return false;
                }
            }
        }

        // otherwise test with the parent
        return super.onInterceptTouchEvent(event);
    }

}
