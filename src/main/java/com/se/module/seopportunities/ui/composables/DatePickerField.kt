package com.se.module.seopportunities.ui.composables

import android.app.DatePickerDialog
import android.content.DialogInterface
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.se.module.seopportunities.R
import com.se.module.seopportunities.ui.theme.SEColorBorder
import com.se.module.seopportunities.ui.theme.SEColorError
import com.se.module.seopportunities.ui.theme.SEColorHint
import com.se.module.seopportunities.ui.theme.SEColorLink
import com.se.module.seopportunities.ui.theme.SEColorTextLight
import com.se.module.seopportunities.ui.theme.SEColorTextStandard
import com.se.module.seopportunities.ui.theme.SEColorWhite
import com.se.module.seopportunities.ui.theme.LabelTextStyle
import com.se.module.seopportunities.ui.theme.RobotoFontFamily

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * This is the default shown by both variants when no errorMessage is passed.
 */
private const val DEFAULT_ERROR_MESSAGE = "Invalid date"

/**
 * A customizable date picker field with text input and a calendar picker.
 *
 * This component provides a date input field that supports both manual text entry and date picker selection.
 * It automatically formats the input as the user types and validates the date format.
 *
 * @param label The label displayed above the input field (e.g., "Start", "End").
 * @param hint The placeholder text displayed when the field is empty.
 * @param selectedDate The currently selected date as a string, or null if no date is selected.
 * @param modifier Modifier to be applied to the component's root element.
 * @param focusManager Manages focus for the input field. Defaults to the local focus manager.
 * @param focusRequester Requester for managing focus on the input field. Defaults to a remembered FocusRequester.
 * @param shape Shape of the input field's border. Defaults to a rounded corner shape with an 8px corner radius.
 * @param dateSeparator Character used to separate date components (e.g., '/' for DD/MM/YYYY). Defaults to '/'.
 * @param focusedBorderColor Border color when the field is focused. Defaults to SEColorLink.
 * @param unfocusedBorderColor Border color when the field is not focused. Defaults to SEColorBorder.
 * @param onDateSelected Callback invoked with the selected date as a string when a date is selected or cleared.
 * @param isDateValid Lambda to validate the date format. Defaults to a validator checking DD/MM/YYYY format.
 * @param errorMessage Message displayed when the date is invalid. Defaults to "Invalid date".
 * @param pastDateSelectionNotAllowed If `true`, past dates are not eligible, updating the date picker's minimum date to today.
 * If `false` (default), all dates are eligible since the minimum date remains the system's default.
 */
