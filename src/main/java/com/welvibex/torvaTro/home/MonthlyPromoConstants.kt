/*
 * Holds the query parameter names, fixed query values, header names and image host settings used
 * for monthly promo banner requests.
 */
package com.welvibex.torvaTro.home

object MonthlyPromoConstants {
    const val QUERY_PARAM_CATEGORY = "category"
    const val QUERY_PARAM_SUBCATEGORY = "subcategory"
    const val QUERY_PARAM_ORDER_BY = "orderby"
    const val QUERY_PARAM_ORDER = "order"
    const val QUERY_PARAM_LIMIT = "limit"
    const val QUERY_PARAM_PAGE = "page"
    const val QUERY_PARAM_SIZE = "size"
    const val QUERY_PARAM_LANGUAGE = "language"
    /**
     * Size, page and limit are strings so they can go straight in as query parameter values.
     */
    const val MONTHLY_PROMO_SIZE = "30"
    const val MONTHLY_PROMO_PAGE = "0"
    const val MONTHLY_PROMO_SUBCATEGORY = "AppBanner"
    const val MONTHLY_PROMO_APP_NAME = "torvaTro_App"
    const val MONTHLY_PROMO_ORDER_BY = "DisplayOrder"
    const val MONTHLY_PROMO_ORDER = "ASC"
    const val MONTHLY_PROMO_LIMIT = "30"
    const val HEADER_IDMS_AUTHORIZATION = "X-IDMS-Authorization"
    const val HEADER_CMS_AUTHORIZATION = "Authorization"
    /**
     * Unlike the values above, this is an Int, so it is a count used in code and never sent as a
     * query value.
     */
    const val MAX_BANNER_COUNT_TO_SHOW = 6

    const val SE_IMAGE_PUBLIC_BASE_URL = "https://brand.example"

    /** Pattern of non-public image hosts that are rewritten to [SE_IMAGE_PUBLIC_BASE_URL]. */
    const val SE_IMAGE_NON_PUBLIC_BASE_URL_REGEX =
        "https://www-(ppr|prd).sdl.partnerchannel.brand.example"
}
