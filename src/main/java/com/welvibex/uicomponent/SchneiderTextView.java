/*
 * TextView subclass that applies the shared typeface from SchneiderFontManager in every
 * constructor, building that manager on first use. setTextColorCode puts a "#" in front of the
 * code and parses the result as a color, so "FF0000" gives red; the other overrides only call
 * TextView.
 */
package com.welvibex.uicomponent;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

public class SchneiderTextView extends TextView {

	public SchneiderTextView(Context context) {
		super(context);
		setData(context);
		init(context);
	}

	public SchneiderTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setData(context);
		init(context);
	}

	public SchneiderTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setData(context);
		init(context);
	}

	private void setData(Context context) {
	}

	public void init(Context context) {
		// The manager is built once, so only the context of the first caller is kept; later
		// contexts are ignored.
		this.setTypeface(SchneiderFontManager.getInstance(context).getTypeFace());
	}
	
	@Override
	public void setTextSize(float textSize) {
		super.setTextSize(textSize);
	}
	
	@Override
	public void setTextColor(int textcolor) {
		super.setTextColor(textcolor);
	}
	
	public void setTextColorCode(String textColorCode) {
		super.setTextColor(Color.parseColor("#" + textColorCode));
	}
}
