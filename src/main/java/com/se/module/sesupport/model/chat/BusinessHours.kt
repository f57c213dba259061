/*
 * Describes opening hours with a time zone, time slots, a name and holidays, optionally overridden
 * by chat-specific hours. Every constructor call runs alignBusinessHours, so when chat has a
 * non-empty time zone its fields replace the general ones. timeZoneId pulls a bare id out of the
 * time zone text. writeToParcel and createFromParcel share one field order, with presence flags
 * for the slot list, intents and chat.
 */
package com.se.module.sesupport.model.chat

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BusinessHours(
@SerializedName("TimeZone") var timeZone: String? = null,
@SerializedName("TimeSlots") var timeSlots: ArrayList<TimeSlot>? = null,
@SerializedName("Name") var name: String? = null,
@SerializedName("Holiday") var holiday: ArrayList<String>? = null,
@SerializedName("intents") val intents: Intents? = null,
@SerializedName("chat") val chat: BusinessHoursChat? = null
) : Parcelable {
    /**
     * Running in init covers objects rebuilt by createFromParcel too; because chat is parceled as
     * well, aligning again yields the same fields.
     */
    init {
        alignBusinessHours()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BusinessHours> = Creator()
    }

    class Creator : Parcelable.Creator<BusinessHours> {
        override fun createFromParcel(parcel: Parcel) = BusinessHours(
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    val list = ArrayList<TimeSlot>(size)
                    repeat(size) { list.add(TimeSlot.CREATOR.createFromParcel(parcel)) }
                    list
                },
                parcel.readString(),
                parcel.createStringArrayList(),
                if (parcel.readInt() == 0) null else Intents.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else BusinessHoursChat.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int) = Array<BusinessHours?>(size) { null }
    }

    // When chat-specific hours carry a time zone, they replace the general hours
    fun alignBusinessHours() {
        // Each chat slot is copied into a new TimeSlot with its start, end and day; a chat without
        // slots leaves timeSlots null.
        if (!chat?.timeZone.isNullOrEmpty()) {
            timeZone = chat?.timeZone
            timeSlots =
                    chat?.timeSlots?.map { TimeSlot(it.startTime, it.endTime, it.dayOfWeek) }
                            ?.toCollection(
                                    ArrayList()
                            )
            name = chat?.name
            holiday = chat?.holiday
        }
    }

    // Extracts the id from the trailing "(...)" part of the time zone text
    fun timeZoneId(): String {
        timeZone?.let {
            // For "GMT+01:00 (Europe/Paris)" the last word is "(Europe/Paris)" and the result is
            // "Europe/Paris"; a last word without "(" gives "", and a lone "(" makes substring
            // throw, which is caught and gives "".
            val timeZoneId = try {
                val tzId = it.split(" ").last()
                if (tzId.startsWith("(")) tzId.substring(1, tzId.length - 1) else ""
            } catch (ex: java.lang.Exception) {
                ""
            }
            return timeZoneId ?: ""
        } ?: run {
            return ""
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(timeZone)
            if (timeSlots == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(timeSlots!!.size)
                timeSlots?.forEach { it.writeToParcel(parcel, flags) }
            }
            writeString(name)
            writeStringList(holiday)
            if (intents == null) writeInt(0)
            else {
                writeInt(1)
                intents.writeToParcel(parcel, flags)
            }
            if (chat == null) writeInt(0)
            else {
                writeInt(1)
                chat.writeToParcel(parcel, flags)
            }
        }
    }
}
