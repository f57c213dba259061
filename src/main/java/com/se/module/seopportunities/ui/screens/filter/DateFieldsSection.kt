/*
 * Composes the close date section's two date fields inside a column, with the start field above
 * the end field and fixed spacing around them. Both fields share the same four states. Each
 * field's change handler writes its own date and then revalidates the pair, and each field's
 * validity check reads only its own error state. The error states link editing one field to the
 * error or validity shown on either.
 */
package com.se.module.seopportunities.ui.screens.filter

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.se.module.seopportunities.R
import com.se.module.seopportunities.ui.composables.DatePickerField

/**
 * Content of the close date section: a start and an end date field, each showing its validation error.
 */
@Suppress("CheckResult")
internal class DateFieldsSection(
    private val dateSeparator: Char,
    private val focusManager: FocusManager,
    private val startDateState: MutableState<String?>,
    private val startDateErrorState: MutableState<String?>,
    private val context: Context,
    private val endDateState: MutableState<String?>,
    private val endDateErrorState: MutableState<String?>,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // 16 dp goes above the start field and between the two fields; the section ends with a
        // larger 20 dp gap.
        val verticalSpacer = 16.dp
        Spacer(
            Modifier.height(verticalSpacer)
        )
        val startDateLabel = stringResource(R.string.seopportunities_fns_closedate_start)
        val separator = dateSeparator
        // The hint follows the configured separator, so with '/' it reads DD/MM/YYYY and with '.'
        // it reads DD.MM.YYYY.
        val startDateHint = "DD$separator" + "MM$separator" + "YYYY"
        val startDate = startDateState.value
        val startDateError = startDateErrorState.value
        // A missing error is shown as an empty message.
        val start_date_error = startDateError ?: ""
        val manager = focusManager
        // Created on each recomposition from this section's states; it also gets the end date
        // states because validation covers both dates.
        val onStartDateChange = StartDateChange(
            startDateState, context, endDateState, dateSeparator, startDateErrorState, endDateErrorState
        )
        // Remembered across recompositions. It ignores the date it is given and answers from the
        // start error state at call time, so it stays current without being rebuilt.
        val startDateErrorCheck = remember {
            StartDateErrorCheck(
                startDateErrorState
            )
        }
        DatePickerField(
            label = startDateLabel, hint = startDateHint, selectedDate = startDate, focusManager = manager, errorMessage = start_date_error, onDateSelected = onStartDateChange, isDateValid = startDateErrorCheck
        )
        Spacer(
            Modifier.height(verticalSpacer)
        )
        val endDateLabel = stringResource(R.string.seopportunities_fns_closedate_end)
        val endDateSeparator = dateSeparator
        val endDateHint = "DD$endDateSeparator" + "MM$endDateSeparator" + "YYYY"
        val endDate = endDateState.value
        val endDateError = endDateErrorState.value
        val end_date_error = endDateError ?: ""
        val manager1 = focusManager
        val onEndDateChange = EndDateChange(
            endDateState, context, startDateState, dateSeparator, startDateErrorState, endDateErrorState
        )
        val endDateErrorCheck = remember {
            EndDateErrorCheck(
                endDateErrorState
            )
        }
        DatePickerField(
            label = endDateLabel, hint = endDateHint, selectedDate = endDate, focusManager = manager1, errorMessage = end_date_error, onDateSelected = onEndDateChange, isDateValid = endDateErrorCheck
        )
        Spacer(
            Modifier.height(20.dp)
        )
    }
}
