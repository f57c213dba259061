package com.welvibex.materialui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.welvibex.materialui.R;
import com.welvibex.materialui.util.Utils;

/**
 * An image view that shows a dark or light close icon, chosen by seCloseButtonType.
 */
public class SECloseButton extends SEImageView {
    /* Indicates that the dark close image is used */
    public static final int TYPE_DARK = 1;
    /** Indicates that the light close image is used */
    public static final int TYPE_LIGHT = 2;

    public SECloseButton(Context context) {
        super(context);
    }

    public SECloseButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SECloseButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(Context context, AttributeSet attrs, int defStyleAttr) {
        super.init(context, attrs, defStyleAttr);

        // The default is TYPE_DARK. This runs inside the base constructor, so it must not depend
        // on fields of this class.
        setSrc(Utils.getIntAttrValue(getContext(), attrs, R.styleable.SECloseButton,
                R.styleable.SECloseButton_seCloseButtonType, TYPE_DARK, defStyleAttr, 0));
    }


    /**
     * Sets the close button image resource.
     * @param type {@link #TYPE_DARK} or {@link #TYPE_LIGHT}.
     */
    private void setSrc(int type) {
        // Any other type leaves the current image unchanged.
        switch (type) {
            case TYPE_DARK:
                setImageResource(R.drawable.ic_close_dark);
                break;

            case TYPE_LIGHT:
                setImageResource(R.drawable.ic_close_light);
                break;
        }
    }
}
