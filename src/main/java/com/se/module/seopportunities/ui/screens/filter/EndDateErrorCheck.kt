package com.se.module.seopportunities.ui.screens.filter

import androidx.compose.runtime.MutableState

/**
 * The end date is valid while it has no error.
 */
internal class EndDateErrorCheck(
    private val endDateErrorState: MutableState<String?>
) : Function1<String?, Boolean> {
    override fun invoke(date: String?): Boolean {
        // The date argument is ignored; validity comes only from the stored error.
        return endDateErrorState.value == null
    }
}
