/*
 * Platform date picker dialog themed with SEDPDialog. When it starts, it resizes the header date
 * text and applies the library button height through SEAlertDialog.init.
 */
package com.welvibex.materialui.app;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.widget.TextView;

import com.welvibex.materialui.R;
import com.welvibex.materialui.util.Utils;

public class SEDatePickerDialog extends DatePickerDialog {
	public SEDatePickerDialog(Context context, OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth) {
		// Theme 0 lets the platform pick its default dialog theme; isLollipopPlus returns true, so
		// SEDPDialog is used.
		this(context, Utils.isLollipopPlus() ? R.style.SEDPDialog : 0, callBack, year, monthOfYear, dayOfMonth);
    }
	
    public SEDatePickerDialog(Context context, int theme, OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth) {
        super(context, theme, callBack, year, monthOfYear, dayOfMonth);
    }

	@Override
	protected void onStart() {
		// Resize the header text of the platform date picker, looked up by its system id
		if (Utils.isLollipopPlus()) {
			int dayTextViewId = Resources.getSystem().getIdentifier("date_picker_header_date", "id", "android");
			TextView dayTextView = (TextView) getDatePicker().findViewById(dayTextViewId);
			// Covers platform layouts where this header view is absent.
			if (dayTextView != null) {
				// getDimensionPixelSize already yields pixels, so the size is set in PX units to
				// avoid scaling it a second time.
				dayTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.mu_dpd_header_text));
			}
		}
		SEAlertDialog.init(this);
	}
}
