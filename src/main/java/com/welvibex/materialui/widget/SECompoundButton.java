/*
 * Abstract base for compound buttons: every constructor funnels into the four-argument one, which
 * builds the view on a context from Utils.getContextThemeWrapper and then calls init, where
 * subclasses can add setup.
 */
package com.welvibex.materialui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import com.welvibex.materialui.util.Utils;

/**
 * Base class of compound buttons only.
 */
public abstract class SECompoundButton extends CompoundButton {
    public SECompoundButton(Context context) {
        this(context, null);
    }

    public SECompoundButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SECompoundButton(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public SECompoundButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(Utils.getContextThemeWrapper(context, attrs), attrs, defStyleAttr, defStyleRes);

        init(attrs, defStyleAttr, defStyleRes);
    }


    /**
     * Called from the constructor, so overrides run before subclass fields are initialised.
     */
    protected void init(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        Utils.applyDefaultFont(this, attrs, defStyleAttr, defStyleRes);
    }
}
