/*
 * Holds a single show flag for SellerNameLabel, with no other data.
 */
package com.se.module.seelectricianrewards.main.models

data class SellerNameLabel(
    val show: Boolean
)
