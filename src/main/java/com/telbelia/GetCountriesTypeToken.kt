/*
 * Subclassing TypeToken keeps List<CountryModel> available to Gson despite erasure.
 */
package com.telbelia

import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.base.model.CountryModel

class GetCountriesTypeToken : TypeToken<List<CountryModel>>()
