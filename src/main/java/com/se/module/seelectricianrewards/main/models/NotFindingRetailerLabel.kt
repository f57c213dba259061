/*
 * Wraps one show Boolean; copy, equals and hashCode come from the data class.
 */
package com.se.module.seelectricianrewards.main.models

data class NotFindingRetailerLabel(
    val show: Boolean
)
