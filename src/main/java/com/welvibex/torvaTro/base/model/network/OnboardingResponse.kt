/*
 * Onboarding payload: a title plus a mutable ArrayList of screens.
 */
package com.welvibex.torvaTro.base.model.network

import java.util.ArrayList

data class OnboardingResponse(
    val title: String,
    val screens: ArrayList<OnboardingScreen>
)
