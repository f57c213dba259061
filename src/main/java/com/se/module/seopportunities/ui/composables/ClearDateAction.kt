/*
 * Handles a tap on a date field's trailing icon. With a date set, it empties the field and reports
 * null; otherwise it clears focus and opens the picker with link-coloured buttons. selectedDate is
 * fixed when the object is built, so an instance acts on the date it was given.
 */
package com.se.module.seopportunities.ui.composables

import android.app.DatePickerDialog
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.se.module.seopportunities.ui.theme.SEColorLink

private class ClearDateAction(
    private val selectedDate: String?,
    private val textFieldValueState: MutableState<TextFieldValue>,
    private val onDateSelected: (String?) -> Unit,
    private val focusManager: FocusManager,
    private val datePickerDialog: DatePickerDialog,
) : () -> Unit {
    override fun invoke() {
        if (selectedDate != null) {
            // Clear the date
            textFieldValueState.value = TextFieldValue(
                selection = TextRange(0)
            )
            // The field is already empty, with the caret at 0, before the caller is told about the
            // null.
            onDateSelected(null)
        } else {
            // Open date picker dialog
            focusManager.clearFocus()
            datePickerDialog.show()

            val color = SEColorLink.toArgb()
            // getButton only returns buttons once show() has built the dialog, so the colouring
            // must come after show().
            datePickerDialog.getButton(DatePickerDialog.BUTTON_POSITIVE).setTextColor(color)
            datePickerDialog.getButton(DatePickerDialog.BUTTON_NEGATIVE).setTextColor(color)
        }
    }
}
