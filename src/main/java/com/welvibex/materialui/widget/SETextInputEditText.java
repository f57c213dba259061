/*
 * A Material TextInputEditText that is themed with SETheme_TextInputEditText unless the attributes
 * report a theme override, and then gets the default font from Utils.applyDefaultFont.
 * Constructors given no style use R.attr.editTextStyle.
 */
package com.welvibex.materialui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.textfield.TextInputEditText;
import com.welvibex.materialui.R;
import com.welvibex.materialui.util.Utils;

public class SETextInputEditText extends TextInputEditText {
    public SETextInputEditText(Context context) {
        this(context, null);
    }

    public SETextInputEditText(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.editTextStyle);
    }

    public SETextInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        // When Utils.isThemeOverridden(attrs) is true the caller's context is used. Otherwise it
        // is wrapped, before the superclass reads any attributes.
        super(Utils.isThemeOverridden(attrs)
                        ? context
                        : new ContextThemeWrapper(context, R.style.SETheme_TextInputEditText),
                attrs,
                defStyleAttr);
        init(attrs, defStyleAttr, 0);
    }

    protected void init(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        Utils.applyDefaultFont(this, attrs, defStyleAttr, defStyleRes);
    }
}
