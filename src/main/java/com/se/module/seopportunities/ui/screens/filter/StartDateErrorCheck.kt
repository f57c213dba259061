package com.se.module.seopportunities.ui.screens.filter

import androidx.compose.runtime.MutableState

/**
 * The start date is valid while it has no error.
 */
internal class StartDateErrorCheck(
    private val startDateErrorState: MutableState<String?>
) : Function1<String?, Boolean> {

    override fun invoke(date: String?): Boolean {
        // The date argument is ignored; validity comes only from the stored error.
        return startDateErrorState.value == null
    }
}
