/*
 * Groups a show flag with seven nested element models; Gson fills each nested one from the
 * capitalized JSON key in its SerializedName annotation, while show uses its own field name. Java
 * serialization of the whole object succeeds only if every nested type is serializable too.
 */
package com.se.module.seelectricianrewards.main.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PurchaseAndUploadDatesLayout (
    val show:Boolean,
    @SerializedName("Divider") val divider: Divider,
    @SerializedName("PurchasedOn") val purchasedOn: PurchasedOn,
    @SerializedName("UploadedOn") val uploadedOn: UploadedOn,
    @SerializedName("PurchaseDate") val purchaseDate: PurchaseDate,
    @SerializedName("UploadedDate") val uploadedDate: UploadedDate,
    @SerializedName("RewardsImageView") val rewardsImageView: RewardsImageView,
    @SerializedName("RewardPoints") val rewardPoints: RewardPoints
) : Serializable
