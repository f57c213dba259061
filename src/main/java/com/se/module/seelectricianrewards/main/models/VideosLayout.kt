/*
 * Describes the videos area of a screen as a show flag plus five nested parts, each mapped from
 * its capitalised JSON key by SerializedName. Unlike VideoLinkButton, it implements neither
 * Serializable nor Parcelable.
 */
package com.se.module.seelectricianrewards.main.models

import com.google.gson.annotations.SerializedName

data class VideosLayout (
        val show: Boolean,

        @SerializedName("VideoImage")
        val videoImage: VideoImage,

        @SerializedName("TickImage")
        val tickImage: TickImage,

        @SerializedName("CountText")
        val countText: CountText,

        @SerializedName("VideosTextLabel")
        val videosTextLabel: VideosTextLabel,

        @SerializedName("IndicatorView")
        val indicatorView: IndicatorView

)
