/*
 * Carries a purchase id and business unit that Gson fills from JSON and that Android can pass in a
 * Parcel.
 */
package com.se.module.sedeliverynote.data.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserInfo(
    @SerializedName("purchaseId")
    var purchaseId: String? = null,

    @SerializedName("businessUnit")
    var businessUnit: String? = null,
) : Parcelable {

    /**
     * Reads both strings in the order write stores them, so swapping the reads would put each
     * value into the other field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    // Writes and reads the fields in declaration order
    companion object : Parceler<UserInfo> {
        override fun UserInfo.write(parcel: Parcel, flags: Int) {
            parcel.writeString(purchaseId)
            parcel.writeString(businessUnit)
        }

        // With this companion Parceler, Parcelize uses this code instead of generating its own
        // parcel code.
        override fun create(parcel: Parcel): UserInfo {
            return UserInfo(parcel)
        }
    }
}
