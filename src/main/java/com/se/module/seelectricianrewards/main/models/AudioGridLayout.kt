/*
 * Gson maps the capitalized JSON keys in each @SerializedName to these camelCase properties.
 * Unlike the flag-only models, this class is not Serializable.
 */
package com.se.module.seelectricianrewards.main.models

import com.google.gson.annotations.SerializedName

data class AudioGridLayout(
    val show: Boolean,
    @SerializedName("AudiosTextLabel")val audiosTextLabel: AudiosTextLabel,
    @SerializedName("CountText")val countText: CountText,
    @SerializedName("Divider")val divider: Divider,
    @SerializedName("UploadButton1")val uploadButton1: UploadButton1,
    @SerializedName("UploadButton2")val uploadButton2: UploadButton2
)
