/*
 * Gathers locale codes, document settings, optional device, spec and BOM lists, and price
 * information into one object.
 */
package com.se.module.seequotev2.model.backendV2

/**
 * Every property must be passed at construction because none has a default; only the nullable ones
 * accept null.
 */
data class DocumentDownloadReq(
    var countryCode: String,
    var languageCode: String,
    var documentSetting: DocumentSetting,
    var declarationOfConformity: DeclarationOfConformity?,
    var devices : List<FinalDevice>?,
    var documentFeatureCountrySpecs: List<DocumentFeatureCountrySpecs>?,
    var additionalBomProductDetail: List<AdditionalBomProductDetail>?,
    var productsPriceInformation: ProductsPriceInformation
)
