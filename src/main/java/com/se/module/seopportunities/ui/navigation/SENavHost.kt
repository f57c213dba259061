/*
 * Builds one Compose NavHost for the opportunity screens, and each destination rebuilds its screen
 * from values in its back-stack entry's argument Bundle. An optional deep-link Bundle is checked
 * once in a LaunchedEffect and may push the details route, carrying that same Bundle. A flag
 * written into the Bundle stops it from being acted on again. The shared RepositoryHelper feeds
 * the home view model's factory and is passed to several screens. The details screen starts an
 * edit activity for a result and lays the returned values over the data it was opened with.
 */
package com.se.module.seopportunities.ui.navigation

import android.os.Bundle
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.se.module.seopportunities.helpers.RepositoryHelper
import com.se.module.seopportunities.model.response.details.AttachmentsFieldData
import com.se.module.seopportunities.model.response.details.ContactRoleFieldData
import com.se.module.seopportunities.model.response.details.VCPFieldData
import com.se.module.seopportunities.model.response.details.AssociatedInstalledProductsFieldData
import com.se.module.seopportunities.model.response.details.OpportunityProductFieldData
import com.se.module.seopportunities.model.response.details.SEOpportunitiesFieldData
import com.se.module.seopportunities.ui.activities.GenericNavHostActivity
import com.se.module.seopportunities.ui.screens.SEOpportunitiesAttachments
import com.se.module.seopportunities.ui.screens.SEOpportunitiesHome
import com.se.module.seopportunities.ui.screens.details.SEOpportunitiesDetailsScreen
import com.se.module.seopportunities.ui.screens.details.SEOpportunitiesOpportunityDetailsView
import com.se.module.seopportunities.ui.screens.opplines.SEOpportunitiesOpportunityLineView
import com.se.module.seopportunities.utils.navigateWithBundle
import com.se.module.seopportunities.viewmodel.SEOpportunitiesHomeViewModel
import com.se.module.seopportunities.viewmodel.SEOpportunitiesViewModelFactory

/**
 * Navigation host for SE Opportunities Compose screens.
 *
 * @param repositoryHelper Provides repositories.
 * @param modifier Modifier for layout.
 * @param navController The NavHostController for navigation.
 * @param startDestination Initial route to show.
 * @param deepLinkArgs Optional deep link arguments, consumed once.
 */
