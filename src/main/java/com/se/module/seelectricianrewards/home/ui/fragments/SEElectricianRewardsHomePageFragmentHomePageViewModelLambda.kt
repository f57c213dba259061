/*
 * Single shared producer that returns SEElectricianRewardsHomePageViewModel.Factory on every call,
 * so a view model lookup builds the home page view model with that factory.
 */
package com.se.module.seelectricianrewards.home.ui.fragments

import androidx.lifecycle.ViewModelProvider

import com.se.module.seelectricianrewards.home.viewModel.SEElectricianRewardsHomePageViewModel

internal object SEElectricianRewardsHomePageFragmentHomePageViewModelLambda : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return SEElectricianRewardsHomePageViewModel.Factory
    }
}
