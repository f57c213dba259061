/*
 * A ToggleButton whose context comes from Utils.getContextThemeWrapper with SETheme_ToggleButton
 * as the given style. Utils.applyDefaultFont is then applied. Constructors given no style use
 * android buttonStyleToggle, and a four-argument constructor, available from Lollipop, also
 * forwards a default style resource.
 */
package com.welvibex.materialui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ToggleButton;

import com.welvibex.materialui.R;
import com.welvibex.materialui.util.Utils;

public class SEToggleButton extends ToggleButton {

    public SEToggleButton(Context context) {
        this(context, null);
    }

    public SEToggleButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyleToggle);
    }

    public SEToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(Utils.getContextThemeWrapper(context, attrs, R.style.SETheme_ToggleButton),
                attrs,
                defStyleAttr);
        init(attrs, defStyleAttr, 0);
    }

    /**
     * The four-argument ToggleButton superclass constructor exists only from Lollipop onward. Here
     * defStyleRes is passed through to both super and init.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SEToggleButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(Utils.getContextThemeWrapper(context, attrs, R.style.SETheme_ToggleButton),
                attrs,
                defStyleAttr,
                defStyleRes);
        init(attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Called by both full constructors. The three-argument path passes 0 as defStyleRes.
     */
    protected void init(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        Utils.applyDefaultFont(this, attrs, defStyleAttr, defStyleRes);
    }
}
