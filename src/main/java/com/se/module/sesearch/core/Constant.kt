/*
 * Holds the module's string and numeric constants: a token path, OAuth-style header and grant
 * values, searcher identifiers, filter and group-option keys, analytics event and parameter names,
 * screen names and error texts. All are internal, so only this module can read them.
 */
package com.se.module.sesearch.core

/**
 * Relative token path; unlike the search paths in Config, it has no version segment.
 */
internal const val TOKEN_END_POINT = "/token"

/**
 * These are the header name and scheme word for an OAuth 2.0 bearer-token Authorization header;
 * the full header value is not formatted here.
 */
internal const val AUTHORIZATION = "Authorization"
internal const val BEARER = "Bearer"

/**
 * These are the standard OAuth 2.0 form field and value that request the client credentials grant.
 */
internal const val CLIENT_CREDENTIALS = "client_credentials"
internal const val GRANT_TYPE = "grant_type"

/**
 * Searcher identifiers are path-like strings, and several share a value, so their values alone
 * cannot tell them apart.
 */
internal const val AUTO_SUGGESTION_SEARCHER = "se/autosuggestion"
internal const val DOCUMENTS_SEARCHER = "se/documents"
internal const val FAQ_SEARCHER = "restricted/faq"
internal const val GUIDED_SEARCHER = "se/guided"
internal const val PRODUCT_SEARCHER = "myschneiderapp/products"
/**
 * Equal to PRODUCT_SEARCHER, so any comparison by value treats the two as the same searcher.
 */
internal const val RANGES_SEARCHER = "myschneiderapp/products"
/**
 * Equal to GUIDED_SEARCHER, so value comparisons cannot separate these two either.
 */
internal const val QUICK_LINKS_SEARCHER = "se/guided"

internal const val FILTER_STRING_GROUP = " filter/string/group"
internal const val FILTER_STRING_EXACT = " filter/string/exact"

internal const val PRODUCTS_TABNAME_EVENT_PARAM = "products"
internal const val RANGES_TABNAME_EVENT_PARAM = "ranges"
internal const val FAQS_TABNAME_EVENT_PARAM = "faqs"
internal const val DOCUMENTS_TABNAME_EVENT_PARAM = "documents"

internal const val SUGGEST_EVENT_PARAM = "suggest"
internal const val QUICK_LINK_EVENT_PARAM = "quicklink"
internal const val HISTORY_EVENT_PARAM = "history"

internal const val SEARCH_HISTORY = "SESearch_search_history"
internal const val SEARCH_EVENT = "search"
internal const val SET_FILTER = "set_filter"
internal const val USER_INPUT_PARAM = "user_input"
internal const val TAB_PARAM = "tab"
internal const val TYPE_PARAM = "type"

/**
 * Same string as USER_INPUT_PARAM, so either constant gives the identical parameter key.
 */
internal const val USER_INPUT_EVENT_PARAM = "user_input"
internal const val TOTAL_HITS_EVENT_PARAM = "total_hits"
internal const val CURRENT_HITS_EVENT_PARAM = "current_hits"
internal const val RESULT_POSITION_EVENT_PARAM = "result_position"

internal const val DEFAULT_GROUP_LIMIT = 3

internal const val SE_SEARCH_REDIRECTION_EVENT = "SESearch_redirection_event"
internal const val SEARCH_HISTORY_DELETE_EVENT = "search_history_delete"
internal const val SE_SEARCH_EVENT_DATA = "SESearch_redirection_event_DATA"
internal const val SEARCH_RESULT_CLICKED_EVENT = "search_result_clicked"

/**
 * Filter id used by both predefined category filters; the Product and Product Range values below
 * are their child values.
 */
internal const val FILTER_CATEGORY = "category"
internal const val GUIDED_CATEGORY = "guided_category"

internal const val FILTER_PRODUCT_RANGE = "Product Range"
internal const val FILTER_PRODUCT = "Product"

internal const val GROUP_OPTIONS_DOCUMENTATION = "documentation"
internal const val GROUP_OPTIONS_TROUBLESHOOTING = "troubleshooting"
internal const val GROUP_OPTIONS_INSTALLATION_AND_CONFIG = "installation-and-configuration"
internal const val GROUP_OPTIONS_MAINTENANCE = "maintenance"
internal const val GROUP_OPTIONS_SELECT_PRODUCTS = "select-products"

internal const val PREF_KEY_SELECTED_PINCODE = "selected-pincode"

internal const val POSITION_IN_SECTION = "position_in_section"
internal const val POSITION_IN_FULL_LIST_ANALYTICS_PARAM = "position_in_full_list"

internal const val ERROR_REASON_EVENT_PARAM = "error_reason"
internal const val ITEM_ID_PARAM = "item_id"
internal const val ITEM_NAME_PARAM = "item_name"
internal const val IS_ERROR_EVENT_PARAM = "is_error"

/**
 * These are plain English literals rather than Android string resources, so resource lookup does
 * not localize them.
 */
internal const val SOMETHING_WENT_WRONG_ERROR = "Something went wrong"
internal const val CONNECTION_LOST_ERROR = "Connection Lost"
internal const val OTHER_ERROR = "Other error"


internal const val SEARCH_TERM_ANALYTICS_PARAM = "search_term"
internal const val SEARCH_IS_GUEST_USER_ANALYTICS_PARAM = "is_guest_user"
internal const val SEARCH_COM_REF_ANALYTICS_PARAM = "com_ref"
internal const val SEARCH_APP_CUSTOMER_CLASSIF_L1_ANALYTICS_PARAM = "app_customer_classif_l1"
internal const val SEARCH_APP_CUSTOMER_CLASSIF_L2_ANALYTICS_PARAM = "app_customer_classif_l2"

/**
 * Screen names for analytics: the results screen, and the guided search screen, which is labelled
 * just "Search".
 */
internal const val SEARCH_RESULTS_SCREEN = "Search Results"
internal const val GUIDED_SEARCH_SCREEN = "Search"
internal const val SEARCH_PRODUCT_LIST_BUY_ONLINE_CLICK_EVENT = "product_list_buy_online_click"
