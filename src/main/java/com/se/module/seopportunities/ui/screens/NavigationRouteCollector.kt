/*
 * Collects navigation routes from a flow and moves the controller to each one, passing its bundle
 * along with the route.
 */
package com.se.module.seopportunities.ui.screens

import androidx.navigation.NavHostController
import com.se.module.seopportunities.ui.navigation.NavigationRoute
import com.se.module.seopportunities.utils.navigateWithBundle
import kotlinx.coroutines.flow.FlowCollector

internal class NavigationRouteCollector(private val navController: NavHostController) : FlowCollector<NavigationRoute> {
    override suspend fun emit(value: NavigationRoute) {
        val route = value.route
        val bundle = value.bundle
        navController.navigateWithBundle(route, bundle)
    }
}
