package com.se.module.seelectricianrewards.main.models

import java.io.Serializable

/**
 * Single show flag; data class provides equals, hashCode and copy.
 */
data class PurchasedOn (
    val show: Boolean
) : Serializable
