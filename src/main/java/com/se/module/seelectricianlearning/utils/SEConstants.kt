/*
 * Holds the module's shared compile-time constants: relative API paths, HTTP header names and
 * values, per-country region and locale codes, labels, string keys, message texts and a few
 * numbers. Every member is a const val in a singleton object, so each value is inlined where it is
 * used, and changing one requires recompiling the code that reads it.
 */
package com.se.module.seelectricianlearning.utils

object SEConstants {


    /**
     * Paths start with '/' and have no scheme or host, so they must be appended to a base URL.
     */
    const val SERVER_IDP_AUTHENTICATION_URL = "/api/v1/convergence/auth/idp"
    const val SERVER_CIAM_AUTHENTICATION_URL = "/api/v1/convergence/auth/ciam"
    const val TEMPORARY_LOGIN = "/api/v1/convergence/auth/signin-temp"

    const val VIDEO_LIST = "/api/v1/convergence/user/videos"
    /**
     * Slashes at both ends let a file name be appended directly, e.g. "a.jpg" gives
     * "/images/videos/a.jpg".
     */
    const val IMAGE_PATH = "/images/videos/"
    const val TYPE = "type"

    /**
     * Standard HTTP status codes: 400 is Bad Request and 422 is Unprocessable Entity.
     */
    const val ERROR_CODE_400 = 400
    const val ERROR_CODE_422 = 422
    const val SOURCE = "source"
    const val TRAINING_IZ_CATALOG = "Training IZ Catalog"
    const val POP_UP = "Pop up"
    const val VIDEO = "video"
    /**
     * Aliases TYPE, so both equal "type" and change together.
     */
    const val VIDEO_TYPE = TYPE
    const val TRAINING_IZ = "trainingiz"

    const val KEY_LOCALE = "key_locale"
    const val LOCALE_SHARED_PREFERENCE = "LOCALE_SHARED_PREF"
    const val SE_MODULE_NAME = "se_module_name"


    /**
     * Human-readable labels with spaces and capitals, unlike the lowercase keys.
     */
    const val TRAINING_IS_VIDEO_FILTER = "Training IZ Video Filter"
    /**
     * Uses "users", plural, while the video paths use "user".
     */
    const val UPDATE_USER_SETTING_LOCALE = "/api/v1/convergence/users/settings"
    const val SEPERSISTANT_PREF_FILE = "SEELECTRICIANLEARNING_PREF_FILE"
    const val SEPERSISTANT_LOCKER = "SEELECTRICIANLEARNING_LOCKER"
    const val VIDEO_LIST_SIZE_1 = 1
    /**
     * A Float literal (30f), unlike the Int constants around it.
     */
    const val VIDEO_DURATION_30SECS = 30f
    const val PATTERN =
        "https?:\\/\\/(?:[0-9A-Z-]+\\.)?(?:youtu\\.be\\/|youtube\\.com\\S*[^\\w\\-\\s])([\\w\\-]{11})(?=[^\\w\\-]|$)(?![?=&+%\\w]*(?:['\"][^<>]*>|<\\/a>))[?=&+%\\w]*"
    const val VIDEO_VIEWER = "Video Viewer"
    const val VIDEO_VIEWED = "Video viewed"
    const val VIDEO_DURATION = "video_duration"
    const val VIDEOID = "videoId"


    /**
     * Header names; DEVICE_HEADER_VALUE and CLIENT_ID_HEADER_VALUE are the values that go with
     * DEVICE_HEADER and CLIENT_ID_HEADER.
     */
    const val AUTHORIZATION_HEADER = "Authorization"
    const val DEVICE_HEADER = "device"
    const val COUNTRY_HEADER = "country"
    const val CLIENT_ID_HEADER = "client"
    const val DEVICE_HEADER_VALUE = "android"
    const val CLIENT_ID_HEADER_VALUE = "electrician"
    const val LOCALE_HEADER = "loc"

