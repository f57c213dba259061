/*
 * Defines a closed set of screen destinations, each a singleton data object that carries a route
 * string and a string resource id for its title. Every destination is an object, so its mutable
 * count and bundle are shared by all code that uses it: a value set before navigating stays until
 * it is overwritten. Because the hierarchy is sealed, a when over it can cover every case.
 */
package com.se.module.seopportunities.ui.navigation

import android.os.Bundle
import com.se.module.seopportunities.R

/**
 * The route string is the lookup key, and title holds an Android string resource id rather than
 * text, so it must be resolved through resources before display.
 */
sealed class NavigationRoute(
    val route: String,
    val title: Int,
    var count: Int =0,
    var bundle : Bundle? = null
){
    data object OpportunityHome : NavigationRoute(
        route = "OPPORTUNITIES_HOME", title = R.string.seopportunities_title_overview
    )
    data object MyOpportunitySearch : NavigationRoute(
        route = "MY_OPPORTUNITIES_SEARCH", title = R.string.seopportunities_myopps_search_hint
    )
    data object MyOpportunityList : NavigationRoute(
        route = "MY_OPPORTUNITIES_LIST_ROUTE", title = R.string.seopportunities_lbl_myopps_tab
    )
    data object MyOpportunityFilters : NavigationRoute(
        route = "MY_OPPORTUNITIES_FILTER_ROUTE", title = R.string.seopportunities_fns_title
    )
    data object AddEditOpportunityLines : NavigationRoute(
        route = "ADD_EDIT_OPPORTUNITY_LINES",
        title = R.string.seopportunities_ol_btntitle
    )
    data object OpportunityOverview : NavigationRoute(
        route = "OPPORTUNITIES_OVERVIEW_ROUTE",
        title = R.string.seopportunities_lbl_overview_tab
    )
    /**
     * From here on, the title is passed by position as the second constructor argument.
     */
    data object OpportunityDetails : NavigationRoute(
        route = "OPPORTUNITY_DETAILS",
        R.string.seopportunities_detail_title
    )
    data object ContactRoles : NavigationRoute(
        route = "CONTACT_ROLES",
        R.string.seopportunities_detail_contactRoles
    )
    data object ValueChainPlayers : NavigationRoute(
        route = "VALUE_CHAIN_PLAYERS",
        R.string.seopportunities_detail_vcp
    )
    data object AssociatedInstalledProducts : NavigationRoute(
        route = "ASSOCIATED_INSTALLED_PRODUCTS",
        R.string.seopportunities_detail_installedProducts
    )

    data object OppEditDetailsScreen : NavigationRoute(
        route = "OPPORTUNITY_EDIT_DETAILS",
        R.string.seopportunities_editdetails_header_text
    )
    data object OppDetailsScreen : NavigationRoute(
        route = "DETAILS",
        R.string.seopportunities_detail_details
    )
    /**
     * This uses the same title resource as OppDetailsScreen, so the two differ only by route.
     */
    data object OpportunityLines : NavigationRoute(
        route = "OPPORTUNITY_LINES",
        R.string.seopportunities_detail_details
    )

    data object MyOpportunityAttachments : NavigationRoute(
        route = "OPPORTUNITY_ATTACHMENTS",
        R.string.seopportunities_attachments_title
    )
}
