/*
 * Wraps the business hours found under the JSON key "Default" and parcels them as a presence flag
 * followed, when present, by the BusinessHoursChat data.
 */
package com.se.module.sesupport.model.chat

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Intents (
    @SerializedName("Default")
    val businessHoursChat: BusinessHoursChat?
):Parcelable{
    constructor(source: Parcel) : this(
        if (source.readInt() == 0) null else BusinessHoursChat.CREATOR.createFromParcel(source))

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Returning after the 0 flag keeps a null value to a single int, matching the constructor,
        // which reads nothing more when it sees 0.
        if (businessHoursChat == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        businessHoursChat.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Intents> = object : Parcelable.Creator<Intents> {
            override fun createFromParcel(source: Parcel): Intents = Intents(source)
            override fun newArray(size: Int): Array<Intents?> = arrayOfNulls(size)
        }
    }
}
