/*
 * Holds a text label and an external URL and parcels them as two strings, text first.
 * createFromParcel passes named arguments, but it still depends on reading the strings in the
 * order writeToParcel wrote them.
 */
package com.welvibex.torvaTro.base.model

import android.os.Parcel
import android.os.Parcelable

data class CallToAction(val text: String? = null, val externalUrl: String? = null)  : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(text)
            writeString(externalUrl)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CallToAction> {
        override fun createFromParcel(parcel: Parcel): CallToAction = CallToAction(
            text = parcel.readString(),
            externalUrl = parcel.readString()
        )
        override fun newArray(size: Int): Array<CallToAction?> = arrayOfNulls(size)
    }
}
