package com.se.module.seopportunities.ui.screens.details

import androidx.navigation.NavHostController

internal class RefreshAndPopBackStackAction(
    private val shouldUpdateDetailsPage: Boolean,
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        // Set the flag before popping, because afterwards previousBackStackEntry points one entry
        // further back. With no previous entry nothing is stored, but it still pops.
        if (shouldUpdateDetailsPage) {
            // Tell the previous screen to reload its data when it comes back into view
            navController.previousBackStackEntry?.savedStateHandle?.set(
                "OPP_DETAIL_REFRESH_FORCEFULLY",
                true
            )
        }
        navController.popBackStack()
    }
}
