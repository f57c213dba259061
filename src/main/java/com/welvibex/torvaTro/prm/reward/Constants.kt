/*
 * Holds the shared constants of the rewards feature: storage and argument keys, map keys, product
 * and voucher type names, country codes, date patterns, default address values, length and count
 * limits, and accessibility descriptions. Each member is a const val, so its value is copied into
 * every place that uses it when that code is compiled. Several members share a value, and members
 * with similar names can hold different limits, so check the value rather than the name before
 * reusing one.
 */
package com.welvibex.torvaTro.prm.reward

object Constants {

    /**
     * ZERO_FLOAT, ZERO_INT and ZERO_STR are three separate types, so a Float, an Int and the text
     * "0" are not interchangeable without conversion.
     */
    const val ZERO_FLOAT: Float = 0f
    const val ZERO_INT: Int = 0
    const val ZERO_STR: String = "0"
    const val EMPTY_STRING: String = ""
    const val KEY_REWARDS_PROFLE = "KEY_REWARDS_PROFLE"

    const val KEY_REWARDS_AUTO_EARN = "KEY_REWARDS_UPLOAD_INVOICE"
    const val KEY_REWARDS_UPLOAD_INVOICE = "KEY_REWARDS_AUTO_EARN"

    const val KEY_REWARDS_ELLIGIBLE_PRODUCT = "KEY_REWARDS_ELLIGIBLE_PRODUCT"

    const val KEY_REWARDS_TRAINING = "KEY_REWARDS_TRAINING"

    /**
     * These are key strings, and STRING_KEY_POINTS has the same value "points" as
     * KEY_CLAIM_SUCCESS_DIALOG_POINT, so a bundle or map cannot tell those two apart.
     */
    const val STRING_KEY_POINTS = "points"
    const val STRING_KEY_REWARD_POINTS = "rewardPoints"
    const val STRING_KEY_DATE = "date"
    const val STRING_KEY_DAYS = "days"
    const val PRODUCT_TYPE_PHY = "Physical Gift"
    const val PRODUCT_TYPE_DIGITAL = "Digital Gift"
    const val PRODUCT_TYPE_DIGITAL_TITLE = "Digital Gifts"
    const val REWARDS_DIGITAL_GIFT = "Digital"
    const val VOUCHER_DIGITAL = "VoucherDigital"
    const val VOUCHER_DIGITAL_ER = "VoucherDigitalER"
    const val VOUCHER_DIGITAL_GR = "VoucherDigitalGR"
    /**
     * Two-letter country codes in the ISO 3166-1 alpha-2 form, compared as exact uppercase
     * strings.
     */
    const val COUNTRY_CODE_GREECE = "GR"
    const val COUNTRY_CODE_CYPRUS = "CY"
    const val COUNTRY_CODE_PORTUGAL = "PT"
    const val COUNTRY_CODE_TURKEY = "TR"
    const val COUNTRY_CODE_KSA = "SA"
    const val COUNTRY_CODE_UAE = "AE"
    const val COUNTRY_CODE_OMAN = "OM"
    const val COUNTRY_CODE_QATAR = "QA"
    const val COUNTRY_CODE_KUWAIT = "KW"
    const val COUNTRY_CODE_CANADA = "CA"
    const val COUNTRY_CODE_NORWAY = "NO"
    const val COUNTRY_CODE_THAILAND = "TH"
    const val COUNTRY_CODE_INDONESIA = "ID"
    const val COUNTRY_CODE_INDIA = "IN"
    const val COUNTRY_CODE_SPAIN = "ES"
    const val COUNTRY_CODE_BELGIUM = "BE"
    const val CLAIM_REWARD_ONBOARDING_GAME_ACTIVITY_TYPE = "Onboarding_Game"
    /**
     * Date patterns use standard pattern letters, so "MMM yyyy" gives an abbreviated month name
     * followed by a four-digit year.
     */
    const val DATE_FORMAT_MMM_YYYY = "MMM yyyy"
    const val IS_OBG_ALL_COMPLETED = "is_obg_completed"
    const val ACTIVITY_LABEL_OTHERS = "mysa_rewards_activity_dashboard_others"
    const val ACTIVITY_LABEL_SELL_OUT = "SELL_OUT"
    const val SPACE = " "

    /**
     * Default address fields are fixed strings; the zip code "000000" has six characters and fits
     * within the zip code limit of 8 below.
     */
    const val EDENRED_DEF_ID = "Default id"
    const val EDENRED_DEF_STATE = "Default state"
    const val EDENRED_DEF_COUNTRY = "Default country"
    const val EDENRED_DEF_CITY = "Default City"
    const val EDENRED_DEF_PHONE_NUMBER = "1234567890"
    const val EDENRED_DEF_STREET = "Default Street"
    const val EDENRED_DEF_ZIPCODE = "000000"

    const val EDENRED_DEF_ORDER_TYPE_DIGITAL = "digital"
    const val EDENRED_DEF_ORDER_TYPE_GENERIC = "generic"

    /**
     * Maximum lengths for one set of address fields. They differ from the ADDRESS_ limits further
     * down: a 100-character street exceeds this limit of 60 but fits within ADDRESS_STREET_LENGTH
     * of 255.
     */
    const val EDENRED_ZIP_CODE_MAX_LENGTH = 8
    const val EDENRED_STREET_MAX_LENGTH = 60
    const val EDENRED_PHONE_MAX_LENGTH = 15
    const val EDENRED_CITY_MAX_LENGTH = 100
    const val EDENRED_COUNTRY_MAX_LENGTH = 50
    const val EDENRED_STATE_MAX_LENGTH = 100

    const val EDENRED_MAX_COUNTER_VALUE = 10

