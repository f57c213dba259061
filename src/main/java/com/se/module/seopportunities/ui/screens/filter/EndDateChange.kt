/*
 * Change handler for the end date field: it records the picked date, then hands both dates and
 * both error states to validateDates.
 */
package com.se.module.seopportunities.ui.screens.filter

import android.content.Context
import androidx.compose.runtime.MutableState

/**
 * Stores the new end date and revalidates both dates.
 */
internal class EndDateChange(
    private val endDateState: MutableState<String?>,
    private val context: Context,
    private val startDateState: MutableState<String?>,
    private val dateSeparator: Char,
    private val startDateErrorState: MutableState<String?>,
    private val endDateErrorState: MutableState<String?>

    ) : Function1<String?, Unit> {

    override fun invoke(date: String?) {
        // Written first so the end date state already holds the new value, or null, when
        // validation runs.
        endDateState.value = date
        validateDates(context = context,
            startDateState, endDateState, dateSeparator,
            startDateErrorState, endDateErrorState
            )
    }
}
