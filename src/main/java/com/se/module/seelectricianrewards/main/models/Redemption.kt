/*
 * Groups six per-screen settings objects read from JSON, where Gson matches each property to the
 * capitalized key in its SerializedName annotation. @Parcelize generates the Parcelable
 * implementation, so the whole set can be passed between Android components in one object.
 */
package com.se.module.seelectricianrewards.main.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Redemption(
    @SerializedName("PointHistoryScreen")
    val pointHistoryScreen: PointHistoryScreen,
    @SerializedName("RedemptionsScreen")
    val redemptionsScreen: RedemptionsScreen,
    @SerializedName("ViewVoucherScreen")
    val viewVoucherScreen: ViewVoucherScreen,
    @SerializedName("ViewQRVoucherScreen")
    val viewQRVoucherScreen: ViewQRVoucherScreen,
    @SerializedName("GiftVoucherScreen")
    val giftVoucherScreen:GiftVoucherScreen,
    @SerializedName("ViewEcodeVoucherScreen")
    val viewEcodeVoucherScreen:ViewEcodeVoucherScreen
) : Parcelable
