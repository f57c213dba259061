/*
 * Stateless callback that takes a CountryJSON and hands its mobile number code value to
 * Helpers.putPersistentData under the key MobileNumberCode.
 */
package com.se.module.seelectricianrewards.home.ui.fragments

import com.se.module.seelectricianrewards.main.models.CountryJSON
import com.se.module.seelectricianrewards.utils.Helpers

internal object SEElectricianRewardsHomePageFragmentCountryObserver : Function1<CountryJSON, Unit> {
    override fun invoke(country: CountryJSON){
        Helpers.putPersistentData(
            "MobileNumberCode",
            country.mobileNumberCode.value
        )
    }
}