    /**
     * Each country block pairs an ISO 3166-1 alpha-2 code, an alpha-3 code and language-REGION
     * locale tags, e.g. "MY", "MYS", "en-MY".
     */
    const val MALAYSIA_COUNTRY_CODE = "MY"
    const val MALAYSIA_ENGLISH_LOCALE_CODE = "en-MY"
    const val MALAYSIA_MELAYU_LOCALE_CODE = "ms-MY"
    const val MALAYSIA_ISO_COUNTRY_CODE = "MYS"
    const val MALAYSIA_CHINESE_LOCALE_CODE = "zh-MY"

    const val SAUDI_COUNTRY_CODE = "SA"
    const val SAUDI_ARABIA_ISO_COUNTRY_CODE = "SAU"
    const val SAUDI_ARABIA_ENGLISH_LOCALE_CODE = "en-SA"
    const val SAUDI_ARABIA_URDU_LOCALE_CODE = "ur-SA"
    const val SAUDI_ARABIA_ARABIC_LOCALE_CODE = "ar-SA"

    const val PHILIPPINES_COUNTRY_CODE = "PH"
    /**
     * The language part is the three-letter code "fil", not a two-letter one.
     */
    const val PHILIPPINES_FILIPINO_LOCALE_CODE = "fil-PH"
    const val PHILIPPINES_ENGLISH_LOCALE_CODE = "en-PH"
    const val PHILIPPINES_ISO_COUNTRY_CODE = "PHL"

    const val VIETNAM_COUNTRY_CODE = "VN"
    const val VIETNAM_ENGLISH_LOCALE_CODE = "en-VN"
    const val VIETNAM_VIETNAMESE_LOCALE_CODE = "vi-VN"
    const val VIETNAM_ISO_COUNTRY_CODE = "VNM"

    const val CHILE_COUNTRY_CODE = "CL"
    const val CHILE_LOCALE_CODE = "es-CL"
    const val CHILE_ISO_COUNTRY_CODE = "CHL"

    const val EGYPT_COUNTRY_CODE = "EG"
    const val EGYPT_ARABIC_LOCALE_CODE = "ar-EG"
    const val EGYPT_ISO_COUNTRY_CODE = "EGY"
    const val EGYPT_ENGLISH_LOCALE_CODE = "en-EG"

    const val THAILAND_COUNTRY_CODE = "TH"
    const val THAILAND_ENGLISH_LOCALE_CODE = "en-TH"
    const val THAILAND_ISO_COUNTRY_CODE = "THA"
    const val THAILAND_LOCALE_CODE = "th-TH"

    const val ALGERIA_COUNTRY_CODE = "DZ"
    const val ALGERIA_ARABIC_LOCALE_CODE = "ar-DZ"
    const val ALGERIA_FRENCH_LOCALE_CODE = "fr-DZ"
    const val ALGERIA_ISO_COUNTRY_CODE = "DZA"

    const val MOROCCO_COUNTRY_CODE = "MA"
    const val MOROCCO_ARABIC_LOCALE_CODE = "ar-MA"
    const val MOROCCO_FRENCH_LOCALE_CODE = "fr-MA"
    const val MOROCCO_ISO_COUNTRY_CODE = "MAR"

    const val NIGERIA_COUNTRY_CODE = "NG"
    const val NIGERIA_LOCALE_CODE = "en-NG"
    const val NIGERIA_ISO_COUNTRY_CODE = "NGA"

    const val INDONESIA_COUNTRY_CODE = "ID"
    const val INDONESIA_ENGLISH_LOCALE_CODE = "en-ID"
    /**
     * Uses "in", the older ISO 639 code for Indonesian, not "id", so string matches must use this
     * exact form.
     */
    const val INDONESIA_INDONESIAN_LOCALE_CODE = "in-ID"
    const val INDONESIA_ISO_COUNTRY_CODE = "IDN"

    const val INDIA_COUNTRY_CODE = "IN"
    const val INDIA_ENGLISH_LOCALE_CODE = "en-IN"
    const val INDIA_HINDI_LOCALE_CODE = "hi-IN"
    const val INDIA_ISO_COUNTRY_CODE = "IND"

