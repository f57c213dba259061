/*
 * Keeps List<AlmCountryData?>? at runtime so Gson builds typed elements.
 */
package com.telbelia

import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.base.model.AlmCountryData

class GetAlmCountryDataTypeToken : TypeToken<List<AlmCountryData?>?>()
