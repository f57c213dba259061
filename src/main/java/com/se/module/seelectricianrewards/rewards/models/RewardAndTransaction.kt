/*
 * Carries two JSON strings, rewards and lastRedeemed, and parcels them as two nullable strings.
 * createFromParcel reads them back in the same order, so swapping either side would exchange the
 * values.
 */
package com.se.module.seelectricianrewards.rewards.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RewardAndTransaction(
    @field:SerializedName("rewards")
    var rewards: String? = null,

    @field:SerializedName("lastRedeemed")
    var lastRedeemed: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(rewards)
        parcel.writeString(lastRedeemed)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RewardAndTransaction> {
        /**
         * Either value may come back null, since writeString accepts null and readString returns
         * it.
         */
        override fun createFromParcel(parcel: Parcel): RewardAndTransaction {
            return RewardAndTransaction(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RewardAndTransaction?> {
            return arrayOfNulls(size)
        }
    }
}
