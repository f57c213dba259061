/*
 * Holds one show flag, which Gson reads under the field name show.
 */
package com.se.module.seelectricianlearning.learning.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CloseView(
    val show: Boolean
) : Parcelable
