package com.se.module.seelectricianrewards.main.models

/** Only a visibility flag, read by Gson from JSON key "show". */
data class IndicatorView(
    val show: Boolean
)
