/*
 * Bundles a show flag with a points layout, a history list and a gift vouchers button, which Gson
 * fills from capitalized keys and which travel as a Parcel.
 */
package com.se.module.seelectricianrewards.main.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PointHistoryScreen(
    val show: Boolean,
    @SerializedName("RewardsPointsLayout")
    val rewardsPointsLayout: RewardsPointsLayout,
    @SerializedName("PointHistoryList")
    val pointHistoryList: PointHistoryList,
    @SerializedName("GiftVouchersButton")
    val giftVouchersButton: GiftVouchersButton
) : Parcelable {
    /**
     * The order must match writeToParcel: the flag first, then the layout and the list. Those two
     * are written inline without tags, so they are read straight through their CREATOR. The button
     * comes last, from its tagged value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        RewardsPointsLayout.CREATOR.createFromParcel(parcel),
        PointHistoryList.CREATOR.createFromParcel(parcel),
        parcel.readValue(PointHistoryScreen::class.java.classLoader) as GiftVouchersButton
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (show) 1 else 0)
        // Inline writes add no class name, which ties the reader to exactly these types.
        rewardsPointsLayout.writeToParcel(parcel, flags)
        pointHistoryList.writeToParcel(parcel, flags)
        parcel.writeValue(giftVouchersButton)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PointHistoryScreen> {
        override fun createFromParcel(parcel: Parcel): PointHistoryScreen {
            return PointHistoryScreen(parcel)
        }

        override fun newArray(size: Int): Array<PointHistoryScreen?> {
            return arrayOfNulls(size)
        }
    }
}
