/*
 * Holds per-media attachment limits that Gson fills from JSON and that Android components pass
 * along as a Parcelable. writeToParcel and createFromParcel must keep the same order: audio,
 * image, notes, video. Each nullable Long is preceded by an int flag, 0 for null and 1 for
 * present, so the reader knows whether a long follows.
 */
package com.se.module.seelectricianrewards.home.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SEAllowedMaxAttachment(

    @SerializedName("audio")
    var mAudio : Long? = null,

    @SerializedName("image")
    val mImage : Int = 0,

    @SerializedName("notes")
    val mNotes : Int = 0,

    @SerializedName("video")
    val mVideo : Long? = null

): Parcelable {
    companion object CREATOR : Parcelable.Creator<SEAllowedMaxAttachment> {
        override fun createFromParcel(parcel: Parcel): SEAllowedMaxAttachment {
            // Reads in write order; for example, null audio, image 3, notes 1 and video 60 arrive
            // as 0, 3, 1, 1, 60.
            return SEAllowedMaxAttachment((if (parcel.readInt() == 0) null else parcel.readLong()), parcel.readInt(), parcel.readInt(), (if (parcel.readInt() == 0) null else parcel.readLong()))
        }

        override fun newArray(size: Int): Array<SEAllowedMaxAttachment?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (this.mAudio == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(this.mAudio!!.toLong())
        }
        parcel.writeInt(this.mImage)
        parcel.writeInt(this.mNotes)
        if (this.mVideo == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(this.mVideo!!.toLong())
        }
    }
}
