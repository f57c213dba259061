/*
 * Holds one show flag, made Parcelable through code that @Parcelize generates.
 */
package com.se.module.seelectricianrewards.main.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FullAddressLabel(
	val show: Boolean
):Parcelable
