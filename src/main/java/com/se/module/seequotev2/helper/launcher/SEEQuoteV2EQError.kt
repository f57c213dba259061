/*
 * Enumerates the module's error kinds, each pairing an integer code with a message fixed per
 * constant. SEEQuoteV2EQException carries one of these constants in its error property, so both
 * code and message travel with the exception. The entries cover setup and initialization,
 * connectivity, country support, migration, file generation, storage access and server failures by
 * area.
 */
package com.se.module.seequotev2.helper.launcher

/**
 * code and message are vals, so each constant's pair cannot change at runtime.
 */
enum class SEEQuoteV2EQError(val code: Int, val message: String) {
    SEEQuoteV2_NETWORK_ERROR(1, "Network Error"),
    SEEQuoteV2_SERVER_ERROR(2, "Server Error"),
    INCORRECT_INPUT_ERRORSEEQuoteV2(3, "Invalid Input Error"),
    COUNTRY_NOT_SUPPORTED(4, "Country not supported"),
    COUNTRY_NOT_SET_ERRORSEEQuoteV2(5, "Country not set"),
    NOT_INITIALIZED_ERRORSEEQuoteV2(
        6,
        "EQInit not called / not completed. Call EQManager.init() method or wait for initialization to complete"
    ),
    ENVIRONMENT_NOT_SET_ERRORSEEQuoteV2(7, "Environment not set"),
    DB_INITIALIZE_ERRORSEEQuoteV2(8, "Couldn't complete initialization process. Try again later"),
    SEEQuoteV2EQ_INITIALIZE_ERROR(
        9,
        "EQ Manager is not initialized. Please call EQManger.init to initialize"
    ),
    SEEQuoteV2_NO_INTERNET_CONNECTIVITY_ERROR(10, "No Internet Connection"),
    SYNC_ERRORSEEQuoteV2(11, "Error while syncing data"),
    SEEQuoteV2_ERROR_WHILE_GENERATING_FILE(12, "Error while generating file"),
    NOT_SUPPORTED_OPERATION_FOR_COUNTRY(13, "Country not supported to perform this operation"),
    COUNTRY_NOT_SUPPORT_QUOTE_OVERVIEW_ERRORSEEQuoteV2(
        14,
        "Country does not support quotation overview"
    ),
    NOT_COMPATIBLE_QUOTATION(15, "Not a compatible quote, migration required"),
    MASTER_DATA_NOT_AVAILABLE_TO_MIGRATE(16, "Master data not available to migrate"),
    ERROR_WHILE_MIGRATING_QUOTATIONSEEQuoteV2(17, "Error while migrating quotation"),
    QUOTATION_SHOULD_MIGRATE_BEFORE_DOWNLOADING_FILES(
        18,
        "Quotation should be migrated before generating files"
    ),
    MASTER_DATA_NOT_AVAILABLE_CALL_INIT(
        19,
        "Master data not available or in progress, Kindly call Init or try again"
    ),
    ERROR_COULD_NOT_ACCESS_STORAGESEEQuoteV2(
        20,
        "Error while accessing storage. Please check runtime permission for storage access"
    ),
    ERROR_WHILE_GENERATING_COMMERCIAL_REFSSEEQuoteV2(
        21,
        "Error while generating commercial References"
    ),
    /**
     * From this entry on, the messages are short area labels such as Product Catalog or Quote
     * rather than full sentences.
     */
    SEEQuoteV2_SERVER_ERROR_PRODUCT_CATALOG(22, "Product Catalog"),
    SEEQuoteV2_SERVER_ERROR_LOCALE(23, "Locale"),
    SEEQuoteV2_SERVER_ERROR_QUOTE(24, "Quote"),
    SEEQuoteV2_SERVER_ERROR_DOCUMENT(25, "Document"),
    SEEQuoteV2_SERVER_ERROR_FD_QUESTION(26, "Fd Questions"),
    SEEQuoteV2_SERVER_ERROR_MIGRATE_QUOTE(27, "Migrate Quote"),
    SEEQuoteV2_SERVER_ERROR_FUNCTION_GROUP_DATA(28, "Function Group Data"),
    SEEQuoteV2_SERVER_ERROR_FUNCTION_GROUP_FEATURE(28, "Function Group Feature"),
    SEEQuoteV2_SERVER_ERROR_FUNCTION_GROUP_DESCRIPTION(29, "Function Group Description"),
    SEEQuoteV2_LOGIN_ERROR(30, "Login Error"),
    SEEQuoteV2_QUOTE_ERROR(31, "Not a valid quote")
}
