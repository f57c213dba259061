/*
 * Joins a show flag, a rewards points layout and a gift voucher list into one Parcelable screen
 * model, with Gson keys named after each type.
 */
package com.se.module.seelectricianrewards.main.models

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class GiftVoucherScreen(
    val show: Boolean,
    @SerializedName("RewardsPointsLayout")
    val rewardsPointsLayout: RewardsPointsLayout,
    @SerializedName("GiftVoucherList")
    val giftVoucherList: GiftVoucherList
) : Parcelable
