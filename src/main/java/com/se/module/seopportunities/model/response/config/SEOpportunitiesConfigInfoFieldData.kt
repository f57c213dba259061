/*
 * Holds one configuration record's field values as Gson reads them, each property bound to the
 * JSON key named in its @SerializedName. Every value, including the is-prefixed flags, is a
 * nullable String, so callers convert text themselves.
 */
package com.se.module.seopportunities.model.response.config

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to "", so a missing key keeps "" while an explicit JSON null still
 * gives null.
 */
data class SEOpportunitiesConfigInfoFieldData(
    @SerializedName("countryCode")
    val countryCode: String? = "",
    @SerializedName("id")
    val id: String? = "",
    @SerializedName("isServices")
    val isServices: String? = "",
    @SerializedName("isStateRequired")
    val isStateRequired: String? = "",
    @SerializedName("name")
    val name: String? = "",
    @SerializedName("productFamily")
    val productFamily: String? = "",
    @SerializedName("productLineCatalogId")
    val productLineCatalogId: String? = "",
    @SerializedName("productLineCatalogName")
    val productLineCatalogName: String? = "",
    @SerializedName("productName")
    val productName: String? = "",
    @SerializedName("recordTypeDeveloperName")
    val recordTypeDeveloperName: String? = "",
    @SerializedName("recordTypeId")
    val recordTypeId: String? = "",
    @SerializedName("recordTypeName")
    val recordTypeName: String? = ""
)
