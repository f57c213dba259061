/*
 * Holds product settings read from JSON through Gson, each field bound to the key named in its
 * annotation.
 */
package com.se.module.seequotev2.model.sweden

import com.google.gson.annotations.SerializedName

/**
 * Kotlin construction must supply all eight fields, since none is nullable or has a default.
 */
data class FdProductSpec (
    @SerializedName("defaultEnclosureProductId")
    var defaultEnclosureProductId: Int,
    @SerializedName("defaultEnclosures")
    var defaultEnclosures: List<DefaultEnclosure>,
    @SerializedName("defaultLabelTypeId")
    var defaultLabelTypeId: Int,
    @SerializedName("disableSWBNetworkType")
    var disableSWBNetworkType: Boolean,
    @SerializedName("disableSWBRuleEngine")
    var disableSWBRuleEngine: Boolean,
    @SerializedName("enableEmptyEnclosureWarningMsg")
    var enableEmptyEnclosureWarningMsg: Boolean,
    @SerializedName("groupingMcbCountToAddRccb")
    var groupingMcbCountToAddRccb: Int,
    @SerializedName("spaceAvailability")
    var spaceAvailability: Double
)
