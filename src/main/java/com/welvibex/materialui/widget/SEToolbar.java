/*
 * An AppCompat Toolbar that is themed with SETheme_Toolbar unless Utils.isThemeOverridden(attrs)
 * is true. Constructors given no style use R.attr.toolbarStyle, and all of them end by calling an
 * empty init hook.
 */
package com.welvibex.materialui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.Toolbar;

import com.welvibex.materialui.R;
import com.welvibex.materialui.util.Utils;

public class SEToolbar extends Toolbar {
    public SEToolbar(Context context) {
        this(context, null);
    }

    public SEToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.toolbarStyle);
    }

    public SEToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(Utils.isThemeOverridden(attrs)
                        ? context
                        : new ContextThemeWrapper(context, R.style.SETheme_Toolbar),
                attrs,
                defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Empty hook for subclasses. It receives the caller's original context, not the wrapped one
     * given to super.
     */
    protected void init(Context context, AttributeSet attrs, int defStyleAttr) {
    }

}
