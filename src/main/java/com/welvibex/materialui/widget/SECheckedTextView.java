/*
 * Checked text view that flips its own checked state on each click. Unless Utils.isThemeOverridden
 * reports an override in the attributes, it is built on a context wrapped with the
 * SETheme_CheckedTextView style; after construction the default font is applied and the click
 * listener is installed.
 */
package com.welvibex.materialui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatCheckedTextView;

import com.welvibex.materialui.R;
import com.welvibex.materialui.util.Utils;

/**
 * A text view that implements the Material Design.
 */
public class SECheckedTextView extends AppCompatCheckedTextView {
    public SECheckedTextView(Context context) {
        this(context, null);
    }

    public SECheckedTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.checkedTextViewStyle);
    }

    public SECheckedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(Utils.isThemeOverridden(attrs) ? context : new ContextThemeWrapper(context, R.style.SETheme_CheckedTextView), attrs, defStyleAttr);

        init(attrs, defStyleAttr, 0);
    }


    protected void init(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        Utils.applyDefaultFont(this, attrs, defStyleAttr, defStyleRes);

        // Setting this listener replaces any earlier one, and a caller's later setOnClickListener
        // replaces the toggle.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setChecked(!isChecked());
            }
        });
    }
}
