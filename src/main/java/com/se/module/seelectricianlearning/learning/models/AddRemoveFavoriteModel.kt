/*
 * Holds a topic id, video id and status under Gson JSON names, and is Parcelable so it fits into a
 * Bundle.
 */
package com.se.module.seelectricianlearning.learning.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddRemoveFavoriteModel(
    @SerializedName("topicId")
    var topicId: String,
    @SerializedName("videoId")
    var videoId: String,
    @SerializedName("status")
    var status: String
) : Parcelable
