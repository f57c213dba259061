/*
 * Holds the settings for a rewards screen section: a show flag plus one nested settings object per
 * component. Gson fills it from JSON using the capitalised keys in the annotations. It can also
 * pass between Android components as a Parcelable. The parcel carries no field names, so
 * writeToParcel and the Parcel constructor must handle the fields in the same order.
 */
package com.se.module.seelectricianrewards.main.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RewardsLayout(
        val show: Boolean,
        @SerializedName("RewardsImageView")
        val rewardsImageView: RewardsImageView,
        @SerializedName("RewardPointsLabel")
        val rewardPointsLabel: RewardPointsLabel,
        @SerializedName("BalanceRewardPointsLabel")
        val balanceRewardPointsLabel: BalanceRewardPointsLabel,
        @SerializedName("LastRedeemedLabel")
        val lastRedeemedLabel: LastRedeemedLabel,
        @SerializedName("GiftVouchersButton")
        val giftVouchersButton: GiftVouchersButton,
        @SerializedName("Divider")
        val divider: Divider,
        @SerializedName("RewardDocument")
        val rewardDocument: RewardDocument,
        @SerializedName("Divider1")
        val divider1: Divider1,
        @SerializedName("PointHistoryLayout")
        val pointHistoryLayout: PointHistoryLayout,
        @SerializedName("Divider2")
        val divider2: Divider2,
        @SerializedName("RedemptionsLayout")
        val redemptionsLayout: RedemptionsLayout,
        @SerializedName("Divider3")
        val divider3: Divider3,
        @SerializedName("ClaimsTargetLayout")
        val claimsTargetLayout: ClaimsTargetLayout

) : Parcelable {
    /**
     * Reads the fields back in exactly the order writeToParcel wrote them. Each readValue uses
     * this class's loader to rebuild the nested object, and a null read back fails the non-null
     * cast.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,
            parcel.readValue(RewardsLayout::class.java.classLoader) as RewardsImageView,
            parcel.readValue(RewardsLayout::class.java.classLoader) as RewardPointsLabel,
            parcel.readValue(RewardsLayout::class.java.classLoader) as BalanceRewardPointsLabel,
            parcel.readValue(RewardsLayout::class.java.classLoader) as LastRedeemedLabel,
            parcel.readValue(RewardsLayout::class.java.classLoader) as GiftVouchersButton,
            parcel.readValue(RewardsLayout::class.java.classLoader) as Divider,
            parcel.readValue(RewardsLayout::class.java.classLoader) as RewardDocument,
            parcel.readValue(RewardsLayout::class.java.classLoader) as Divider1,
            parcel.readValue(RewardsLayout::class.java.classLoader) as PointHistoryLayout,
            parcel.readValue(RewardsLayout::class.java.classLoader) as Divider2,
            parcel.readValue(RewardsLayout::class.java.classLoader) as RedemptionsLayout,
            parcel.readValue(RewardsLayout::class.java.classLoader) as Divider3,
            parcel.readValue(RewardsLayout::class.java.classLoader) as ClaimsTargetLayout) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Boolean goes in as an int, with true as 1 and false as 0. The constructor treats any
        // non-zero int as true.
        parcel.writeInt(if (show) 1 else 0)
        // writeValue stores a type tag with each value so that readValue can rebuild it. Adding,
        // removing or reordering a component therefore needs the same change in the constructor.
        parcel.writeValue(rewardsImageView)
        parcel.writeValue(rewardPointsLabel)
        parcel.writeValue(balanceRewardPointsLabel)
        parcel.writeValue(lastRedeemedLabel)
        parcel.writeValue(giftVouchersButton)
        parcel.writeValue(divider)
        parcel.writeValue(rewardDocument)
        parcel.writeValue(divider1)
        parcel.writeValue(pointHistoryLayout)
        parcel.writeValue(divider2)
        parcel.writeValue(redemptionsLayout)
        parcel.writeValue(divider3)
        parcel.writeValue(claimsTargetLayout)
    }

    /**
     * Zero, because none of the written fields is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit the static CREATOR field that Android looks
     * up when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<RewardsLayout> {
        override fun createFromParcel(parcel: Parcel): RewardsLayout {
            return RewardsLayout(parcel)
        }

        override fun newArray(size: Int): Array<RewardsLayout?> {
            return arrayOfNulls(size)
        }
    }
}
