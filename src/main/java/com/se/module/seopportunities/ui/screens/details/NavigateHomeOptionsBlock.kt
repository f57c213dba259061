/*
 * Navigation options that pop up to destination id 0 inclusively and set launchSingleTop so a
 * matching top destination is reused.
 */
package com.se.module.seopportunities.ui.screens.details

import androidx.navigation.NavOptionsBuilder

internal object NavigateHomeOptionsBlock : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.popUpTo(0, PopUpToInclusiveBlock)
        navigate.launchSingleTop = true
    }
}
