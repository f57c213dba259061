package com.se.module.seelectricianrewards.main.models

/**
 * Read from the "CityLabel" key of CityView; its own key stays lowercase "show".
 */
data class CityLabel(
    val show: Boolean
)
