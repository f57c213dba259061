package com.se.module.seelectricianrewards.main.models

/**
 * This is only a visibility flag. It is not Parcelable, so it cannot go into a Bundle as is.
 */
data class RewardDocument(
    val show: Boolean
)
