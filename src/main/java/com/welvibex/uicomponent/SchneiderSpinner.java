/*
 * Spinner subclass that replaces its background with the spinner_selector drawable in every
 * constructor; the setPressed and setEnabled overrides only call the Spinner versions.
 */
package com.welvibex.uicomponent;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

public class SchneiderSpinner extends Spinner {
	public SchneiderSpinner(Context context) {
		super(context);
		setBackground();
	}

	public SchneiderSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackground();
	}

	public SchneiderSpinner(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setBackground();
	}

	@Override
	public void setPressed(boolean pressed) {
		super.setPressed(pressed);
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
	}

	/**
	 * Acts on the spinner passed in, not on this one: focused sets its focusability and enabled
	 * state, but focus is always requested and the focused background always applied.
	 */
	public void setFocus(SchneiderSpinner spinner, boolean focused) {
		spinner.setFocusable(focused);
		spinner.requestFocus();
		spinner.setFocusableInTouchMode(focused);
		spinner.setEnabled(focused);
		spinner.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.theme_spinner_focused_holo_light));
	}

	/**
	 * Runs after the superclass constructor, so it replaces any background set from layout
	 * attributes.
	 */
	public void setBackground() {
		super.setBackgroundDrawable(getResources().getDrawable(
				R.xml.spinner_selector));
	}

}