@Composable
fun DatePickerField(
    label: String,
    hint: String,
    selectedDate: String?,
    modifier: Modifier = Modifier,
    focusManager: FocusManager = LocalFocusManager.current,
    focusRequester: FocusRequester = remember { FocusRequester() },
    shape: Shape = RoundedCornerShape(CornerSize(8f)),
    dateSeparator: Char = '/',
    focusedBorderColor: Color = SEColorLink,
    unfocusedBorderColor: Color = SEColorBorder,
    onDateSelected: (String?) -> Unit,
    isDateValid: (String) -> Boolean = { isValidDateFormatForUI(it, dateSeparator) },
    errorMessage: String = DEFAULT_ERROR_MESSAGE,
    pastDateSelectionNotAllowed: Boolean = false,
) {
    val context = LocalContext.current
    // The dialog opens on today's date, taken when this composition ran.
    val calendar = Calendar.getInstance()
    val interactionSource = remember { MutableInteractionSource() }
    // Focus is collected from the same interaction source the text field uses, and it only drives
    // the border colour.
    val isFocused by interactionSource.collectIsFocusedAsState()
    // The last dialog shown from this field, closed when the field leaves the composition.
    val shownDialog = remember { mutableStateOf<DatePickerDialog?>(null) }
    DisposableEffect(Unit) {
        onDispose { shownDialog.value?.dismiss() }
    }

    // Initialize textFieldValue with a TextFieldValue
    val textFieldValue =
        remember {
            // This is remembered without a key, so selectedDate is read only on first composition.
            // Later non-empty values from the parent do not replace the text; only the reset
            // effect below clears it.
            mutableStateOf(
                TextFieldValue(text = selectedDate ?: ""),
            )
        }

    // Reset the form if the selected date changes to null
    LaunchedEffect(selectedDate) {
        // Only a null or empty selectedDate resets the text. A new non-empty date from the parent
        // leaves the local text unchanged.
        if (selectedDate.isNullOrEmpty()) {
            textFieldValue.value = TextFieldValue(text = "")
        }
    }

    // Determine if the date is invalid
    val isDateValid = selectedDate != null && !isDateValid(selectedDate)
    val decoratedBorderColor =
        when {
            // The error colour takes priority over the focus colour, so an invalid date stays red
            // while focused.
            isDateValid -> SEColorError
            isFocused -> focusedBorderColor
            else -> unfocusedBorderColor
        }
    val labelTextColor =
        when {
            isDateValid -> SEColorError
            else -> SEColorTextStandard
        }

    // Date Picker Dialog
    val datePickerDialog =
        DatePickerDialog(
            context,
            { _, year, month, dayOfMonth ->
                val selectedDate =
                    String.format(
                        Locale.getDefault(),
                        "%02d$dateSeparator%02d$dateSeparator%04d",
                        dayOfMonth,
                        month + 1,
                        year,
                    )
                // The caret is put at the end so further typing appends after the picked date.
                textFieldValue.value = TextFieldValue(text = selectedDate, selection = TextRange(selectedDate.length))
                onDateSelected(selectedDate)
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH),
        )

    val keyboardOptions =
        KeyboardOptions(
            keyboardType = KeyboardType.NumberPassword,
            imeAction = ImeAction.Done,
        )

    val keyboardActions =
        KeyboardActions(
            onDone = {
                focusManager.clearFocus()
            },
        )

    Column(
        modifier = modifier,
    ) {
        Text(
            text = label,
            style = LabelTextStyle,
            color = labelTextColor,
            modifier = Modifier.padding(bottom = 4.dp),
        )

        // The border is drawn before the clip so it follows the same shape, and the padding then
        // insets the text inside it.
        Box(
            modifier =
                Modifier
                    .height(44.dp)
                    .border(1.dp, decoratedBorderColor, shape)
                    .clip(shape)
                    .background(SEColorWhite)
                    .padding(12.dp),
            contentAlignment = Alignment.CenterStart,
        ) {
            Row(
                modifier = Modifier.fillMaxSize(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                BasicTextField(
                    value = textFieldValue.value,
                    onValueChange = { newTextFieldValue ->
                        val previousText = textFieldValue.value.text
                        var formattedText = newTextFieldValue.text
                        val isAdding = formattedText.length > previousText.length

                        if (formattedText.length <= 10) {
                            // Separators are only inserted while text grows, so backspacing over a
                            // separator removes it and does not put it back.
                            if (isAdding) {
                                // Automatically insert '/' after 2 digits (DD)
                                if (formattedText.length == 2 && !formattedText.contains(dateSeparator)) {
                                    formattedText += dateSeparator
                                } else if (formattedText.length == 3 && !formattedText.contains(dateSeparator)) {
                                    formattedText =
                                        "${formattedText.substring(0, 2)}$dateSeparator${formattedText.substring(
                                            2,
                                            3,
                                        )}"
                                } else if (formattedText.length == 5 && formattedText.count { it == dateSeparator } == 1) {
                                    // Automatically insert second '/' after 5 characters in the shape: DD/MM/
                                    formattedText += dateSeparator
                                } else if (formattedText.length == 6 && formattedText.count { it == dateSeparator } == 1) {
                                    formattedText =
                                        "${formattedText.substring(
                                            0,
                                            5,
                                        )}$dateSeparator${formattedText.substring(5, 6)}"
                                }
                            }

                            // Update state with new text
                            val updatedValue =
                                TextFieldValue(text = formattedText, selection = TextRange(formattedText.length))
                            // Every accepted edit, including partial ones such as "07/0", is
                            // stored and passed to onDateSelected. The parent then sees and
                            // validates half-typed dates.
                            textFieldValue.value = updatedValue
                            onDateSelected(formattedText)
                        }
                    },
                    textStyle = TextStyle(color = SEColorTextStandard, fontSize = 14.sp, fontFamily = RobotoFontFamily),
                    keyboardOptions = keyboardOptions,
                    keyboardActions = keyboardActions,
                    singleLine = true,
                    interactionSource = interactionSource,
                    cursorBrush = SolidColor(SEColorLink),
                    modifier =
                        Modifier
                            .weight(1f)
                            .focusRequester(focusRequester),
                    decorationBox = { innerTextField ->
                        if (textFieldValue.value.text.isEmpty()) {
                            Text(
                                text = hint,
                                color = SEColorTextLight,
                                fontSize = 14.sp,
                            )
                        }
                        innerTextField()
                    },
                )

                // The icon and its action follow the parent's selectedDate, not the local text.
                // Typed text therefore shows the clear icon once the parent echoes it back.
                Icon(
                    painter =
                        painterResource(
                            if (selectedDate.isNullOrEmpty()) {
                                R.drawable.seopportunities_icon_calender
                            } else {
                                R.drawable.seopportunities_icon_action_close
                            },
                        ),
                    contentDescription = if (!selectedDate.isNullOrEmpty()) "Clear" else "Select date",
                    tint = SEColorHint,
                    modifier =
                        Modifier
                            .clickable {
                                // With a date present the icon clears it and reports null.
                                // Otherwise it opens the picker.
                                if (!selectedDate.isNullOrEmpty()) {
                                    // Clear the selected date and reset the input field
                                    textFieldValue.value = TextFieldValue(text = "")
                                    onDateSelected(null)
                                } else {
                                    // Open the date picker dialog
                                    focusManager.clearFocus()
                                    datePickerDialog.show()
                                    shownDialog.value = datePickerDialog

                                    // Disable past dates if [pastDateSelectionNotAllowed] is true
                                    if (pastDateSelectionNotAllowed) {
                                        // minDate is set to the current instant, not midnight.
                                        // Today stays selectable and earlier days are not. It is
                                        // applied after the dialog is already shown.
                                        datePickerDialog.datePicker.minDate = Calendar.getInstance().timeInMillis
                                    }

                                    // Customize the dialog's button colors (if needed)
                                    datePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
                                        SEColorLink.toArgb(),
                                    )
                                    datePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(
                                        SEColorLink.toArgb(),
                                    )
                                }
                            },
                )
            }
        }

        // Show error message if the date is invalid
        if (isDateValid) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.padding(top = 8.dp),
            ) {
                Icon(
                    painter = painterResource(R.drawable.seopportunities_icon_alert),
                    contentDescription = "",
                    tint = SEColorError,
                )

                Spacer(modifier = Modifier.width(4.dp))

                Text(
                    text = errorMessage,
                    style = MaterialTheme.typography.bodySmall,
                    color = SEColorError,
                )
            }
        }
    }
}

