/*
 * Holds a site's id and name, which Gson fills from "_id" and "name", and makes the pair
 * Parcelable. Both properties are private, so code outside the class cannot read them by name.
 */
package com.se.module.seelectricianrewards.invoice.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Site(
    @SerializedName("_id")
    private var siteId: String? = null,
    @SerializedName("name")
    private var siteName: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(siteId)
        parcel.writeString(siteName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Site> {
        /**
         * Reads siteId and then siteName, matching the order in writeToParcel. A null written for
         * either value comes back as null.
         */
        override fun createFromParcel(parcel: Parcel): Site {
            return Site(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Site?> {
            return arrayOfNulls(size)
        }
    }
}
