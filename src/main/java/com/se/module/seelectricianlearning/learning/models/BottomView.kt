package com.se.module.seelectricianlearning.learning.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable like its sibling view models, so it can go into a Bundle.
 */
@Parcelize
data class BottomView(
    val show: Boolean
) : Parcelable
