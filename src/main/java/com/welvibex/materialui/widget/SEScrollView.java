/*
 * A ScrollView whose context is passed through Utils.getContextThemeWrapper(context, attrs) before
 * the superclass is built. The one- and two-argument constructors fall back to android
 * scrollViewStyle and reach the three-argument constructor. The four-argument one is available
 * from Lollipop and also takes a default style resource. Both full constructors end by calling the
 * empty init hook.
 */
package com.welvibex.materialui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.welvibex.materialui.util.Utils;

public class SEScrollView extends ScrollView {
    public SEScrollView(Context context) {
        this(context, null);
    }

    public SEScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.scrollViewStyle);
    }

    public SEScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(Utils.getContextThemeWrapper(context, attrs),
                attrs,
                defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    /**
     * The four-argument ScrollView superclass constructor only exists from Lollipop onward, hence
     * the target annotation.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SEScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(Utils.getContextThemeWrapper(context, attrs),
                attrs,
                defStyleAttr,
                defStyleRes);
        init(context, attrs, defStyleAttr, defStyleAttr);
    }

    /**
     * Empty hook for subclasses. It receives the caller's original context rather than the wrapped
     * one given to super.
     */
    protected void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    }

}
