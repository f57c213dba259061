/*
 * Names the backend requests whose durations are reported: each constant's requestName string
 * becomes the timing variable when it is passed to GoogleAnalyticsTracker.setTimeTracking. Only
 * the string reaches analytics, so renaming a constant changes no report, while editing a string
 * splits reports between the old and new values. The strings mix camelCase method names with
 * spaced phrases and are grouped by area under comments.
 */
package com.welvibex.torvaTro.analytics

/**
 * requestName is the exact text sent as the timing variable; it is not derived from the constant
 * name, so the two can differ freely.
 */
enum class RequestName(val requestName: String) {
    // Authentication
    IGNORE("ignore"),
    /**
     * Guest and registered logins report under separate short names rather than one login string.
     */
    LOGIN_GUEST("Guest"),
    LOGIN_USER("User"),
    // Users
    USERS("Users"),
    // Businesses
    GET_BUSINESSES("getBusinesses"),
    GET_RECENTLY_VIEWED("getRecentlyViewed"),
    GET_BUSINESS_BY_ID("getBusinessById"),
    //Offers
    GET_OFFER_CATEGORIES("getOfferCategories"),
    /**
     * The string differs from the constant name, so timing for this request appears as Offer List.
     */
    GET_OFFER_CATEGORY("Offer List"),
    GET_OFFER_BY_ID("getOfferById"),
    SEARCH_OFFERS("searchOffers"),
    // Products
    GET_PRODUCT_LIST_FILTER("productFilters"),
    GET_PRODUCTS_BY_RANGE_ID("getProductsByRangeId"),
    GET_PRODUCT_LIST("getProductList"),
    GET_PRODUCT_IDENTIFIERS("getProductIdentifiers"),
    GET_PRODUCT_BY_COMMERCIAL_REFERENCE("getProductByCommercialRef"),
    GET_PRODUCT_SUGGESTIONS("getProductSuggestions"),
    SEARCH_PRODUCT("searchProduct"),
    /**
     * SEARCH_PRODUCT and SEARCH_PRODUCTS differ only by a trailing s, in both the constant and the
     * string.
     */
    SEARCH_PRODUCTS("searchProducts"),
    GET_PRODUCT_LITE("catalogProductsLite"),
    GET_PRODUCT_PUBLIC_PRICE("getPublicPrices"),
    GET_PRODUCT_ANTIFAKE("catalogAntifakeGetEligibility"),
    GET_PRODUCT_SUBSTITUTES("catalogSubstitute"),
    GET_PRODUCT_DATASHEET("catalogProductGetDatasheet"),
    GET_PRODUCT_DEALERS("catalogProductGetDealers"),
    GET_FAQ_LIST("getFAQList"),
    GET_FAQ_DETAILS("getFAQDetails"),
    GET_GREEN_PREMIUM("getGreenPremium"),
    GET_EMAIL_SUGGESTIONS("getEmailSuggestions"),
    // Case
    ADD_CASE("addNewCase"),
    // Accounts
    GET_ACCOUNTS("getAccounts"),
    GET_ACCOUNT_BY_ID("getAccountById"),
    DELETE_ACCOUNT("deleteAccount"),
    CREATE_ACCOUNT("createAccount"),
    UPDATE_ACCOUNT("updateAccount"),
    // Documents
    GET_DOCUMENTS("getDocuments"),
    GET_DOC_COUNT("getDocumentsCount"),
    GET_DOCUMENT_TYPES("getDocumentTypes"),
    // Retailer
    GET_PRICE_AND_AVAILABILITY("priceAndAvailability"),
    GET_TEMPORARY_ACCOUNTS("searchForTemporaryAccount"),
    GET_RETAILOR("getRetailors"),
    CHECK_ANTIFAKE("checkAntifake"),
    CHECK_ANTIFAKE_CONTACT_ME("checkAntifakeContactMe"),
    GET_ORDER_TRACK("getOrderTrack"),
    GET_ORDERS_BY("getOrdersBy"),
    GET_ORDER_TRACK_BY("getOrderTrackBy"),
    GET_ORDER_TRACK_SEARCH("getOrderTrackSearch"),
    GET_ORDER_TRACK_BY_ORDER_NUMBER("getOrderTrackByOrderNumber"),
    GET_SHIPPING_SCHEDULE("getShippingSchedule"),
    // Cart
    CART_LIST("CartList"),
    CART_UPDATE("CartUpdate"),
    CART_DELETE("CartDelete"),
    CART_GET_FILE_DOWNLOAD_OPTIONS("CartFileGetDownloadOptions"),
    /**
     * This string contains spaces, like several later entries, so reports built on these values
     * cannot assume identifier-style names.
     */
    CART_PROJECT_USER_FILES("Project User Files"),
    // Quote
    QUOTE_LIST("QuoteList"),
    QUOTE_UPDATE("QuoteUpdate"),
    QUOTE_DELETE("QuoteDelete"),
    PROJECT_GET_DOWNLOAD_OPTIONS("ProjectGetDownloadOptions"),
    //Assets
    ASSET("Asset"),
    /**
     * Several asset strings differ only by words such as Account or ById; each must stay distinct
     * to keep its timings apart.
     */
    ASSET_ACCOUNT_BY_ID("Asset AccountById"),
    ASSETS("Assets"),
    ASSET_ACCOUNT("Asset Account"),
    ASSET_BY_ID("AssetById"),
    ASSET_VERIFICATION_URL("AssetVerificationUrl"),
    ASSET_OBSOLESCENCE_REPORT_URL("ObsolescenceReport"),
    // Register
    GET_STATE_PROVINCE("getStateProvince"),
    GET_COMPANY_COUNTRIES("getCompanyCountries"),
    GET_JOB_TITLE("getJobTitle"),
    GET_JOB_FUNCTION("getJobFunction"),
    GET_COMPANY_SPECIALITIES("getCompanySpecialities"),
    GET_ANNUAL_SALES("getAnnualSales"),
    GET_EMPLOYEE_SIZE("getEmployeeSize"),
    // Eligible Products
    GET_ELIGIBLE_PRODUCTS("Eligible Product"),
    // Invoice
    GET_INVOICE_ACCOUNTS("Retailer Account"),
    GET_INVOICE_FORM("Invoice Form"),
    /**
     * This group reports under readable labels rather than method names; for example,
     * GET_REWARD_PROFILE reports as PRM Profile.
     */
    GET_REWARD_PROFILE("PRM Profile"),
    ADD_INVOICE_ATTACHMENT("Invoice Attachment"),
    POST_INVOICE("Invoice"),
    DELETE_INVOICE_ATTACHMENT("Invoice Attachment"),
    // Profile
    GET_COUNTRIES("Countries"),
    GET_AREA_OF_FOCUS("getAreaOfFocus"),
    GET_PROFILES("Profiles"),
    // Favorite
    FAVORITE_FAQ_LIST("Favorite FAQ List"),
    FAVORITE_FAQ_REMOVE("Favorite FAQ Remove"),
    FAVORITE_FAQ_UPDATE("Favorite FAQ Update"),
    FAVORITE_DOCS_LIST("Favorite Docs List"),
    FAVORITE_DOCS_REMOVE("Favorite Docs Remove"),
    FAVORITE_DOCS_UPDATE("Favorite Docs Update"),
    FAVORITE_RANGE_LIST("Favorite Range List"),
    FAVORITE_RANGE_REMOVE("Favorite Range Remove"),
    FAVORITE_RANGE_UPDATE("Favorite Range Update"),
    FAVORITE_PRODUCT_LIST("Favorite Product List"),
    FAVORITE_PRODUCT_REMOVE("Favorite Product Remove"),
    FAVORITE_PRODUCT_UPDATE("Favorite Product Update"),
    // Onboarding
    GET_ONBOARDING("Onboarding List"),
    MARK_ONBOARDING_VISITED("Onboarding Visited"),
    // Offline
    OFFLINE_SUMMARY("Offline Summary"),
    OFFLINE_STATUS("Offline Status"),
    // Training Calendar
    TRAININGS_LIST("Trainings List"),
    TRAININGS_TYPE_LIST("Trainings Type List"),
    TRAINING_DETAILS("Training Details"),
    /**
     * This is the last constant, so it has no trailing comma; a new entry added after it needs a
     * comma added here.
     */
    PRIVACY_READ("Privacy Notice Read")
}
