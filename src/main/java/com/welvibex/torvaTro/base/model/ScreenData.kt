/*
 * Parcelable counts by status plus optional training groups; only registered and trainings can be
 * reassigned.
 */
package com.welvibex.torvaTro.base.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ScreenData(
        var registered: Int,
        val inProgress: Int,
        val completed: Int,
        var trainings: List<GroupData>?
) : Parcelable
