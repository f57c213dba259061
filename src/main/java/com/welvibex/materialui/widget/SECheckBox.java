/*
 * Checkbox built on a context from Utils.getContextThemeWrapper, with Utils.applyDefaultFont run
 * once construction is done.
 */
package com.welvibex.materialui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.welvibex.materialui.R;
import com.welvibex.materialui.util.Utils;

/**
 * A checkbox that implements the Material Design.
 */
public class SECheckBox extends AppCompatCheckBox {
    public SECheckBox(Context context) {
        this(context, null);
    }

    /**
     * Passes the checkboxStyle theme attribute so the theme's default style still applies to
     * inflated views.
     */
    public SECheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.checkboxStyle);
    }

    public SECheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(Utils.getContextThemeWrapper(context, attrs), attrs, defStyleAttr);

        init(attrs, defStyleAttr, 0);
    }


    /**
     * Receives defStyleRes 0 from the three-argument constructor.
     */
    protected void init(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        Utils.applyDefaultFont(this, attrs, defStyleAttr, defStyleRes);
    }
}
