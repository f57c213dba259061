/*
 * Carries an application group's description, id, name, image name and a string-typed flag, read
 * from JSON by Gson and passed between Android components as a Parcelable. The Parcel constructor
 * and writeToParcel must handle the fields in the same order.
 */
package com.se.module.seequotev2.model.quote

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OldLoad(
    @SerializedName("applicationGroupDescription")
    var applicationGroupDescription: String?,
    @SerializedName("applicationGroupId")
    var applicationGroupId: Int,
    @SerializedName("applicationGroupName")
    var applicationGroupName: String?,
    @SerializedName("applicationImageName")
    var applicationImageName: String?,
    @SerializedName("isCustomizedSldDesc")
    var isCustomizedSldDesc: String?
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them; readString may return null,
     * which the nullable String fields accept.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(applicationGroupDescription)
        parcel.writeInt(applicationGroupId)
        parcel.writeString(applicationGroupName)
        parcel.writeString(applicationImageName)
        parcel.writeString(isCustomizedSldDesc)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android can rebuild instances from a Parcel; newArray returns an all-null
     * array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<OldLoad> {
        override fun createFromParcel(parcel: Parcel): OldLoad {
            return OldLoad(parcel)
        }

        override fun newArray(size: Int): Array<OldLoad?> {
            return arrayOfNulls(size)
        }
    }
}
