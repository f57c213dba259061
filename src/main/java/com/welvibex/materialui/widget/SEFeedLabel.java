package com.welvibex.materialui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.welvibex.materialui.R;
import com.welvibex.materialui.util.Utils;

/**
 * A label that implements the Material Design for displaying status in SE Feed.<br>
 * There are different themes available for selection. Set the type of feed label in your XML Layout files using a valid value for the attribute <strong>material-ui:seFeedLabelType</strong>.<br>
 */
public class SEFeedLabel extends AppCompatTextView {
    /* Indicates that the status label uses the bg_feed_new_lbl background */
    public static final int TYPE_NEW = 1;
    /* Indicates that the status label uses the bg_feed_update_lbl background */
    public static final int TYPE_UPDATE = 2;
    /* Indicates that the status label uses the bg_feed_invite_lbl background */
    public static final int TYPE_INVITE = 3;

    private int mType;

    public SEFeedLabel(Context context) {
        this(context, null);
    }

    public SEFeedLabel(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle, getType(context, attrs, R.attr.buttonStyle));
    }

    public SEFeedLabel(Context context, AttributeSet attrs, int defStyleAttr, int type) {
        super(context, attrs, defStyleAttr);

        // mType must be set before init, because applyTheme picks the background from it.
        mType = type;

        init(attrs, defStyleAttr, 0);
    }


    static int getType(Context context, AttributeSet attrs, int defStyleAttr) {
        // The default is TYPE_NEW. When the XML overrides the theme, the default is 0, which still
        // gets the new-label background.
        return Utils.getIntAttrValue(context, attrs, R.styleable.SEFeedLabel, R.styleable.SEFeedLabel_seFeedLabelType,
                Utils.isThemeOverridden(attrs) ? 0 : TYPE_NEW, defStyleAttr, 0);
    }


    protected void init(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        Utils.applyDefaultFont(this, attrs, defStyleAttr, defStyleRes);
        // The background is set before the padding, because a background drawable with its own
        // padding replaces the view's padding.
        applyTheme();

        // Status labels always use fixed text size and padding
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.mu_status_lbl_text_size));

        int lrPadding = getResources().getDimensionPixelSize(R.dimen.mu_status_lbl_lr_padding),
                tbPadding = getResources().getDimensionPixelSize(R.dimen.mu_status_lbl_tb_padding);
        setPadding(lrPadding, tbPadding, lrPadding, tbPadding);
    }

    private void applyTheme() {
        int bgResId;

        switch (mType) {
            case TYPE_UPDATE:
                bgResId = R.drawable.bg_feed_update_lbl;
                break;
            case TYPE_INVITE:
                bgResId = R.drawable.bg_feed_invite_lbl;
                break;
            default:
                // Any unknown value, including 0, falls through to the new-label background.
                bgResId = R.drawable.bg_feed_new_lbl; // TYPE_NEW
        }

        setBackgroundResource(bgResId);
        setTextColor(Color.WHITE);
    }

    /**
     * @return Returns the type of the feed label.
     */
    public int getType() {
        return mType;
    }

    /**
     * Sets the type of the feed label.
     * @param type Pass one of the following values: {@link #TYPE_NEW}, {@link #TYPE_UPDATE} or {@link #TYPE_INVITE}.
     */
    public void setType(int type) {
        mType = type;
        // Only the background and text color are reapplied here. The text size and padding set in
        // init stay as they are.
        applyTheme();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(getResources().getDimensionPixelSize(R.dimen.mu_status_lbl_height), MeasureSpec.EXACTLY));
    }
}
