/*
 * Tip image with a title and a url. Gson fills url from the JSON key "Url", and the parcel stores
 * title then url.
 */
package com.welvibex.torvaTro.base.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TipImage(
    val title: String? = null,
    @SerializedName("Url")
    val url: String? = null
) : Parcelable {

    /**
     * The order must match createFromParcel, which reads title first and then url.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TipImage> {
        override fun createFromParcel(parcel: Parcel): TipImage {
            return TipImage(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<TipImage?> {
            return arrayOfNulls(size)
        }
    }
}
