/*
 * Holds the nullable team and contact lists shared by CustomerCareCenter and CustomerCareTeam, and
 * parcels them as teams, then contacts. Subclasses replace writeToParcel and their Parcel
 * constructors to put their own fields ahead of the lists. teamsAndContacts flattens both lists
 * into one list of SEContactInformation.
 */
package com.se.module.sesupport.model.phonecall

import android.os.Parcel
import android.os.Parcelable

/**
 * Base class used by [CustomerCareCenter] and [CustomerCareTeam]
 * for their varying contacts and teams
 */
open class CustomerCareCenterData(
    var teams: List<CustomerCareTeam>?,
    var contacts: List<CustomerCareContact>?
) : Parcelable {
    /**
     * Built anew on each access, with teams first, then contacts, and null lists skipped. For
     * example, 2 teams and 3 contacts give 5 entries, and two null lists give an empty list. Only
     * top-level entries are added, not a team's nested teams.
     */
    val teamsAndContacts: ArrayList<SEContactInformation> get() {
        return arrayListOf<SEContactInformation>().apply {
            teams?.let {
                addAll(it)
            }
            contacts?.let {
                addAll(it)
            }
        }
    }

    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(CustomerCareTeam.CREATOR),
        parcel.createTypedArrayList(CustomerCareContact.CREATOR)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(teams)
        parcel.writeTypedList(contacts)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomerCareCenterData> {
        override fun createFromParcel(parcel: Parcel): CustomerCareCenterData {
            return CustomerCareCenterData(parcel)
        }

        override fun newArray(size: Int): Array<CustomerCareCenterData?> {
            return arrayOfNulls(size)
        }
    }
}
