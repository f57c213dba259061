/*
 * Holds one topic's record as Gson reads it from JSON keys such as "_id" and "videos", with equals
 * and hashCode written by hand so the videos array counts by its elements.
 */
package com.se.module.seelectricianlearning.learning.models

import com.google.gson.annotations.SerializedName

data class VideoDetailsModel(@SerializedName("rewardScheme") val rewardScheme: String,
                             @SerializedName("_id") val _id: String,
                             @SerializedName("topic") val topic: String,
                             @SerializedName("videos") var videos: Array<VideoDetails>,
                             @SerializedName("created") val created: String) {

    // Arrays are compared by content rather than by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class; a null other fails here too, since its javaClass
        // is null.
        if (javaClass != other?.javaClass) return false

        other as VideoDetailsModel

        if (rewardScheme != other.rewardScheme) return false
        if (_id != other._id) return false
        if (topic != other.topic) return false
        // contentEquals is shallow: elements are matched pairwise with VideoDetails' own equals,
        // and arrays of different lengths never match.
        if (!videos.contentEquals(other.videos)) return false
        if (created != other.created) return false

        return true
    }

    override fun hashCode(): Int {
        var result = rewardScheme.hashCode()
        result = 31 * result + _id.hashCode()
        result = 31 * result + topic.hashCode()
        // contentHashCode keeps hashing consistent with equals, so two models with equal arrays
        // give the same hash.
        result = 31 * result + videos.contentHashCode()
        result = 31 * result + created.hashCode()
        return result
    }
}
