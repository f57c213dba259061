package com.se.module.seelectricianrewards.main.models

/**
 * Gson maps the JSON key "show" by field name, as no SerializedName is set.
 */
data class VerifiedTitleLabel(
    val show: Boolean
)
