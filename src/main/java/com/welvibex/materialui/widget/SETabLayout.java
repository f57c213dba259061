/*
 * A Material TabLayout themed by one of four types: green or white, each with or without ripple.
 * The type is read from the layout attributes before construction, and the context is wrapped in
 * the matching SETheme style before the superclass is built. The type is then stored so that
 * SETabLayoutHolder can pick a matching background.
 */
package com.welvibex.materialui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.StyleRes;
import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.tabs.TabLayout;
import com.welvibex.materialui.R;
import com.welvibex.materialui.util.Utils;

public class SETabLayout extends TabLayout {
    public static final int TYPE_GREEN = 1;
    public static final int TYPE_GREEN_NORIPPLE = 2;
    public static final int TYPE_WHITE = 3;
    public static final int TYPE_WHITE_NORIPPLE = 4;

    /**
     * Maps each of the four types to its style. Any other value, such as 0, leaves styleId at 0
     * and returns the caller's context.
     */
    static Context getContextThemeWrapper(Context context, int type) {
        Context contextThemeWrapper = null;
        @StyleRes int styleId = 0;
        switch (type) {
            case TYPE_GREEN:
                styleId = R.style.SETheme_TabLayout_Green;
                break;
            case TYPE_GREEN_NORIPPLE:
                styleId = R.style.SETheme_TabLayout_Green_NoRipple;
                break;
            case TYPE_WHITE:
                styleId = R.style.SETheme_TabLayout_White;
                break;
            case TYPE_WHITE_NORIPPLE:
                styleId = R.style.SETheme_TabLayout_White_NoRipple;
                break;
        }
        if (styleId != 0) contextThemeWrapper = new ContextThemeWrapper(context, styleId);

        return contextThemeWrapper != null ? contextThemeWrapper : context;
    }

    private int mType;

    /**
     * The fallback is TYPE_GREEN, or 0 when Utils.isThemeOverridden(attrs) is true. A 0 skips the
     * wrapper, and the holder then sets no background. seTabLayoutStyle serves as the default
     * style attribute for the lookup.
     */
    static int getType(Context context, AttributeSet attrs) {
        return Utils.getIntAttrValue(context, attrs,
                R.styleable.SETabLayout, R.styleable.SETabLayout_seTabLayoutType,
                Utils.isThemeOverridden(attrs)
                        ? 0
                        : TYPE_GREEN,
                R.attr.seTabLayoutStyle, 0);
    }

    public SETabLayout(Context context) {
        this(context, null);
    }

    public SETabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.seTabLayoutStyle, getType(context, attrs));
    }

    public SETabLayout(Context context, AttributeSet attrs, int defStyleAttr, int type) {
        super(getContextThemeWrapper(context, type),
                attrs,
                defStyleAttr);
        // mType is assigned only after super returns, so getType() returns 0 for as long as
        // TabLayout's own constructor is running.
        mType = type;
        init(attrs, defStyleAttr, 0);
    }

    /**
     * Empty hook for subclasses, called once after mType is set.
     */
    protected void init(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    }

    public int getType() {
        return mType;
    }
}
