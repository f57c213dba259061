/*
 * Holds one video as read from JSON by Gson: the users who favourited and viewed it, its view
 * count, points, reward scheme and display text. writeToParcel writes the twelve fields in
 * declaration order, and CREATOR reads them back in that same order, so both lists must change
 * together. equals and hashCode are written by hand so that the two string arrays count by their
 * contents.
 */
package com.se.module.seelectricianlearning.learning.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VideoDetails(
    @SerializedName("favouriteBy")
    var favouriteBy: Array<String>,

    @SerializedName("viewedBy")
    val viewedBy: Array<String>,

    @SerializedName("viewedCount")
    val viewedCount: Int,

    @SerializedName("points")
    val points: String,

    @SerializedName("rewardScheme")
    val rewardScheme: String,

    @SerializedName("created")
    val created: String,

    @SerializedName("_id")
    var _id: String,

    @SerializedName("link")
    val link: String,

    @SerializedName("title")
    val title: String,

    @SerializedName("thumbnail")
    val thumbnail: String,

    @SerializedName("videoDescription")
    var videoDescription: String,

    @SerializedName("videoLength")
    var videoLength: String
) : Parcelable {

    /**
     * The write order is the parcel layout that createFromParcel reads. Moving one write without
     * the matching read shifts every later field and can make a read type fail.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringArray(favouriteBy)
        parcel.writeStringArray(viewedBy)
        parcel.writeInt(viewedCount)
        parcel.writeString(points)
        parcel.writeString(rewardScheme)
        parcel.writeString(created)
        parcel.writeString(_id)
        parcel.writeString(link)
        parcel.writeString(title)
        parcel.writeString(thumbnail)
        parcel.writeString(videoDescription)
        parcel.writeString(videoLength
        )
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Arrays are compared by content rather than by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // This rejects null and any object of another type before the cast below.
        if (javaClass != other?.javaClass) return false

        other as VideoDetails

        // contentEquals compares the elements in order, so ["a","b"] and ["b","a"] are not equal.
        if (!favouriteBy.contentEquals(other.favouriteBy)) return false
        if (!viewedBy.contentEquals(other.viewedBy)) return false
        if (viewedCount != other.viewedCount) return false
        if (points != other.points) return false
        if (rewardScheme != other.rewardScheme) return false
        if (created != other.created) return false
        if (_id != other._id) return false
        if (link != other.link) return false
        if (title != other.title) return false
        if (thumbnail != other.thumbnail) return false
        if (videoDescription != other.videoDescription) return false
        if (videoLength != other.videoLength) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes the same fields that equals checks, each step multiplying by 31, so equal videos
        // get equal hashes. contentHashCode matches contentEquals for the arrays.
        var result = favouriteBy.contentHashCode()
        result = 31 * result + viewedBy.contentHashCode()
        // The Int count is added as it is, without a hashCode call.
        result = 31 * result + viewedCount
        result = 31 * result + points.hashCode()
        result = 31 * result + rewardScheme.hashCode()
        result = 31 * result + created.hashCode()
        result = 31 * result + _id.hashCode()
        result = 31 * result + link.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + thumbnail.hashCode()
        result = 31 * result + videoDescription.hashCode()
        result = 31 * result + videoLength.hashCode()
        return result
    }

    companion object CREATOR : Parcelable.Creator<VideoDetails> {
        override fun createFromParcel(parcel: Parcel): VideoDetails {
            // The arguments are read in writeToParcel's order. Because every field is non-null,
            // each !! throws if an array or string comes back null.
            return VideoDetails(
                parcel.createStringArray()!!,
                parcel.createStringArray()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * The framework fills this array of nulls with instances.
         */
        override fun newArray(size: Int): Array<VideoDetails?> {
            return arrayOfNulls(size)
        }
    }


}
