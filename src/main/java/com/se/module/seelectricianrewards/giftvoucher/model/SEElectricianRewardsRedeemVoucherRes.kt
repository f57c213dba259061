/*
 * Holds the result of redeeming a gift voucher so it can be passed between Android components as a
 * Parcelable. The secondary constructor and writeToParcel must handle the fields in the same order
 * and with the same types, with the boolean stored as a 0 or 1 int. CREATOR rebuilds instances
 * through that constructor.
 */
package com.se.module.seelectricianrewards.giftvoucher.model

import android.os.Parcel
import android.os.Parcelable

data class SEElectricianRewardsRedeemVoucherRes(
    val couponType: String,
    val eCode: String,
    val eCodeExpiry: String,
    val success: String,
    val isSuccessScreen: Boolean = false,
    var retailerName: String,
    var points:Int
)  : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them. The !! makes it throw if
     * any string was written as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(couponType)
        parcel.writeString(eCode)
        parcel.writeString(eCodeExpiry)
        parcel.writeString(success)
        parcel.writeInt(if(isSuccessScreen) 1 else 0)
        parcel.writeString(retailerName)
        parcel.writeInt(points)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SEElectricianRewardsRedeemVoucherRes> {
        override fun createFromParcel(parcel: Parcel): SEElectricianRewardsRedeemVoucherRes {
            return SEElectricianRewardsRedeemVoucherRes(parcel)
        }

        override fun newArray(size: Int): Array<SEElectricianRewardsRedeemVoucherRes?> {
            return arrayOfNulls(size)
        }
    }
}