/**
 * A customizable date picker field with text input and a calendar picker.
 *
 * This component provides a date input field that supports both manual text entry and date picker selection.
 * It automatically formats the input as the user types and validates the date format.
 *
 * @param label The label displayed above the input field (e.g., "Start", "End").
 * @param hint The placeholder text displayed when the field is empty.
 * @param selectedDate The currently selected date as a string, or null if no date is selected.
 * @param focusManager Manages focus for the input field. Defaults to the local focus manager.
 * @param focusRequester Requester for managing focus on the input field. Defaults to a remembered FocusRequester.
 * @param dateSeparator Character used to separate date components (e.g., '/' for DD/MM/YYYY). Defaults to '/'.
 * @param focusedBorderColor Border color when the field is focused. Defaults to SEColorLink.
 * @param unfocusedBorderColor Border color when the field is not focused. Defaults to SEColorBorder.
 * @param onDateSelected Callback invoked with the selected date as a string when a date is selected or cleared.
 * @param isDateValid Lambda to validate the date format. Defaults to a validator checking DD/MM/YYYY format.
 * @param errorMessage Message displayed when the date is invalid. Defaults to "Invalid date".
 */
@Composable
fun DatePickerField(
    label: String,
    hint: String,
    selectedDate: String?,
    focusManager: FocusManager = LocalFocusManager.current,
    focusRequester: FocusRequester = remember { FocusRequester() },
    dateSeparator: Char = '/',
    focusedBorderColor: Color = SEColorLink,
    unfocusedBorderColor: Color = SEColorBorder,
    onDateSelected: (String?) -> Unit,
    isDateValid: (String) -> Boolean = { isValidDateFormatForUI(it, dateSeparator) },
    errorMessage: String = DEFAULT_ERROR_MESSAGE,
) {
    // This variant fixes full width with 16dp horizontal padding and has no option to block past
    // dates.
    val context = LocalContext.current
    val calendar = Calendar.getInstance()
    // The last dialog shown from this field, closed when the field leaves the composition.
    val shownDialog = remember { mutableStateOf<DatePickerDialog?>(null) }
    DisposableEffect(Unit) {
        onDispose { shownDialog.value?.dismiss() }
    }

    // Initialize textFieldValue with a TextFieldValue
    val textFieldValue =
        remember {
            mutableStateOf(
                TextFieldValue(text = selectedDate ?: ""),
            )
        }

    // Reset the form if the selected date changes to null
    LaunchedEffect(selectedDate) {
        if (selectedDate.isNullOrEmpty()) {
            // The result is always an empty field here, since selectedDate is null or empty in
            // this branch.
            textFieldValue.value = TextFieldValue(text = selectedDate ?: "")
        }
    }

    // Determine if the date is invalid
    val isDateValid = selectedDate != null && !isDateValid(selectedDate)
    val labelTextColor =
        when {
            isDateValid -> SEColorError
            else -> SEColorTextStandard
        }

    // Date Picker Dialog
    val datePickerDialog =
        DatePickerDialog(
            context,
            { _, year, month, dayOfMonth ->
                val selectedDate =
                    String.format(
                        Locale.getDefault(),
                        "%02d$dateSeparator%02d$dateSeparator%04d",
                        dayOfMonth,
                        month + 1,
                        year,
                    )
                textFieldValue.value = TextFieldValue(text = selectedDate, selection = TextRange(selectedDate.length))
                onDateSelected(selectedDate)
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH),
        )

    val keyboardOptions =
        KeyboardOptions(
            keyboardType = KeyboardType.NumberPassword,
            imeAction = ImeAction.Done,
        )

    val keyboardActions =
        KeyboardActions(
            onDone = {
                focusManager.clearFocus()
            },
        )

    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
    ) {
        Text(
            text = label,
            style = LabelTextStyle,
            color = labelTextColor,
            modifier = Modifier.padding(bottom = 4.dp),
        )

        OutlinedTextField(
            value = textFieldValue.value,
            onValueChange = { newTextFieldValue ->
                val previousText = textFieldValue.value.text
                var formattedText = newTextFieldValue.text
                val isAdding = formattedText.length > previousText.length

                if (formattedText.length <= 10) {
                    // This applies the same auto-separator rules as the other variant: "07"
                    // becomes "07/", and "07/03" becomes "07/03/".
                    if (isAdding) {
                        // Automatically insert '/' after 2 digits (DD)
                        if (formattedText.length == 2 && !formattedText.contains(dateSeparator)) {
                            formattedText += dateSeparator
                        } else if (formattedText.length == 3 && !formattedText.contains(dateSeparator)) {
                            formattedText =
                                "${formattedText.substring(0, 2)}$dateSeparator${formattedText.substring(2, 3)}"
                        } else if (formattedText.length == 5 && formattedText.count { it == dateSeparator } == 1) {
                            // Automatically insert second '/' after 5 characters in the shape: DD/MM/
                            formattedText += dateSeparator
                        } else if (formattedText.length == 6 && formattedText.count { it == dateSeparator } == 1) {
                            formattedText =
                                "${formattedText.substring(
                                    0,
                                    5,
                                )}$dateSeparator${formattedText.substring(5, 6)}"
                        }
                    }

                    // Update state with new text
                    val updatedValue =
                        TextFieldValue(text = formattedText, selection = TextRange(formattedText.length))
                    // Partial input is reported to the parent on every accepted edit, as in the
                    // other variant.
                    textFieldValue.value = updatedValue
                    onDateSelected(formattedText)
                }
            },
            placeholder = {
                Text(
                    text = hint,
                    color = SEColorTextLight,
                    fontSize = 14.sp,
                )
            },
            trailingIcon = {
                IconButton(
                    onClick = {
                        if (!selectedDate.isNullOrEmpty()) {
                            // Clear the selected date and reset the input field
                            textFieldValue.value = TextFieldValue(text = "")
                            onDateSelected(null)
                        } else {
                            // Open the date picker dialog
                            focusManager.clearFocus()
                            datePickerDialog.show()
                            shownDialog.value = datePickerDialog

                            // This must follow show(), since the dialog's buttons exist only once
                            // it is shown.
                            datePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
                                SEColorLink.toArgb(),
                            )
                            datePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(
                                SEColorLink.toArgb(),
                            )
                        }
                    },
                ) {
                    Icon(
                        painter =
                            painterResource(
                                if (selectedDate.isNullOrEmpty()) {
                                    R.drawable.seopportunities_icon_calender
                                } else {
                                    R.drawable.seopportunities_icon_action_close
                                },
                            ),
                        contentDescription = label,
                        tint = SEColorHint,
                    )
                }
            },
            isError = isDateValid,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = true,
            colors =
                OutlinedTextFieldDefaults.colors(
                    cursorColor = if (isDateValid) SEColorError else SEColorHint,
                    focusedBorderColor = focusedBorderColor,
                    unfocusedBorderColor = unfocusedBorderColor,
                ),
            modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
        )

        // Show error message if the date is invalid
        if (isDateValid) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    painter = painterResource(R.drawable.seopportunities_icon_alert),
                    contentDescription = "",
                    tint = SEColorError,
                )

                Spacer(modifier = Modifier.width(4.dp))

                Text(
                    text = errorMessage,
                    modifier = Modifier.padding(top = 4.dp),
                    style = MaterialTheme.typography.bodySmall,
                    color = SEColorError,
                )
            }
        }
    }
}

