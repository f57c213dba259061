/*
 * SeekBar subclass with no behavior of its own; each constructor just passes its arguments to the
 * matching SeekBar constructor.
 */
package com.welvibex.uicomponent;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class SchneiderSeekBar extends SeekBar {

	public SchneiderSeekBar(Context context) {
		super(context);
	}

	public SchneiderSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SchneiderSeekBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

}
