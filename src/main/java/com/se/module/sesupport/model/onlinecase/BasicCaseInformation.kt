/*
 * Holds the core fields of an online support case and moves them between Android components as a
 * Parcelable. origin defaults to the mobile-app origin value and portalId to null. The Parcel
 * constructor and writeToParcel use the same seven-field order.
 */
package com.se.module.sesupport.model.onlinecase

import android.os.Parcel
import android.os.Parcelable

data class BasicCaseInformation(
    val origin: String = BasicOrigin.MOBILE_APP.value,
    val subject: String,
    val customerRequest: String,
    val contactId: String?,
    val category: String,
    val commercialReference: String?,
    val portalId: String? = null
) : Parcelable {
    /**
     * origin, subject, customerRequest and category are asserted non-null on read, so a null in
     * any of those positions throws. contactId, commercialReference and portalId may be null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(origin)
        parcel.writeString(subject)
        parcel.writeString(customerRequest)
        parcel.writeString(contactId)
        parcel.writeString(category)
        parcel.writeString(commercialReference)
        parcel.writeString(portalId)
    }

    companion object CREATOR : Parcelable.Creator<BasicCaseInformation> {
        override fun createFromParcel(parcel: Parcel): BasicCaseInformation {
            return BasicCaseInformation(parcel)
        }

        override fun newArray(size: Int): Array<BasicCaseInformation?> {
            return arrayOfNulls(size)
        }
    }
}
