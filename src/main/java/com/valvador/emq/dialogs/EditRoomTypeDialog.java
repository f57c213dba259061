/*
 * Shows one configurable prompt dialog whose visible widgets and button results depend on the
 * integer instance given to the constructor, and reports the user's answer through a
 * DialogQuantityListner. The constructor hides or shows the text field, skip checkbox, title label
 * and close button for each instance. It prefills the field from refText when roomType is plain
 * text, and for instance 21 it builds one radio button per sorting option. onClick then maps the
 * pressed button and the instance to a single listener call, usually with a fixed integer code,
 * and then dismisses. The show and dismiss listeners raise and hide the soft keyboard around the
 * dialog's lifetime.
 */
package com.valvador.emq.dialogs;

import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import com.dynatrace.android.callback.Callback;
import com.welvibex.uicomponent.SchneiderEditText;
import com.valvador.emq.R;
import com.valvador.emq.interfaces.DialogQuantityListner;
import com.valvador.emq.utils.CommonUtil;
import com.valvador.emq.utils.LocaleUtilsKt;
import com.valvador.emq.utils.SchneiderCustomDialogUtils;

/**
 * Extends the shared custom dialog base and routes its own clicks by view ID, acting on
 * bottom_ok_text, bottom_close_text and close_button_img.
 */
