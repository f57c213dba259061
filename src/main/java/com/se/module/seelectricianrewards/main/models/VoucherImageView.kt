/*
 * Pairs a show flag with an image string, and Serializable lets it pass whole.
 */
package com.se.module.seelectricianrewards.main.models

import java.io.Serializable

data class VoucherImageView(
    val show: Boolean,
    val image: String
) : Serializable
