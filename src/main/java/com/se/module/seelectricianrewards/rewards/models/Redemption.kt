/*
 * Holds one redemption record that Gson decodes from JSON, with each @SerializedName key naming
 * its JSON field, and flattens it into an Android Parcel. writeToParcel and the CREATOR's
 * createFromParcel must stay in lockstep: both visit the fields in the constructor's parameter
 * order. The nullable amount is guarded by an int flag, and the coupon voucher is written inline
 * between status and id.
 */
package com.se.module.seelectricianrewards.rewards.models

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Only couponVoucher has no default, so every construction, including the one in createFromParcel,
 * must supply one.
 */
data class Redemption(
    @field:SerializedName("amount")
    var mAmount: Long? = null,

    @field:SerializedName("created")
    var mCreated: String? = null,

    @field:SerializedName("status")
    var mStatus: String? = null,

    @field:SerializedName("couponVoucher")
    val couponVoucher: CouponVoucher,

    @field:SerializedName("_id")
    var mId: String? = null,

    @field:SerializedName("txnSummary")
    val txnSummary: String? = null,


    @field:SerializedName("wallet")
    val wallet: String? = null,

    @field:SerializedName("eCode")
    val eCode: String? = null,

    @field:SerializedName("eCodeStatus")
    val eCodeStatus: String? = null,

    @field:SerializedName("eCodeExpiry")
    val eCodeExpiry: String? = null,

    @field:SerializedName("eCodeScannedBy")
    val eCodeScannedBy: String? = null,

    @field:SerializedName("requestId")
    val requestId: String? = null,

    @field:SerializedName("claimedBy")
    val claimedBy: String? = null,

    @field:SerializedName("success")
    val success: String? = null,

    @field:SerializedName("displayStatus")
    val displayStatus: String? = null,

    ) : Parcelable {

    override fun writeToParcel(
            parcel: Parcel,
            flags: Int
        ) {
            // A presence flag (0 or 1) precedes the amount
            val amount = mAmount
            // A flag instead of a sentinel value keeps every Long, including 0 and negatives,
            // recoverable; for example, 250 goes out as 1 then 250, and null goes out as a lone 0.
            if (amount == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(amount)
            }
            parcel.writeString(mCreated)
            parcel.writeString(mStatus)
            // The voucher writes its own fields straight into this parcel rather than as a nested
            // Parcelable, so the reader must call the voucher creator at exactly this position.
            couponVoucher.writeToParcel(parcel, flags)
            parcel.writeString(mId)
            parcel.writeString(txnSummary)
            parcel.writeString(wallet)
            parcel.writeString(eCode)
            parcel.writeString(eCodeStatus)
            parcel.writeString(eCodeExpiry)
            parcel.writeString(eCodeScannedBy)
            parcel.writeString(requestId)
            parcel.writeString(claimedBy)
            parcel.writeString(success)
            parcel.writeString(displayStatus)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Redemption> {
            override fun createFromParcel(parcel: Parcel): Redemption {
                // Arguments are positional, so adding, removing or reordering a field needs the
                // same change here, in writeToParcel and in the constructor; any mismatch shifts
                // every later read.
                return Redemption(
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcelableCreator<CouponVoucher>().createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Redemption?> {
                return arrayOfNulls(size)
            }
        }
}
