/*
 * Bundles the country, language, layout setting, devices, document choices and pricing into one
 * request for downloading documents.
 */
package com.se.module.seequotev2.model.sweden

/**
 * Four of the eight properties are nullable; the others must always be supplied.
 */
data class DocumentDownloadReq(
    var countryCode: String,
    var languageCode: String,
    var documentSetting: DocumentSetting,
    var declarationOfConformity: DeclarationOfConformity?,
    var devices: List<FinalDevice>?,
    var documentFeatureCountrySpecs: List<DocumentFeatureCountrySpecs>?,
    var additionalBomProductDetail: List<AdditionalBomProductDetail>?,
    var productsPriceInformation: ProductsPriceInformation
)
