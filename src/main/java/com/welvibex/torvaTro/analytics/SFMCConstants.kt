/*
 * Holds the fixed string names for banners, events and user attributes used by the analytics
 * package. Events and attributes are sealed hierarchies. A caller passes one typed value and reads
 * its name from the `event` or `attribute` property. Most entries are singleton objects with a
 * constant name. A few are classes that build the name from a string the caller supplies. The file
 * holds values only and has no behaviour or call order.
 */
package com.welvibex.torvaTro.analytics

import java.util.Locale

object SFMCConstants {

    /**
     * `banner` is a `var` on enum constants, which are single shared instances, so assigning it
     * changes the string for every later reader in the process.
     */
    enum class PromoBannerConstants(var banner: String) {
        BANNER_SPECIALEVENT("specialevent"),
        BANNER_DEALOFTHEDAY("dealoftheday")
    }

    /**
     * `event` is also a `var`. For the `object` subtypes, a reassignment is seen by all code using
     * that object. The class subtypes build a new instance, with its own string, on each
     * construction.
     */
    sealed class Event(var event: String) {
        object SESSION_START : Event("event_started_session")

        object BROWSED_CATALOG : Event("event_opened_product_catalog")
        /**
         * Lowercasing with `Locale.ROOT` gives the same result on any device locale. For example,
         * "Shop" gives "event_opened_shopconv": nothing separates the name from "conv", while the
         * banner variant below inserts "_rewardconv".
         */
        class TILE_CLICKED_CONVERGENCE(name: String) : Event("event_opened_" + name.lowercase(Locale.ROOT) + "conv")

        //Catalog
        object SCAN_USED : Event("event_opened_scanner_from_product_catalog")

        //webPage open
        class WEB_VIEWED(category: String) : Event(category + "_viewed")

        object WEBINAR_VIEWED : Event("event_opened_webinars")
        object TRAININGS_VIEWED : Event("event_opened_trainings")
        object DISTRIBUTOR_LOCATOR_VIEWED : Event("event_opened_distributor_locator")
        object YOUTUBE_VIEWED : Event("event_opened_youtube")
        object TUTORIALS_VIEWED : Event("event_opened_tutorials")

        //products
        object VISITED_PRODUCT : Event("visited_product")
        object VISITED_PRODUCT_FROM_SCANNER : Event("event_opened_product_from_scanner")

        object ADDED_PRODUCT_TO_CART : Event("event_completed_add_product_to_cart")
        object TRANSFERED_TO_RETAILER_CART : Event("event_completed_transfer_to_retailer_cart")

        object CREATED_PROJECT : Event("event_completed_create_project")
        object CREATE_NEW_QUOTE : Event("event_opened_create_new_quote")
        object SHARED_PROJECT : Event("event_completed_share_project")

        object ADDED_PRODUCT_TO_PROJECT : Event("event_completed_add_product_to_project")
        object ADDED_CART_TO_PROJECT : Event("event_completed_add_cart_to_project")

        object SHARED_CART : Event("event_completed_share_cart")

        object FAVED_PRODUCT : Event("event_completed_add_product_to_favorites")

        //PRM
        object UPLOADED_INVOICE : Event("event_completed_upload_invoice")
        object VISITED_GIFT_SHOP : Event("event_opened_gift_shop")
        object VISITED_REWARD_PRODUCTS : Event("event_opened_reward_products")
        object MONTHLY_PROMO_TAPPED : Event("event_opened_monthly_promo")

        //banner
        class BANNER_CLICKED_CONVERGENCE(name: String) : Event("event_opened_" + name.lowercase(Locale.ROOT) + "_rewardconv")

        /**
         * Unlike the convergence variants, the name is neither lowercased nor suffixed, so "Shop"
         * yields "event_opened_Shop". Callers must pass the exact casing they want recorded.
         */
        class TILE_CLICKED(name:String): Event("event_opened_"+name)

        object CONTACTED_SUPPORT: Event("event_completed_contact_support")

        object EMPTY_ASSET_LIST_LOADED : Event("event_opened_empty_asset_list")
        object FAQ_SEARCH_VIEWED : Event("event_opened_faq_search")
        object STANDART_DOCUMENTATION_VIEWED: Event("event_opened_standarddocumentation")
        object EASY_LABEL_VIEWED:  Event("event_opened_easy_label")

    }

    /**
     * Mirrors `Event`: each singleton carries one attribute key in a mutable `attribute` property,
     * shared by every user of that object.
     */
    sealed class Attribute(var attribute: String) {
        object IS_CART_AVAILABLE : Attribute("feature_has_cart")
        object IS_PRM : Attribute("feature_has_prm")
        object IS_MYSE : Attribute("feature_has_myse")
        object HAS_FAQ_SEARCH : Attribute("has_faq_search")

        object USER_LANGUAGE : Attribute("user_language")
        object USER_COUNTRY : Attribute("user_country")
        /**
         * Several object names differ from their keys: `USER_TYPE` maps to "user_login_state", and
         * `PROFILE` below maps to "user_customer_type". Any code matching on stored keys must use
         * the string, not the object name.
         */
        object USER_TYPE : Attribute("user_login_state")

        object PROFILE : Attribute("user_customer_type")
        object AREA_OF_FOCUS : Attribute("user_area_of_focus")
        object RETAILER_NAME : Attribute("retailer_name")
        object COMPANY_NAME : Attribute("user_company_name")
        object SESA : Attribute("user_sesaid")

        object REGISTERED_VIA_THE_APP : Attribute("user_registered_via_the_app")
        object FIRST_TIME_LOGIN : Attribute("user_first_time_login")
        object FIRST_TIME_GUEST : Attribute("user_first_time_guest")

        object PUSH_NOTIFICATIONS_ALLOWED : Attribute("push_notifications_allowed")
        object CALL_SUPPORT : Attribute("call_support")
        object NB_CART_ITEMS : Attribute("user_nb_cart_items")
        object NB_PROJECTS : Attribute("user_nb_projects")

        object NB_REWARD_POINTS : Attribute("user_nb_reward_points")
        object FIRST_TIME_ACCESSED_TO_PRM : Attribute("user_first_time_accessed_to_prm")
        object BANNER_TITLE : Attribute("banner_title")

        object FIRSTNAME : Attribute("firstname")
        object LASTNAME : Attribute("lastname")

        object PRODUCT_ID : Attribute("product_id")
        object PRODUCT_COMMERCIAL_REFERENCE : Attribute("product_commercial_reference")

        object SUPPORT_CASE: Attribute("support_case")
    }
}
