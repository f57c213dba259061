package com.se.module.seelectricianrewards.main.models

/**
 * Single show flag; data class equality and copy cover it.
 */
data class WebLinkButton(
    val show: Boolean
)
