/*
 * Bundles a show flag with the voucher image, redeem button and reward points parts, and Gson
 * reads each part from its capitalised JSON key.
 */
package com.se.module.seelectricianrewards.main.models

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@SuppressLint("ParcelCreator")
@Parcelize
data class GiftVoucherList(
    val show: Boolean,
    @SerializedName("VoucherImage")
    val voucherImage: @RawValue VoucherImage,
    @SerializedName("RedeemButton")
    val redeemButton: @RawValue RedeemButton,
    @SerializedName("RewardPoints")
    val rewardPoints: @RawValue RewardPoints
) : Parcelable
