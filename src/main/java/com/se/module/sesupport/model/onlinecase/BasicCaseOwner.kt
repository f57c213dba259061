/*
 * Names the owner group of a case, defaulting to the primary group value, and parcels that single
 * string.
 */
package com.se.module.sesupport.model.onlinecase

import android.os.Parcel
import android.os.Parcelable

data class BasicCaseOwner(val groupName: String = BasicOwnerGroupName.PRIMARY.value) : Parcelable {
    /**
     * Reading a null string here throws instead of falling back to the default, because the value
     * is asserted non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(groupName)
    }

    companion object CREATOR : Parcelable.Creator<BasicCaseOwner> {
        override fun createFromParcel(parcel: Parcel): BasicCaseOwner {
            return BasicCaseOwner(parcel)
        }

        override fun newArray(size: Int): Array<BasicCaseOwner?> {
            return arrayOfNulls(size)
        }
    }
}
