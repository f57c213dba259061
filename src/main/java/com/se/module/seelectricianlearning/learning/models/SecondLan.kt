/*
 * Holds one show flag that can be parcelled between Android components.
 */
package com.se.module.seelectricianlearning.learning.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SecondLan(val show: Boolean) : Parcelable
