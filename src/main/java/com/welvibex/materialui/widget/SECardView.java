/*
 * Card view built on a context from Utils.getContextThemeWrapper that fills in defaults the layout
 * left unset: a white card background and an even content padding taken from the library's
 * dimension resource.
 */
package com.welvibex.materialui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.cardview.R;
import androidx.cardview.widget.CardView;

import com.welvibex.materialui.util.Utils;

public class SECardView extends CardView {
    public SECardView(Context context) {
        this(context, null);
    }

    public SECardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SECardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(Utils.getContextThemeWrapper(context, attrs), attrs, defStyleAttr);

        init(attrs, defStyleAttr, 0);
    }


    /**
     * Reads the attributes through getContext(), the wrapped context, so its theme applies;
     * hasValue also counts values coming from defStyleAttr or the CardView default style, so any
     * background or padding set in one of them is left in place.
     */
    protected void init(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CardView, defStyleAttr, R.style.CardView);
        int defBackgroundColor;
        if (!a.hasValue(R.styleable.CardView_cardBackgroundColor)) {
            defBackgroundColor = Color.WHITE;
            setCardBackgroundColor(defBackgroundColor);
        }
        if (!a.hasValue(R.styleable.CardView_contentPadding)) {
            int defContentPadding = getResources().getDimensionPixelSize(com.welvibex.materialui.R.dimen.mu_card_content_padding);
            setContentPadding(defContentPadding, defContentPadding, defContentPadding, defContentPadding);
        }
        a.recycle();
    }
}
