/*
 * An AppCompat spinner whose context is passed through Utils.getContextThemeWrapper(context,
 * attrs). Every constructor funnels into the six-argument one, with spinnerStyle as the default
 * style, MODE_THEME as the default mode and a null popup theme. That constructor then calls an
 * empty init hook.
 */
package com.welvibex.materialui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

import com.welvibex.materialui.R;
import com.welvibex.materialui.util.Utils;

public class SESpinner extends AppCompatSpinner {
    /**
     * Matches AppCompatSpinner's MODE_THEME value (-1), which has the spinner take dialog or
     * dropdown mode from the spinnerMode attribute.
     */
    private static final int MODE_THEME = -1;

    public SESpinner(Context context) {
        this(context, (AttributeSet) null);
    }

    public SESpinner(Context context, int mode) {
        // A spinner with a fixed mode built in code has no attributes, so its look comes from
        // spinnerStyle and the wrapped theme.
        this(context, null, R.attr.spinnerStyle, mode);
    }

    public SESpinner(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.spinnerStyle);
    }

    public SESpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, MODE_THEME);
    }

    public SESpinner(Context context, AttributeSet attrs, int defStyleAttr, int mode) {
        this(context, attrs, defStyleAttr, mode, null);
    }

    public SESpinner(Context context, AttributeSet attrs, int defStyleAttr, int mode, Resources.Theme popupTheme) {
        super(Utils.getContextThemeWrapper(context, attrs),
                attrs,
                defStyleAttr,
                mode,
                popupTheme);
        init(context, attrs, defStyleAttr, mode, popupTheme);
    }

    /**
     * Empty hook for subclasses. It receives the caller's original context, not the wrapped one,
     * along with the mode and popup theme as passed.
     */
    protected void init(Context context, AttributeSet attrs, int defStyleAttr, int mode, Resources.Theme popupTheme) {
    }

}
