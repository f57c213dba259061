/*
 * Account details passed between Android components as a Parcelable. The three strings are written
 * and read back in one fixed order, so the writer and CREATOR must change together.
 */
package com.welvibex.torvaTro.base.model

import android.os.Parcel
import android.os.Parcelable

data class TemporaryAccount(
    var accountName: String? = null,
    var purchaserID: String? = null,
    var location: String? = null
) : Parcelable {
    /**
     * The order must match createFromParcel: name, purchaser id, then location. A mismatch would
     * silently swap field values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(accountName)
        dest.writeString(purchaserID)
        dest.writeString(location)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TemporaryAccount> {
        override fun createFromParcel(parcel: Parcel): TemporaryAccount {
            return TemporaryAccount(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

        }

        override fun newArray(size: Int): Array<TemporaryAccount?> {
            return arrayOfNulls(size)
        }
    }

}
