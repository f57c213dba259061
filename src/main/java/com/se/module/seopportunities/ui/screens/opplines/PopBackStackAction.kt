package com.se.module.seopportunities.ui.screens.opplines

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

/**
 * Action to pop back to the previous screen.
 * Sets a flag on the previous entry to refresh opportunity details when the refresh state is set.
 *
 * @param navController Navigation controller.
 * @param refreshOppDetailData State holding whether to refresh opportunity details.
 */
internal class PopBackStackAction(
    private val navController: NavHostController,
    private val refreshOppDetailData: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        if (refreshOppDetailData.value) {
            // Set this before popping, because afterwards previousBackStackEntry no longer points
            // at the screen being returned to.
            navController.previousBackStackEntry?.savedStateHandle?.set("OPP_DETAIL_REFRESH_FORCEFULLY", true)
        }
        navController.popBackStack()
    }
}
