package com.se.module.seelectricianrewards.invoice.ui.fragments

import com.google.gson.reflect.TypeToken
import com.se.module.seelectricianrewards.invoice.models.CityListModel

/**
 * to get list of cities from json
 */
class CityListTypeToken : TypeToken<List<CityListModel>>() {}