public class EditRoomTypeDialog extends SchneiderCustomDialogUtils
        implements android.view.View.OnClickListener {

    private CommonUtil mCommonUtils;

    /**
     * Receives every result this dialog produces; it is used without null checks, so it must be
     * non-null.
     */
    private DialogQuantityListner mDialogQtyListener;
    /**
     * Only stored by setSpinnerPreviousVal and returned by getSpinnerPreviousVal; nothing in this
     * class reads it otherwise.
     */
    private int spinnerVal;
    private SchneiderEditText editType3Text;
    /**
     * rangeSettingGroup is assigned only when roomType is not TYPE_CLASS_TEXT, and groupRadio only
     * for instance 21; both are looked up from R.id.radio_group.
     */
    private RadioGroup rangeSettingGroup,groupRadio;
    /**
     * Fixed at construction; it selects both the widget setup in the constructor and the branch
     * taken in onClick.
     */
    private int instance;
    private Context mContext;
    /**
     * Serves three roles depending on instance: the prefill text in text mode, the old name passed
     * to renameRoomAction, and for instance 11 a scope key compared against "ROOM", "ALL" and
     * "NON_CONFIGURED".
     */
    private String refText;
    /**
     * Set to true only by the cancel button for instances 0 and 30; callers read it through
     * getIsCancelButtonClicked.
     */
    private boolean isCancelClicked;
    /**
     * Assigned in the constructor only for instances 18, 19 and 40, so onClick looks the checkbox
     * up again before reading it.
     */
    private CheckBox mSkip;
    private ImageButton crossButton;
    private TextView titleTextView;

    /**
     * Hides the keyboard on every dismissal, whether it comes from a button, back or code, so the
     * keyboard is not left open after the dialog closes.
     */
    DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {

        @Override
        public void onDismiss(DialogInterface dialog) {
            hideSoftKeyboard();

        }
    };

    /**
     * Raises the keyboard for the text field once the window is shown; showSoftKeyboard does
     * nothing unless some view already has focus.
     */
    DialogInterface.OnShowListener onShowListener = new DialogInterface.OnShowListener() {

        @Override
        public void onShow(DialogInterface dialog) {
            if (editType3Text != null) {
                showSoftKeyboard(editType3Text);
            }
        }
    };

    /**
     * roomType is an InputType value; it is applied to the text field and also decides between
     * text mode and radio-button mode.
     */
    public EditRoomTypeDialog(DialogQuantityListner mListener,
                              Context mContext, int theme, int roomType, int instance,
                              String refText) {
        super(mContext, theme);
        setOnDismissListener(dismissListener);
        setOnShowListener(onShowListener);
        // These lookups run straight after the superclass constructor, so they depend on the
        // content view already being in place at that point.
        titleTextView = findViewById(R.id.texttype3);
        TextView textView = findViewById(R.id.title_text);
        crossButton = findViewById(R.id.close_button_img);
        editType3Text = findViewById(R.id.editetxt1);
        // Limits typed text to 30 characters; setFilters replaces the whole filter array, so
        // instance 0 later narrows this to 2.
        editType3Text.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        mCommonUtils = CommonUtil.getInstance();
        this.mContext = mContext;
        this.instance = instance;
        this.isCancelClicked = false;
        this.refText = refText;
        this.mDialogQtyListener = mListener;
        // setWidth takes pixels, so the field is 100 px wide regardless of screen density.
        editType3Text.setWidth(100);
        mCommonUtils.setTypefaceView(editType3Text, this.mContext);
        mCommonUtils.setTypefaceView(titleTextView, this.mContext);
        mCommonUtils.setTypefaceViewBold(textView, this.mContext);

        editType3Text.setInputType(roomType);

        //handle keyboard done button of edit text field for instance 0
        if (instance == 0) {
            // The keyboard Done action runs the same check as the OK button's case 0, so both ways
            // of confirming give the same quantity.
            editType3Text.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Returning true consumes the Done action; any other action returns false and
                    // keeps the keyboard's default handling.
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        String enteredText = editType3Text.getText().toString().trim();
                        // Normalises the entry before parsing. "00" becomes "", "07" becomes "7",
                        // and an empty result falls back to quantityText "0".
                        if (enteredText.equals("00")) {
                            enteredText = "";
                        }
                        String quantityText = "0";
                        if (!enteredText.equals("0")) {
                            enteredText = enteredText.replaceFirst("^0*", "");
                        }
                        if (enteredText.trim().length() != 0) {
                            quantityText = enteredText;
                        }
                        // The 2-character filter keeps entries within 0 to 99, and anything above
                        // 20 is rejected; for example "25" sets an error and the dialog stays
                        // open, while "20" calls setQuant(20) and closes.
                        if (Integer.parseInt(quantityText) > 20) {

                            String errorMsg = "<font face='monospace'>" +
                                    LocaleUtilsKt.getLocalizedString(mContext,
                                            R.string.eq_function_greater_than_error) +
                                    "</font>";

                            // The error is shown on the field itself, and the dialog stays open so
                            // the user can correct the value.
                            editType3Text.setError(Html
                                    .fromHtml(errorMsg));
                        } else {
                            mDialogQtyListener.setQuant(Integer.parseInt(quantityText));
                            hideSoftKeyboard();
                            dismiss();
                        }
                        return true;
                    }
                    return false;
                }
            });

            // Instance 0 shows only the bare number field, without the title label.
            titleTextView.setVisibility(View.GONE);
            editType3Text.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
                    2) });
            // Giving the field focus here matters because showSoftKeyboard, called from the show
            // listener, returns early when nothing has focus.
            editType3Text.requestFocus();

        }

        // These instances are answered only with buttons or the skip checkbox, so the text field
        // is hidden.
        if (instance == 28 || instance == 29
                || instance == 34 || instance == 40
                || this.instance == 41 || this.instance == 42) {
            editType3Text.setVisibility(View.GONE);
        }
        if (instance == 17 || instance == 22 || instance == 27) {
            editType3Text.setVisibility(View.GONE);
        }
        if (instance == 8 || instance == 11
                || instance == 16 || instance == 38
                || instance == 39 ) {
            editType3Text.setVisibility(View.GONE);
        }
        if (this.instance == 33 || this.instance == 32
                || this.instance == 31 || instance == 4 ||
                instance == 36 || instance == 43 || instance == 44 || instance == 45) {
            editType3Text.setVisibility(View.GONE);
        }
        // The cross button is visible only for instance 22, which matches close_button_img acting
        // only for that instance in onClick.
        if (instance == 22) {
            crossButton.setVisibility(View.VISIBLE);
        } else {
            crossButton.setVisibility(View.GONE);
        }
        if (instance == 20) {
            titleTextView.setVisibility(View.GONE);
            editType3Text.setVisibility(View.GONE);
        }
        // Hides the skip checkbox for 18, 19 and 40; the OK branch for 40 sends 6 without reading
        // it.
        if (this.instance == 18 || this.instance == 19
                || instance == 40) {
            mSkip = findViewById(R.id.skip);
            mSkip.setVisibility(View.GONE);
        }
        // In text mode the field is prefilled with refText and the cursor is placed at the end, so
        // typing appends to the existing name.
        if (roomType == InputType.TYPE_CLASS_TEXT) {

            editType3Text.setText(refText);
            editType3Text.setSelection(editType3Text.getText().length());
        } else {
            // In non-text mode the field is cleared and the two layout radio buttons are styled;
            // rangeSettingGroup is assigned only here, so instances 2, 5, 7 and 15, which read it
            // on OK, need a non-text roomType.
            editType3Text.setText("");
            rangeSettingGroup = findViewById(R.id.radio_group);
            View radioButton1 = rangeSettingGroup
                    .findViewById(R.id.radioBtn_1);
            View radioButton2 = rangeSettingGroup
                    .findViewById(R.id.radioBtn_2);
            CommonUtil.getInstance().setTypefaceView(radioButton1, mContext);
            CommonUtil.getInstance().setTypefaceView(radioButton2, mContext);
        }

        //Dynamically add the sorting options as radio buttons
        if (instance == 21) {

            // Replaces the layout's radio buttons with one button per entry of
            // project_sorting_values.
            final String[] sortingItems = mContext.getResources().getStringArray(R.array.project_sorting_values);
            groupRadio = findViewById(R.id.radio_group);
            groupRadio.removeAllViews();
            for (int i = 0; i < sortingItems.length; i++) {
                RadioButton newRadio = new RadioButton(mContext);
                // The ID equals the array index, so the checked ID read later is the option's
                // position; for example, the third option has ID 2.
                newRadio.setId(i);
                newRadio.setPadding((int) mContext.getResources().getDimension(R.dimen.radio_button_padding), 0, 0, 0);
                newRadio.setButtonDrawable(R.drawable.eq_radio_button_selector);
                newRadio.setText(sortingItems[i]);
                newRadio.setTextColor(Color.BLACK);
                CommonUtil.getInstance().setTypefaceView(newRadio, mContext);
                RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, 0, 10);
                groupRadio.addView(newRadio, params);
            }

            // Get the first radio button id
            int firstRadioBtnId = groupRadio.getChildAt(0).getId();
            // Preselecting the first option means OK always finds a checked button for instance
            // 21.
            groupRadio.check(firstRadioBtnId);
            // This resolves to index 0, the first child. The checked-change listener is attached
            // only afterwards, so this initial selection is not recoloured by it and is coloured
            // here by hand.
            int i = groupRadio.indexOfChild(groupRadio.findViewById(groupRadio.getChildAt(0).getId()));
            RadioButton rbt = (RadioButton) groupRadio.getChildAt(i);
            rbt.setTextColor(mContext.getResources().getColor(R.color.eq_grey_text_title));

            // On each change, the checked button's text is set to grey and every other button's
            // text to black.
            groupRadio.setOnCheckedChangeListener(new OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // sortingItems.length equals the child count, because exactly one button was
                    // added per item.
                    for (int i = 0; i < sortingItems.length; i++) {
                        //Get each RadioButton with id and his position
                        int id = groupRadio.getChildAt(i).getId();
                        View radio = groupRadio.findViewById(id);
                        int radioId = groupRadio.indexOfChild(radio);
                        RadioButton btn = (RadioButton) groupRadio.getChildAt(radioId);
                        if (group.getCheckedRadioButtonId() == id) {
                            //Set the color text to checked RadioButton
                            btn.setTextColor(mContext.getResources().getColor(R.color.eq_grey_text_title));
                        } else {
                            //Set color to text to unchecked RadioButtons
                            btn.setTextColor(Color.BLACK);
                        }
                    }
                }
            });
        }

        //hide for instance 23
        if (instance == 23) {
            editType3Text.setVisibility(View.GONE);
            crossButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // The enter and exit callbacks are paired through try/finally, so the exit hook runs even
        // if a listener call throws.
        Callback.onClick_enter(v);
        try {
            switch (v.getId()) {

                // Each instance maps to a fixed listener call and code. An instance with no
                // matching arm falls through to the text-field handling at the end.
                case R.id.bottom_ok_text:
                    if (instance == 40) {
                        mDialogQtyListener.setQuant(6);
                        dismiss();
                    } else if (instance == 36) {
                        mDialogQtyListener.setQuant(1);
                        dismiss();
                    } else if (instance == 16) {
                        mDialogQtyListener.renameRoomAction("", "");
                        dismiss();
                    } else if (instance == 39) {
                        // The checkbox is looked up on every click. The codes sent are
                        // checked/unchecked: 39 gives 2/0, 38 gives 3/0, 41 gives 4/7, 42 gives
                        // 5/7, 9 gives 1/0 and 37 gives 2/0, and each then dismisses.
                        mSkip = findViewById(R.id.skip);
                        if (mSkip.isChecked()) {
                            mDialogQtyListener.setQuant(2);
                        } else {
                            mDialogQtyListener.setQuant(0);
                        }
                        dismiss();
                    } else if (instance == 38) {
                        mSkip = findViewById(R.id.skip);
                        if (mSkip.isChecked()) {
                            mDialogQtyListener.setQuant(3);
                        } else {
                            mDialogQtyListener.setQuant(0);
                        }
                        dismiss();
                    } else if (instance == 41) {
                        mSkip = findViewById(R.id.skip);
                        if (mSkip.isChecked()) {
                            mDialogQtyListener.setQuant(4);
                        } else {
                            mDialogQtyListener.setQuant(7);
                        }
                        dismiss();
                    }else  if (instance == 42) {
                        mSkip = findViewById(R.id.skip);
                        if (mSkip.isChecked()) {
                            mDialogQtyListener.setQuant(5);
                        } else {
                            mDialogQtyListener.setQuant(7);
                        }
                        dismiss();
                    } else if (instance == 34) {
                        mDialogQtyListener.setQuant(1);
                        dismiss();
                    } else if (instance == 11) {
                        // refText chooses the code: ROOM gives 12, ALL gives 13 and NON_CONFIGURED
                        // gives 2. Any other value makes no call and leaves the dialog open.
                        if (refText.equals("ROOM")) {
                            mDialogQtyListener
                                    .roomRangeChangeBOM(12);
                            dismiss();
                        } else if (refText.equals("ALL")) {
                            mDialogQtyListener
                                    .roomRangeChangeBOM(13);
                            dismiss();
                        } else if (refText.equals("NON_CONFIGURED")) {
                            mDialogQtyListener
                                    .roomRangeChangeBOM(2);
                            dismiss();
                        }

                    } else if (instance == 9) {

                        mSkip = findViewById(R.id.skip);
                        if (mSkip.isChecked()) {
                            mDialogQtyListener.setQuant(1);
                        } else {
                            mDialogQtyListener.setQuant(0);
                        }
                        dismiss();

                    } else if (instance == 37) {

                        mSkip = findViewById(R.id.skip);
                        if (mSkip.isChecked()) {
                            mDialogQtyListener.setQuant(2);
                        } else {
                            mDialogQtyListener.setQuant(0);
                        }
                        dismiss();

                    } else if (instance == 30) {

                        mSkip = findViewById(R.id.skip);
                        if (mSkip.isChecked()) {
                            mDialogQtyListener.modifyQuantity(1);
                        } else {
                            mDialogQtyListener.modifyQuantity(0);
                        }
                        dismiss();

                    } else if (instance == 18 || instance == 40 || instance == 41 || instance == 42) {
                        dismiss();

                    } else if (instance == 2) {

                        // This assumes one radio button is checked. Its resource ID then picks the
                        // code: radioBtn_1 gives 1 and radioBtn_2 gives 2.
                        int radioId = rangeSettingGroup
                                .getCheckedRadioButtonId();
                        View radioButton = rangeSettingGroup
                                .findViewById(radioId);

                        int idx = rangeSettingGroup.indexOfChild(radioButton);
                        RadioButton r = (RadioButton) rangeSettingGroup
                                .getChildAt(idx);
                        int selectedIndex = r.getId();
                        if (selectedIndex == R.id.radioBtn_1) {
                            mDialogQtyListener.setRangeResult(1);
                        } else if (selectedIndex == R.id.radioBtn_2) {

                            mDialogQtyListener.setRangeResult(2);
                        }
                        dismiss();

                    } else if (instance == 15) {

                        // Same lookup as instance 2, but the codes are 13 for radioBtn_1 and 14
                        // for radioBtn_2.
                        int radioBtnId = rangeSettingGroup
                                .getCheckedRadioButtonId();
                        View radioBtn = rangeSettingGroup
                                .findViewById(radioBtnId);
                        int idx = rangeSettingGroup.indexOfChild(radioBtn);
                        RadioButton r = (RadioButton) rangeSettingGroup
                                .getChildAt(idx);
                        int selectedIndex = r.getId();
                        if (selectedIndex == R.id.radioBtn_1) {
                            mDialogQtyListener.setRangeResult(13);
                        } else if (selectedIndex == R.id.radioBtn_2) {

                            mDialogQtyListener.setRangeResult(14);
                        }
                        dismiss();

                    } else if (instance == 21) {

                        // The checked ID is the option index set in the constructor, so choosing
                        // the second sorting option sends setRangeResult(1).
                        mDialogQtyListener.setRangeResult(groupRadio.getCheckedRadioButtonId());
                        dismiss();

                    } else if (instance == 7) {

                        int radioId = rangeSettingGroup
                                .getCheckedRadioButtonId();
                        View radioBtn = rangeSettingGroup.findViewById(radioId);
                        int idx = rangeSettingGroup.indexOfChild(radioBtn);
                        RadioButton r = (RadioButton) rangeSettingGroup
                                .getChildAt(idx);
                        ((RadioButton) rangeSettingGroup.getChildAt(0))
                                .setText("Bill of material");
                        ((RadioButton) rangeSettingGroup.getChildAt(1))
                                .setText("Labour and miscellaneous supplies");

                        int selectedIndex = r.getId();
                        if (selectedIndex == R.id.radioBtn_1) {
                            mDialogQtyListener.setRangeResult(1);
                        } else if (selectedIndex == R.id.radioBtn_2) {
                            mDialogQtyListener.setRangeResult(2);
                        }
                        dismiss();

                    } else if (instance == 5) {

                        int radioId = rangeSettingGroup
                                .getCheckedRadioButtonId();
                        View radioBtn = rangeSettingGroup.findViewById(radioId);
                        int idx = rangeSettingGroup.indexOfChild(radioBtn);
                        RadioButton r = (RadioButton) rangeSettingGroup
                                .getChildAt(idx);
                        // Reports the room range through roomRangeChangeBOM, with 1 for radioBtn_1
                        // and 2 for radioBtn_2.
                        int selectedIndex = r.getId();
                        if (selectedIndex == R.id.radioBtn_1) {
                            mDialogQtyListener
                                    .roomRangeChangeBOM(1);
                        } else if (selectedIndex == R.id.radioBtn_2) {
                            mDialogQtyListener
                                    .roomRangeChangeBOM(2);
                        }
                        dismiss();

                    } else if (instance == 32 || instance == 4 || instance == 10 || this.instance == 20) {
                        // modifyQuantity codes on OK: 1 for 32, 4, 10 and 20, 2 for 31, and 3 for
                        // 33.
                        mDialogQtyListener.modifyQuantity(1);
                        dismiss();

                    } else if (instance == 31) {
                        mDialogQtyListener.modifyQuantity(2);
                        dismiss();

                    } else if (instance == 33) {
                        mDialogQtyListener.modifyQuantity(3);
                        dismiss();

                    } else if (instance == 8) {

                        mDialogQtyListener.roomRangeChangeBOM(1);
                        dismiss();
                    } else if (instance == 17) {

                        mDialogQtyListener.roomRangeChangeBOM(1);
                        dismiss();
                    } else if (instance == 19) {

                        mDialogQtyListener.modifyQuantity(1);
                        dismiss();
                    } else if (instance == 22) {
                        mDialogQtyListener.exportCSV();
                        dismiss();
                    } else if (instance == 23) {
                        mDialogQtyListener.roomRangeChangeBOM(1);
                        dismiss();
                    } else if (instance == 24) {
                        mDialogQtyListener.modifyQuantity(1);
                        dismiss();
                    } else if (instance == 27) {
                        // Instance 27 asks the listener to restore its previous spinner value.
                        mDialogQtyListener.setSpinerPreviousValue();
                        dismiss();
                    }
                    else if (instance == 29) {

                        mDialogQtyListener.setRangeResult(1);
                        dismiss();
                    } else if (instance == 28) {
                        dismiss();

                    }  else if (instance == 43) {
                        mDialogQtyListener.setRangeResult(3);
                        dismiss();

                    } else if (instance == 44) {
                        mDialogQtyListener.setRangeResult(4);
                        dismiss();

                    } else if (instance == 45) {
                        mDialogQtyListener.setRangeResult(5);
                        dismiss();

                    } else {

                        // This fallback handles the text-entry instances. An empty field shows a
                        // toast and keeps the dialog open.
                        if (editType3Text.getText() == null
                                || editType3Text.getText().toString().length() <= 0) {
                            mCommonUtils.showToastMsg(mContext, LocaleUtilsKt.getLocalizedString(mContext,
                                    R.string.eq_empty_field_msg), Toast.LENGTH_SHORT).show();

                        } else {

                            String enteredText = editType3Text.getText().toString()
                                    .trim();
                            // Only instances 0, 1, 3 and 6 act on the text; any other instance
                            // reaching here makes no call and stays open.
                            switch (instance) {
                                case 0: {

                                    // This repeats the Done-key normalisation and the limit of 20,
                                    // so OK and Done give the same quantity.
                                    if (enteredText.equals("00")) {
                                        enteredText = "";
                                    }

                                    String quantityText = "0";

                                    if (!enteredText.equals("0")) {
                                        enteredText = enteredText.replaceFirst("^0*", "");
                                    }
                                    if (enteredText.trim().length() != 0) {
                                        quantityText = enteredText;
                                    }

                                    if (Integer.parseInt(quantityText) > 20) {

                                        LocaleUtilsKt.getLocalizedString(mContext,
                                                R.string.eq_function_greater_than_error);
                                        String errorMsg = "<font face='monospace'>" +
                                                LocaleUtilsKt.getLocalizedString(mContext,
                                                        R.string.eq_function_greater_than_error) +
                                                "</font>";

                                        editType3Text.setError(Html
                                                .fromHtml(errorMsg));
                                    } else {
                                        mDialogQtyListener
                                                .setQuant(Integer.parseInt(quantityText));
                                        hideSoftKeyboard();
                                        dismiss();
                                    }
                                }
                                break;

                                case 1:

                                    // The typed name is passed as the new name and refText as the
                                    // previous one; instance 6 below does the same.
                                    mDialogQtyListener.renameRoomAction(enteredText,
                                            refText);
                                    hideSoftKeyboard();
                                    dismiss();
                                    break;

                                case 6:
                                    mDialogQtyListener.renameRoomAction(enteredText,
                                            refText);
                                    hideSoftKeyboard();
                                    dismiss();
                                    break;

                                case 3:
                                    // Adds a room under the typed name; refText is not passed
                                    // here.
                                    mDialogQtyListener.addRoomWithDiffName(enteredText);
                                    hideSoftKeyboard();
                                    dismiss();
                                    break;

                            }

                        }
                    }

                    break;

                // Two separate if chains run here. The first, from 36 to 22, sends the cancel
                // codes. The second, starting with instance 0, then runs for every instance, and
                // anything other than 0 or 30 reaches its final dismiss; for example, instance 2
                // sends setRangeResult(0) and then closes.
                case R.id.bottom_close_text:

                    if (instance == 36) {
                        dismiss();
                    } else if (instance == 2) {

                        mDialogQtyListener.setRangeResult(0);
                    } else if (instance == 34) {
                        mDialogQtyListener.setQuant(0);
                    } else if (instance == 32) {
                        // Cancel codes: 4 for 32, and 0 for 20, 4 and 31.
                        mDialogQtyListener.modifyQuantity(4);
                    } else if (instance == 20 || instance == 4) {
                        mDialogQtyListener.modifyQuantity(0);
                    } else if (instance == 31) {
                        mDialogQtyListener.modifyQuantity(0);
                    } else if (instance == 21) {
                        // 99 lies outside the option indexes for any sorting array shorter than
                        // 100 entries, so the listener can tell a cancel from a choice.
                        mDialogQtyListener.setRangeResult(99);
                        dismiss();
                    } else if (instance == 6) {

                        // Instance 6 only hides the keyboard here; the dialog is closed by the
                        // second chain.
                        hideSoftKeyboard();

                    } else if (instance == 22) {
                        mDialogQtyListener.sendPdf();
                        dismiss();
                    }  if (instance == 0) {

                        // Records the cancel so that callers can tell it apart from OK through
                        // getIsCancelButtonClicked, then restores the previous spinner value.
                        setIsCancelButton(true);
                        mDialogQtyListener.setSpinerPreviousValue();
                        dismiss();

                    } else if (instance == 30) {

                        setIsCancelButton(true);
                        mSkip = findViewById(R.id.skip);

                        // On cancel, instance 30 sends 3 when skip is checked and 2 when it is
                        // not, whereas OK sends 1 and 0.
                        if (mSkip.isChecked()) {
                            mDialogQtyListener.modifyQuantity(3);
                        } else {
                            mDialogQtyListener.modifyQuantity(2);
                        }
                        dismiss();

                    } else {
                        dismiss();
                    }

                    break;

                case R.id.close_button_img:
                    // The dialog is dismissed before onCloseButton is called; other instances
                    // ignore the cross button.
                    if (instance == 22) {
                        dismiss();
                        mDialogQtyListener.onCloseButton();
                    }
                    break;
            }
        } finally {
            Callback.onClick_exit();
        }
    }

    public void setSpinnerPreviousVal(int pval) {

        spinnerVal = pval;

    }

    public int getSpinnerPreviousVal() {

        return spinnerVal;

    }

    /**
     * Set from the cancel handler for instances 0 and 30 and also callable from outside; it is
     * never reset to false inside this class.
     */
    public void setIsCancelButton(boolean iscancelclicked) {

        isCancelClicked = iscancelclicked;

    }

    public boolean getIsCancelButtonClicked() {

        return isCancelClicked;

    }

    /**
     * Hiding needs the focused view's window token, so when nothing has focus this does nothing.
     */
    public void hideSoftKeyboard() {
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) mContext
                    .getSystemService(Service.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
                    .getWindowToken(), 0);
        }
    }

    /**
     * With no focused view, both instanceof checks are false, so the early return depends only on
     * whether anything has focus.
     */
    public void showSoftKeyboard(View view) {
        if (getCurrentFocus() == null
                && !( getCurrentFocus() instanceof SchneiderEditText) && !(getCurrentFocus() instanceof EditText)) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) mContext
                .getSystemService(Service.INPUT_METHOD_SERVICE);
        // The target view takes focus before showSoftInput, because the keyboard is shown for the
        // view that holds focus.
        view.requestFocus();
        inputMethodManager.showSoftInput(view, 0);
    }
}
