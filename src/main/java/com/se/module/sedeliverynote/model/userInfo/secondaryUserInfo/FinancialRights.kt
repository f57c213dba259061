/*
 * Gson-mapped record that ties a purchaserID to its list of functionRights strings.
 */
package com.se.module.sedeliverynote.model.userInfo.secondaryUserInfo

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Missing JSON keys keep these defaults, but an explicit null still overwrites them.
 */
data class FinancialRights(
    @SerializedName("purchaserID")
    var purchaserID: String? = null,
    @SerializedName("functionRights")
    var functionRights: ArrayList<String>? = arrayListOf()
)
