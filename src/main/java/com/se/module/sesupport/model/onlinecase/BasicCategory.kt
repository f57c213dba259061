/*
 * Lists case categories. Each constant's value string is also its Gson name, so JSON holding
 * "Others" maps to OTHERS. The asterisk in the troubleshooting string must match exactly.
 */
package com.se.module.sesupport.model.onlinecase

import com.google.gson.annotations.SerializedName

enum class BasicCategory(val value: String) {
    @SerializedName("Pricing and Availability")
    PRICING_AND_AVAILABILITY("Pricing and Availability"),

    @SerializedName("Offer Selection")
    OFFER_SELECTION("Offer Selection"),

    @SerializedName("Troubleshooting*")
    TROUBLESHOOTING("Troubleshooting*"),

    @SerializedName("Order or Delivery Status")
    ORDER_OR_DELIVERY_STATUS("Order or Delivery Status"),

    @SerializedName("Documentation")
    DOCUMENTATION("Documentation"),

    @SerializedName("Others")
    OTHERS("Others")
}
