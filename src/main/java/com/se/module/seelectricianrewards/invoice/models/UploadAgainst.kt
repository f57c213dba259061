/*
 * Carries a name and a mobile number, which Gson fills from "name" and "mobile", as a Parcelable
 * so the pair can move between Android components.
 */
package com.se.module.seelectricianrewards.invoice.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UploadAgainst(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("mobile")
    var mobile: String? = null
): Parcelable{

    /**
     * Writes name before mobile, and createFromParcel relies on that order. Swapping these lines
     * would swap the two values on the receiving side without any error, because both are strings.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(mobile)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UploadAgainst> {
        override fun createFromParcel(parcel: Parcel): UploadAgainst {
            return UploadAgainst(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UploadAgainst?> {
            return arrayOfNulls(size)
        }
    }
}
