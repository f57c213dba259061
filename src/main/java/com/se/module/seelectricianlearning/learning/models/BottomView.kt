package com.se.module.seelectricianlearning.learning.models

/**
 * Not Parcelable, unlike its sibling view models, so it cannot go into a Bundle.
 */
data class BottomView(
    val show: Boolean
)
