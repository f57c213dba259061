/*
 * Holds one redemption entry: a show flag plus fifteen nested values that Gson fills from the JSON
 * keys named in each SerializedName. A parcel stores no field names, so writeToParcel and the
 * Creator must handle the fields in exactly the same order.
 */
package com.se.module.seelectricianrewards.main.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * show has no SerializedName, so with Gson's default naming it maps to a JSON key spelled "show".
 */
data class RedemptionsList(val show: Boolean,
                           @SerializedName("CouponType") val couponType: CouponType,
                           @SerializedName("CouponId") val couponId: CouponId,
                           @SerializedName("RewardPoints") val rewardPoints: RewardPoints,
                           @SerializedName("RedeemedOn") val redeemedOn: RedeemedOn,
                           @SerializedName("RedeemDate") val redeemDate: RedeemDate,
                           @SerializedName("Expiry") val expiry: Expiry,
                           @SerializedName("ExpiryDate") val expiryDate: ExpiryDate,
                           @SerializedName("ScannedBy") val scannedBy: ScannedBy,
                           @SerializedName("ScannedByValue") val scannedByValue: ScannedByValue,
                           @SerializedName("CreditedUPIId") val creditedUPIId: CreditedUPIId,
                           @SerializedName("CreditedUPIIdValue") val creditedUPIIdValue: CreditedUPIIdValue,
                           @SerializedName("QrCodeImageView") val qrCodeImageView: QrCodeImageView,
                           @SerializedName("VoucherImageView") val voucherImageView: VoucherImageView,
                           @SerializedName("View") val view: View,
                           @SerializedName("Status") val status: Status) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // Stored as 1 or 0; createFromParcel reads any nonzero int back as true.
    parcel.writeInt(if (show) 1 else 0)
    // writeValue adds a type tag before each object, so every nested type must be one
    // Parcel.writeValue supports, such as Parcelable or Serializable, or it throws at runtime.
    parcel.writeValue(couponType)
    parcel.writeValue(couponId)
    parcel.writeValue(rewardPoints)
    parcel.writeValue(redeemedOn)
    parcel.writeValue(redeemDate)
    parcel.writeValue(expiry)
    parcel.writeValue(expiryDate)
    parcel.writeValue(scannedBy)
    parcel.writeValue(scannedByValue)
    parcel.writeValue(creditedUPIId)
    parcel.writeValue(creditedUPIIdValue)
    parcel.writeValue(qrCodeImageView)
    parcel.writeValue(voucherImageView)
    parcel.writeValue(view)
    parcel.writeValue(status)
  }

  override fun describeContents(): Int {
    return 0
  }

  class Creator : Parcelable.Creator<RedemptionsList> {
    /**
     * Reads in the order writeToParcel wrote: show first, then couponType through status; a
     * mismatch would put values in the wrong fields and usually fail on the cast.
     */
    override fun createFromParcel(parcel: Parcel): RedemptionsList {
      // Each readValue uses RedemptionsList's class loader so the nested model classes in this
      // package can be resolved.
      return RedemptionsList(
        parcel.readInt() != 0,
        parcel.readValue(RedemptionsList::class.java.classLoader) as CouponType,
        parcel.readValue(RedemptionsList::class.java.classLoader) as CouponId,
        parcel.readValue(RedemptionsList::class.java.classLoader) as RewardPoints,
        parcel.readValue(RedemptionsList::class.java.classLoader) as RedeemedOn,
        parcel.readValue(RedemptionsList::class.java.classLoader) as RedeemDate,
        parcel.readValue(RedemptionsList::class.java.classLoader) as Expiry,
        parcel.readValue(RedemptionsList::class.java.classLoader) as ExpiryDate,
        parcel.readValue(RedemptionsList::class.java.classLoader) as ScannedBy,
        parcel.readValue(RedemptionsList::class.java.classLoader) as ScannedByValue,
        parcel.readValue(RedemptionsList::class.java.classLoader) as CreditedUPIId,
        parcel.readValue(RedemptionsList::class.java.classLoader) as CreditedUPIIdValue,
        parcel.readValue(RedemptionsList::class.java.classLoader) as QrCodeImageView,
        parcel.readValue(RedemptionsList::class.java.classLoader) as VoucherImageView,
        parcel.readValue(RedemptionsList::class.java.classLoader) as View,
        parcel.readValue(RedemptionsList::class.java.classLoader) as Status
      )
    }

    override fun newArray(size: Int): Array<RedemptionsList?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<RedemptionsList> = Creator()
  }
}
