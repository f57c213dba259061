/*
 * A single on/off flag that Gson maps under the key isToggledOn.
 */
package com.se.module.seequotev2.model.sweden

import com.google.gson.annotations.SerializedName

data class WiserSafety(@SerializedName("isToggledOn") var isToggledOn: Boolean)
