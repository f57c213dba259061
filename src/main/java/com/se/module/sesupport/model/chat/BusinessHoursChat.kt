/*
 * Carries one set of chat business hours parsed by Gson and passed between Android components as a
 * Parcelable. The Parcel constructor must read timeZone, slots, name and holidays in exactly the
 * order writeToParcel writes them, so any field change has to touch both.
 */
package com.se.module.sesupport.model.chat

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BusinessHoursChat(
    @SerializedName("timeZone")
    var timeZone: String? = null,
    @SerializedName("timeSlots")
    var timeSlots: ArrayList<TimeSlotChat>? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("holidays")
    var holiday: ArrayList<String>? = null
) : Parcelable {
    constructor(source: Parcel) : this(
        source.readString(),
        if (source.readInt() == 0) null else source.readInt().let { size ->
            ArrayList<TimeSlotChat>(size).apply {
                repeat(size) { add(TimeSlotChat.CREATOR.createFromParcel(source)) }
            }
        },
        source.readString(),
        source.createStringArrayList()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(timeZone)
        // presence flag, then the list size and each entry
        val slots = timeSlots
        if (slots == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(slots.size)
            for (slot in slots) {
                slot.writeToParcel(this, flags)
            }
        }
        writeString(name)
        // A null holiday list round-trips as null through createStringArrayList in the Parcel
        // constructor.
        writeStringList(holiday)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BusinessHoursChat> = object : Parcelable.Creator<BusinessHoursChat> {
            override fun createFromParcel(source: Parcel): BusinessHoursChat = BusinessHoursChat(source)
            override fun newArray(size: Int): Array<BusinessHoursChat?> = arrayOfNulls(size)
        }
    }
}
