/*
 * Records a picked start date, then passes both dates and both error states to validateDates so
 * they are checked as a pair.
 */
package com.se.module.seopportunities.ui.screens.filter

import android.content.Context
import androidx.compose.runtime.MutableState

/**
 * Stores the new start date and revalidates both dates.
 */
@Suppress("CheckResult")
internal class StartDateChange(
    private val startDateState: MutableState<String?>,
    private val context: Context,
    private val endDateState: MutableState<String?>,
    private val dateSeparator: Char,
    private val startDateErrorState: MutableState<String?>,
    private val endDateErrorState: MutableState<String?>,
) : Function1<String?, Unit> {
    override fun invoke(date: String?) {
        // Set before validation so the start state already holds the new value, null included,
        // when validation runs.
        startDateState.value = date
        validateDates(
            context,
            startDateState, endDateState, dateSeparator,
            startDateErrorState, endDateErrorState
        )
    }
}
