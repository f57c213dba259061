/*
 * A vertical LinearLayout meant to wrap exactly one SETabLayout. When inflation finishes, it
 * checks that the single child is an SETabLayout and, if it has no background yet, picks a green
 * or white background from the tab layout's type.
 */
package com.welvibex.materialui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.welvibex.materialui.R;

public class SETabLayoutHolder extends LinearLayout {
    public SETabLayoutHolder(Context context) {
        this(context, null);
    }

    public SETabLayoutHolder(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SETabLayoutHolder(Context context, AttributeSet attrs, int defStyleAttr) {
        // The defStyleAttr argument is not forwarded, so super always gets 0. Orientation is
        // forced to vertical, whatever the attributes say.
        super(context, attrs, 0);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        // These checks only run when the view is inflated from XML. Children added later in code
        // are not checked.
        super.onFinishInflate();
        if (getChildCount() < 1) throw new IllegalStateException("Add a TabLayout");
        else if (getChildCount() > 1) throw new IllegalStateException("Maximum one TabLayout is allowed");

        View child = getChildAt(0);
        if (child instanceof SETabLayout) {
            int type = ((SETabLayout) child).getType();
            initBasedOnTabLayout(type);
        } else throw new IllegalStateException("TabLayout is only allowed as a child");
    }

    private void initBasedOnTabLayout(int type) {
        // A background already set from XML or a style is kept. A type outside the four known
        // values, such as 0, leaves the holder without a background.
        if (getBackground() == null) {
            switch (type) {
                case SETabLayout.TYPE_GREEN:
                case SETabLayout.TYPE_GREEN_NORIPPLE:
                    setBackgroundResource(R.drawable.bg_green_tab_layout);
                    break;
                case SETabLayout.TYPE_WHITE:
                case SETabLayout.TYPE_WHITE_NORIPPLE:
                    setBackgroundResource(R.drawable.bg_white_tab_layout);
                    break;
            }
        }
    }
}
