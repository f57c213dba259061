/*
 * Flow collector that turns each emitted NavigationRoute into one navigation call. It passes the
 * route's path and bundle to navigateWithBundle on the held controller.
 */
package com.se.module.seopportunities.ui.screens.details

import androidx.navigation.NavHostController

import com.se.module.seopportunities.ui.navigation.NavigationRoute
import com.se.module.seopportunities.utils.navigateWithBundle

import kotlinx.coroutines.flow.FlowCollector

internal class NavigateOnRouteCollector<T>(private val navController: NavHostController) : FlowCollector<NavigationRoute> {

    override suspend fun emit(value: NavigationRoute) {
        navController.navigateWithBundle(value.route, value.bundle)
    }
}
