/*
 * Renders a date picker, and for date-time inputs a time picker as well, for a form input whose
 * values are stored as strings in the input's own format. The entry function parses the current
 * value, start date, minimum and maximum into UTC epoch millis and passes them to the private
 * picker, which limits selectable days to that range. On every composition the chosen day and the
 * time picker's hour and minute are merged and formatted back into the input's value. Any
 * validation error is shown as text under the pickers.
 */
package com.salesforce.android.smi.ui.internal.screens.form.components.inputs

import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DisplayMode
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.ui.internal.common.domain.LocaleUtil
import com.salesforce.android.smi.ui.internal.screens.form.util.mapToString
import com.salesforce.android.smi.ui.internal.theme.branding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

@Composable
internal fun FormDatePickerInput(dateInput: Input.DatePickerInput, e: Input.ValidationError?) {
    val format = dateInput.dateOrTimeFormat
    // The stored value takes priority and the start date is the fallback; if neither parses, the
    // picker opens with no selection.
    val startTime = (dateInput.value.toDate(format) ?: dateInput.startDate.toDate(format))?.time
    val minimumDate = dateInput.minimumDate.toDate(format)?.time
    val maximumDate = dateInput.maximumDate.toDate(format)?.time
    FormDatePicker(dateInput, startTime, minimumDate, maximumDate, e)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun FormDatePicker(
    input: Input.DatePickerInput,
    startTime: Long?,
    minimumDate: Long?,
    maximumDate: Long?,
    e: Input.ValidationError?
) {
    val datePickerState = rememberDatePickerState(
        initialSelectedDateMillis = startTime,
        selectableDates = object : SelectableDates {
            override fun isSelectableDate(utcTimeMillis: Long): Boolean {
                // Both bounds are inclusive, and a null bound leaves that side open; a date-only
                // bound parses to midnight UTC, the same instant the picker uses for that day, so
                // the bound day itself stays selectable.
                return (minimumDate == null || utcTimeMillis >= minimumDate) &&
                        (maximumDate == null || utcTimeMillis <= maximumDate)
            }
        },
        initialDisplayMode = DisplayMode.Picker
    )
    // A UTC calendar is used so the hour and minute read here match the UTC-based parsing in
    // dateFormatter.
    val startCalendar = startTime?.let {
        Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { timeInMillis = it }
    }
    val timePickerState = rememberTimePickerState(
        initialHour = startCalendar?.get(Calendar.HOUR_OF_DAY) ?: 0,
        initialMinute = startCalendar?.get(Calendar.MINUTE) ?: 0
    )
    // The selected day's millis are midnight UTC, so seconds and milliseconds stay zero and only
    // the hour and minute are taken from the time picker; when the time picker is hidden, its
    // state still holds the start hour and minute, or 0:00.
    val result: Date? = datePickerState.selectedDateMillis?.let {
        Calendar.getInstance().apply {
            timeZone = TimeZone.getTimeZone("UTC")
            timeInMillis = it
            set(Calendar.HOUR_OF_DAY, timePickerState.hour)
            set(Calendar.MINUTE, timePickerState.minute)
        }.time
    }
    // This runs on every recomposition, so the value always mirrors the current selection and
    // becomes null when no day is selected or formatting fails.
    input.value = result.toFormattedString(input.dateOrTimeFormat)

    DatePicker(
        state = datePickerState,
        title = null,
        headline = null,
        showModeToggle = false,
        colors = DatePickerDefaults.colors(
            titleContentColor = MaterialTheme.branding.form.formDatePickerIcon
        )
    )
    if (input.isDateTimeValue) {
        TimePicker(
            state = timePickerState
        )
    }
    val textFieldError = when (e) {
        null -> null
        else -> e.mapToString(LocalContext.current)
    }

    if (textFieldError != null) {
        Text(
            text = textFieldError,
            color = MaterialTheme.colorScheme.error
        )
    }
}

/**
 * A null string or text that does not match the format yields null rather than throwing.
 */
private fun String?.toDate(format: String): Date? {
    return this?.let { str ->
        dateFormatter(format) {
            it.parse(str)
        }
    }
}

private fun Date?.toFormattedString(format: String): String? {
    return this?.let { date ->
        dateFormatter(format) {
            it.format(date)
        }
    }
}

/**
 * Builds a new UTC formatter in the current locale for each call; any exception from an invalid
 * pattern or an unparseable string is turned into a null result.
 */
private fun <R> dateFormatter(format: String, cb: (SimpleDateFormat) -> R): R? {
    return try {
        val dateFormat = SimpleDateFormat(format, LocaleUtil.currentLocale).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
        cb(dateFormat)
    } catch (e: Exception) {
        null
    }
}
