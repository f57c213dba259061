/*
 * Holds product specification settings read from JSON through Gson, with each property bound to
 * its JSON key by @SerializedName, so a Kotlin property can be renamed without changing the key it
 * reads.
 */
package com.se.module.seequotev2.model.product

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON is left as null. The two Any? fields
 * take whatever Gson builds for their JSON shape, such as a map for an object. Counts like
 * groupingMcbCountToAddRccb are typed Double, so a JSON 4 reads as 4.0.
 */
data class FdProductSpec(
    @SerializedName("applyProtectionLinks")
    val applyProtectionLinks: Boolean?,
    @SerializedName("defaultEnclosures")
    val defaultEnclosures: List<DefaultEnclosure>?,
    @SerializedName("defaultLabelTypeId")
    val defaultLabelTypeId: Int?,
    @SerializedName("disableSLD")
    val disableSLD: Boolean?,
    @SerializedName("disableSWBNetworkType")
    val disableSWBNetworkType: Boolean?,
    @SerializedName("disableSWBRuleEngine")
    val disableSWBRuleEngine: Boolean?,
    @SerializedName("enableEmptyEnclosureWarningMsg")
    val enableEmptyEnclosureWarningMsg: Boolean?,
    @SerializedName("enablePhaseOption")
    val enablePhaseOption: Boolean?,
    @SerializedName("enableStickyPanel")
    val enableStickyPanel: Boolean?,
    @SerializedName("groupingMcbCountToAddRccb")
    val groupingMcbCountToAddRccb: Double?,
    @SerializedName("mcbList")
    val mcbList: Any?,
    @SerializedName("skipMcbForRccbGroup")
    val skipMcbForRccbGroup: List<SkipMcbForRccbGroup>?,
    @SerializedName("spaceAvailability")
    val spaceAvailability: Double?,
    @SerializedName("swbDefaultZoomSize")
    val swbDefaultZoomSize: Double?,
    @SerializedName("waterReleatedApplicationGroupId")
    val waterReleatedApplicationGroupId: Any?
)
