/*
 * Pairs one VideoDetails with its topic id, read by Gson and made Parcelable by @Parcelize for
 * passing between Android components.
 */
package com.se.module.seelectricianlearning.learning.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class VideoTopicModel(@SerializedName("videoDetails") var videoDetails: VideoDetails,
                           @SerializedName("topicId") var topicId: String):Parcelable
