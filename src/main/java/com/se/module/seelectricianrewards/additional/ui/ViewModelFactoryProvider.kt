/*
 * Always supplies the factory held by SEElectricianRewardsAdditionalDetailsViewModel, so view
 * models are built with it rather than with an owner's default factory.
 */
package com.se.module.seelectricianrewards.additional.ui

import androidx.lifecycle.ViewModelProvider
import com.se.module.seelectricianrewards.additional.viewmodel.SEElectricianRewardsAdditionalDetailsViewModel

private class ViewModelFactoryProvider : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        SEElectricianRewardsAdditionalDetailsViewModel.factory
}