    const val EARN_REWARD_SUCCESS = "Video marked as viewed"
    const val EARN_REWARD_UPDATED = "Electrician reward updated"
    const val ADDED_FAVORITE_SUCCESS = "Video added as favourite"
    const val REMOVED_FAVORITE_SUCCESS = "Video removed from favourite"


    const val EARN_REWARD_ERROR = "User has already watched the video"
    const val POINTS = "points"
    const val VIDEO_TITLE = "video_title"
    const val VIDEO_URL = "video_url"
    const val NO_POINTS = 0
    const val VIDEO_ID = "video_id"
    const val ERROR = "error"
    const val DEEPLINK = "deepLink"
    const val DEEPLINK_ELECTRICIAN_REWARDS_HOME = "electricianlearninghome"
    const val FILTER_TYPE = "filter_type"
    const val POPULAR = "popular"

    /**
     * Environment names, all in uppercase.
     */
    const val PREPROD = "PREPROD"
    const val UAT = "UAT"
    const val PROD = "PROD"


    //api refresh-token url
    const val REFRESH_TOKEN_API = "/api/v1/convergence/auth/refresh-token"

    //server authentication error
    const val SERVER_AUTHENTICATION_ISSUE = "server authentication issue"

    //CIAM refresh token error
    const val CIAM_REFRESH_TOKEN_ISSUE = "CIAM Refresh Token issue"

    //jwt refresh token fail error
    const val JWT_REFRESH_TOKEN_ISSUE = "JWT Refresh Token issue"

    //mime type for api
    const val MIME_TYPE_JSON = "application/json"

    const val SUCCESS = "success"

    const val JWT_ACCESS_TOKEN = "jwt_access_token"
    const val JWT_REFRESH_TOKEN = "jwt_refresh_token"

    // Learning token and user keys
    const val LEARNING_ACCESS_TOKEN = "access_token"
    /**
     * Plain key names in lowercase snake case, unlike the camelCase VIDEOID and DEEPLINK.
     */
    const val LEARNING_REFRESH_TOKEN = "refresh_token"
    const val LEARNING_ID_TOKEN = "id_token"
    const val LEARNING_MOBILE_NUMBER = "phone_number"

    const val POPULAR_POSITION = 0
    const val MAX_RECENT_SIZE = 6
    const val RECENT_SEARCH_LIST = "recent_search_list"
    const val SEARCH_TERM = "search_term"

    const val ENABLED = "enabled"
    const val NA = "N/A"

    const val FAVOURITE_VIDEO_LIST = "/api/v1/convergence/user/videos/favourite"
    /**
     * Holds the same string as VIDEO_LIST, but is a separate constant, so editing one path leaves
     * the other unchanged.
     */
    const val ADD_VIDEO_COUNT = "/api/v1/convergence/user/videos"
    const val EARN_REWARD = "/api/v1/convergence/user/videos/updatepoints"
    /**
     * Action keys without a leading slash, so they are not endpoint paths like the lines above.
     */
    const val ADD_FAVOURITE = "add_favourite"
    const val REMOVE_FAVOURITE = "remove_favourite"

    /**
     * Ends in ": ", so a reason can be appended directly, e.g. "module force close reason:
     * timeout".
     */
    const val MODULE_FORCE_CLOSE_REASON = "module force close reason: "

    // Mobile number constants
    const val MOBILE_REQUIRED = "Mobile number is required"
    /**
     * User-facing message texts, kept verbatim.
     */
    const val INVALID_MOBILE_NUMBER = "Please fill in a valid mobile number"
    const val MOBILE_NUMBER_NOT_ENTERED = "Mobile number not entered"
    const val MOBILE_NUMBER_ALREADY_REGISTERED = "Mobile already exists, please login"

    const val CATALOG = "Catalog"
    /**
     * Declared as Long (60L), so it can be passed where a Long is required without conversion.
     */
    const val TIMEOUT = 60L

    /**
     * Whole-number percent. Dividing by 100 gives 0.85 only with floating-point division, since
     * Int division gives 85 / 100 = 0.
     */
    const val DIALOG_SIZE_PERCENT = 85
}
