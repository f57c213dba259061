/*
 * Turns a raw type string into a ResultCategory by comparing it with each category's own type
 * value.
 */
package com.se.module.sesearch.domain.services.models

import com.se.module.sesearch.data.responses.ResultCategory

/**
 * Only PRODUCT, DOCUMENT, FAQS and RANGE are matched, in that order; any other string falls back
 * to SUGGESTION.
 */
fun getItemCategory(type: String): ResultCategory {
    return when (type) {
        ResultCategory.PRODUCT.type -> ResultCategory.PRODUCT
        ResultCategory.DOCUMENT.type -> ResultCategory.DOCUMENT
        ResultCategory.FAQS.type -> ResultCategory.FAQS
        ResultCategory.RANGE.type -> ResultCategory.RANGE
        else -> ResultCategory.SUGGESTION
    }
}
