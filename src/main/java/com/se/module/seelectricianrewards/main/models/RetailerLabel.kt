/*
 * One flag for the retailer label, which RejectedLayout parcels through writeValue as
 * Serializable.
 */
package com.se.module.seelectricianrewards.main.models

import java.io.Serializable

data class RetailerLabel(
    val show: Boolean
) : Serializable
