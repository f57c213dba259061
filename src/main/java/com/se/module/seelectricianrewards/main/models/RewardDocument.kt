package com.se.module.seelectricianrewards.main.models

import java.io.Serializable

/**
 * This is only a visibility flag. It is not Parcelable, but Serializable lets it go into a Bundle.
 */
data class RewardDocument(
    val show: Boolean
) : Serializable
