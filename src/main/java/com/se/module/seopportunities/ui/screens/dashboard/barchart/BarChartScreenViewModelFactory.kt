/*
 * Returns a new BarChartScreenViewModel on every invocation, taking no arguments.
 */
package com.se.module.seopportunities.ui.screens.dashboard.barchart

internal object BarChartScreenViewModelFactory : Function0<BarChartScreenViewModel> {

    override fun invoke() = BarChartScreenViewModel()
}