/**
 * Validates a date string in DD/MM/YYYY format for filtering purposes.
 *
 * This function checks if the date string:
 * - Is not null or empty
 * - Is exactly 10 characters long
 * - Follows the DD/MM/YYYY format with the specified separator
 * - Represents a valid date, accounting for leap years and days in each month.
 *
 * @param date The date string to validate.
 * @param dateSeparator The separator character used between date components. Defaults to '/'.
 * @return `true` if the date is valid, `false` otherwise.
 */
fun isValidDateFormatForFilter(
    date: String?,
    dateSeparator: Char = '/',
): Boolean {
    // Ensure the date is not null or empty
    if (date.isNullOrEmpty()) return false

    // Date should be exactly 10 characters long
    if (date.length != 10) return false

    // Strict parsing rejects out-of-range fields, for example 31/04/2025 or 29/02/2023, where
    // lenient parsing would roll them over.
    try {
        // Create a formatter with leading zero and slash support (DD/MM/YYYY)
        val dateFormat = SimpleDateFormat("dd${dateSeparator}MM${dateSeparator}yyyy", Locale.getDefault())
        dateFormat.isLenient = false
        // parse(String) need not consume the whole text, so the 10-character check above is what
        // rejects trailing characters.
        dateFormat.parse(date)
        return true
    } catch (e: ParseException) {
        return false
    }
}

