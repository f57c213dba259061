/*
 * The four result tab kinds, matching the categories the pager adapter supports.
 */
package com.se.module.sesearch.ui.resultPage

internal enum class TabType {
    PRODUCTS, RANGES, DOCUMENTS, FAQS
}
