/*
 * Image view that only adds an init hook, which SECloseButton overrides to pick its close image.
 */
package com.welvibex.materialui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SEImageView extends AppCompatImageView {
    public SEImageView(Context context) {
        this(context, null);
    }

    public SEImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SEImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs, defStyleAttr);
    }

    /**
     * Called from the constructor with the unwrapped context, before any subclass fields are
     * initialised.
     */
    protected void init(Context context, AttributeSet attrs, int defStyleAttr) {

    }
}
