/*
 * Floating action button that defaults to the seFabStyle theme attribute and, unless
 * Utils.isThemeOverridden reports an override in its attributes, uses a context wrapped with
 * SETheme_FAB.
 */
package com.welvibex.materialui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welvibex.materialui.R;
import com.welvibex.materialui.util.Utils;

/**
 * A floating action button that implements the Material Design.
 */
public class SEFloatingActionButton extends FloatingActionButton {
    public SEFloatingActionButton(Context context) {
        this(context, null);
    }

    public SEFloatingActionButton(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.seFabStyle);
    }

    public SEFloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(Utils.isThemeOverridden(attrs) ? context : new ContextThemeWrapper(context, R.style.SETheme_FAB), attrs, defStyleAttr);

        init(attrs, defStyleAttr, 0);
    }


    /**
     * Empty hook called at the end of the three-argument constructor; overrides run before the
     * subclass's own field initialisers.
     */
    protected void init(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    }
}
