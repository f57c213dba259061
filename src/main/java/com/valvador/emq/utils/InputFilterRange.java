/*
 * Accepts an edit only when the whole resulting text parses as an integer between min and max
 * inclusive, given in either order.
 */
package com.valvador.emq.utils;

import android.text.InputFilter;
import android.text.Spanned;

public class InputFilterRange implements InputFilter {
	private int max;
	private int min;

	public InputFilterRange(int min, int max) {
		this.min = min;
		this.max = max;
	}

	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		try {
			// Parses the text as it would read after the edit; with range 1..10, typing 5 after 1
			// gives 15 and is rejected, and clearing the field fails to parse and is rejected too.
			int input = Integer.parseInt(dest.subSequence(0, dstart).toString() + source + dest.subSequence(dend, dest.length()));
			if (isInRange(min, max, input))
				return null;
		} catch (NumberFormatException nfe) {
			// not a number: reject the input
		}
		return "";
	}

	private boolean isInRange(int a, int b, int c) {
		return b > a ? c >= a && c <= b : c >= b && c <= a;
	}
}
