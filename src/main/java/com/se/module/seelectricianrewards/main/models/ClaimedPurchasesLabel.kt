/*
 * Holds one show flag, read by Gson from a same-named key.
 */
package com.se.module.seelectricianrewards.main.models

data class ClaimedPurchasesLabel(
    val show: Boolean
)
