/*
 * Supplies the date range subtitle as a lambda that reads the current start and end dates on every
 * call and formats them with formatDateRange using the given separator.
 */
package com.se.module.seopportunities.ui.screens.filter

import androidx.compose.runtime.MutableState

internal class DateRangeSubtitle(
    private val startDate: MutableState<String?>,
    private val endDate: MutableState<String?>,
    private val dateSeparator: Char,
) : () -> String {

    override operator fun invoke(): String =
        formatDateRange(
            dateSeparator = dateSeparator,
            startDate = startDate.value,
            endDate = endDate.value,
        )
}