    const val IS_FIRST_TIME_TRAINING: String = "is_fist_time_training"
    const val IS_FIRST_TIME_VIDEO_WATCH = "is_first_time_video_watch"
    const val IS_FIRST_TIME_PRODUCT_SCAN = "is_first_time_product_scan"
    const val IS_FIRST_TIME_DOC_CLICKED = "is_first_time_doc_clicked"
    const val IS_ONBOARDING_JOURNEY_COMPLETED = "is_onboarding_journey_completed"

    const val PROGRESS_BAR_Z_INDEX = 2f
    /**
     * Request and response keys come in pairs, so a value sent under a request key is read back
     * under its matching response key.
     */
    const val RESPONSE_SELECTED_ADDRESS_KEY = "response_address_key"
    const val REQUEST_SELECTED_ADDRESS_KEY = "request_address_key"
    const val REQUEST_EDIT_ADDRESS_KEY = "request_saved_new_address"
    const val RESPONSE_EDIT_ADDRESS_KEY = "response_saved_new_address"
    const val REQUEST_ADDRESS_COUNT_KEY = "request_address_count"
    const val RESPONSE_ADDRESS_COUNT_KEY = "response_address_count"

    /**
     * ALLOWED_NUMBER_OF_ADDRESSES, PHYSICAL_ORDER_LIMIT and ALLOWED_NUMBER_OF_GIFT_TILES all equal
     * 4 but are separate constants, so changing one leaves the others unchanged.
     */
    const val ALLOWED_NUMBER_OF_ADDRESSES = 4

    const val ONE_UNIT = 1
    const val TWO_UNIT = 2
    const val THREE_UNIT = 3
    const val TWO_STEPS_BACK_IN_BACKSTACK = 2
    const val THREE_STEPS_BACK_IN_BACKSTACK = 3

    const val KEY_SELLOUT_CURRENT_MONTH = "mysa_rewards_activity_dashboard_selloutpointscurrentmonth"

    /**
     * Together these two values bound a remaining-days count between 1 and 7.
     */
    const val MIN_REMAINING_DAYS_COUNT = 1
    const val MAX_REMAINING_DAYS_COUNT = 7

    const val ACTIVITY_NAME_ALL = "ALL"
    const val PHYSICAL_ORDER_LIMIT = 4

    /**
     * Accessibility descriptions are fixed English literals, so they do not change with the device
     * language.
     */
    const val CONTENT_DESCR_SEARCH_BACK_ARROW_ICON: String = "Back arrow icon"
    const val CONTENT_DESCR_CLOSE_SEARCH_ICON: String = "Close search icon"
    const val CONTENT_DESCR_SEARCH_HISTORY_ICON: String = "Search history icon"

    const val CONTENT_DESCR_CLOSE_ICON: String = "Close icon"
    const val CONTENT_DESCR_COLLAPSE: String = "Collapse"
    const val CONTENT_DESCR_EXPEND: String = "Expend"
    const val CONTENT_DESCR_INFO_ICON: String = "Info icon"
    const val CONTENT_DESCR_EXPAND_ARROW_ICON: String = "Expand arrow icon"
    const val CONTENT_DESCR_FILTER_ICON: String = "Filter icon"
    const val CONTENT_DESCR_REWARD_ICON: String = "Reward icon"
    const val CONTENT_DESCR_SEARCH_ICON: String = "Search icon"

    const val KEY_CLAIM_SUCCESS_DIALOG_POINT: String = "points"
    /**
     * A search query needs at least 3 characters under this limit, so "ab" falls short and "abc"
     * meets it.
     */
    const val MIN_SEARCH_QUERY_LENGTH = 3

    const val SEARCH_HISTORY_MAX_ITEMS = 10

    /**
     * These are key names for limit and count values, not the counts themselves.
     */
    const val KEY_LIMITATION_POINTS = "limits"
    const val KEY_LIMITATION_POINT = "limit"
    const val REWARDS_MIC_COUNT_KEY = "minCount"
    const val REWARDS_MAX_COUNT_KEY = "maxCount"
    const val REWARDS_CHAR_COUNT_KEY = "charCount"
    /**
     * Unlike SEARCH_HISTORY_MAX_ITEMS (the Int 10), this threshold is the String "5", so it must
     * be parsed before any numeric comparison.
     */
    const val MAX_HISTORY_ITEM_THRESHOLD = "5"
    const val PAGE_SIZE = 20

    /**
     * The parser reads year-month-day with dashes, and the formatter writes month/day/year with
     * slashes.
     */
    const val DATE_FORMATTER_LAST_TRANSACTIONS = "MM/dd/yyyy"
    const val DATE_PARSER_LAST_TRANSACTIONS = "yyyy-MM-dd"
    const val DEF_TYPE = "string"

    const val KEY_NAME_REWARDS_HOME = "KEY_NAME_REWARDS_HOME"

    /**
     * Address length rules for the second set of fields, which include a minimum phone length of 8
     * and a maximum of 20.
     */
    const val ADDRESS_ZIPCODE_LENGTH = 10
    const val ADDRESS_CITY_MAX_LENGTH = 40
    const val ADDRESS_PHONE_MIN_LENGTH = 8
    const val ADDRESS_PHONE_MAX_LENGTH = 20
    const val ADDRESS_STREET_LENGTH = 255
    /**
     * A set of allowed survey characters written with Unicode escapes; the leading backslash keeps
     * the dollar sign literal instead of starting a string template.
     */
    const val SURVEY_ALLOWED_CHARACTERS = "\$\u20ac\u00a3\u00a5\u20b9\u20a9\u20bd\u20baR\u20ab\u20aa\u20b1\u20a6\u0e3f\u20a1\u20b2\u20b4\u20ad,()"
    const val UNDERSCORE = "_"

    const val ALLOWED_NUMBER_OF_GIFT_TILES = 4

}
