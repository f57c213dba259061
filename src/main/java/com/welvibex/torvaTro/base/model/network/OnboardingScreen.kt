/*
 * Parcelable onboarding screen with title, description, an optional image and an integer position.
 */
package com.welvibex.torvaTro.base.model.network

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OnboardingScreen(
    val title: String,
    val description: String,
    val image: OnboardingPicture?,
    val position: Int,
) : Parcelable
