/*
 * Lets the user pick an integer from a range with a NumberPicker and shows the current value as
 * title text. The dialog is its own listener: picker changes update the title, OK hands the final
 * value to an OnValueSetListener, and Cancel cancels. Window width and button height are set on
 * each start.
 */
package com.welvibex.materialui.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.welvibex.materialui.R;

public class SENumberPickerDialog extends AlertDialog implements
        DialogInterface.OnClickListener, NumberPicker.OnValueChangeListener {

    public interface OnValueSetListener {
        public void onValueSet(NumberPicker numberPicker, int value);
    }
	
	private TextView mTitleText;
    private NumberPicker mNumberPicker;

    private OnValueSetListener mValueSetListener;

    public SENumberPickerDialog(Context context, OnValueSetListener valueSetListener, int minValue, int maxValue, int currentValue) {
		this(context, R.style.SENPDialog, valueSetListener, minValue, maxValue, currentValue);
	}
    
    public SENumberPickerDialog(Context context, int theme, OnValueSetListener valueSetListener, int minValue, int maxValue, int currentValue) {
        super(context, theme);
        Context ctx = getContext();

        View view = LayoutInflater.from(ctx).inflate(R.layout.number_picker_dialog, null);
		setView(view);
		setButton(DialogInterface.BUTTON_POSITIVE, ctx.getString(android.R.string.ok), this);
        setButton(DialogInterface.BUTTON_NEGATIVE, ctx.getString(android.R.string.cancel), this);

        mNumberPicker = (NumberPicker) view.findViewById(R.id.number_picker);
        mTitleText = (TextView) view.findViewById(R.id.title_text);
        mNumberPicker.setOnValueChangedListener(this);
        mNumberPicker.setMinValue(minValue);
        mNumberPicker.setMaxValue(maxValue);
        // setValue clamps to the range set just before, so the order matters. With min 1, max 10
        // and current 15 the picker holds 10, and the title shows 10 because it reads getValue,
        // not currentValue.
        mNumberPicker.setValue(currentValue);
        updateTitle(mNumberPicker.getValue());
        
        mValueSetListener = valueSetListener;
    }

    @Override
    protected void onStart() {
    	SEAlertDialog.init(this);
    	// MATCH_PARENT stretches the dialog across the screen width; its height follows the
    	// content.
    	getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
    	switch (which) {
		case DialogInterface.BUTTON_NEGATIVE:
			cancel();
			break;
		case DialogInterface.BUTTON_POSITIVE:
            if (mValueSetListener != null) {
                // Clearing focus commits a number still being typed into the picker's text field,
                // so getValue returns that number and not the earlier value.
                mNumberPicker.clearFocus();
                mValueSetListener.onValueSet(mNumberPicker, mNumberPicker.getValue());
            }
			break;
		}
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        updateTitle(newVal);
    }

    private void updateTitle(int value) {
        // automatically adjust the title to display the current selected value
        mTitleText.setText(Integer.toString(value));
    }
}
