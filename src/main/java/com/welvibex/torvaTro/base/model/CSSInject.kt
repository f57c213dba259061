/*
 * Wraps one nullable string so it can travel in a Parcel. The string is the only field written and
 * read back, so a null value survives the round trip.
 */
package com.welvibex.torvaTro.base.model

import android.os.Parcel
import android.os.Parcelable

data class CSSInject(val inject: String?)  : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(inject)
    }

    override fun describeContents(): Int  = 0


    companion object CREATOR : Parcelable.Creator<CSSInject> {
        override fun createFromParcel(parcel: Parcel): CSSInject = CSSInject(parcel.readString())
        override fun newArray(size: Int): Array<CSSInject?> = arrayOfNulls(size)
    }
}
