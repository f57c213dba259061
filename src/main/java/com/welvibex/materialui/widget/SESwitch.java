/*
 * A SwitchCompat whose context is passed through Utils.getContextThemeWrapper(context, attrs)
 * before the superclass is built. Utils.applyDefaultFont is then applied. Constructors given no
 * style use R.attr.switchStyle.
 */
package com.welvibex.materialui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

import com.welvibex.materialui.R;
import com.welvibex.materialui.util.Utils;

public class SESwitch extends SwitchCompat {

    public SESwitch(Context context) {
        this(context, (AttributeSet) null);
    }

    public SESwitch(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.switchStyle);
    }

    public SESwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(Utils.getContextThemeWrapper(context, attrs),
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
