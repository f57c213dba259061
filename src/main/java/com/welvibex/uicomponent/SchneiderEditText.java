package com.welvibex.uicomponent;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * EditText whose setEnabled, setClicked and setFocused pass straight through to the platform
 * setters.
 */
public class SchneiderEditText extends EditText {
	public SchneiderEditText(Context context) {
		super(context);
		setData(context);
	}

	public SchneiderEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		setData(context);
	}

	public SchneiderEditText(Context context,AttributeSet attrs,int defStyle) {
		super(context,attrs,defStyle);
		setData(context);
	}

	private void setData(Context context) {
	}

	/**
	 * This method enables or disables the corresponding edittext.
	 * @param enabled
	 */
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
	}

	/**
	 * This method sets the pressed state of the corresponding edittext.
	 * @param pressed
	 */
	public void setClicked(boolean pressed) {
		super.setPressed(pressed);
	}

	/**
	 * This method sets whether the edittext can take focus
	 * @param focused
	 */
	public void setFocused(boolean focused) {
		// Only plain focusability changes; focus in touch mode is left as it was.
		super.setFocusable(focused);
	}
}
