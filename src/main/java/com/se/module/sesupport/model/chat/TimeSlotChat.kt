/*
 * Same shape as TimeSlot but mapped from the camelCase JSON keys startTime, endTime and dayOfWeek.
 * It is parcelled as three strings in that order.
 */
package com.se.module.sesupport.model.chat

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TimeSlotChat(
    @SerializedName("startTime") val startTime: String?,
    @SerializedName("endTime") val endTime: String?,
    @SerializedName("dayOfWeek") val dayOfWeek: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(startTime)
        parcel.writeString(endTime)
        parcel.writeString(dayOfWeek)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TimeSlotChat> {
        override fun createFromParcel(parcel: Parcel): TimeSlotChat {
            // Reads run left to right as constructor arguments, so they must match the order in
            // writeToParcel, and a null string that was written reads back as null.
            return TimeSlotChat(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<TimeSlotChat?> {
            return arrayOfNulls(size)
        }
    }
}
