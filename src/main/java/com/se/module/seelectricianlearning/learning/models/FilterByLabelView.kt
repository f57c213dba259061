/*
 * A single show flag that is Parcelable and has no custom JSON name.
 */
package com.se.module.seelectricianlearning.learning.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FilterByLabelView(
    val show: Boolean
) : Parcelable
