/*
 * Parcelable model of one language's customer care entry. It holds a language string plus the team
 * and contact lists kept by CustomerCareCenterData. Writing to a Parcel and the Parcel constructor
 * both use the order language, teams, contacts. toString prints only the parts that are not null.
 */
package com.se.module.sesupport.model.phonecall

import android.os.Parcel
import android.os.Parcelable

class CustomerCareCenter(
    val language: String?,
    teams: List<CustomerCareTeam>?,
    contacts: List<CustomerCareContact>?
) : CustomerCareCenterData(teams, contacts), Parcelable {

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A null list written with
     * writeTypedList comes back as null, so each list keeps its nullness across a round trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.createTypedArrayList(CustomerCareTeam.CREATOR),
        parcel.createTypedArrayList(CustomerCareContact.CREATOR)
    )

    /**
     * Replaces the base writer instead of calling it, with language first, so the order matches
     * the Parcel constructor above.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(language)
        parcel.writeTypedList(teams)
        parcel.writeTypedList(contacts)
    }

    override fun toString(): String {
        // Example: language "en", null teams and one contact give "{\nlanguage : en,\ncontacts :
        // [...]\n}", with no teams line.
        var string = language?.let {
                "{\n" +
                "language : $it,\n"
            } ?: run {
                "{\n"

            }
        teams?.let {
            string += "teams : $it,\n"
        }
        contacts?.let {
            string += "contacts : $it\n"
        }

        string += "}"
        return string
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomerCareCenter> {
        override fun createFromParcel(parcel: Parcel): CustomerCareCenter {
            return CustomerCareCenter(parcel)
        }

        override fun newArray(size: Int): Array<CustomerCareCenter?> {
            return arrayOfNulls(size)
        }
    }
}
