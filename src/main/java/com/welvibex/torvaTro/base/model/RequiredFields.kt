/*
 * Pairs a field name with its completion flag, and both may be null. Parcelize makes it
 * Parcelable.
 */
package com.welvibex.torvaTro.base.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RequiredFields(val fieldName: String?, val isCompleted: Boolean?) : Parcelable
