/*
 * A status label whose type (active, pending, overdue or done) selects a background drawable and a
 * text colour. The type is read from the layout attributes at construction and stored before init
 * runs. init then sets the font, colours, text size and padding from dimension resources. setType
 * swaps the colours at runtime, and onMeasure pins the height to a fixed dimension. Unlike its
 * sibling widgets, the context is passed to super unwrapped.
 */
package com.welvibex.materialui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.welvibex.materialui.R;
import com.welvibex.materialui.util.Utils;

public class SETMLabel extends AppCompatTextView {
    public static final int TYPE_ACTIVE = 1;
    public static final int TYPE_PENDING = 2;
    public static final int TYPE_OVERDUE = 3;
    public static final int TYPE_DONE = 4;

    private int mType;

    /**
     * The fallback is TYPE_ACTIVE, or 0 when Utils.isThemeOverridden(attrs) is true. Because
     * applyTheme has a default branch, 0 still renders with the active colours.
     */
    static int getType(Context context, AttributeSet attrs, int styleAttr) {
        return Utils.getIntAttrValue(context, attrs,
                R.styleable.SETMLabel, R.styleable.SETMLabel_seTMLabelType,
                Utils.isThemeOverridden(attrs)
                        ? 0
                        : TYPE_ACTIVE,
                styleAttr, 0);
    }

    public SETMLabel(Context context) {
        this(context, null);
    }

    public SETMLabel(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle, getType(context, attrs, R.attr.buttonStyle));
    }

    public SETMLabel(Context context, AttributeSet attrs, int defStyleAttr, int type) {
        super(context, attrs, defStyleAttr);
        // mType has to be set before init, because applyTheme reads it.
        mType = type;
        init(attrs, defStyleAttr, 0);
    }

    protected void init(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        Utils.applyDefaultFont(this, attrs, defStyleAttr, defStyleRes);
        applyTheme();
        // getDimensionPixelSize already returns pixels, so the size is set in pixel units. Passing
        // it as sp would scale it a second time.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.mu_status_lbl_text_size));

        int paddingLeftRight = getResources().getDimensionPixelSize(R.dimen.mu_status_lbl_lr_padding);
        int paddingTopBottom = getResources().getDimensionPixelSize(R.dimen.mu_status_lbl_tb_padding);
        // The same horizontal value goes on the left and the right, and the same vertical value on
        // the top and the bottom.
        setPadding(paddingLeftRight, paddingTopBottom, paddingLeftRight, paddingTopBottom);
    }

    /**
     * Unknown types fall into the default branch. For example, 0 or 7 both get the active drawable
     * and colour.
     */
    private void applyTheme() {
        int background;
        int textColor;
        switch (mType) {
            case TYPE_PENDING:
                background = R.drawable.bg_tm_pending_lbl;
                textColor = Utils.getColor(getContext(), R.color.mu_tm_pending);
                break;

            case TYPE_OVERDUE:
                background = R.drawable.bg_tm_overdue_lbl;
                textColor = Utils.getColor(getContext(), R.color.mu_tm_overdue);
                break;

            case TYPE_DONE:
                background = R.drawable.bg_tm_done_lbl;
                textColor = Utils.getColor(getContext(), R.color.mu_tm_done);
                break;

            case TYPE_ACTIVE:
            default:
                background = R.drawable.bg_tm_active_lbl;
                textColor = Utils.getColor(getContext(), R.color.mu_tm_active);
                break;
        }

        setBackgroundResource(background);
        setTextColor(textColor);
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        // The value is stored without checking. An unknown type shows the active styling, yet
        // getType still returns the raw value.
        mType = type;
        applyTheme();
    }

    /**
     * The incoming height spec is ignored. An exact spec of the mu_status_lbl_height pixel value is
     * passed to super in its place.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightPx = getResources().getDimensionPixelSize(R.dimen.mu_status_lbl_height);

        // The width spec is passed on unchanged, so the width still follows the text and padding.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(heightPx, MeasureSpec.EXACTLY));
    }
}