/**
 * Validates a date string in DD/MM/YYYY format for UI display purposes.
 *
 * This function checks if the date string:
 * - Is not null or empty
 * - Can be split into day, month, and year components using the separator
 * - Has valid day (1-31), month (1-12), and year (>= 1000) values
 * - Represents a valid date, accounting for leap years and days in each month
 *
 * @param date The date string to validate.
 * @param dateSeparator The separator character used between date components. Defaults to '/'.
 * @return `true` if the date is valid, `false` otherwise.
 */
fun isValidDateFormatForUI(
    date: String?,
    dateSeparator: Char = '/',
): Boolean {
    // Ensure the date is not null or empty
    if (date.isNullOrEmpty()) return false

    // Split the string by the separator
    val parts = date.split(dateSeparator)

    // More than three parts means extra separators, for example "07/03/2025/1", which is rejected.
    if (parts.isEmpty() || parts.size > 3) return false

    // Extract day, month, and year components
    val day = parts.getOrNull(0)?.toIntOrNull()
    val month = parts.getOrNull(1)?.toIntOrNull()
    // While the year is typed, "07/03/202" yields 202, which fails the check below until the
    // fourth digit arrives.
    val year = parts.getOrNull(2)?.toIntOrNull()

    // Day must be between 1 and 31
    if (day == null || day !in 1..31) {
        return false
    }

    // Month, if present, must be between 1 and 12
    if (month != null && month !in 1..12) {
        return false
    }

    // Year, if present, must be at least a 4-digit number (>= 1000)
    if (year != null && year < 1000) {
        return false
    }

    // Validate date components using Calendar to check days in month (e.g., 30/02 fails)
    val calendar = Calendar.getInstance()
    // Without lenient mode, out-of-range fields are not rolled over. The check happens when the
    // time is computed, not in set(), so the order of the set calls does not matter.
    calendar.isLenient = false // Disallow invalid dates (e.g., 30/02)

    if (month != null && year != null) {
        try {
            calendar.set(Calendar.DAY_OF_MONTH, day)
            calendar.set(Calendar.MONTH, month - 1) // Calendar months are 0-based
            calendar.set(Calendar.YEAR, year)
            // This will throw an exception if the date is invalid (e.g., 30/02/2024)
            calendar.time
            return true
        } catch (e: Exception) {
            return false
        }
    }

    // If only day is present or partial date, still true if day is valid
    return true
}

