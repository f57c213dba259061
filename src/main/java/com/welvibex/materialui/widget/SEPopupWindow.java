/*
 * Popup window whose two constructor families, one styled from attributes and one built from a
 * content view and size, both end by calling the empty init hook for subclasses to extend.
 */
package com.welvibex.materialui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

public class SEPopupWindow extends PopupWindow {
    public SEPopupWindow(Context context) {
        this(context, null);
    }

    /**
     * Uses the platform popupWindowStyle theme attribute as the default style.
     */
    public SEPopupWindow(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.popupWindowStyle);
    }

    public SEPopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public SEPopupWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        init();
    }

    public SEPopupWindow() {
        this(null, 0, 0);
    }

    public SEPopupWindow(View contentView) {
        this(contentView, 0, 0);
    }

    public SEPopupWindow(int width, int height) {
        this(null, width, height);
    }

    /**
     * Popups made from a content view are focusable by default; pass false to the four-argument
     * constructor to change that.
     */
    public SEPopupWindow(View contentView, int width, int height) {
        this(contentView, width, height, true);
    }

    public SEPopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);

        init();
    }

    protected void init() {

    }
}
