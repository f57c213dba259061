package com.welvibex.materialui.widget;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.ListView;

import com.welvibex.materialui.util.Utils;

/**
 * A view that shows items in a vertically scrolling list.
 */
public class SEListView extends ListView {
    public SEListView(Context context) {
        this(context, null);
    }

    public SEListView(Context context, AttributeSet attrs) {
        // Passing the theme's list view style attribute applies the default list view style from
        // the theme along with the XML attributes.
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public SEListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(Utils.getContextThemeWrapper(context, attrs), attrs, defStyleAttr);

        init(attrs, defStyleAttr, 0);
    }


    protected void init(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    }
}
