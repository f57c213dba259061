/*
 * Groups the video grid's show flag with its label, count text, divider and two upload buttons.
 * Gson reads these from capitalized keys, and the flag from "show".
 */
package com.se.module.seelectricianrewards.main.models

import com.google.gson.annotations.SerializedName

data class VideoGridLayout(
    val show: Boolean,
    @SerializedName("VideosTextLabel")
    val videosTextLabel: VideosTextLabel,
    @SerializedName("CountText")
    val countText: CountText,
    @SerializedName("Divider")
    val divider: Divider,
    @SerializedName("UploadButton1")
    val uploadButton1: UploadButton1,
    @SerializedName("UploadButton2")
    val uploadButton2: UploadButton2
)
