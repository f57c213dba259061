/*
 * Holds the list of availability messages that Gson reads from JSON and lets it travel through an
 * Android Parcel. The writer puts down a count and then each message, and CREATOR reads the count
 * and rebuilds exactly that many, so both sides must keep this order.
 */
package com.se.module.sesupport.model.chat

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class SEChatAvailability(
    @SerializedName("messages") val messages: ArrayList<AvailabilityMessage>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count goes first so the reader knows how many messages follow, and an empty list
        // writes only 0.
        parcel.writeInt(messages.size)
        for (message in messages) {
            message.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SEChatAvailability> {
        override fun createFromParcel(parcel: Parcel): SEChatAvailability {
            val messageSize = parcel.readInt()
            val messages = ArrayList<AvailabilityMessage>(messageSize)
            repeat(messageSize) { messages.add(AvailabilityMessage.CREATOR.createFromParcel(parcel)) }
            return SEChatAvailability(messages)
        }

        override fun newArray(size: Int): Array<SEChatAvailability?> {
            return arrayOfNulls(size)
        }
    }
}
