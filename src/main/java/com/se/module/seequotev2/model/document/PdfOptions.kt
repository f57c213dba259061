/*
 * Holds four boolean flags mapped by Gson, whose JSON keys differ in case from the property names.
 */
package com.se.module.seequotev2.model.document

import com.google.gson.annotations.SerializedName

data class PdfOptions(
    @SerializedName("BOM")
    var bOM: Boolean = false,
    @SerializedName("label")
    var label: Boolean = false,
    @SerializedName("SLD")
    var sLD: Boolean = false,
    @SerializedName("SWB")
    var sWB: Boolean = false
)
