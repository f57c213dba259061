/*
 * Parcelable holder for an onboarding image URL, which may be null.
 */
package com.welvibex.torvaTro.base.model.network

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OnboardingPicture(
    val url: String?
) : Parcelable
