/*
 * Describes one document option, with its name, editability, Excel and PDF flags, and whether it
 * is selected.
 */
package com.se.module.seequotev2.model.sweden

data class DocumentFeatureCountrySpecs(
    var documentName: String,
    var isDocumentEditable: Boolean,
    var isExcelDocument: Boolean,
    var isPDFDocument: Boolean,
    var isSelected: Boolean
)
