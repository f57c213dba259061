/*
 * Holds the redemptions screen model: a show flag, a points layout, one RedemptionsList entry and
 * a gift-vouchers button, all filled by Gson. Two children are parcelled inline and one through
 * writeValue, so the Creator must read them back in the same order.
 */
package com.se.module.seelectricianrewards.main.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RedemptionsScreen(val show: Boolean,
                             @SerializedName("RewardsPointsLayout") val rewardsPointsLayout: RewardsPointsLayout,
                             @SerializedName("RedemptionsList") val redemptionsList: RedemptionsList,
                             @SerializedName("GiftVouchersButton") val giftVouchersButton: GiftVouchersButton) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(if (show) 1 else 0)
    // Inline writes store no class tag, so createFromParcel must call RewardsPointsLayout.CREATOR
    // and RedemptionsList.CREATOR directly, in this order.
    rewardsPointsLayout.writeToParcel(parcel, flags)
    redemptionsList.writeToParcel(parcel, flags)
    parcel.writeValue(giftVouchersButton)
  }

  override fun describeContents(): Int {
    return 0
  }

  class Creator : Parcelable.Creator<RedemptionsScreen> {
    override fun createFromParcel(parcel: Parcel): RedemptionsScreen {
      return RedemptionsScreen(
        parcel.readInt() != 0,
        RewardsPointsLayout.CREATOR.createFromParcel(parcel),
        RedemptionsList.CREATOR.createFromParcel(parcel),
        parcel.readValue(RedemptionsScreen::class.java.classLoader) as GiftVouchersButton
      )
    }

    override fun newArray(size: Int): Array<RedemptionsScreen?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<RedemptionsScreen> = Creator()
  }
}
