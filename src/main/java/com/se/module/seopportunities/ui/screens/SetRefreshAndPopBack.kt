package com.se.module.seopportunities.ui.screens

import androidx.navigation.NavHostController

/**
 * Signals the previous opportunity detail screen to refresh
 * (`OPP_DETAIL_REFRESH_FORCEFULLY` set on the parent's
 * savedStateHandle before popping).
 */
class SetRefreshAndPopBack(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        val previousNavController = navController.previousBackStackEntry
        // Set before the pop, while previousBackStackEntry still points at the parent; with no
        // parent, only the pop runs.
        previousNavController
            ?.savedStateHandle
            ?.set("OPP_DETAIL_REFRESH_FORCEFULLY", true)
        navController.popBackStack()
    }
}
