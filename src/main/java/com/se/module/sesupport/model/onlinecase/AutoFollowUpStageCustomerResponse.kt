/*
 * Two customer responses whose Gson serialized names match their value strings, so both give
 * identical text.
 */
package com.se.module.sesupport.model.onlinecase

import com.google.gson.annotations.SerializedName

enum class AutoFollowUpStageCustomerResponse(val value: String) {
    @SerializedName("Customer response YES") YES("Customer response YES"),
    @SerializedName("Customer response NO") NO("Customer response NO")
}
