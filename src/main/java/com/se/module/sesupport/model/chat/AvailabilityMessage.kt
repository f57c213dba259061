/*
 * Gives a typed availability payload Gson field names and makes it Parcelable: the type string
 * goes first, then the nested results are written by their own writer.
 */
package com.se.module.sesupport.model.chat

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AvailabilityMessage(
@SerializedName("type") val type: String,
@SerializedName("message") val message: AvailabilityResults
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AvailabilityMessage> = Creator()
    }

    class Creator : Parcelable.Creator<AvailabilityMessage> {
        /**
         * Reads fields in the order writeToParcel wrote them; the !! expects type never to have
         * been written as null.
         */
        override fun createFromParcel(parcel: Parcel) = AvailabilityMessage(
                parcel.readString()!!,
                AvailabilityResults.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int) = Array<AvailabilityMessage?>(size) { null }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        message.writeToParcel(parcel, flags)
    }
}
