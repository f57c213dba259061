/*
 * Holds the List<AlmCountryData> type, which erasure would otherwise hide from Gson.
 */
package com.telbelia

import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.base.model.AlmCountryData

class CountriesWithStateProvinceTypeToken : TypeToken<List<AlmCountryData>>() {
}
