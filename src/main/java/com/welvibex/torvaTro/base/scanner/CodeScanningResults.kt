/*
 * Carries a nullable serial number and antifake string across Android Parcels; writeToParcel
 * flattens them and the CREATOR companion rebuilds them.
 */
package com.welvibex.torvaTro.base.scanner

import android.os.Parcel
import android.os.Parcelable

data class CodeScanningResults(val sn: String? = null, val antifake: String? = null) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sn)
        dest.writeString(antifake)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CodeScanningResults> {
        override fun createFromParcel(parcel: Parcel): CodeScanningResults {
            // Reads sn first because writeToParcel wrote it first; swapping these reads would swap
            // the two fields.
            return CodeScanningResults(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<CodeScanningResults?> {
            return arrayOfNulls(size)
        }
    }
}
