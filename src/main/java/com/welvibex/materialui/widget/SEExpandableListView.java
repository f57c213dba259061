package com.welvibex.materialui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

import androidx.appcompat.view.ContextThemeWrapper;

import com.welvibex.materialui.R;
import com.welvibex.materialui.util.Utils;

/**
 * A view that shows items in a vertically scrolling two-level list.
 */
public class SEExpandableListView extends ExpandableListView {
    public SEExpandableListView(Context context) {
        this(context, null);
    }

    public SEExpandableListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.expandableListViewStyle);
    }

    public SEExpandableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(getContextThemeWrapper(context, attrs), attrs, defStyleAttr);

        init(attrs, defStyleAttr, 0);
    }

    public SEExpandableListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(getContextThemeWrapper(context, attrs), attrs, defStyleAttr, defStyleRes);

        init(attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Returns the context with the {@link ExpandableListView} theme applied.
     */
    public static Context getContextThemeWrapper(Context context, AttributeSet attrs) {
        // A theme given in the XML wins. Otherwise, the expandable list theme wraps the context.
        return Utils.isThemeOverridden(attrs) ? context : new ContextThemeWrapper(context, R.style.SETheme_ExpandableList);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The bounds depend on the view's size, so they are set here and again on every size
        // change.
        setBounds();
    }

    /**
     * Called when the view size changes to realign the indicator.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        setBounds();
    }

    /**
     * Set boundaries for the group indicator.
     */
    protected void setBounds() {
        // Align the group indicator to the right end of the view.
        int left = getWidth() - getResources().getDimensionPixelSize(R.dimen.mu_exp_list_group_indicator_width);
        int right = getWidth();
        // Relative bounds mean start and end, so in right-to-left layouts the indicator follows
        // the end side.
        setIndicatorBoundsRelative(left, right);
    }

    protected void init(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    }
}
