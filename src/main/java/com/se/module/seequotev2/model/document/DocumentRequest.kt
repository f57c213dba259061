/*
 * Holds the body of a document request as a Gson-mapped data class. It bundles a Quote as the
 * project with eDesign and PDF options, integer type and price fields, a country code, and several
 * loosely typed sections.
 */
package com.se.module.seequotev2.model.document

import com.google.gson.annotations.SerializedName
import com.se.module.seequotev2.model.quote.Quote

/**
 * The documentType key is capitalized as "DocumentType", unlike the camelCase keys around it. The
 * Any? fields pass through whatever JSON arrives, untyped. Every parameter has a default, so
 * absent keys keep these values.
 */
data class DocumentRequest(
    @SerializedName("additionalBomCategories")
    var additionalBomCategories: Any? = null,
    @SerializedName("attributes")
    var attributes: Attributes? = null,
    @SerializedName("countrySpec")
    var countrySpec: Any? = null,
    @SerializedName("DocumentType")
    var documentType: Int = 0,
    @SerializedName("edesignOptions")
    var edesignOptions: EdesignOptions = EdesignOptions(),
    @SerializedName("isPriceAvailable")
    var isPriceAvailable: Int = 0,
    @SerializedName("pdfOptions")
    var pdfOptions: PdfOptions = PdfOptions(),
    @SerializedName("productScopes")
    var productScopes: Any? = null,
    @SerializedName("project")
    var project: Quote = Quote(),
    @SerializedName("sldnodes")
    var sldnodes: List<Any> = emptyList(),
    @SerializedName("countryCode")
    var countryCode: String? = null
)
