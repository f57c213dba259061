/*
 * Shows a text tip in a PopupWindow beside an anchor view, with an arrow pointing at the anchor's
 * horizontal center. The constructor inflates the tip layout once into contentView, and every
 * later call reuses it. showToolTip first shows the popup invisibly at the screen origin so the
 * content gets measured. A pre-draw listener then dismisses it and calls arrangeLayout, which
 * works out a screen position from the measured size and shows the popup again. Tapping the tip
 * dismisses it, and so does touching outside it, because the popup is focusable and
 * outside-touchable.
 */
package com.se.module.seeasylabel.components;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dynatrace.android.callback.Callback;
import com.se.module.seeasylabel.R;

public class TooltipWindow {
    private final PopupWindow tipWindow;
    private final Context context;
    /**
     * Built once in the constructor and reused for every showing, so the arrow margins and
     * visibilities set in arrangeLayout carry over to the next showing.
     */
    private View contentView;

    public TooltipWindow(Context context, String tipText) {
        tipWindow = new PopupWindow(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            contentView = inflater.inflate(R.layout.seeasylabel_tooltip_layout, null);
            TextView tvText = ((TextView) contentView.findViewById(R.id.seeasylabel_tooltip_text));
            tvText.setText(tipText);

            // Callback.onClick_exit sits in the finally block, so it runs even if dismissing
            // throws.
            contentView.setOnClickListener(v -> {
                Callback.onClick_enter(v);
                try {
                    dismissTooltip();
                } finally {
                    Callback.onClick_exit();
                }
            });
        }
    }

    public void setTextGravity(int gravity) {
        ((TextView) contentView.findViewById(R.id.seeasylabel_tooltip_text)).setGravity(gravity);
    }

    public TextView getTextView() {
        return ((TextView) contentView.findViewById(R.id.seeasylabel_tooltip_text));
    }

    public void showToolTip(View anchor) {
        // A second call while the tip is visible is ignored, so the pre-draw listener below is
        // never registered twice.
        if (isTooltipShown()) {
            return;
        }

        tipWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        tipWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        tipWindow.setOutsideTouchable(true);
        tipWindow.setTouchable(true);
        tipWindow.setFocusable(true);
        // With a background drawable set, a touch outside the popup dismisses it; the transparent
        // colour keeps the tip layout's own look.
        tipWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        tipWindow.setContentView(contentView);
        // Kept hidden during the first, measuring showing at 0,0, so the tip never appears in the
        // wrong place.
        contentView.setVisibility(View.INVISIBLE);

        ViewTreeObserver vto = contentView.getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                int measureWidth = contentView.getWidth();

                // Returning false cancels this frame's draw, and the listener keeps firing until
                // layout has given the content a width.
                if (measureWidth <= 0) {
                    return false;
                }

                // The measuring popup is closed so that arrangeLayout can show it again at the
                // computed position.
                tipWindow.dismiss();

                contentView.setVisibility(View.VISIBLE);


                ViewTreeObserver obs = contentView.getViewTreeObserver();
                // Removed before repositioning, so arrangeLayout runs only once per showToolTip.
                obs.removeOnPreDrawListener(this);

                arrangeLayout(anchor);

                return true;
            }
        });

        // The listener is registered before this call so that it catches the first layout pass of
        // the shown content.
        tipWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, 0, 0);
    }

    public boolean isTooltipShown() {
        return tipWindow != null && tipWindow.isShowing();
    }

    private void dismissTooltip() {
        if (null != tipWindow && tipWindow.isShowing()) {
            tipWindow.dismiss();
        }
    }

    private void arrangeLayout(View anchor) {
        final WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        // With no window service the tip returns here and stays dismissed, since the pre-draw
        // listener has already closed it.
        if (wm == null) {
            return;
        }

        final Display display = wm.getDefaultDisplay();
        final Point point = new Point();
        display.getSize(point);
        final int windowHeight = point.y;
        final int windowWidth = point.x;

        final int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        final Rect anchorRect = new Rect(
                location[0],
                location[1],
                location[0] + anchor.getWidth(),
                location[1] + anchor.getHeight()
        );

        int measureHeight = contentView.getHeight();
        int measureWidth = contentView.getWidth();

        // Centers the tip on the anchor, shifts it left if it would pass the right screen edge,
        // then clamps it at 0. For example, with a 1080 px screen, an anchor centerX of 1000 and a
        // tip width of 300, x = 850 and the right edge is 1150, so x becomes 780.
        int x = anchorRect.centerX() - (measureWidth / 2);
        int rightEdge = x + measureWidth;
        if (rightEdge > windowWidth) {
            x = x - (rightEdge - windowWidth);
        }

        // This runs after the right-edge shift, so a tip wider than the screen ends up
        // left-aligned at 0.
        if (x < 0) {
            x = 0;
        }

        int y;

        int verticalCenter = anchorRect.bottom - (anchorRect.height() / 2);

        View upNavigationView = contentView.findViewById(R.id.seeasylabel_tooltip_nav_up);
        LinearLayout.LayoutParams upLayoutParams = (LinearLayout.LayoutParams) upNavigationView.getLayoutParams();
        // Offsets the arrow so that its center sits under the anchor's center, measured from the
        // tip's left edge x. With an anchor center of 1000, x of 780 and a 20 px wide arrow, the
        // margin is 210.
        upLayoutParams.leftMargin = location[0] + (anchor.getWidth() / 2) - x - (upNavigationView.getLayoutParams().width / 2);
        upNavigationView.setLayoutParams(upLayoutParams);

        View downNavigationView = contentView.findViewById(R.id.seeasylabel_tooltip_nav_down);
        LinearLayout.LayoutParams downLayoutParams = (LinearLayout.LayoutParams) downNavigationView.getLayoutParams();
        downLayoutParams.leftMargin = location[0] + (anchor.getWidth() / 2) - x - (downNavigationView.getLayoutParams().width / 2);
        downNavigationView.setLayoutParams(downLayoutParams);

        // Puts the tip above the anchor when the anchor's vertical center plus twice the tip
        // height would pass the screen bottom. For example, with a screen height of 2000, an
        // anchor center of 1700 and a tip height of 200, 1700 + 400 > 2000, so the tip goes above
        // and shows the down arrow.
        if (verticalCenter + measureHeight * 2 > windowHeight) {
            // The tip's bottom ends half a down-arrow height above the anchor's top.
            y = anchorRect.top - measureHeight - (downNavigationView.getHeight() / 2);
            upNavigationView.setVisibility(View.GONE);
            downNavigationView.setVisibility(View.VISIBLE);
        } else {
            y = anchorRect.bottom;
            downNavigationView.setVisibility(View.GONE);
            upNavigationView.setVisibility(View.VISIBLE);
        }

        // The focus and touch flags set in showToolTip still apply to this second showing.
        tipWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
    }

}
