/*
 * Gson model for a secondary user that bundles SecondaryUserInfoX profile data with
 * order-management rights and per-purchaser FinancialRights lists.
 */
package com.se.module.sedeliverynote.model.userInfo.secondaryUserInfo

import com.google.gson.annotations.SerializedName
import com.se.module.sedeliverynote.model.userInfo.OrderManagementRight

import java.util.ArrayList

/**
 * The defaults are non-null, but every field is nullable, so a JSON null still replaces them.
 */
data class SecondaryUserInfo(
    @SerializedName("userInfo")
    var userInfo: SecondaryUserInfoX? = SecondaryUserInfoX(),
    @SerializedName("orderManagementRights")
    var orderManagementRights: ArrayList<OrderManagementRight>? = arrayListOf(),
    @SerializedName("financialRights")
    var financialRights: ArrayList<FinancialRights>? = arrayListOf()
)
