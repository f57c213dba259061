/*
 * Describes one coupon or voucher filled by Gson from JSON, with every field nullable and null by
 * default.
 */
package com.se.module.seelectricianrewards.rewards.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so instances can be passed in a Bundle.
 */
@Parcelize
data class CouponVoucher(
    @SerializedName("_id")
    var couponVoucherId: String? = null,
    @SerializedName("couponType")
    var couponType: String? = null,
    @SerializedName("encashAmount")
    var encashAmount: String? = null,
    @SerializedName("title")
    var title: String? = null): Parcelable
