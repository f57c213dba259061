/*
 * Lists the features a tile can stand for, each with a string name plus the icon and label
 * resources used to draw it. The promo dialog switches on these constants, so one without a branch
 * there gets the default promo.
 */
package com.welvibex.torvaTro.home

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.welvibex.qrcode.tocase.R

/**
 * featureName is separate from the constant's Kotlin name, for example YOUTUBE is "video", so
 * looking a constant up by featureName and by name() give different results.
 */
enum class TilesFeature(val featureName: String, @DrawableRes val resId: Int, @StringRes val stringId: Int) {
    ASSETS("assets", R.drawable.icon_tile_assets, R.string.my_corner_my_assets),
    EASY_SELECTOR("easySelector", R.drawable.ic_easy_selector_new, R.string.prm_easy_selector),
    MY_ORDERS("orders", R.drawable.icon_my_order, R.string.my_corner_my_orders),
    REWARDS("rewards", R.drawable.icon_my_rewards, R.string.my_rewards_title),
    PRICE_AND_AVAILABILITY("priceAndAvailability", R.drawable.ic_price_availability, R.string.my_corner_pna),
    PARTNER_LOCATOR("partnerLocator", R.drawable.icon_tile_locator, R.string.distributors_locator),
    PARTNER_PORTAL("partnerPortal", R.drawable.icon_tile_portal, R.string.landing_page_partner_portal),
    YOUTUBE("video", R.drawable.icon_tile_youtube, R.string.landing_page_youtube),
    PRODUCT_SEARCH("productSearch", R.drawable.icon_tile_product_search, R.string.landing_page_product_search),
    NEWS("news", R.drawable.icon_tile_news, R.string.landing_page_news),
    EVENTS("events", R.drawable.icon_tile_events, R.string.landing_page_events),
    OPPORTUNITIES("opportunities", R.drawable.icon_opportunity, R.string.landing_page_opportunities),
    /**
     * WEB passes 0 for both ids, which Android treats as no resource, so it has no icon or label
     * of its own.
     */
    WEB("web", 0, 0),
    STANDART_DOCUMENTATION("standardDocumentation", R.drawable.icon_docs, R.string.landing_page_standard_documentation_title),
    EASY_LABEL("easyLabel", R.drawable.icon_book, R.string.easy_label_title),
    TUTORIALS("tutorials", R.drawable.icon_tutorials, R.string.landing_page_tutorials),
    TRAININGS("trainings", R.drawable.icon_trainings, R.string.landing_page_trainings),
    WEBINARS("webinars", R.drawable.icon_webinar, R.string.landing_page_webinar)
}
