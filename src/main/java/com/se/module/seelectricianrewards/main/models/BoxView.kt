package com.se.module.seelectricianrewards.main.models

/**
 * show is a val, so changing visibility means making a new instance, for example with copy.
 */
data class BoxView(
    val show: Boolean
)
