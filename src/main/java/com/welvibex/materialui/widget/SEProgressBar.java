/*
 * Builds a ProgressBar whose theme is chosen by two integers: a progress type (determinate or
 * indeterminate) and a progress style (horizontal or circular). The two-argument constructor reads
 * both values from the layout attributes through Utils.getIntAttrValue. The full constructors then
 * wrap the context in a matching SETheme style before the superclass is built, so ProgressBar's
 * own initialisation already sees that style. init stores both values and then calls
 * editProgressDrawable, an empty hook that a subclass can override to adjust the drawable.
 */
package com.welvibex.materialui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.annotation.StyleRes;
import androidx.appcompat.view.ContextThemeWrapper;

import com.welvibex.materialui.R;
import com.welvibex.materialui.util.Utils;

public class SEProgressBar extends ProgressBar {
    public static final int PROGRESS_STYLE_HORIZONTAL = 1;
    public static final int PROGRESS_STYLE_CIRCULAR = 2;

    public static final int PROGRESS_TYPE_DETERMINATE = 1;
    public static final int PROGRESS_TYPE_INDETERMINATE = 2;

    private int mProgressType;
    private int mProgressStyle;

    /**
     * Picks the theme overlay. A circular style ignores the type, and a horizontal style picks the
     * determinate or indeterminate variant. For example, style 1 with type 2 gives
     * SETheme_HorizontalProgressBar_Indeterminate. Any other style value, including 0, leaves
     * styleId at 0, and the caller's context is returned unwrapped.
     */
    static Context getContextThemeWrapper(Context context,
                                          int progressType,
                                          int progressStyle) {
        Context contextThemeWrapper = null;
        @StyleRes int styleId = 0;
        switch (progressStyle) {
            case PROGRESS_STYLE_CIRCULAR:
                styleId = R.style.SETheme_CircularProgressBar;
                break;
            case PROGRESS_STYLE_HORIZONTAL:
                styleId = progressType == PROGRESS_TYPE_DETERMINATE
                        ? R.style.SETheme_HorizontalProgressBar
                        : R.style.SETheme_HorizontalProgressBar_Indeterminate;
                break;
        }
        if (styleId != 0) {
            contextThemeWrapper = new ContextThemeWrapper(context, styleId);
        }

        return contextThemeWrapper != null ? contextThemeWrapper : context;
    }

    /**
     * When the attribute is absent the type falls back to determinate, and android
     * progressBarStyle serves as the default style attribute for the lookup.
     */
    static int getProgressType(Context context, AttributeSet attrs) {
        return Utils.getIntAttrValue(context, attrs,
                R.styleable.SEProgressBar, R.styleable.SEProgressBar_seProgressType,
                PROGRESS_TYPE_DETERMINATE,
                android.R.attr.progressBarStyle, 0);
    }

    /**
     * The fallback style is horizontal unless Utils.isThemeOverridden(attrs) is true. In that case
     * it is 0, which getContextThemeWrapper treats as no style, so the caller's theme stays in
     * effect.
     */
    static int getProgressStyle(Context context, AttributeSet attrs) {
        return Utils.getIntAttrValue(context, attrs,
                R.styleable.SEProgressBar, R.styleable.SEProgressBar_seProgressStyle,
                Utils.isThemeOverridden(attrs)
                        ? 0
                        : PROGRESS_STYLE_HORIZONTAL,
                android.R.attr.progressBarStyle, 0);
    }

    public SEProgressBar(Context context) {
        this(context, null);
    }

    public SEProgressBar(Context context, AttributeSet attrs) {
        // Both attribute values are read as arguments of the delegated call, because nothing can
        // run on the instance before the superclass constructor.
        this(context,
                attrs,
                android.R.attr.progressBarStyle,
                getProgressType(context, attrs),
                getProgressStyle(context, attrs));
    }

    public SEProgressBar(Context context,
                         AttributeSet attrs,
                         int defStyleAttr,
                         int progressType,
                         int progressStyle) {
        super(getContextThemeWrapper(context, progressType, progressStyle), attrs, defStyleAttr);
        // init receives the caller's original context, not the themed wrapper that was passed to
        // super.
        init(context, attrs, defStyleAttr, 0, progressType, progressStyle);
    }

    public SEProgressBar(Context context,
                         AttributeSet attrs,
                         int defStyleAttr,
                         int defStyleRes,
                         int progressType,
                         int progressStyle) {
        super(getContextThemeWrapper(context, progressType, progressStyle), attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleAttr, progressType, progressStyle);
    }

    protected void init(Context context,
                        AttributeSet attrs,
                        int defStyleAttr,
                        int defStyleRes,
                        int progressType,
                        int progressStyle) {
        mProgressType = progressType;
        mProgressStyle = progressStyle;
        editProgressDrawable();
    }

    /**
     * Called once from init, after mProgressType and mProgressStyle are set, so an override can
     * read both getters.
     */
    protected void editProgressDrawable() {
    }

    public int getProgressStyle() {
        return mProgressStyle;
    }

    public int getProgressType() {
        return mProgressType;
    }

}
