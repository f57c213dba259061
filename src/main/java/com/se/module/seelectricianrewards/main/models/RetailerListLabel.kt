/*
 * Holds the retailer list label's visibility flag; it does not implement Serializable.
 */
package com.se.module.seelectricianrewards.main.models

data class RetailerListLabel(
    val show: Boolean
)
