/*
 * Gson reads the annotated JSON keys into these fields; the MFA country list starts empty when
 * omitted.
 */
package com.welvibex.torvaTro.base.model

import com.google.gson.annotations.SerializedName

data class ConfigData(

    @SerializedName("android_force_update_version")
    val androidForceUpdateVersion: String?,

    @SerializedName("android_backbuttonEnabled")
    val backButtonEnabled: Boolean?,

    val mfaEnabledCountries: List<String> = listOf()
)
