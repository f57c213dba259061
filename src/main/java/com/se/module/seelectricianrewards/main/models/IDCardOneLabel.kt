/*
 * Holds one show flag; being Serializable lets IDCardOneView parcel it through writeValue.
 */
package com.se.module.seelectricianrewards.main.models

import java.io.Serializable

data class IDCardOneLabel(
    val show: Boolean,
) : Serializable
