/*
 * Number picker that passes the context through Utils.getContextThemeWrapper with the
 * SETheme_NumberPicker style before the platform NumberPicker reads it.
 */
package com.welvibex.materialui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.welvibex.materialui.R;
import com.welvibex.materialui.util.Utils;

/**
 * A number picker with the SE number picker theme applied.
 */
public class SENumberPicker extends NumberPicker {
    /**
     * Goes through the two-argument constructor, so this path also gets the wrapped context, with
     * null attributes.
     */
    public SENumberPicker(Context context) {
        this(context, null);
    }

    /**
     * Unlike the other widgets here, no init hook follows construction.
     */
    public SENumberPicker(Context context, AttributeSet attrs) {
        super(Utils.getContextThemeWrapper(context, attrs, R.style.SETheme_NumberPicker), attrs);
    }

    public SENumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(Utils.getContextThemeWrapper(context, attrs, R.style.SETheme_NumberPicker), attrs, defStyleAttr);
    }

    public SENumberPicker(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(Utils.getContextThemeWrapper(context, attrs, R.style.SETheme_NumberPicker), attrs, defStyleAttr, defStyleRes);
    }
}
