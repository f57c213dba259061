/*
 * Holds one special event as Gson parses it from the JSON keys named in the @SerializedName
 * annotations, and lets it travel between Android components in a Parcel. The Parcel constructor
 * reads values back in exactly the order writeToParcel writes them: eight strings, a presence flag
 * with the optional nested attachment object, then the event id. Both sides must change together,
 * because a Parcel carries positions but no field names.
 */
package com.se.module.seelectricianrewards.home.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SESpecialEvent(
    @SerializedName("_id")
    var _id: String? = null,

    @SerializedName("roleType")
    var roleType: String? = null,

    @SerializedName("file")
    var file: String? = null,

    @SerializedName("_v")
    var _v: String? = null,

    @SerializedName("created")
    var created: String? = null,

    @SerializedName("status")
    var status: String? = null,

    @SerializedName("description")
    var description: String? = null,

    @SerializedName("title")
    var title: String? = null,

    @SerializedName("allowedMaxAttachment")
    var maxAttachments: SEAllowedMaxAttachment? = null,

    @SerializedName("specialEventId")
    var eventId: String? = null,
) : Parcelable {
    /**
     * Reads the values by position; a flag of 0 leaves maxAttachments null, and any other value
     * parses the nested object from the same parcel straight after the flag.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { SEAllowedMaxAttachment.CREATOR.createFromParcel(parcel) },
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        parcel.writeString(roleType)
        parcel.writeString(file)
        parcel.writeString(_v)
        parcel.writeString(created)
        parcel.writeString(status)
        parcel.writeString(description)
        parcel.writeString(title)
        // Writes 0 for a missing attachment object, or 1 followed by its own fields, to match the
        // flag the Parcel constructor checks before reading them.
        if (maxAttachments == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            maxAttachments!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(eventId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SESpecialEvent> {
        override fun createFromParcel(parcel: Parcel): SESpecialEvent {
            return SESpecialEvent(parcel)
        }

        override fun newArray(size: Int): Array<SESpecialEvent?> {
            return arrayOfNulls(size)
        }
    }
}
