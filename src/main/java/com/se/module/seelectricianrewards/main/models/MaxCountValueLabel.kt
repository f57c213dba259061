package com.se.module.seelectricianrewards.main.models

/**
 * Only a visibility flag; under Gson's default naming the JSON key is "show".
 */
data class MaxCountValueLabel(
    val show: Boolean
)
