package com.se.module.seequotev2.model.quote.v1Web

import com.google.gson.annotations.SerializedName

/**
 * Maps one product entry of the quote JSON through Gson; each SerializedName pins the JSON key, so
 * renaming a property does not change the wire name. Because every property has a default, Kotlin
 * generates a no-argument constructor, and Gson runs it when creating instances. A field absent
 * from the JSON therefore keeps the default shown here. Values under ampsColor and productDetails
 * are typed Any, so Gson fills them with its generic forms: JSON objects become maps, arrays
 * become lists and numbers become Double.
 */
data class ProductDetail(
    @SerializedName("ampsColor") var ampsColor: Any? = null,
    @SerializedName("bomDesc") var bomDesc: String = "",
    @SerializedName("cableSize") var cableSize: Double = 0.0,
    @SerializedName("canHaveExtraOptionalLoadMCB") var canHaveExtraOptionalLoadMCB: Boolean = false,
    @SerializedName("cb") var cb: Boolean = false,
    @SerializedName("componentType") var componentType: String = "",
    @SerializedName("componentTypeValueId") var componentTypeValueId: String = "",
    @SerializedName("defaultComponentType") var defaultComponentType: String = "",
    @SerializedName("defaultLabel") var defaultLabel: DefaultLabel = DefaultLabel(),
    @SerializedName("defaultPolePhases") var defaultPolePhases: DefaultPolePhasesX = DefaultPolePhasesX(),
    @SerializedName("ean") var ean: String = "",
    @SerializedName("earthLeakageClass") var earthLeakageClass: String = "",
    @SerializedName("earthLeakageSensitivity") var earthLeakageSensitivity: String = "",
    @SerializedName("elp") var elp: Boolean = false,
    @SerializedName("hasMobileWiserSensor") var hasMobileWiserSensor: Boolean = false,
    @SerializedName("height") var height: Int = 0,
    @SerializedName("id") var id: String = "",
    @SerializedName("imageName") var imageName: String = "",
    @SerializedName("index") var index: Int = 0,
    @SerializedName("is3p") var is3p: Boolean = false,
    @SerializedName("isIGA") var isIGA: Boolean = false,
    @SerializedName("isMCB") var isMCB: Boolean = false,
    @SerializedName("isRCBO") var isRCBO: Boolean = false,
    @SerializedName("labels") var labels: List<Label> = listOf(),
    @SerializedName("largeDivider") var largeDivider: Boolean = false,
    @SerializedName("leftOverlap") var leftOverlap: Int = 0,
    @SerializedName("loadMCB") var loadMCB: String = "",
    @SerializedName("localisedProductType") var localisedProductType: String = "",
    @SerializedName("marginLeft") var marginLeft: Int = 0,
    @SerializedName("marginTop") var marginTop: Int = 0,
    @SerializedName("mountingLocation") var mountingLocation: String = "",
    @SerializedName("needControlMCB") var needControlMCB: Boolean = false,
    @SerializedName("needLoadMCB") var needLoadMCB: Boolean = false,
    @SerializedName("numberOf9MmPitches") var numberOf9MmPitches: Int = 0,
    @SerializedName("numberOfLabels") var numberOfLabels: Int = 0,
    @SerializedName("poleDesc") var poleDesc: String = "",
    @SerializedName("polePhases") var polePhases: PolePhases = PolePhases(),
    @SerializedName("position") var position: String = "",
    @SerializedName("positionLabel") var positionLabel: String = "",
    @SerializedName("positionLabelPrefix") var positionLabelPrefix: String = "",
    @SerializedName("positionType") var positionType: String = "",
    @SerializedName("price") var price: Double = 0.0,
    @SerializedName("productDetails") var productDetails: List<Any> = listOf(),
    @SerializedName("productType") var productType: String = "",
    @SerializedName("range") var range: String = "",
    @SerializedName("ratedCurrent") var ratedCurrent: String? = null,
    @SerializedName("reference") var reference: String = "",
    @SerializedName("showConfigureButton") var showConfigureButton: Boolean = false,
    @SerializedName("showConfigureButtonForWiserLinkAlarmAndControl") var showConfigureButtonForWiserLinkAlarmAndControl: Boolean = false,
    @SerializedName("showCurrent") var showCurrent: Boolean = false,
    @SerializedName("slots") var slots: Int = 0,
    @SerializedName("subTitle") var subTitle: String = "",
    @SerializedName("swbMountable") var swbMountable: Boolean = false,
    @SerializedName("top") var top: Double = 0.0,
    @SerializedName("width") var width: Int = 0,
    @SerializedName("workspaceHeight") var workspaceHeight: Int = 0,
    @SerializedName("workspaceWidth") var workspaceWidth: Int = 0,
    @SerializedName("xeCompatible") var xeCompatible: Boolean = false,
    @SerializedName("xpCompatible") var xpCompatible: Boolean = false,
    @SerializedName("zIndex") var zIndex: Int = 0
)