@Composable
fun SENavHost(
    repositoryHelper: RepositoryHelper,
    modifier: Modifier = Modifier,
    navController: NavHostController,
    startDestination: String = NavigationRoute.OpportunityHome.route,
    deepLinkArgs: Bundle? = null
) {

    // Keyed on deepLinkArgs, so the effect restarts only when a different Bundle is passed. A
    // restart with the same Bundle object hits the consumed flag and returns early.
    LaunchedEffect(deepLinkArgs) {
        if (deepLinkArgs == null) return@LaunchedEffect
        if (deepLinkArgs.getBoolean("DEEP_LINK_CONSUMED", false)) return@LaunchedEffect

        // The target may be null. The Bundle is still marked consumed below, before any
        // navigation, even when no route matches.
        val target = deepLinkArgs.getString("DEEP_LINK_TARGET")

        // mark consumed so it won't re-run
        deepLinkArgs.putBoolean("DEEP_LINK_CONSUMED", true)

        // Only the details route is acted on. Any other target, including null, leaves the start
        // destination showing and the Bundle flagged.
        when (target) {
            NavigationRoute.OpportunityDetails.route -> {
                // The whole deep-link Bundle is handed on, DEEP_LINK_TARGET included. The details
                // destination uses the presence of that key to choose its deep-link flow.
                navController.navigateWithBundle(NavigationRoute.OpportunityDetails.route, deepLinkArgs)
            }

        }
    }

    NavHost(
        navController = navController,
        startDestination = startDestination,
        modifier = modifier
    ) {
        composable(NavigationRoute.OpportunityHome.route) {
            // viewModel() scopes the instance to this back-stack entry. The factory lambda runs
            // only when the entry has no instance yet, so the repositories are read once per
            // entry.
            val viewModel: SEOpportunitiesHomeViewModel = viewModel(
                factory = SEOpportunitiesViewModelFactory {
                    SEOpportunitiesHomeViewModel(
                        repositoryHelper.homeRepository,
                        repositoryHelper.myOppsRepository
                    )
                }
            )
            SEOpportunitiesHome(navController, repositoryHelper, viewModel)
        }
        // getString returns null for missing keys, so both the opportunity id and the
        // accept/reject id may reach the screen as null.
        composable(NavigationRoute.OpportunityDetails.route) { backStackEntry ->
            val id = backStackEntry.arguments?.getString("ID")

            val acceptRejectId = backStackEntry.arguments?.getString("ACCEPT_REJECT_ID", null)

            // Only the presence of the key matters, not its value. A missing arguments Bundle
            // counts as false.
            val isDeepLink = backStackEntry.arguments?.containsKey("DEEP_LINK_TARGET") ?: false

            SEOpportunitiesOpportunityDetailsView(
                repositoryHelper = repositoryHelper,
                navController = navController,
                opportunityId = id,
                acceptRejectId = acceptRejectId,
                handleDeepLinkFLow = isDeepLink
            )
        }
        // The safe cast checks only that the value is a List. Element types are unchecked at
        // runtime, and a missing or non-list value gives an empty list.
        composable(NavigationRoute.ContactRoles.route) { backStackEntry ->
            val contacts = backStackEntry.arguments?.get("DETAILS") as? List<ContactRoleFieldData> ?: emptyList()
            com.se.module.seopportunities.ui.screens.contact_roles.ContactRolesScreen(
                controller = navController,
                contactRoleFieldDataList = contacts
            )
        }
        // Same extraction as contact roles, reading value chain players from the same "DETAILS"
        // key.
        composable(NavigationRoute.ValueChainPlayers.route) { backStackEntry ->
            val partners = backStackEntry.arguments?.get("DETAILS") as? List<VCPFieldData> ?: emptyList()
            com.se.module.seopportunities.ui.screens.value_chain_players.ValueChainPlayersScreen(
                navController = navController,
                valueChainPartners = partners
            )
        }
        // Same extraction again, for associated installed products.
        composable(NavigationRoute.AssociatedInstalledProducts.route) { backStackEntry ->
            val products = backStackEntry.arguments?.get("DETAILS") as? List<AssociatedInstalledProductsFieldData> ?: emptyList()
            com.se.module.seopportunities.ui.screens.associated_installed_products.AssociatedInstalledProductsScreen(
                controller = navController,
                associatedInstalledProductsFieldData = products
            )
        }
        // Parsing is remembered per back-stack entry. On API 34 (UPSIDE_DOWN_CAKE) and up, the
        // typed getParcelable is used; older versions use the deprecated untyped call with a safe
        // cast. A missing value falls back to a default-constructed SEOpportunitiesFieldData.
        composable(NavigationRoute.OppDetailsScreen.route) { backStackEntry ->
            val oppData = remember(backStackEntry) {
                backStackEntry.arguments?.let {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        it.getParcelable("DETAILS", SEOpportunitiesFieldData::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        it.getParcelable("DETAILS") as? SEOpportunitiesFieldData
                    }
                } ?: SEOpportunitiesFieldData()
            }
            val context = LocalContext.current
            // Holds the edited copy, which stays null until an edit returns. Plain remember keeps
            // it across recompositions, but not across a configuration change or a new back-stack
            // entry.
            val updatedOppData =
                remember { androidx.compose.runtime.mutableStateOf<SEOpportunitiesFieldData?>(null) }
            val shouldUpdate = remember { androidx.compose.runtime.mutableStateOf(false) }
            // State changes only for RESULT_OK with a parsable "DETAILS" extra. A cancelled
            // activity or a missing extra leaves the screen as it was.
            val launcher = rememberLauncherForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                if (result.resultCode == android.app.Activity.RESULT_OK) {
                    val updatedData = result.data?.let {
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                            // The result comes back as the request-model SEOpportunitiesFieldData,
                            // a different class from the response model shown here. Its fields are
                            // mapped by hand below, for example opportunityName to name and
                            // countryDestination to countryOfDestinationName.
                            it.getParcelableExtra("DETAILS",
                                com.se.module.seopportunities.model.request.SEOpportunitiesFieldData::class.java)
                        } else {
                            @Suppress("DEPRECATION")
                            it.getParcelableExtra("DETAILS") as? com.se.module.seopportunities.model.request.SEOpportunitiesFieldData
                        }
                    }
                    // The copy is always taken from the original argument data, so each edit
                    // result replaces the mapped fields wholesale. Unmapped fields keep their
                    // values from when the screen opened.
                    if (updatedData != null) {
                        // Compose updatedOppData preserving other fields from oppData
                        updatedOppData.value = oppData.copy(
                            id = updatedData.id,
                            name = updatedData.opportunityName,
                            opportunityAmount = updatedData.opportunityAmount,
                            closeDate = updatedData.closeDate,
                            currencyIsoCode = updatedData.currencyIsoCode,
                            reasonClosedLost = updatedData.reasonClosedLost,
                            cpStage = updatedData.cpStage,
                            description = updatedData.description,
                            countryOfDestinationName = updatedData.countryDestination
                        )
                        // Once set, this flag stays true for this entry. Nothing here resets it.
                        shouldUpdate.value = true
                    }
                }
            }
            // After an edit the overlaid copy is shown; otherwise the original arguments are
            // shown.
            val displayOppData = updatedOppData.value ?: oppData
            val shouldUpdateState = shouldUpdate.value
            // A missing key or missing arguments leaves editing disabled.
            val shouldEnableEdit = backStackEntry.arguments?.getBoolean("SHOULD_ENABLE_EDIT_BUTTON") ?: false
            // The edit click starts GenericNavHostActivity with the edit route as
            // START_DESTINATION and the currently displayed data as "DETAILS". A second edit
            // therefore starts from the first edit's values, and the result returns through the
            // launcher above.
            SEOpportunitiesDetailsScreen(
                repositoryHelper = repositoryHelper,
                navController = navController,
                details = displayOppData,
                shouldUpdateDetailsPage = shouldUpdateState,
                shouldEditButtonEnable = shouldEnableEdit,
                onEditCLicked = {
                    val intent = android.content.Intent(context, GenericNavHostActivity::class.java)
                    intent.putExtra("START_DESTINATION", NavigationRoute.OppEditDetailsScreen.route)
                    intent.putExtra("DETAILS", displayOppData as android.os.Parcelable)
                    launcher.launch(intent)
                }
            )
        }

        // Unlike the other routes, this one requires its arguments. The !! and the unsafe cast
        // below throw when arguments or "DETAILS" are absent or of another type.
        composable(NavigationRoute.OpportunityLines.route) { backStackEntry ->
            val args = backStackEntry.arguments!!
            val partnerProgramId =
                args.getString("OPPORTUNITY_PARTNER_PROGRAM_ID")
            val opportunityData= args.get("DETAILS") as SEOpportunitiesFieldData
            // As with the other list routes, a missing value gives an empty list and the element
            // type is unchecked.
            val opportunityLines = args.get("OPPORTUNITY_LINES") as? List<OpportunityProductFieldData> ?: emptyList()
            val currencyCode = args.getString("CURRENCY_CODE")
            // The flag is inverted. With CAN_ACCEPT_REJECT absent or false, isFromMyOpportunity is
            // true and the add/edit buttons are shown. A true value hides them.
            val isFromMyOpportunity = !args.getBoolean("CAN_ACCEPT_REJECT")
            // A missing or differently typed value yields null.
            val pfaEvaluationResult = args.get("PFA_EVALUATION_RESULT") as? com.se.module.seopportunities.utils.PfAmountLogicEvaluator.EvaluationResult
            SEOpportunitiesOpportunityLineView(
                navController = navController,
                repositoryHelper = repositoryHelper,
                oppDetails = opportunityData,
                opportunityPartnerProgramId = partnerProgramId,
                opportunityLines = opportunityLines,
                currencyCode = currencyCode,
                showAddEditButtons = isFromMyOpportunity,
                evaluationResult = pfaEvaluationResult
            )
        }
        // Unlike the details route, this parse isn't remembered, so it reruns on every
        // recomposition of this destination.
        composable(NavigationRoute.MyOpportunityAttachments.route) { backStackEntry ->
            val oppData = backStackEntry.arguments?.let {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    it.getParcelable("DETAILS", SEOpportunitiesFieldData::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelable("DETAILS") as? SEOpportunitiesFieldData
                }
            } ?: SEOpportunitiesFieldData()
            // getParcelableArrayList returns an ArrayList or null. toList copies it into a
            // read-only list, and null or missing arguments become an empty list.
            val attachments = backStackEntry.arguments?.let {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    it.getParcelableArrayList("ATTACHMENTS",
                        com.se.module.seopportunities.model.response.details.AttachmentsFieldData::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelableArrayList<AttachmentsFieldData>("ATTACHMENTS")
                }
            }?.toList() ?: emptyList()
            SEOpportunitiesAttachments(
                opportunityDetail = oppData,
                initialAttachments = attachments,
                repositoryHelper = repositoryHelper,
                navController = navController
            )
        }
    }
}
