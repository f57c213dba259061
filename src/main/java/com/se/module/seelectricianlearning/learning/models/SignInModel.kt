/*
 * Models sign-in data that Gson fills from JSON keys.
 */
package com.se.module.seelectricianlearning.learning.models

import com.google.gson.annotations.SerializedName

/**
 * _id has no SerializedName, so Gson matches it by its field name; the two convg counters are var
 * and can change.
 */
data class SignInModel(

    val _id: String,
    @SerializedName("settings") val settings: SettingsModel,
    @SerializedName("convgFirstVisit") var convgFirstVisit: Int,
    @SerializedName("convgReward") var convgReward: Int,
    @SerializedName("bonusTransactionFailed") val bonusTransactionFailed: Boolean
)
