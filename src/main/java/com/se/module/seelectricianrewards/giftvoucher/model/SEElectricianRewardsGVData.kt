/*
 * Holds one gift voucher record mapped by Gson, with JSON "_id" mapped to id. Only condition and
 * title are nullable, and mobileNumber is the only property that can be reassigned.
 */
package com.se.module.seelectricianrewards.giftvoucher.model

import com.google.gson.annotations.SerializedName

data class SEElectricianRewardsGVData(
    @SerializedName("_id") val id: String,
    val amount: Int,
    val condition: String?,
    val couponType: String,
    val enabled: Boolean,
    val file: String,
    val inStock: Boolean,
    val isAddressRequired: Boolean,
    val isTransactionRequired: Boolean,
    val message: String,
    val requiredAmount: Double,
    val targetUsers: String,
    val title: String?,
    val users: List<Any>,
    var mobileNumber: String)
