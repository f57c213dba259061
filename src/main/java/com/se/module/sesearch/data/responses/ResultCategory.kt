/*
 * Maps each kind of search result to a type key, two string resources and a searcher name; every
 * entry except SUGGESTION has a non-empty searcher name.
 */
package com.se.module.sesearch.data.responses

import com.se.module.sesearch.R

/**
 * displayName and noResultMsg hold Android string resource ids, so they must be resolved through
 * resources before display.
 */
enum class ResultCategory(
    val type: String,
    val displayName: Int,
    val noResultMsg: Int,
    val searcherName: String,
) {
    PRODUCT(
        type = "products",
        displayName = R.string.sesearch_resultscreen_quicklinks_section_prioduct,
        noResultMsg = R.string.sesearch_No_results_product,
        searcherName = "myschneiderapp/products",
    ),
    /**
     * RANGE reuses PRODUCT's heading and searcher name; only type and empty message differ.
     */
    RANGE(
        type = "Ranges",
        displayName = R.string.sesearch_resultscreen_quicklinks_section_prioduct,
        noResultMsg = R.string.sesearch_No_results_ranges,
        searcherName = "myschneiderapp/products",
    ),
    DOCUMENT(
        type = "documents-and-software",
        displayName = R.string.sesearch_resultscreen_quicklinks_section_documents,
        noResultMsg = R.string.sesearch_No_results_document,
        searcherName = "se/documents",
    ),
    FAQS(
        type = "faq",
        displayName = R.string.sesearch_resultscreen_quicklinks_section_faq,
        noResultMsg = R.string.sesearch_No_results_FAQs,
        searcherName = "restricted/faq",
    ),
    /**
     * SUGGESTION carries -1 in both resource fields, so it must not reach string lookup.
     */
    SUGGESTION(type = "Suggestion", displayName = -1, noResultMsg = -1, searcherName = ""),
}
