/*
 * An AppCompat seek bar that is themed with SETheme_SeekBar unless the attributes report a theme
 * override. After construction it re-reads android:enabled so the enabled state from the layout or
 * style is applied.
 */
package com.welvibex.materialui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatSeekBar;

import com.welvibex.materialui.R;
import com.welvibex.materialui.util.Utils;

public class SESeekBar extends AppCompatSeekBar {
    public SESeekBar(Context context) {
        this(context, null);
    }

    public SESeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.seekBarStyle);
    }

    public SESeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        // When Utils.isThemeOverridden(attrs) is true the caller's context is used as is.
        // Otherwise it is wrapped in SETheme_SeekBar.
        super(Utils.isThemeOverridden(attrs)
                        ? context
                        : new ContextThemeWrapper(context, R.style.SETheme_SeekBar),
                attrs,
                defStyleAttr);
        init(attrs, defStyleAttr, 0);
    }

    protected void init(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // getContext() returns the context handed to super, so values from the wrapped theme
        // count. When no enabled value is found anywhere, the view stays enabled.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.View, defStyleAttr, defStyleRes);
        setEnabled(a.getBoolean(R.styleable.View_android_enabled, true));
        // The TypedArray must be recycled once its values are read.
        a.recycle();
    }
}
