/*
 * Handles a newly chosen close date. It stores the value through setCloseDate after safeGet, then
 * runs validateDates at once, so closeDateError reflects the date just stored.
 */
package com.se.module.seopportunities.ui.screens.details

import android.content.Context

import androidx.compose.runtime.MutableState

import com.se.module.seopportunities.utils.safeGet

internal class CloseDateChangeLambda(
    private val closeDate: MutableState<String>,
    private val isCloseDateMandatory: Boolean,
    private val context: Context,
    private val closeDateError: MutableState<String?>
) : (String?) -> Unit {
    override fun invoke(s: String?) {
        closeDate.setCloseDate(safeGet(s))
        // Validation runs after the store so it checks the new date, not the previous one.
        validateDates(
            isCloseDateMandatory = isCloseDateMandatory,
            context = context,
            closeDate = closeDate,
            closeDateError = closeDateError
        )
    }
}
