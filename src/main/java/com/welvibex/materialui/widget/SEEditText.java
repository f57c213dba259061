/*
 * Edit text that, unless Utils.isThemeOverridden reports an override in its attributes, is built
 * on a context wrapped with SETheme_EditText and then has the default font applied.
 */
package com.welvibex.materialui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatEditText;

import com.welvibex.materialui.R;
import com.welvibex.materialui.util.Utils;

/**
 * An edit text that implements the Material Design.
 */
public class SEEditText extends AppCompatEditText {
    public SEEditText(Context context) {
        this(context, null);
    }

    /**
     * Passes the editTextStyle theme attribute so the theme's default edit text style still
     * applies to views inflated from XML.
     */
    public SEEditText(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.editTextStyle);
    }

    public SEEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(Utils.isThemeOverridden(attrs) ? context : new ContextThemeWrapper(context, R.style.SETheme_EditText), attrs, defStyleAttr);

        init(attrs, defStyleAttr, 0);
    }


    protected void init(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        Utils.applyDefaultFont(this, attrs, defStyleAttr, defStyleRes);
    }
}
