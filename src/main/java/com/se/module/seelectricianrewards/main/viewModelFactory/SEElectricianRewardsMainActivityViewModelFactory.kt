/*
 * Supplies a view model factory whose only initializer builds the main activity view model from
 * the IO dispatcher, the Helpers object and the OkHttp client builder object, so callers pass
 * factory when obtaining that view model.
 */
package com.se.module.seelectricianrewards.main.viewModelFactory

import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel
import com.se.module.seelectricianrewards.network.SEElectricianRewardsOkhttpClientBuilder
import com.se.module.seelectricianrewards.utils.Helpers
import kotlinx.coroutines.Dispatchers

class SEElectricianRewardsMainActivityViewModelFactory {
    companion object {
        val factory = viewModelFactory {
            initializer {
                SEElectricianRewardsMainActivityViewModel(Dispatchers.IO, Helpers, SEElectricianRewardsOkhttpClientBuilder)
            }
        }
    }
}
