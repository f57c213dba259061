/*
 * Holds PascalCase keys naming the same content section kinds as BuilderIOTags, such as banner
 * carousels, headings, articles, accordions, link lists and product blocks, each as a compile-time
 * constant.
 */
package com.welvibex.torvaTro.trainings

object TrainingConstants {
    const val BANNER_KEY = "BannerFullImageCarousel"
    const val HEADING_SECTION_KEY = "HeadingSectionTitleH"
    const val CONTENT_ARTICLE_KEY = "ContentArticle"
    const val CONTENT_ARTICLE_LEFT_IMAGE_KEY = "ContentArticleLeftImage"
    const val CONTENT_ARTICLE_RIGHT_IMAGE_KEY = "ContentArticleRightImage"
    const val ACCORDION_KEY = "ContainerAccordion"
    const val FLEXIBLE_BLOCK_KEY = "ContentFlexibleBlocks"
    const val LINK_LIST_THREE_COL_KEY = "LinkListThreeColumnIcon"
    const val LINK_LIST_TWO_COL_KEY = "LinkListMenuTwoColumn"
    const val PRODUCT_BLOCK_KEY = "ContentProductBlocks"
}
