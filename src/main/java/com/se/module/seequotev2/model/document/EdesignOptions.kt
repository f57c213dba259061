/*
 * Holds six boolean switches that Gson reads and writes, each under a JSON key equal to its
 * property name.
 */
package com.se.module.seequotev2.model.document

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Gson leaves any absent key at false.
 */
data class EdesignOptions(
    @SerializedName("isAddDiscount")
    var isAddDiscount: Boolean = false,
    @SerializedName("isLabourSection")
    var isLabourSection: Boolean = false,
    @SerializedName("isPreWiredClicked")
    var isPreWiredClicked: Boolean = false,
    @SerializedName("isTotalPrice")
    var isTotalPrice: Boolean = false,
    @SerializedName("isUnitPrice")
    var isUnitPrice: Boolean = false,
    @SerializedName("isVATPrice")
    var isVATPrice: Boolean = false
)
