/*
 * A Material TextInputLayout whose context is passed through Utils.getContextThemeWrapper(context,
 * attrs) before the superclass is built. Constructors given no style use
 * R.attr.seTextInputLayoutStyle, and all of them end by calling an empty init hook.
 */
package com.welvibex.materialui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputLayout;
import com.welvibex.materialui.R;
import com.welvibex.materialui.util.Utils;

public class SETextInputLayout extends TextInputLayout {
    public SETextInputLayout(Context context) {
        this(context, null);
    }

    public SETextInputLayout(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.seTextInputLayoutStyle);
    }

    public SETextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(Utils.getContextThemeWrapper(context, attrs),
                attrs,
                defStyleAttr);
        init(attrs, defStyleAttr, 0);
    }

    /**
     * Empty hook for subclasses. It runs once, at the end of the three-argument constructor.
     */
    protected void init(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    }

}
