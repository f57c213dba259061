/*
 * Defines the module's internal numeric error codes, grouped by feature in blocks: 10xx for token
 * and request errors, 1100 to 1134 for chat and messaging, 12xx for chat service, online case,
 * files, cases, camera and barcode, and 13xx for bus handlers. Callers pass these as
 * uniqueErrorCode or as the fallback code when wrapping an exception that is not already a
 * SESupportModuleException.
 */
package com.se.module.sesupport.exceptions

/**
 * ERROR_CODE_NON_APIGEE_REQUEST_ERROR
 */
internal const val ERROR_CODE_NON_APIGEE_REQUEST_ERROR = 1010

/**
 * ERROR_CODES_APIGEE*
 */
internal const val ERROR_CODE_APIGEE_TOKEN_IO_EXCEPTION = 1000
internal const val ERROR_CODE_APIGEE_TOKEN_RESPONSE = 1001
internal const val ERROR_CODE_APIGEE_TOKEN_DECODING = 1002
internal const val ERROR_CODE_APIGEE_ERROR_PAYLOAD_RECEIVED = 1003

/**
 * ERROR_CODE_MESSAGING_PRE_CHAT*
 */
internal const val ERROR_CODE_MESSAGING_PRE_CHAT_MISSING_CATEGORY_TREE_PATH = 1110
internal const val ERROR_CODE_MESSAGING_PRE_CHAT_MISSING_RESULT_RECEIVER = 1111

/**
 * ERROR_CODE_MESSAGING_CTI*
 */
internal const val ERROR_CODE_MESSAGING_CTI_SKILL_NULL = 1112

/**
 * ERROR_CODE_CHAT_IS_AVAILABLE*
 */
internal const val ERROR_CODE_CHAT_IS_AVAILABLE_DEACTIVATED_DEPRECATED = 1100
internal const val ERROR_CODE_CHAT_IS_AVAILABLE_DEACTIVATED_CALLBACK = 1101
internal const val ERROR_CODE_CHAT_IS_AVAILABLE_DEACTIVATED_SUSPEND = 1102

/**
 * ERROR_CODE_LEGACY_LIVE_CHAT*
 */
internal const val ERROR_CODE_LEGACY_LIVE_CHAT_START_CHAT_SESSION = 1120
internal const val ERROR_CODE_LEGACY_LIVE_CHAT_MISSING_BUTTON_ID = 1121
internal const val ERROR_CODE_LEGACY_LIVE_CHAT_AVAILABILITY_RESPONSE_PARSING = 1130
/**
 * Codes 1130 to 1134 cover legacy live chat availability checks, kept apart from the 1120 session
 * and button errors.
 */
internal const val ERROR_CODE_LEGACY_LIVE_CHAT_AVAILABILITY_MAX_RETRIES = 1131
internal const val ERROR_CODE_LEGACY_LIVE_CHAT_AVAILABILITY_SWITCH_SERVER = 1132
internal const val ERROR_CODE_LEGACY_LIVE_CHAT_AVAILABILITY_ERROR = 1133
internal const val ERROR_CODE_LEGACY_LIVE_CHAT_AVAILABILITY_UNKNOWN_TYPE = 1134

/**
 * ERROR_CODE_CHAT_SERVICE*
 */
internal const val ERROR_CODE_CHAT_SERVICE_IS_AVAILABLE = 1203
/**
 * Parse failures for the two chat service configuration formats, next to the 1203 availability
 * code.
 */
internal const val ERROR_CODE_CHAT_SERVICE_CHANNEL_SHAPING_CONFIGURATION_PARSE_ERROR = 1204
internal const val ERROR_CODE_CHAT_SERVICE_OLD_CONFIGURATION_PARSE_ERROR = 1205

/**
 * ERROR_CODE_GET_CASE_FILE*
 */
internal const val ERROR_CODE_GET_CASE_FILE_EMPTY_RESPONSE = 1210

/**
 * ERROR_CODE_ONLINE_CASE_IS_*
 */
internal const val ERROR_CODE_ONLINE_CASE_IS_AVAILABLE_DEPRECATED = 1200
internal const val ERROR_CODE_ONLINE_CASE_IS_AVAILABLE_DEACTIVATED_CALLBACK = 1201
internal const val ERROR_CODE_ONLINE_CASE_IS_AVAILABLE_DEACTIVATED_SUSPEND = 1202
internal const val ERROR_CODE_ONLINE_CASE_SERVICE_IS_AVAILABLE = 1203
internal const val ERROR_CODE_ONLINE_CASE_IS_ENROLLED_DEACTIVATED = 1204

/**
 * ERROR_CODE_FILE_*
 */
internal const val ERROR_CODE_FILE_TOO_BIG_FOR_GSON_ENCODING = 1230

/**
 * ERROR_CODE_FILE_CREATION_*
 */
internal const val ERROR_CODE_FILE_CREATION_IO = 1231
/**
 * File creation failures split I/O errors from running out of memory, after 1230 for a file too
 * large to encode with Gson.
 */
internal const val ERROR_CODE_FILE_CREATION_OUT_OF_MEMORY = 1232

/**
 * ERROR_CODE_CREATE_CASE_*
 */
internal const val ERROR_CODE_CREATE_CASE_CATEGORY_LABEL_NOT_FOUND = 1220
internal const val ERROR_CODE_CREATE_CASE_MISSING_CATEGORIES = 1221
internal const val ERROR_CODE_CREATE_CASE_MISSING_CATEGORIES_LABEL = 1222
internal const val ERROR_CODE_CREATE_CASE_MISSING_MENU_LABEL = 1223

/**
 * ERROR_CODE_CASE_DETAILS_*
 */
internal const val ERROR_CODE_CASE_DETAILS_DOWNLOAD_FILE = 1224
internal const val ERROR_CODE_CASE_DETAILS_VIEW_MODEL_CREATION = 1225

/**
 * ERROR_CODE_SEBUS_OCM*
 */
internal const val ERROR_CODE_SEBUS_OCM_IS_AVAILABLE = 1300
/**
 * Fallback code SEOnlineCaseIsUserEnrolledHandler passes when isUserOnlineCaseEnrolled throws;
 * 1300 above is the one SEOnlineCaseIsAvailableHandler uses for a failed Result.
 */
internal const val ERROR_CODE_SEBUS_OCM_IS_USER_ENROLLED = 1301
/**
 * SEOnlineCaseShowMenuHandler uses this when showMenu throws, and the next constant when the
 * message data has no Activity.
 */
internal const val ERROR_CODE_SEBUS_OCM_SHOW_MENU_FAILED = 1302
internal const val ERROR_CODE_SEBUS_OCM_SHOW_MENU_MISSING_ACTIVITY = 1302


/**
 * Camera permission and barcode scanning errors
 **/
internal const val ERROR_CODE_CAMERA_PERMISSION_DENIED = 1240
/**
 * Scanning failure follows the 1240 camera permission denial.
 */
internal const val ERROR_CODE_BARCODE_SCANNING_FAILURE = 1241
