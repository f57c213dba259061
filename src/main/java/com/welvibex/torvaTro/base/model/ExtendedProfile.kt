/*
 * Holds a reward-point total and an optional feature list, filled by Gson from the RewardPoints
 * and Features keys and passed between Android components as a Parcelable. writeToParcel and
 * CREATOR must keep the same field order.
 */
package com.welvibex.torvaTro.base.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ExtendedProfile(

        @SerializedName("RewardPoints")
        val rewardPoints: Float,

        @SerializedName("Features")
        val features: List<Feature>?

) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeFloat(rewardPoints)
        // A null list is written as a lone 0, and a present list as 1, then its size, then each
        // feature, so a reader can tell a null list from an empty one.
        with(features) {
            this?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach { feature -> feature.writeToParcel(parcel, 0) }
            } ?: writeInt(0)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ExtendedProfile> = object : Parcelable.Creator<ExtendedProfile> {

            override fun createFromParcel(source: Parcel): ExtendedProfile = with(source) {
                // Reads in write order: the float, then the flag, then the size and that many
                // features only when the flag is nonzero. For example, a flag of 1 and a size of 2
                // read two Feature records.
                ExtendedProfile(
                        readFloat(),
                        if (readInt() != 0)
                            (0 until readInt()).map { Feature.CREATOR.createFromParcel(source) }
                        else null
                )
            }

            override fun newArray(size: Int): Array<ExtendedProfile?> = arrayOfNulls(size)
        }
    }
}
