/*
 * Enumerates FAQ contexts; only MY_FAVORITE_FAQ changes the attachments toolbar title.
 */
package com.welvibex.torvaTro.faq

enum class FAQType {
    PRODUCT_FAQ,
    RANGE_FAQ,
    GENERIC_SEARCH_FAQ,
    MY_FAVORITE_FAQ
}
