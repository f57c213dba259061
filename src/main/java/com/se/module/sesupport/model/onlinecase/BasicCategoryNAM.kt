/*
 * A second case category set, with install and maintenance entries in place of pricing and order
 * status. Gson names equal the value strings, so JSON must match exactly, including the asterisk.
 */
package com.se.module.sesupport.model.onlinecase

import com.google.gson.annotations.SerializedName

enum class BasicCategoryNAM(val value: String) {
    @SerializedName("Offer Selection")
    OFFER_SELECTION("Offer Selection"),

    @SerializedName("Install/Set Up Support")
    INSTALL_SUPPORT("Install/Set Up Support"),

    @SerializedName("Maintenance Support")
    MAINTENANCE_SUPPORT("Maintenance Support"),

    @SerializedName("Troubleshooting*")
    TROUBLESHOOTING("Troubleshooting*"),

    @SerializedName("Documentation")
    DOCUMENTATION("Documentation"),

    @SerializedName("Others")
    OTHERS("Others")
}
