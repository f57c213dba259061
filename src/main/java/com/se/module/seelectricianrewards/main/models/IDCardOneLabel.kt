package com.se.module.seelectricianrewards.main.models

/**
 * Read from the JSON key IDCardOneLabel inside IDCardOneView.
 */
data class IDCardOneLabel(
    val show: Boolean,
)
