/*
 * Holds just a visibility flag and is Serializable, so it can travel inside a Parcel.
 */
package com.se.module.seelectricianrewards.main.models

import java.io.Serializable

data class LastRedeemedLabel(
    val show: Boolean
) : Serializable
