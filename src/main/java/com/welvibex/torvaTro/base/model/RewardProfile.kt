/*
 * Holds a reward availability flag, a success flag and a point balance as a Double.
 */
package com.welvibex.torvaTro.base.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RewardProfile(
        val success : Boolean,
        val isRewardFeatureAvailable : Boolean,
        val rewardPoints : Double) : Parcelable
