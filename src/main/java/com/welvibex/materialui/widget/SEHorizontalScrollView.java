package com.welvibex.materialui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import com.welvibex.materialui.util.Utils;

/**
 * Layout container for a view hierarchy that can be scrolled horizontally by the user, allowing it to be larger than the physical display.
 */
public class SEHorizontalScrollView extends HorizontalScrollView {
    public SEHorizontalScrollView(Context context) {
        this(context, null);
    }

    public SEHorizontalScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.horizontalScrollViewStyle);
    }

    public SEHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        // The theme wrapper is applied before super, so the parent reads its attributes in the
        // wrapped context.
        super(Utils.getContextThemeWrapper(context, attrs), attrs, defStyleAttr);

        init(context, attrs, defStyleAttr, 0);
    }

    public SEHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(Utils.getContextThemeWrapper(context, attrs), attrs, defStyleAttr, defStyleRes);

        init(context, attrs, defStyleAttr, defStyleAttr);
    }


    /**
     * This is called from the constructor, so overrides see their own fields still uninitialized.
     */
    protected void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {

    }
}
