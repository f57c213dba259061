/*
 * Parcelable leaf entry of the contact tree, exposed through SEContactInformation. It holds a
 * title and phone number, with an optional extension and info. Fields are written and read in the
 * same fixed order: title, number, extension, info.
 */
package com.se.module.sesupport.model.phonecall

import android.os.Parcel
import android.os.Parcelable

class CustomerCareContact(
    override val title: String,
    val phoneNumber: String,
    val phoneExtension: String? = "",
    override val info: String? = ""
) : SEContactInformation, Parcelable {

    /**
     * title and phoneNumber are non-null, so the !! throws NullPointerException if the parcel
     * holds null at those positions.
     */
    constructor(parcel: Parcel) : this(
        title = parcel.readString()!!,
        phoneNumber = parcel.readString()!!,
        phoneExtension = parcel.readString(),
        info = parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(phoneNumber)
        parcel.writeString(phoneExtension)
        parcel.writeString(info)
    }

    /**
     * Extension and info default to an empty string but may still be passed as null. Only null
     * removes a line, so an empty extension still prints as "phoneExtension : ,".
     */
    override fun toString(): String {
        var string = "{\n"
        string += "title : $title,\n"
        string += "phoneNumber : $phoneNumber,\n"
        phoneExtension?.let {
            string += "phoneExtension : $it,\n"
        }
        // Example: title "Sales", number "123", extension null, info "9-5" gives "{\ntitle :
        // Sales,\nphoneNumber : 123,\ninfo : 9-5\n}".
        info?.let {
            string += "info : $it\n"
        }
        string += "}"
        return string
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomerCareContact> {
        override fun createFromParcel(parcel: Parcel): CustomerCareContact {
            return CustomerCareContact(parcel)
        }

        override fun newArray(size: Int): Array<CustomerCareContact?> {
            return arrayOfNulls(size)
        }
    }
}
