/*
 * Holds the home screen's Invoices, Rewards and SpecialEvents sections as Gson reads them, and
 * packs them into a Parcel by having each section write itself in turn. createFromParcel rebuilds
 * them in the same order, so the two methods must change together.
 */
package com.se.module.seelectricianrewards.main.models

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Home(
    @SerializedName("Invoices")
    val invoices: Invoices,
    @SerializedName("Rewards")
    val rewards: Rewards,
    @SerializedName("SpecialEvents")
    val specialEvents: SpecialEvents
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        invoices.writeToParcel(parcel, flags)
        rewards.writeToParcel(parcel, flags)
        specialEvents.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<Home> {
        override fun createFromParcel(parcel: Parcel): Home {
            return Home(
                Invoices.CREATOR.createFromParcel(parcel),
                Rewards.CREATOR.createFromParcel(parcel),
                parcelableCreator<SpecialEvents>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Home?> {
            return arrayOfNulls(size)
        }
    }

}
