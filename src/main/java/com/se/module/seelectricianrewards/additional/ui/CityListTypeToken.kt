/*
 * Gson type token carrying the full List<CityListModel> type for deserializing a list of cities.
 */
package com.se.module.seelectricianrewards.additional.ui

import com.google.gson.reflect.TypeToken
import com.se.module.seelectricianrewards.invoice.models.CityListModel

class CityListTypeToken : TypeToken<List<CityListModel>>()
