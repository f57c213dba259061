/*
 * An AppCompat text view that is themed with SETheme_TextView unless
 * Utils.isThemeOverridden(attrs) is true, and then gets the default font from
 * Utils.applyDefaultFont. Constructors given no style use android textViewStyle.
 */
package com.welvibex.materialui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatTextView;

import com.welvibex.materialui.R;
import com.welvibex.materialui.util.Utils;

public class SETextView extends AppCompatTextView {
    public SETextView(Context context) {
        this(context, null);
    }

    public SETextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public SETextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(Utils.isThemeOverridden(attrs)
                        ? context
                        : new ContextThemeWrapper(context, R.style.SETheme_TextView),
                attrs,
                defStyleAttr);
        init(attrs, defStyleAttr, 0);
    }

    /**
     * Runs once, at the end of the three-argument constructor, with defStyleRes always 0.
     */
    protected void init(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        Utils.applyDefaultFont(this, attrs, defStyleAttr, defStyleRes);
    }
}
