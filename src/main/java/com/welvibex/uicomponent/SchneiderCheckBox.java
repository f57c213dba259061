package com.welvibex.uicomponent;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * Check box drawn entirely by its background. The standard button drawable is made transparent and
 * checkbox_selector_hololight supplies the states.
 */
public class SchneiderCheckBox extends CheckBox {
	public SchneiderCheckBox(Context context) {
		super(context);
		init(context);
	}

	public SchneiderCheckBox(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public SchneiderCheckBox(Context context,AttributeSet attrs,int defStyle) {
		super(context,attrs,defStyle);
		init(context);
	}

	public void init(Context context) {
		setBackground();
		if (!isInEditMode()) {
			setTypeface(SchneiderFontManager.getInstance(context).getTypeFace());
		}
	}

	/**
	 * @param checked - value of this parameter is used to set the state of the
	 *            checkbox.
	 */
	public void setChecked(SchneiderCheckBox cbState, boolean checked) {
		// These helpers act on cbState, not on this instance. Taking two arguments, they overload
		// rather than replace the CheckBox methods of the same name.
		cbState.setChecked(checked);
	}

	/**
	 * @param pressed - value of this parameter is used to set the pressed
	 *            state of the checkbox.
	 */
	public void setClicked(SchneiderCheckBox cbState, boolean pressed) {
		cbState.setPressed(pressed);
	}

	/**
	 * Disables the checkbox.
	 * @param enabled - selects the checked (true) or unchecked (false)
	 *            disabled background.
	 */
	public void setEnabled(SchneiderCheckBox cbState, boolean enabled) {
		// Always disables; enabled only picks the checked or unchecked disabled background.
		cbState.setEnabled(false);
		cbState.setFocusable(false);
		if (enabled == false) {
			cbState.setBackgroundDrawable(getResources().getDrawable(R.drawable.theme_btn_check_off_disabled_holo_light));
		} else {
			cbState.setBackgroundDrawable(getResources().getDrawable(R.drawable.theme_btn_check_on_disabled_holo_light));
		}
	}

	/**
	 * Focuses and disables the checkbox.
	 * @param focused - selects the checked (true) or unchecked (false)
	 *            focused disabled background.
	 */
	public void setFocusDisabled(SchneiderCheckBox cbState, boolean focused) {
		// Replaces the selector background from setBackground, which only init applies, so the
		// selector stays replaced until setBackground is called again.
		cbState.setFocusable(true);
		cbState.requestFocus();
		cbState.setFocusableInTouchMode(true);
		cbState.setEnabled(false);
		if (focused == false) {
			cbState.setBackgroundDrawable(getResources().getDrawable(R.drawable.theme_btn_check_off_disabled_focused_holo_light));
		} else {
			cbState.setBackgroundDrawable(getResources().getDrawable(R.drawable.theme_btn_check_on_disabled_focused_holo_light));
		}
	}

	/**
	 * Focuses and enables the checkbox.
	 * @param focus - selects the checked (true) or unchecked (false)
	 *            focused background.
	 */
	public void setFocus(SchneiderCheckBox cbState, boolean focus) {
		cbState.setFocusable(true);
		cbState.requestFocus();
		cbState.setFocusableInTouchMode(true);
		cbState.setEnabled(true);
		if (focus == false) {
			cbState.setBackgroundDrawable(getResources().getDrawable(R.drawable.theme_btn_check_off_focused_holo_light));
		} else {
			cbState.setBackgroundDrawable(getResources().getDrawable(R.drawable.theme_btn_check_on_focused_holo_light));
		}
	}

	public void setBackground() {
		// A transparent button drawable hides the default box so only the background shows.
		super.setButtonDrawable(getResources().getDrawable(android.R.color.transparent));
		super.setBackgroundDrawable(getResources().getDrawable(R.xml.checkbox_selector_hololight));
	}

}
