/*
 * Image button built on a context from Utils.getContextThemeWrapper, falling back to the platform
 * imageButtonStyle attribute when inflated from XML.
 */
package com.welvibex.materialui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

import com.welvibex.materialui.util.Utils;

public class SEImageButton extends ImageButton {
    public SEImageButton(Context context) {
        this(context, null);
    }

    public SEImageButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.imageButtonStyle);
    }

    public SEImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(Utils.getContextThemeWrapper(context, attrs), attrs, defStyleAttr);

        init(attrs, defStyleAttr, 0);
    }


    /**
     * Empty hook run after construction with defStyleRes 0; subclasses override it for extra
     * setup.
     */
    protected void init(AttributeSet attrs, int defStyleAttr, int defStyleRes) {

    }
}
