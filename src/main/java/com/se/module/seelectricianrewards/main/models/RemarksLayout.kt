/*
 * Describes a remarks section as a visibility flag plus a divider and two label parts. Gson parses
 * it from JSON, and it passes between Android components as a Parcelable. Because show has no
 * SerializedName, Gson matches it by the field name itself.
 */
package com.se.module.seelectricianrewards.main.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RemarksLayout(
    val show: Boolean,
    @SerializedName("Divider")
    val divider: Divider,
    @SerializedName("RemarksLabel")
    val remarksLabel: RemarksLabel,
    @SerializedName("RemarksExplanationLabel")
    val remarksExplanationLabel: RemarksExplanationLabel
) : Parcelable {
    /**
     * The Boolean comes back from an int, where any non-zero value means true. The three parts
     * follow in the order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readValue(RemarksLayout::class.java.classLoader) as Divider,
        parcel.readValue(RemarksLayout::class.java.classLoader) as RemarksLabel,
        parcel.readValue(RemarksLayout::class.java.classLoader) as RemarksExplanationLabel
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel has no Boolean write here, so the flag is stored as 1 or 0, which the constructor
        // decodes.
        parcel.writeInt(if (show) 1 else 0)
        parcel.writeValue(divider)
        parcel.writeValue(remarksLabel)
        parcel.writeValue(remarksExplanationLabel)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RemarksLayout> {
        override fun createFromParcel(parcel: Parcel): RemarksLayout {
            return RemarksLayout(parcel)
        }

        override fun newArray(size: Int): Array<RemarksLayout?> {
            return arrayOfNulls(size)
        }
    }
}
