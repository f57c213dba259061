/*
 * Holds one show flag for the image element, nothing more.
 */
package com.se.module.seelectricianrewards.main.models

data class VoucherImage(
    val show: Boolean,
)
