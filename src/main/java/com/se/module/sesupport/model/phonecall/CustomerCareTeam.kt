/*
 * Parcelable team node that is both an SEContactInformation entry and a holder of nested teams and
 * contacts, so teams can nest to any depth. Parceling writes title, info, then the two lists, and
 * the Parcel constructor reads them in the same order. Nested teams are handled through this
 * class's own CREATOR.
 */
package com.se.module.sesupport.model.phonecall

import android.os.Parcel
import android.os.Parcelable

class CustomerCareTeam(
    override val title: String,
    override val info: String?,
    teams: List<CustomerCareTeam>?,
    contacts: List<CustomerCareContact>?
) : CustomerCareCenterData(teams, contacts), SEContactInformation, Parcelable {

    /**
     * CREATOR here is this class's own companion, so each nested team is read by this same
     * constructor, one level of recursion per nesting level. The !! on title throws if null was
     * written there.
     */
    constructor(parcel: Parcel) : this(
        title = parcel.readString()!!,
        info = parcel.readString(),
        teams = parcel.createTypedArrayList(CREATOR),
        contacts = parcel.createTypedArrayList(CustomerCareContact.CREATOR)
    )

    /**
     * writeTypedList calls each nested team's writeToParcel, so writing recurses down the tree in
     * the order the constructor reads it back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(info)
        parcel.writeTypedList(teams)
        parcel.writeTypedList(contacts)
    }

    /**
     * Nested teams and contacts print through their own toString, giving nested braces. Each field
     * present ends with ",\n", including the last one before "}".
     */
    override fun toString(): String {
        var string = "{\n"
        string += "title : $title,\n"
        info?.let {
            string += "info : $it,\n"
        }
        teams?.let {
            string += "teams : $it,\n"
        }
        contacts?.let {
            string += "contacts : $it,\n"
        }
        string += "}"
        return string
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomerCareTeam> {
        override fun createFromParcel(parcel: Parcel): CustomerCareTeam {
            return CustomerCareTeam(parcel)
        }

        override fun newArray(size: Int): Array<CustomerCareTeam?> {
            return arrayOfNulls(size)
        }
    }
}
