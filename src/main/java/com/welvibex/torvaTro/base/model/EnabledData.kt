/*
 * A Parcelable nullable flag, whose write and read code @Parcelize generates.
 */
package com.welvibex.torvaTro.base.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EnabledData(val enabled: Boolean?) : Parcelable
