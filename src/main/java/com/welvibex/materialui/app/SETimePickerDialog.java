/*
 * Platform time picker dialog with its title cleared. When it starts, it resizes the hour,
 * separator, minute and AM/PM header texts and applies the shared button height through
 * SEAlertDialog.init.
 */
package com.welvibex.materialui.app;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.widget.TextView;

import com.welvibex.materialui.R;
import com.welvibex.materialui.util.Utils;

public class SETimePickerDialog extends TimePickerDialog {

	public SETimePickerDialog(Context context, OnTimeSetListener listener, int hourOfDay, int minuteOfHour, boolean is24HourView) {
		// Theme 0 defers to the platform default; isLollipopPlus returns true, so SETPDialog is
		// chosen.
		this(context, Utils.isLollipopPlus() ? R.style.SETPDialog : 0, listener, hourOfDay, minuteOfHour, is24HourView);
    }
	
    public SETimePickerDialog(Context context, int theme, OnTimeSetListener listener, int hourOfDay, int minuteOfHour, boolean is24HourView) {
        super(context, theme, listener, hourOfDay, minuteOfHour, is24HourView);
		setTitle("");
    }

	@Override
	protected void onStart() {
		// Resize the header texts of the platform time picker, looked up by their system ids
		if (Utils.isLollipopPlus()) {
			String[] ids = new String[]{"hours", "separator", "minutes", "am_label", "pm_label"};
			TextView dayTextView;
			int dayTextViewId;
			for (String id : ids) {
				dayTextViewId = Resources.getSystem().getIdentifier(id, "id", "android");
				dayTextView = (TextView) findViewById(dayTextViewId);
				// Ids missing from a platform layout yield no view and are skipped here.
				if (dayTextView != null) {
					// Every header text uses the date picker's header size, set in PX units
					// because the dimension is already in pixels.
					dayTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.mu_dpd_header_text));
				}
			}
		}
		SEAlertDialog.init(this);
	}
}
