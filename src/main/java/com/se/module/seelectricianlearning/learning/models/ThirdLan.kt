/*
 * Wraps one show flag in a Parcelable so it can be passed through intents or bundles.
 */
package com.se.module.seelectricianlearning.learning.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ThirdLan(val show: Boolean) : Parcelable
