/*
 * Enumerates the destinations of the opportunities module's navigation, one constant per screen.
 */
package com.se.module.seopportunities.ui.navigation

/**
 * Being internal, this enum can be used only inside this module.
 */
internal enum class Screen {
    OPPORTUNITIES_HOME,
    OPPORTUNITIES_OVERVIEW_ROUTE,
    MY_OPPORTUNITIES_LIST_ROUTE,
    MY_OPPORTUNITIES_FILTER_ROUTE,
    OPPORTUNITY_DETAILS,
    MY_OPPORTUNITIES_SEARCH,
    OPPORTUNITY_ATTACHMENTS,
    CONTACT_ROLES,
    VALUE_CHAIN_PLAYERS,
    ASSOCIATED_INSTALLED_PRODUCTS,
    DETAILS,
    OPPORTUNITY_LINES,
    OPPORTUNITY_EDIT_DETAILS,
    ADD_EDIT_OPPORTUNITY_LINES
}
