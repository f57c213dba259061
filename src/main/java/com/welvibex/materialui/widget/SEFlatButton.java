package com.welvibex.materialui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatButton;

import com.welvibex.materialui.R;
import com.welvibex.materialui.util.Utils;

/**
 *  A flat button that implements the Material Design.<br>
 *  There are different themes available. Set the button type in your XML Layout files using a valid value for the attribute <strong>material-ui:seButtonType</strong>.<br>
 *  If you wish to have small button, set <strong>material-ui:seSmallButton="true"</strong> attribute.
 */
public class SEFlatButton extends AppCompatButton {
    private int mType;
    private boolean mSmallBtn;

    public SEFlatButton(Context context) {
        this(context, null);
    }

    public SEFlatButton(Context context, AttributeSet attrs) {
        // A this() call cannot hold locals, so getDefaultStyleAttr is called twice. The small flag
        // selects the small flat style.
        this(context, attrs, getDefaultStyleAttr(context, attrs),
                SEButton.getType(context, attrs, getDefaultStyleAttr(context, attrs)), SEButton.isSmallBtn(context, attrs));
    }

    public SEFlatButton(Context context, AttributeSet attrs, int defStyleAttr, int type, boolean smallBtn) {
        // A type of 0 or an unknown type leaves the context as given, so a theme set in the XML
        // stays in effect.
        super(getContextThemeWrapper(context, type), attrs, defStyleAttr);

        mType = type;
        mSmallBtn = smallBtn;

        // This runs after the fields are set, because init reads mSmallBtn.
        init(attrs, defStyleAttr, 0);
    }

    static int getDefaultStyleAttr(Context context, AttributeSet attrs) {
        return SEButton.isSmallBtn(context, attrs) ? R.attr.seFlatButtonStyleSmall : R.attr.seFlatButtonStyle;
    }

    /**
     * This maps the SEButton type constants to flat styles, so both button classes share one
     * seButtonType attribute.
     */
    static Context getContextThemeWrapper(Context context, int type) {
        int styleResId;

        switch (type) {
            case SEButton.TYPE_GREEN:
                styleResId = R.style.SETheme_FlatButton_Green;
                break;

            case SEButton.TYPE_BLUE:
                styleResId = R.style.SETheme_FlatButton_Blue;
                break;

            case SEButton.TYPE_GREY:
                styleResId = R.style.SETheme_FlatButton_Grey;
                break;

            default:
                styleResId = 0;
        }

        return styleResId != 0 ? new ContextThemeWrapper(context, styleResId) : context;
    }


    protected void init(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        Utils.applyDefaultFont(this, attrs, defStyleAttr, defStyleRes);
        if (mSmallBtn) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.mu_small_btn_text_size));
        }
    }

    /**
     * @return Returns the type of the button.
     */
    public int getType() {
        return mType;
    }

    /**
     * Set type for the flat button.
     */
    public void setType(int type) {
        mType = type;
    }
}
