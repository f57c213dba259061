/*
 * Carries a nullable deal flag and a deal banner string, filled from JSON by Gson through the
 * serialized names and passed through a Parcel. Writing and reading must use the same order: the
 * flag's presence int, then its 0 or 1 value if present, then the banner string.
 */
package com.se.module.seelectricianrewards.home.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Banner(
    @SerializedName("isDealAvailable")
    var isDealAvailable: Boolean? = null,

    @SerializedName("dealBanner")
    var dealBanner:String? = null,
): Parcelable {
    companion object CREATOR : Parcelable.Creator<Banner> {
        override fun createFromParcel(parcel: Parcel): Banner {
            // Reads the presence int first, so a written pair 1,1 gives true, 1,0 gives false, and
            // a lone 0 gives null with no second int read.
            return Banner(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Banner?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A presence flag precedes the value when it is set
        val dealAvailable = isDealAvailable
        if (dealAvailable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (dealAvailable) 1 else 0)
        }
        parcel.writeString(dealBanner)
    }

    override fun describeContents(): Int {
        return 0
    }
}
