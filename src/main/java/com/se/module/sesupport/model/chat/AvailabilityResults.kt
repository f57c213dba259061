/*
 * Carries an optional list of availability entries plus optional newUrl and text, and parcels them
 * with the list written as a presence flag, a count and then each entry in turn.
 */
package com.se.module.sesupport.model.chat

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AvailabilityResults(
@SerializedName("results") val results: ArrayList<AvailabilityResult>? = null,
@SerializedName("newUrl") val newUrl: String? = null,
@SerializedName("text") val text: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AvailabilityResults> = Creator()
    }

    class Creator : Parcelable.Creator<AvailabilityResults> {
        override fun createFromParcel(parcel: Parcel) = AvailabilityResults(
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    val list = ArrayList<AvailabilityResult>(size)
                    repeat(size) { list.add(AvailabilityResult.CREATOR.createFromParcel(parcel)) }
                    list
                },
                parcel.readString(),
                parcel.readString()
        )

        override fun newArray(size: Int) = Array<AvailabilityResults?>(size) { null }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // An empty list is written as 1,0 and comes back as an empty list, not as null.
            if (results == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(results.size)
                results.forEach { it.writeToParcel(parcel, flags) }
            }
            writeString(newUrl)
            writeString(text)
        }
    }
}
