/*
 * Describes one document by name, with flags for editability, Excel or PDF format, selection and
 * pricing; the pricing flag defaults to false.
 */
package com.se.module.seequotev2.model.backendV2

data class DocumentFeatureCountrySpecs(
    var documentName: String,

    var isDocumentEditable: Boolean,

    var isExcelDocument: Boolean,

    var isPDFDocument: Boolean,

    var isSelected: Boolean,

    var isWithPrice: Boolean = false
)
