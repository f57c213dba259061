/*
 * Holds a preference-center ID and a collection-point ID and makes the pair Parcelable by hand.
 */
package com.se.module.seconsent.models

import android.os.Parcel
import android.os.Parcelable

data class ConsentConfig(
    val preferenceCenterId: String,
    val collectionPointId: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(preferenceCenterId)
        out.writeString(collectionPointId)
    }

    companion object CREATOR : Parcelable.Creator<ConsentConfig> {
        override fun createFromParcel(parcel: Parcel): ConsentConfig {
            // Reads in the order writeToParcel writes. The !! throws if a null string was read.
            return ConsentConfig(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ConsentConfig?> {
            return arrayOfNulls(size)
        }
    }
}
