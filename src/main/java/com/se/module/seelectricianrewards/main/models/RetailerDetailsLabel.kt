/*
 * One flag that controls whether the retailer details label is displayed.
 */
package com.se.module.seelectricianrewards.main.models

import java.io.Serializable

data class RetailerDetailsLabel(
    val show: Boolean
) : Serializable
