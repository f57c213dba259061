/*
 * Holds a show flag with rewards text, transaction date and reward points models, which Gson fills
 * from capitalized JSON keys, and moves them as a Parcel. Each nested model goes through
 * writeValue and readValue, which record a type tag so the reader can rebuild the right class.
 */
package com.se.module.seelectricianrewards.main.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PointHistoryList(
    val show: Boolean,
    @SerializedName("RewardsText")
    val rewardsText: RewardsText,
    @SerializedName("TransactionDate")
    val transactionDate: TransactionDate,
    @SerializedName("RewardPoints")
    val rewardPoints: RewardPoints
):Parcelable {
    /**
     * Reads in write order: the flag, then the three tagged values. A value whose tag decodes to
     * another type fails its cast with ClassCastException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readValue(PointHistoryList::class.java.classLoader) as RewardsText,
        parcel.readValue(PointHistoryList::class.java.classLoader) as TransactionDate,
        parcel.readValue(PointHistoryList::class.java.classLoader) as RewardPoints
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (show) 1 else 0)
        parcel.writeValue(rewardsText)
        parcel.writeValue(transactionDate)
        parcel.writeValue(rewardPoints)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PointHistoryList> {
        override fun createFromParcel(parcel: Parcel): PointHistoryList {
            return PointHistoryList(parcel)
        }

        override fun newArray(size: Int): Array<PointHistoryList?> {
            return arrayOfNulls(size)
        }
    }
}
