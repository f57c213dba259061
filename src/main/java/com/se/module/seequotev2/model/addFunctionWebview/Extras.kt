/*
 * Gson fills this from the response's extras object; autoSaveId is typed Any?, so it keeps
 * whatever JSON value arrives, with numbers becoming Double.
 */
package com.se.module.seequotev2.model.addFunctionWebview

import com.google.gson.annotations.SerializedName

data class Extras(
    @SerializedName("autoSaveId")
    val autoSaveId: Any?,
    @SerializedName("configurationName")
    val configurationName: String,
    @SerializedName("pluginId")
    val pluginId: String
)
