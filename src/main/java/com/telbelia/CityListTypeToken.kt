package com.telbelia

import com.google.gson.reflect.TypeToken
import com.welvibex.torvaTro.base.model.CountryCityResponse

// Gson type of the getCityList() response
class CityListTypeToken : TypeToken<CountryCityResponse?>() {}
