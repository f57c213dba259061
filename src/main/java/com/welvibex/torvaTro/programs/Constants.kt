/*
 * Collects shared constants for the programs screens: country codes, upload program identifiers,
 * tab and screen indices, request and response key pairs, task completion keys, tax ID rules, case
 * statuses and progressive profiling keys. Each KEY_ value begins with "request-", and its
 * matching BUNDLE_ value begins with "response-" followed by the same suffix.
 */
package com.welvibex.torvaTro.programs

object Constants {
    const val VIETNAME_COUNTRY_CODE = "VN"
    const val TURKEY_COUNTRY_CODE = "TR"
    const val PANEL_BUILDER_CODE = "PB"
    const val THAILAND_COUNTRY_CODE = "TH"
    const val UPLOAD_PROGRAM_IDENTIFIER = "File Upload - Admin Approval"
    /**
     * This string is a prefix of UPLOAD_PROGRAM_IDENTIFIER, so a prefix or substring match against
     * it also matches the admin approval identifier.
     */
    const val UPLOAD_PROGRAM_AUTO_IDENTIFIER = "File Upload"
    const val ENROLLED_BENEFIT_TAB = 0
    const val ENROLLED_REQUIREMENT_TAB = 1
    const val ENROLLED_SCREEN_POSITION = 0
    const val ELIGIBLE_SCREEN_POSITION = 1
    /**
     * These four indices form one range, 0 to 3, separate from the enrolled tab indices above,
     * which reuse 0 and 1. BOTH_TABS is -1, which lies outside all of them.
     */
    const val REQUIREMENT_TAB = 0
    const val BENEFIT_TAB = 1
    const val ELIGIBLE_BENEFIT_TAB = 2
    const val ELIGIBLE_REQUIREMENT_TAB = 3
    const val PROMO_CODE_EARN = "Earned"
    const val KEY_RELOAD_ENROLLED_FROM_WEBVIEW = "request-enrolled"
    const val BUNDLE_RELOAD_ENROLLED_FROM_WEBVIEW = "response-enrolled"
    const val KEY_RELOAD_ELIGIBLE = "request-eligible"
    const val BUNDLE_RELOAD_ELIGIBLE = "response-eligible"
    const val KEY_CLICKED_POS_FOR_REQUIREMENTS = "request-enroll-requirement"
    const val BUNDLE_CLICKED_POS_FOR_REQUIREMENTS = "response-enroll-requirement"
    const val KEY_CLICKED_POS_FOR_BENEFIT = "request-benefit"
    const val BUNDLE_CLICKED_POS_FOR_BENEFIT = "response-benefit"
    const val TOOLTIP_SHOWN_KEY = "tooltip_shown"
    const val DEEPLINK_NEW_CASE_PROGRAMS = "torvatro://newcase"

    // completion event
    const val TASK_COMPLETION_ENROLLED_DATA = "task_completion_enrolled"
    const val TASK_COMPLETION_ELIGIBLE_DATA = "task_completion_eligible"

    // country when tax ID is required
    const val GREECE_COUNTRY_CODE = "GR"
    const val EGYPT_COUNTRY_CODE = "eg"
    const val SPAIN_COUNTRY_CODE = "ES"
    const val BUGERIA_COUNTRY_CODE = "BG"
    const val INDONESIA_COUNTRY_CODE = "ID"
    const val VAT_REQUIREMENT_TYPE = "Profile Completion"
    const val VAT_TITLE_TAX_ID = "taxId"
    /**
     * A character class that matches any single character other than an ASCII letter or digit.
     */
    const val VAT_TAX_ID_REGEX = "[^A-Za-z0-9]"
    const val VAT_REQUIRED_FIELD_SIZE = 1

    // status of a case
    const val STATUS_NEW = "New"
    const val STATUS_CLOSED = "Closed"

    // flags for determining which tab to show on program enrollment page
    const val BOTH_TABS = -1

    // progressive profiling
    const val PROGRESSIVE_PROFILE_DESCRIPTION = "programs_task_description"
    const val PROGRESSIVE_PROFILE_LINK_LABEL = "programs_task_link_label"

    // login issue tag
    const val TAG_LOGIN_ISSUE = "LoginIssue_"
    const val BUNDLE_RELOAD_ENROLL_LIST_FROM_DETAILS_PAGE = "response-enroll-list"
    const val KEY_RELOAD_ENROLLED_LIST_FROM_DETAILS_PAGE = "request-enroll-list"
}
