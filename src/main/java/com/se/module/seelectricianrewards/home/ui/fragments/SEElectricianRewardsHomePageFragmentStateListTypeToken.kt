/*
 * Keeps the generic type List<StateListModel?>? at runtime so Gson can deserialize a state array.
 */
package com.se.module.seelectricianrewards.home.ui.fragments

import com.google.gson.reflect.TypeToken
import com.se.module.seelectricianrewards.invoice.models.StateListModel

internal class SEElectricianRewardsHomePageFragmentStateListTypeToken :
    TypeToken<List<StateListModel?>?>()
