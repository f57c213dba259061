/*
 * Draws the line_divider drawable across the padded width directly below each child currently
 * attached to the RecyclerView, using onDrawOver so the lines are painted after the items and on
 * top of them.
 */
package com.welvibex.torvaTro.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welvibex.qrcode.tocase.R;

public class DividerItemDecoration extends RecyclerView.ItemDecoration{

    private Drawable divider;

    public DividerItemDecoration(Context ctx) {
        divider = ContextCompat.getDrawable(ctx, R.drawable.line_divider);
    }


    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {

        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The line starts past the child's bottom margin and is as tall as the drawable's
            // intrinsic height: a child ending at 200 with an 8 margin gets a line from 208 to 210
            // for a 2-pixel drawable.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }
}
