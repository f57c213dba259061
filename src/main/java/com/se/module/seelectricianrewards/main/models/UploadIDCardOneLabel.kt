package com.se.module.seelectricianrewards.main.models

/**
 * Holds only a show flag; unlike UploadIDCardTwoLabel, it is not Parcelable.
 */
data class UploadIDCardOneLabel(
    val show: Boolean
)
