/*
 * Keeps the generic type List<CityListModel?>? at runtime so Gson can deserialize a city array.
 */
package com.se.module.seelectricianrewards.home.ui.fragments

import com.google.gson.reflect.TypeToken
import com.se.module.seelectricianrewards.invoice.models.CityListModel

internal class SEElectricianRewardsHomePageFragmentCityListTypeToken :
    TypeToken<List<CityListModel?>?>()
