/*
 * Wraps one file string for Gson and for Parcel transfer, where the parcel holds only that string.
 */
package com.se.module.seelectricianrewards.home.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Document(
    @SerializedName("file")
    var file: String
):Parcelable {
    companion object CREATOR : Parcelable.Creator<Document> {
        override fun createFromParcel(parcel: Parcel): Document {
            // The !! operator throws a NullPointerException if the string read here is null, so
            // the writer must have stored a non-null file.
            return Document(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Document?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(file)
    }

    override fun describeContents(): Int {
        return 0
    }
}
