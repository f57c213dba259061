package com.welvibex.uicomponent;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Button with white text, the button_selector background and the shared typeface.
 */
public class SchneiderButton extends Button {
	public SchneiderButton(Context context) {
		super(context);
		setData(context);

		init(context);
	}

	public SchneiderButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setData(context);

		init(context);
	}

	public SchneiderButton(Context context,AttributeSet attrs,int defStyle) {
		super(context,attrs,defStyle);
		setData(context);

		init(context);
	}

	private void init(Context context) {
		setBackground();
		// Layout previews run in edit mode, so the font lookup is skipped there.
		if (!isInEditMode()) {
			setTypeface(SchneiderFontManager.getInstance(context).getTypeFace());
		}
	}

	private void setData(Context context) {
	}

	/**
	 * Always disables the button; focused only sets whether it can take focus. It calls
	 * super.setEnabled, so the text colour comes from the line below and not from setEnabled here.
	 */
	public void setFocusDisabled(boolean focused) {
		/* Show the button as focused but disabled, with the disabled text color. */
		super.setFocusable(focused);
		super.requestFocus();
		super.setFocusableInTouchMode(focused);
		super.setEnabled(false);
		super.setBackgroundDrawable(getResources().getDrawable(R.drawable.theme_btn_default_disabled_focused_holo_light));	
		super.setTextColor(getResources().getColor(R.color.textcolordisabled));		
	}	

	/**
	 * Focusability and text colour follow the enabled state.
	 */
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		super.setFocusable(enabled);
		if(enabled == false) {
			super.setTextColor(getResources().getColor(R.color.textcolordisabled));
		} else {
			super.setTextColor(getResources().getColor(R.color.textcolornormal));	
			super.setBackgroundDrawable(getResources().getDrawable(R.xml.button_selector));
		}
	}

	/**
	 * This method changes the state of the button in to pressed or unpressed states.
	 * @param pressed (If @param is true then the button state will change to pressed state, 
	 * 				   if @param is false then the button state will change to unpressed state.)
	 */
	public void setClicked(boolean pressed) {
		super.setPressed(pressed);
	}

	/** This method sets whether the button can take focus in touch mode */
	public void setFocus(boolean focus) {
		super.setFocusableInTouchMode(focus);
	}

	private void setBackground() {
		super.setTextColor(Color.WHITE);
		super.setBackgroundDrawable(getResources().getDrawable(R.xml.button_selector));
	}

}
