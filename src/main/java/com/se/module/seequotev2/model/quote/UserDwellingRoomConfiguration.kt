/*
 * Parcelable holder for one room configuration, whose Parcel constructor reads fields in the same
 * fixed order that writeToParcel writes them. The nullable device is stored as an int marker (0
 * for absent, 1 for present). When present, the marker is followed by AllDevice's own parcel data.
 * CREATOR is the factory Android uses to rebuild instances from a Parcel.
 */
package com.se.module.seequotev2.model.quote

import android.os.Parcel
import android.os.Parcelable

data class UserDwellingRoomConfiguration(
    val savedState: Int,
    val userDwellingRoomConfigurationId: Int,
    val userDwellingRoomId: Int,
    val device: AllDevice? = null,
    val productScopeRangeId: Int,
    val productScopeColorId: Int,
    val deviceId: Int
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt().let {
            // A marker of 0 gives null; any other value makes the next bytes be read as an
            // AllDevice.
            if (it == 0) {
                null
            } else {
                AllDevice.CREATOR.createFromParcel(parcel)
            }
        },
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order must match the constructor's read order exactly: moving or adding one
        // write shifts every later read.
        parcel.writeInt(savedState)
        parcel.writeInt(userDwellingRoomConfigurationId)
        parcel.writeInt(userDwellingRoomId)
        if (device == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            device.writeToParcel(parcel, flags)
        }
        parcel.writeInt(productScopeRangeId)
        parcel.writeInt(productScopeColorId)
        parcel.writeInt(deviceId)
    }

    companion object CREATOR : Parcelable.Creator<UserDwellingRoomConfiguration> {
        override fun createFromParcel(parcel: Parcel): UserDwellingRoomConfiguration {
            return UserDwellingRoomConfiguration(parcel)
        }

        override fun newArray(size: Int): Array<UserDwellingRoomConfiguration?> {
            return arrayOfNulls(size)
        }
    }
}
