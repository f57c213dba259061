/*
 * Holds an image string and a visibility flag; it is Serializable, so Rewards can parcel it with
 * writeValue.
 */
package com.se.module.seelectricianrewards.main.models

import java.io.Serializable

data class RewardsImageView(
    val image: String,
    val show: Boolean
) : Serializable
