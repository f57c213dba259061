/*
 * Holds the rewards section's display settings, which Gson fills from JSON by the SerializedName
 * keys: one object per child element plus a show flag. Being Parcelable, it can be passed between
 * Android components. The parcel stores no field names, so writeToParcel and
 * Creator.createFromParcel must keep the same field order.
 */
package com.se.module.seelectricianrewards.main.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Rewards(
    @SerializedName("ArrowImageView")
    val arrowImageView: ArrowImageViewX,
    @SerializedName("DividerView")
    val dividerView: DividerView,
    @SerializedName("GiftVouchersButton")
    val giftVouchersButton: GiftVouchersButton,
    @SerializedName("LastRedeemedLabel")
    val lastRedeemedLabel: LastRedeemedLabel,
    @SerializedName("RewardPointsLabel")
    val rewardPointsLabel: RewardPointsLabel,
    @SerializedName("RewardPointsMessageLabel")
    val rewardPointsMessageLabel: RewardPointsMessageLabel,
    @SerializedName("RewardsImageView")
    val rewardsImageView: RewardsImageView,
    @SerializedName("RewardsTitleLabel")
    val rewardsTitleLabel: RewardsTitleLabel,
    @SerializedName("show")
    val show: Boolean
) : Parcelable {

    /**
     * Each child goes through writeValue, which tags it with its runtime type so that readValue
     * can rebuild it; the order of these calls is what createFromParcel reads back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(arrowImageView)
        parcel.writeValue(dividerView)
        parcel.writeValue(giftVouchersButton)
        parcel.writeValue(lastRedeemedLabel)
        parcel.writeValue(rewardPointsLabel)
        parcel.writeValue(rewardPointsMessageLabel)
        parcel.writeValue(rewardsImageView)
        parcel.writeValue(rewardsTitleLabel)
        // The show flag is written as 1 or 0; createFromParcel treats any nonzero value as true.
        parcel.writeInt(if (show) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Rewards> {
        override fun createFromParcel(parcel: Parcel): Rewards {
            // This reads the values in exactly the order writeToParcel wrote them; a null or
            // differently typed value fails its cast and throws.
            return Rewards(
                parcel.readValue(Rewards::class.java.classLoader) as ArrowImageViewX,
                parcel.readValue(Rewards::class.java.classLoader) as DividerView,
                parcel.readValue(Rewards::class.java.classLoader) as GiftVouchersButton,
                parcel.readValue(Rewards::class.java.classLoader) as LastRedeemedLabel,
                parcel.readValue(Rewards::class.java.classLoader) as RewardPointsLabel,
                parcel.readValue(Rewards::class.java.classLoader) as RewardPointsMessageLabel,
                parcel.readValue(Rewards::class.java.classLoader) as RewardsImageView,
                parcel.readValue(Rewards::class.java.classLoader) as RewardsTitleLabel,
                parcel.readInt() != 0
            )
        }

        /**
         * The framework uses this to build typed arrays, and every entry starts as null.
         */
        override fun newArray(size: Int): Array<Rewards?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, where Android looks for a Parcelable's
         * creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Rewards> = Creator()
    }
}
