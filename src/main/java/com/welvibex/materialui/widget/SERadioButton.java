/*
 * An AppCompat radio button whose context is first passed through
 * Utils.getContextThemeWrapper(context, attrs) before the superclass is built. Afterwards
 * Utils.applyDefaultFont receives the view's attributes and style. Constructors given no style
 * fall back to R.attr.radioButtonStyle, and each of them ends in the three-argument one.
 */
package com.welvibex.materialui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.welvibex.materialui.R;
import com.welvibex.materialui.util.Utils;

public class SERadioButton extends AppCompatRadioButton {

    public SERadioButton(Context context) {
        this(context, null);
    }

    public SERadioButton(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.radioButtonStyle);
    }

    public SERadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(Utils.getContextThemeWrapper(context, attrs),
                attrs,
                defStyleAttr);
        init(attrs, defStyleAttr, 0);
    }

    /**
     * Runs once, at the end of the three-argument constructor, with defStyleRes always 0. An
     * override that skips the super call loses the default font.
     */
    protected void init(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        Utils.applyDefaultFont(this, attrs, defStyleAttr, defStyleRes);
    }

}
