/*
 * Holds the fixed strings used for analytics: event names, parameter keys and values, and screen
 * names, each in its own nested enum. Callers send the string held in each constant's property
 * (event for events, value for the others), not the enum name. Renaming a constant therefore
 * leaves recorded data unchanged, while editing its string changes what is logged.
 */
package com.se.module.seopportunities.helpers

object SEAnalyticsConstant {
    /**
     * Event identifiers in lower snake_case. The string in event is what gets recorded, and each
     * entry's string is its constant name in lower case.
     */
    enum class EventName(val event: String) {
        TAB_SELECT_OVERVIEW("tab_select_overview"),
        TAB_SELECT_MY_OPPS("tab_select_my_opps"),
        CLICK_PASS_TO_PARTNER_OPPORTUNITY("click_pass_to_partner_opportunity"),
        CONFIRM_ACCEPT_OPP("confirm_accept_opp"),
        CLICK_SUBMIT_CUSTOM_REJECTION("click_submit_custom_rejection"),
        FILTER_BY_STAGE("filter_by_stage"),
        SORT_BY_LAST_CLOSE_DATE("sort_by_last_close_date"),
        APPLY_DATE_RANGE_FILTER("apply_date_range_filter"),
        SEARCH_BY_NAME_OR_REFERENCE("search_by_name_or_reference"),
        SUCCESS_SAVE_OPPORTUNITY_DETAILS("success_save_opportunity_details"),
        SUCCESS_SAVE_OPPORTUNITY_LINE("success_save_opportunity_line"),
        SUCCESS_ADD_OPPORTUNITY_LINE("success_add_opportunity_line"),
        SWITCH_TO_PIE_CHART("switch_to_pie_chart"),
        SWITCH_TO_BAR_GRAPH("switch_to_bar_graph"),
        DRAG_ON_BAR_GRAPH("drag_on_bar_graph"),
        VIEW_REVENUE_BOTTOM_SHEET("view_revenue_bottom_sheet"),
        OPPORTUNITY_DETAIL_VIEW_LOAD("opportunity_detail_view_load"),
        DEEPLINK_GATE_ACCESS_FAILED("deeplink_gate_access_failed"),
        CLICK_ROW_TO_SUB_SECTION("click_row_to_sub_section")
    }

    /**
     * Mixes parameter keys such as screen_name or opportunity_id with display-style strings such
     * as "Overview" or "Pie Chart". Both kinds are read through value, so nothing in the type
     * keeps them apart.
     */
    enum class EventParam(val value: String) {
        TIMESTAMP(value = "timestamp"),
        SCREEN_NAME(value = "screen_name"),
        SCREEN_SELECTED(value = "screen_selected"),
        OPPORTUNITY_ID(value = "opportunity_id"),
        LIST_IDENTIFIER(value = "list_identifier"),

        DEFAULT_TAB(value = "default_tab"),
        OVERVIEW(value = "Overview"),
        SELECTED_STAGE(value = "selected_stage"),
        SELECTED_SORT_ATTRIBUTE(value = "selected_sort_attribute"),
        SEARCH_QUERY(value = "search_query"),
        DATE_RANGE(value = "Date Range"),
        INTERACTION_TYPE(value = "interaction_type"),
        LINE_ID(value = "line_id"),
        CHANGED_FIELDS(value = "changed_fields"),
        /**
         * These two strings equal those of the EventName entries with the same names, so the same
         * text can be sent both as an event name and as a parameter.
         */
        SUCCESS_SAVE_OPPORTUNITY_DETAILS(value = "success_save_opportunity_details"),
        SUCCESS_SAVE_OPPORTUNITY_LINE(value = "success_save_opportunity_line"),
        VIEW_NAME(value = "view_name"),
        PIE_CHART(value = "Pie Chart"),
        BAR_GRAPH(value = "Bar Graph"),
        BOTTOM_SHEET_SHOWN(value = "bottom_sheet_shown"),
        DRAG(value = "drag"),
        ENTRY_SOURCE(value = "entry_source"),
        REDIRECTED_SECTION(value = "redirected_section"),
        CLICKED_ROW(value = "clicked_row"),

        MY_OPPS(value = "My Opps"),
        P2P_LIST(value = "P2P list"),

        /**
         * Section titles in display form, capitalised and with spaces. The block below gives
         * snake_case view identifiers for largely the same sections.
         */
        DETAILS(value = "Details"),
        OPPORTUNITY_LINES(value = "Opportunity lines"),
        VALUE_CHAIN_PLAYERS(value = "Value chain players"),
        ASSOCIATED_INSTALLED_PRODUCTS(value = "Associated installed products"),
        CONTACT_ROLES(value = "Contact roles"),
        ATTACHMENTS(value = "Attachments"),

        OPPORTUNITY_LINES_VIEW(value = "opportunity_lines_view"),
        OPPORTUNITY_DETAILS_VIEW(value = "opportunity_details_view"),
        VALUE_CHAIN_PLAYERS_DETAILS_VIEW(value = "value_chain_players_details_view"),
        CONTACT_ROLES_DETAILS_VIEW(value = "contact roles_details_view"),
        ATTACHMENTS_DETAILS_VIEW(value = "attachments_details_view"),
        ASSOCIATED_INSTALLED_PRODUCTS_DETAILS(value = "associated_installed_products_details_view"),
        /**
         * Positional arguments here fill value just as the named arguments above do.
         */
        GATE_NAME("gate_name"),
        ERROR_MESSAGE("error_message"),

        OPP_ALREADY_REJECTED_RETRACTED("opp_already_rejected_retracted"),
        OPP_ALREADY_ACCEPTED("opp_already_accepted"),
        ACCESS_DENIED("Access denied")
    }

    /**
     * Screen names whose casing and separators vary between entries, from "Home View" to
     * "pass_to_partner_list". Anything matching on them must use the exact text.
     */
    enum class ScreenName(val value: String) {
        OPPORTUNITIES_HOME_VIEW(value = "Home View"),
        OVERVIEW("Overview"),
        DETAIL_VIEW("Detail View"),
        FILTER_AND_SORT_VIEW("Filter and Sort View"),
        MY_OPPS("My opps"),
        PASS_TO_PARTNER_LIST("pass_to_partner_list"),
        OPPORTUNITIES_LIST("Opportunities List"),
        OVERVIEW_LIST_VIEW("Overview list View"),
        OPPORTUNITIES_OVERVIEW_LIST("opportunities_overview_list")

    }
}
