/*
 * Holds the module's shared string keys and a lookup table from two-letter codes to labels.
 */
package com.se.module.sesupport.constants

internal const val SESUPPORT_PREF_FILE_NAME = "sesupport_preferences"

/**
 * Most key values repeat the constant name in camel case, but MESSAGING_CONVERSATION_ID uses snake
 * case, so compare against the constant rather than retyping the string.
 */
const val ONLINE_CASE_ID = "onlineCaseId"
const val PAGE_TITLE = "pageTitle"
const val FAQ_ID = "faqId"
const val ONLINE_CASE_CATEGORY_LEVEL1_LABEL = "onlineCaseCategoryLevel1Label"
const val ONLINE_CASE_CATEGORY_LEVEL2_LABEL = "onlineCaseCategoryLevel2Label"
const val MESSAGING_CONVERSATION_ID = "messaging_conversation_id"
const val ONLINE_CASE_CATEGORY_LABEL = "onlineCaseCategoryLabel"
const val ONLINE_CASE_SUMMARY : String = "onlineCaseSummary"
const val ONLINE_CASE_FILES : String = "onlineCaseFiles"
const val ONLINE_CASE_REQUESTED_CLOSURE : String = "onlineCaseRequestedClosure"
const val CHAT_CATEGORY_TREE_PATH : String = "chatCategoryTreePath"
const val CHAT_TRANSLATIONS = "chatTranslations"
const val CHAT_ROUTING_RULES = "chatRoutingRules"
const val CALL_NUMBERS_LIST = "callNumbersList"

/**
 * Maps two-letter codes to display labels; a code absent from the map yields null from get, so
 * callers must handle unknown codes.
 */
val CLASS_L1 = mapOf(
    "SC" to "Electrician",
    "PB" to "Panel Builder",
    "BM" to "Digital & Service Partner",
    "EU" to "End User",
    "IG" to "Internal Acme Entity",
    "LC" to "Contractor",
    "OM" to "Original Equipment Manufacturer",
    "RT" to "Consumer Retailer",
    "SI" to "System Integrator",
    "SP" to "Specifier",
    "VR" to "IT Reseller",
    "WD" to "B2B Distribution",
    "SD" to "Application and Analytics Developer",
    "SV" to "Independent Software Vendor",
    "TP" to "Technology Provider",
    "XX" to "Other Value-Chain Role"
)
