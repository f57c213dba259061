package com.welvibex.materialui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.appbar.AppBarLayout;
import com.welvibex.materialui.R;
import com.welvibex.materialui.util.Utils;

/**
 * A widget that implements the app bar layout.<br>
 * The app bar overlay theme is applied unless the theme is overridden in the XML attributes.
 */
public class SEAppBarLayout extends AppBarLayout {
    public SEAppBarLayout(Context context) {
        this(context, null);
    }

    public SEAppBarLayout(Context context, AttributeSet attrs) {
        // The overlay theme wrapper must be built before super runs, because the parent reads its
        // styled attributes from the context it receives.
        super(Utils.isThemeOverridden(attrs) ? context : new ContextThemeWrapper(context, R.style.SETheme_AppBarOverlay), attrs);
    }
}
