/*
 * RadioButton subclass whose extra methods set the pressed, enabled or focus state and put in a
 * matching background drawable. setClicked, setEnabled, setFocusDisabled and setFocus each pick
 * between an on and an off drawable by their boolean, so the caller chooses the look apart from
 * the state. The backgrounds are replaced directly, so the last of these calls sets the look until
 * another is made.
 */
package com.welvibex.uicomponent;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

@SuppressLint({ "NewApi", "ResourceAsColor" })
public class SchneiderRadioButton extends RadioButton {

	public SchneiderRadioButton(Context context) {
		super(context);
	}

	public SchneiderRadioButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SchneiderRadioButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	// Acts on the button passed in, not on this one, by calling that button's setChecked.
	public void setChecked(SchneiderRadioButton rdoBtn, boolean checked) {
		rdoBtn.setChecked(checked);
	}

	// Always marks the button pressed; enable only picks the background, so setClicked(false)
	// still presses it but shows the off-pressed drawable.
	public void setClicked(boolean enable) {
		super.setPressed(true);
		if (!enable) {
			super.setBackgroundDrawable(getResources().getDrawable(R.drawable.theme_btn_radio_off_pressed_holo_light));
		} else {
			super.setBackgroundDrawable(getResources().getDrawable(R.drawable.theme_btn_radio_on_pressed_holo_light));
		}
	}

	// Enables or disables the button, and its focus, as asked; enable only picks the on or off
	// disabled background.
	@Override
	public void setEnabled(boolean enable) {
		super.setEnabled(enable);
		super.setFocusable(enable);
		if (!enable) {
			super.setBackgroundDrawable(getResources().getDrawable(R.drawable.theme_btn_radio_off_disabled_holo_light));
		} else {
			super.setBackgroundDrawable(getResources().getDrawable(R.drawable.theme_btn_radio_on_disabled_holo_light));
		}
	}

	// Makes the button focusable, requests focus and disables it; enable only picks the on or off
	// disabled-focused background.
	public void setFocusDisabled(boolean enable) {
		super.setFocusable(true);
		super.requestFocus();
		super.setFocusableInTouchMode(true);
		super.setEnabled(false);
		if (!enable) {
			super.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.theme_btn_radio_off_disabled_focused_holo_light));
		} else {
			super.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.theme_btn_radio_on_disabled_focused_holo_light));
		}
	}

	// Same steps as setFocusDisabled, but it leaves the button enabled and uses the focused
	// backgrounds.
	public void setFocus(boolean enable) {
		super.setFocusable(true);
		super.requestFocus();
		super.setFocusableInTouchMode(true);
		super.setEnabled(true);
		if (!enable) {
			super.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.theme_btn_radio_off_focused_holo_light));
		} else {
			super.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.theme_btn_radio_on_focused_holo_light));
		}
	}
}
