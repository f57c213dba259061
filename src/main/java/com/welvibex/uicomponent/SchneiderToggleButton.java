/*
 * ToggleButton subclass that sets white text and the togglebutton_selector background in each
 * constructor. setClicked only sets the pressed state, and the setChecked override calls
 * ToggleButton unchanged.
 */
package com.welvibex.uicomponent;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ToggleButton;

public class SchneiderToggleButton extends ToggleButton {

	public SchneiderToggleButton(Context context) {
		super(context);
		init();
	}

	public SchneiderToggleButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public SchneiderToggleButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		setBackground();
	}

	@Override
	public void setChecked(boolean isChecked) {
		super.setChecked(isChecked);
	}

	@SuppressLint("NewApi")
	public void setClicked(boolean pressed) {
		super.setPressed(pressed);
	}

	/**
	 * Runs after the superclass constructor, so these values replace any text color or background
	 * given in layout attributes.
	 */
	private void setBackground() {

		super.setTextColor(Color.WHITE);

		super.setBackgroundDrawable(getResources().getDrawable(R.xml.togglebutton_selector));
	}

}
