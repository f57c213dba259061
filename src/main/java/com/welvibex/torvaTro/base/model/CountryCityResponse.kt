package com.welvibex.torvaTro.base.model

/**
 *  Holds the cities of a country and the name of its default city.
 */
data class CountryCityResponse(
    val items: List<CityDetail>,
    val defaultCityName: String
)
