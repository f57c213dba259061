/*
 * Plain data class with one show flag, neither Serializable nor Parcelable.
 */
package com.se.module.seelectricianrewards.main.models

data class UploadImageDescriptionLabel(
    val show: Boolean
)
