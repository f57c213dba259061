/*
 * Holds string tags for content section kinds, from hero carousels and headings to accordions,
 * link lists and product cards. Being const vals, their values are inlined into each caller at
 * compile time.
 */
package com.welvibex.torvaTro.trainings

object BuilderIOTags {
    const val BANNER_TAG = "hero-image-carousel"
    const val HEADING_SECTION_TAG = "heading-section-tittle-h1-h2-h3"
    const val CONTENT_ARTICLE_TAG = "content-article"
    const val CONTENT_ARTICLE_LEFT_IMAGE_TAG = "article-left-image"
    const val CONTENT_ARTICLE_RIGHT_IMAGE_TAG = "article-right-image"
    const val CONTENT_ACCORDION_TAG = "content-accordion-container"
    const val FLEXIBLE_BLOCK_TAG = "flexible-blocks"
    const val LINK_LIST_THREE_COL_TAG = "link-list-three-column-icon"
    const val LINK_LIST_TWO_COL_TAG = "link-list-menu-two-column"
    const val PRODUCT_CARD_TAG = "content-product-cards"
}
