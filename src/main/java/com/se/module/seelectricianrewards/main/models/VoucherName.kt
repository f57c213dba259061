/*
 * Holds one show flag, the same shape as VoucherId and VoucherImage.
 */
package com.se.module.seelectricianrewards.main.models

data class VoucherName(
    val show: Boolean
)
