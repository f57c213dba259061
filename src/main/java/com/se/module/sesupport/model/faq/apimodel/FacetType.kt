/*
 * Lists facet kinds, pairing each constant with a camel-case name held in value.
 */
package com.se.module.sesupport.model.faq.apimodel

enum class FacetType(val value: String) {
    VIDEO("video"),
    CUSTOMER_SUPPORT_JOURNEY("customerSupportJourney"),
    CHANNEL("channel"),
    DOCUMENT_LANGUAGE("documentLanguage"),
    RELATED_PRODUCTS("relatedProducts"),
    RELATED_RANGES("relatedRanges")
}
