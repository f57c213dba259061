package com.welvibex.materialui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatButton;

import com.welvibex.materialui.R;
import com.welvibex.materialui.util.Utils;

/**
 * A button that implements the Material Design.<br>
 * There are different themes available. Set the button type in your XML Layout files using a valid value for the attribute <strong>material-ui:seButtonType</strong>.<br>
 * If you wish to have small button, set <strong>material-ui:seSmallButton="true"</strong> attribute.
 */
public class SEButton extends AppCompatButton {
    /* Indicates that the button theme makes use of the SETheme_RaisedButton_Green theme */
    public static final int TYPE_GREEN = 1;
    /* Indicates that the button theme makes use of the SETheme_RaisedButton_Blue theme */
    public static final int TYPE_BLUE = 2;
    /* Indicates that the button theme makes use of the SETheme_RaisedButton_Grey theme */
    public static final int TYPE_GREY = 3;

    public static final String ATTR_SE_SMALL_BUTTON = "seSmallButton";

    private boolean mSmallBtn;
    private int mType;

    public SEButton(Context context) {
        this(context, null);
    }

    public SEButton(Context context, AttributeSet attrs) {
        // A this() call cannot hold locals, so isSmallBtn is called three times. Small buttons use
        // buttonStyleSmall as the default style for both the type lookup and the view.
        this(context, attrs, isSmallBtn(context, attrs) ? R.attr.buttonStyleSmall : R.attr.buttonStyle,
                getType(context, attrs, isSmallBtn(context, attrs) ? R.attr.buttonStyleSmall : R.attr.buttonStyle),
                isSmallBtn(context, attrs));
    }

    public SEButton(Context context, AttributeSet attrs, int defStyleAttr, int type, boolean smallBtn) {
        // The theme for the type is wrapped in before super, so the parent's attribute reads
        // already see it. Type 0 keeps the caller's context.
        super(getContextThemeWrapper(context, type), attrs, defStyleAttr);

        mType = type;
        mSmallBtn = smallBtn;

        // This runs after mType and mSmallBtn are set, because init reads mSmallBtn.
        init(attrs, defStyleAttr, 0);
    }

    static int getType(Context context, AttributeSet attrs, int defStyleAttr) {
        // The default is TYPE_GREEN. When the XML overrides the theme, the default is 0, which
        // leaves the context unwrapped.
        return Utils.getIntAttrValue(context, attrs, R.styleable.SEButton, R.styleable.SEButton_seButtonType,
                Utils.isThemeOverridden(attrs) ? 0 : TYPE_GREEN, defStyleAttr, 0);
    }

    /**
     * @param   context Context in which the button theme is applied.
     * @param   attrs XML attributes from which the attribute is extracted.
     * @return  Returns {@code true} if a small button is requested, {@code false} otherwise.
     */
    static boolean isSmallBtn(Context context, AttributeSet attrs) {
        // Only a literal value in the XML is read here, so a style or theme that sets
        // seSmallButton is not seen. Null attrs mean not small.
        return attrs != null ? attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", ATTR_SE_SMALL_BUTTON, false) : false;
    }

    /**
     * Returns the context with the button theme applied.
     * @return Returns the provided context itself if type is invalid.
     */
    static Context getContextThemeWrapper(Context context, int type) {
        int styleResId;

        switch (type) {
            case TYPE_GREEN:
                styleResId = R.style.SETheme_RaisedButton_Green;
                break;

            case TYPE_BLUE:
                styleResId = R.style.SETheme_RaisedButton_Blue;
                break;

            case TYPE_GREY:
                styleResId = R.style.SETheme_RaisedButton_Grey;
                break;

            default:
                styleResId = 0;
        }

        return styleResId != 0 ? new ContextThemeWrapper(context, styleResId) : context;
    }


    protected void init(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        Utils.applyDefaultFont(this, attrs, defStyleAttr, defStyleRes);
        if (mSmallBtn) {
            // The dimension is already in pixels, so COMPLEX_UNIT_PX keeps it from being scaled a
            // second time.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.mu_small_btn_text_size));
        }
    }

    /**
     * @return Returns the type of the button.
     */
    public int getType() {
        return mType;
    }
}
