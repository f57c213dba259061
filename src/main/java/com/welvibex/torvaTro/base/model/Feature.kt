/*
 * Pairs a feature name with an ID, filled by Gson from the Name and ID keys and carried as a
 * Parcelable so that ExtendedProfile can nest its features in the same parcel.
 */
package com.welvibex.torvaTro.base.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Feature(

        @SerializedName("Name")
        val name: String,

        @SerializedName("ID")
        val id: String

) : Parcelable {

    override fun describeContents() = 0

    /**
     * Writes name before id, and createFromParcel reads the two strings in that same order, so
     * changing the order on only one side would swap the fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        this.writeString(name)
        this.writeString(id)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Feature> = object : Parcelable.Creator<Feature> {

            override fun createFromParcel(source: Parcel): Feature = with(source) {
                Feature(
                        readString(),
                        readString()
                )
            }

            override fun newArray(size: Int): Array<Feature?> = arrayOfNulls(size)
        }
    }
}
