/*
 * Defines string keys, each of whose values is the same as its own constant name, so two keys
 * clash only if their names do. Most of them name identifiers, flags, filters, refresh triggers or
 * deep-link state.
 */
package com.se.module.seopportunities.constants

object Keys {
    const val OPPORTUNITY_PARTNER_PROGRAM_ID = "OPPORTUNITY_PARTNER_PROGRAM_ID"

    const val ACCEPT_REJECT_ID = "ACCEPT_REJECT_ID"
    const val DEEP_LINK_TARGET = "DEEP_LINK_TARGET"
    const val DEEP_LINK_CONSUMED = "DEEP_LINK_CONSUMED"

    const val OPPORTUNITY_STAGES = "OPPORTUNITY_STAGES"

    const val DOWNLOAD_ATTACHMENT = "DOWNLOAD_ATTACHMENT"

    const val OPPORTUNITY_LINES = "OPPORTUNITY_LINES"

    const val OPPORTUNITY_LINE_TITLE = "OPPORTUNITY_LINE_TITLE"

    const val OPPORTUNITY_LINE_DETAIL = "OPPORTUNITY_LINE_DETAIL"

    const val IS_EDIT_OPPORTUNITY_LINE_FLOW = "IS_EDIT_OPPORTUNITY_LINE_FLOW"

    const val SEARCH_TEXT = "SEARCH_TEXT"
    const val AVAILABLE_FILTER = "AVAILABLE_FILTER"
    const val FILTER_UPDATE_CHECK = "FILTER_UPDATE_CHECK"

    const val NEXT_RECORD_PAGE_API_ERROR_MESSAGE = "NEXT_RECORD_PAGE_API_ERROR_MESSAGE"

    const val EDIT_SUCCESS_SNACK_BAR = "EDIT_SUCCESS_SNACK_BAR"

    /**
     * The explicit String types from here on change nothing, since a const val initialised with a
     * string literal is already a String.
     */
    const val ID: String = "ID"

    const val START_DESTINATION: String = "START_DESTINATION"

    const val FILTER_DATA: String = "FILTER_DATA"

    const val CURRENCY_CODE: String = "CURRENCY_CODE"

    const val SHOULD_ENABLE_EDIT_BUTTON: String = "SHOULD_ENABLE_EDIT_BUTTON"
    const val CAN_ACCEPT_REJECT: String = "CAN_ACCEPT_REJECT"

    const val PFA_EVALUATION_RESULT = "PFA_EVALUATION_RESULT"
    const val OVERVIEW_REFRESH_FORCEFULLY = "OVERVIEW_REFRESH_FORCEFULLY"
    const val OPP_DETAIL_REFRESH_FORCEFULLY = "OPP_DETAIL_REFRESH_FORCEFULLY"

    /**
     * These two keys are plain words, so any other string key with the same text would clash with
     * them.
     */
    const val ATTACHMENTS = "ATTACHMENTS"
    const val DETAILS = "DETAILS"
}
