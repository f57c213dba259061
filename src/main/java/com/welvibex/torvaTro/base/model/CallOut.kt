/*
 * Parcels an optional CallOutLink by writing an int presence flag before the link's own fields.
 * createFromParcel reads that flag first and only then delegates to CallOutLink's creator, so both
 * sides must agree on the order.
 */
package com.welvibex.torvaTro.base.model

import android.os.Parcel
import android.os.Parcelable

data class CallOut(val link: CallOutLink? = null)  : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Flag 0 means nothing follows, so no link fields are written for a null link.
        if(link == null) {
            dest.writeInt(0)
        }else {
            dest.writeInt(1)
            link.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int  = 0


    companion object CREATOR : Parcelable.Creator<CallOut> {
        override fun createFromParcel(parcel: Parcel): CallOut = CallOut(
            if(parcel.readInt() != 0) {
                CallOutLink.CREATOR.createFromParcel(parcel)
            }else {
                null
            }
        )
        override fun newArray(size: Int): Array<CallOut?> = arrayOfNulls(size)
    }
}
