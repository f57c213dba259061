package com.se.module.seopportunities.ui.screens

import androidx.navigation.NavHostController

import com.se.module.seopportunities.ui.navigation.NavigationRoute
import com.se.module.seopportunities.utils.navigateWithBundle

import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns each emitted route into one navigation call carrying that route's bundle.
 */
internal class NavigationRouteCollector(private val navController: NavHostController) :
    FlowCollector<NavigationRoute> {
    override suspend fun emit(value: NavigationRoute) {
        navController.navigateWithBundle(
            routeName = value.route,
            bundle = value.bundle
        )
    }
}