/**
 * Validates whether a given date string is a past date (or invalid) based on the specified format.
 *
 * This function parses the input date string using the provided format and compares it with the current date.
 * Returns `true` if the date is invalid, null, or before today's date; otherwise, returns `false`
 *
 * @param date The date string to validate.
 * @param dateFormat The SimpleDateFormat pattern to parse the date (e.g., "dd/MM/yyyy"). Defaults to "dd/MM/yyyy".
 * @return `true` if the date is a past date or invalid;otherwise, returns `false`.
 */
fun isGiveDateIsPastDateOrInvalid(
    date: String,
    dateFormat: String = "dd/MM/yyyy",
): Boolean {
    // Strict parsing rejects dates such as 32/01/2025 instead of rolling them into February.
    val formatter =
        SimpleDateFormat(
            dateFormat,
            Locale.getDefault(),
        ).apply {
            isLenient = false // make the parser strict
        }

    return try {
        val entered = formatter.parse(date)
        // Today's midnight is the cut-off, so a date equal to today is not past. Only earlier days
        // return true.
        val today =
            Calendar
                .getInstance()
                .apply {
                    set(Calendar.HOUR_OF_DAY, 0)
                    set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                }.time
        // A null parse result is treated as invalid.
        entered?.before(today) ?: true
    } catch (e: ParseException) {
        // Any text that does not parse counts as past or invalid and returns true.
        true
    }
}

/**
 * Both preview validators ignore their argument and check the fixed string, so the error row never
 * shows here.
 */
@Preview
@Composable
fun PreviewDatePickerField() =
    Column {
        DatePickerField(
            label = "Start",
            hint = "DD/MM/YYYY",
            selectedDate = "07/03/2025",
            onDateSelected = {},
            isDateValid = {
                isValidDateFormatForUI("07/03/2025")
            },
            errorMessage = DEFAULT_ERROR_MESSAGE,
        )

        // Passing modifier selects the variant with the custom box and the past-date option, since
        // only that one declares it.
        DatePickerField(
            label = "End",
            hint = "DD/MM/YYYY",
            selectedDate = "07/03/2025",
            modifier = Modifier.fillMaxWidth(),
            onDateSelected = {},
            isDateValid = {
                isValidDateFormatForUI("07/03/2025")
            },
            errorMessage = DEFAULT_ERROR_MESSAGE,
        )
    }
