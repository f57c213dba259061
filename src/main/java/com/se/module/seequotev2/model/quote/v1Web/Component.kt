/*
 * Holds one component record from a quote's JSON, mapped field by field through Gson, covering its
 * description, size and mounting layout, protection flags, price, product details and
 * compatibility flags; it has no logic of its own and only carries data between the parsed payload
 * and the code that reads it.
 */
package com.se.module.seequotev2.model.quote.v1Web

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so Kotlin also generates a no-argument constructor, and Gson can
 * build an instance that way; a key absent from the JSON then keeps its default (empty string, 0,
 * 0.0, false, an empty list or a fresh nested object) rather than null. ratedCurrent is the one
 * nullable property, so callers must handle null there. Each SerializedName repeats the property
 * name, which pins the JSON key: renaming a property leaves the wire format unchanged as long as
 * its annotation stays.
 */
data class Component(
    @SerializedName("bomDesc")
    var bomDesc: String = "",
    @SerializedName("cableSize")
    var cableSize: Double = 0.0,
    @SerializedName("canHaveExtraOptionalLoadMCB")
    var canHaveExtraOptionalLoadMCB: Boolean = false,
    @SerializedName("componentTypeValueId")
    var componentTypeValueId: String = "",
    @SerializedName("defaultComponentType")
    var defaultComponentType: String = "",
    @SerializedName("defaultLabel")
    var defaultLabel: DefaultLabel = DefaultLabel(),
    @SerializedName("defaultPolePhases")
    var defaultPolePhases: DefaultPolePhases = DefaultPolePhases(),
    @SerializedName("ean")
    var ean: String = "",
    @SerializedName("earthLeakageClass")
    var earthLeakageClass: String = "",
    @SerializedName("earthLeakageSensitivity")
    var earthLeakageSensitivity: String = "",
    @SerializedName("height")
    var height: Int = 0,
    @SerializedName("is3p")
    var is3p: Boolean = false,
    @SerializedName("isIGA")
    var isIGA: Boolean = false,
    @SerializedName("isMCB")
    var isMCB: Boolean = false,
    @SerializedName("isRCBO")
    var isRCBO: Boolean = false,
    @SerializedName("leftOverlap")
    var leftOverlap: Int = 0,
    @SerializedName("localisedProductType")
    var localisedProductType: String = "",
    @SerializedName("marginTop")
    var marginTop: Int = 0,
    @SerializedName("mountingLocation")
    var mountingLocation: String = "",
    @SerializedName("needControlMCB")
    var needControlMCB: Boolean = false,
    @SerializedName("needLoadMCB")
    var needLoadMCB: Boolean = false,
    @SerializedName("numberOf9MmPitches")
    var numberOf9MmPitches: Int = 0,
    @SerializedName("numberOfLabels")
    var numberOfLabels: Int = 0,
    @SerializedName("poleDesc")
    var poleDesc: String = "",
    @SerializedName("positionLabelPrefix")
    var positionLabelPrefix: String = "",
    @SerializedName("positionType")
    var positionType: String = "",
    @SerializedName("price")
    var price: Double = 0.0,
    @SerializedName("productDetails")
    var productDetails: List<ProductDetail> = listOf(),
    @SerializedName("productType")
    var productType: String = "",
    @SerializedName("range")
    var range: String = "",
    @SerializedName("ratedCurrent")
    var ratedCurrent: String? = null,
    @SerializedName("reference")
    var reference: String = "",
    @SerializedName("slots")
    var slots: Int = 0,
    @SerializedName("subTitle")
    var subTitle: String = "",
    @SerializedName("swbMountable")
    var swbMountable: Boolean = false,
    @SerializedName("width")
    var width: Int = 0,
    @SerializedName("xeCompatible")
    var xeCompatible: Boolean = false,
    @SerializedName("xpCompatible")
    var xpCompatible: Boolean = false
)
