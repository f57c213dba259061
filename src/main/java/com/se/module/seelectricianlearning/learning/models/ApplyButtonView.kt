/*
 * One show flag, Parcelable so that ApplyParentView can embed it.
 */
package com.se.module.seelectricianlearning.learning.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ApplyButtonView(
    val show: Boolean
) : Parcelable
