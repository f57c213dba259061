/*
 * Holds one availability entry with Gson field names and flattens it into a Parcel, writing each
 * nullable flag or number as a presence int followed by the value.
 */
package com.se.module.sesupport.model.chat

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AvailabilityResult(
@SerializedName("id") val id: String,
@SerializedName("isAvailable") val isAvailable: Boolean?,
@SerializedName("estimatedWaitTime") val estimatedWaitTime: Int?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AvailabilityResult> = Creator()
    }

    class Creator : Parcelable.Creator<AvailabilityResult> {
        /**
         * Each nullable field takes one or two ints: a 0 means null with no value after it, while
         * a 1 is followed by the value, so isAvailable=false is written as 1,0.
         */
        override fun createFromParcel(parcel: Parcel) = AvailabilityResult(
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt()
        )

        override fun newArray(size: Int) = Array<AvailabilityResult?>(size) { null }
    }

    override fun describeContents() = 0

    /**
     * The write order id, isAvailable, estimatedWaitTime must stay in step with the reads in
     * createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(id)
            if (isAvailable == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(if (isAvailable) 1 else 0)
            }
            if (estimatedWaitTime == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(estimatedWaitTime)
            }
        }
    }
}
