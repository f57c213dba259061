/*
 * Holds the user record Gson parses: settings, two mutable integer counters under the convg keys,
 * and a flag for a failed bonus transaction.
 */
package com.se.module.seelectricianrewards.main.models

import com.google.gson.annotations.SerializedName

data class UserModel(
    @SerializedName("settings") val settings: SettingsModel,
    @SerializedName("convgFirstVisit") var convgFirstVisit: Int,
    @SerializedName("convgReward") var convgReward: Int,
    @SerializedName("bonusTransactionFailed") val bonusTransactionFailed: Boolean
)
