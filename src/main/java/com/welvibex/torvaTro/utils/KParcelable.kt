/*
 * Parcelable base that reports no special contents and leaves writeToParcel for implementers to
 * define.
 */
package com.welvibex.torvaTro.utils

import android.os.Parcel
import android.os.Parcelable

@Deprecated(message = "User Kotlin @Parcelize instead")
interface KParcelable : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int)
}
