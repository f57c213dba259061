/*
 * Holds product specification settings read from JSON by Gson, with each property bound to its
 * JSON key through SerializedName.
 */
package com.se.module.seequotev2.model.backendV2

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves that property null, and
 * callers must null-check before use.
 */
data class FdProductSpec(
    @SerializedName("defaultEnclosureProductId")
    var defaultEnclosureProductId: Int?,
    @SerializedName("defaultEnclosures")
    var defaultEnclosures: List<DefaultEnclosure>?,
    @SerializedName("defaultLabelTypeId")
    var defaultLabelTypeId: Int?,
    @SerializedName("disableSWBNetworkType")
    var disableSWBNetworkType: Boolean?,
    @SerializedName("disableSWBRuleEngine")
    var disableSWBRuleEngine: Boolean?,
    @SerializedName("enableEmptyEnclosureWarningMsg")
    var enableEmptyEnclosureWarningMsg: Boolean?,
    @SerializedName("groupingMcbCountToAddRccb")
    var groupingMcbCountToAddRccb: Double?,
    @SerializedName("spaceAvailability")
    var spaceAvailability: Double?
)
