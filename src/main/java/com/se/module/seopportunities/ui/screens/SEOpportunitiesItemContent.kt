/*
 * Renders one row of the opportunities list by index and connects the row's callbacks to shared
 * Compose state and the home view model. The constructor holds the list and the mutable states
 * that the callbacks are given. invoke runs once per row inside a lazy list. The accept and reject
 * handlers receive the selected-opportunity state along with the dialog or bottom-sheet flag. A
 * row tap tracks an event and then navigates to the details route.
 */
package com.se.module.seopportunities.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.core.os.bundleOf

import com.se.module.seopportunities.model.dashboard.SEOpportunitiesModel
import com.se.module.seopportunities.ui.composables.SEOpportunitiesListItem
import com.se.module.seopportunities.ui.navigation.NavigationRoute
import com.se.module.seopportunities.viewmodel.SEOpportunitiesHomeViewModel

/**
 * Handles list item content rendering with memoized callbacks
 */
internal class SEOpportunitiesItemContent(
    private val opportunitiesList: List<SEOpportunitiesModel>,
    private val snackbarHostState: SnackbarHostState,
    private val currTooltipIndex: MutableIntState,
    private val acceptFlowDialog: MutableState<Boolean>,
    private val selectedAcceptRejectOpportunity: MutableState<SEOpportunitiesModel?>,
    private val homeViewModel: SEOpportunitiesHomeViewModel,
    private val rejectFlowBottomSheet: MutableState<Boolean>
) {

    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        // index must lie within opportunitiesList, otherwise this lookup throws
        // IndexOutOfBoundsException.
        val item = opportunitiesList[index]
        // Keyed on index, so the same listener survives recomposition until the row's index
        // changes.
        val seTooltipListener = remember(index) {
            SetTooltipIndex(currTooltipIndex, index)
        }
        // Not wrapped in remember, so a new handler carrying the current list and index is built
        // on every composition.
        val acceptRejectListener: (SEOpportunitiesModel) -> Unit =
            AcceptOpportunityClick(
                opportunitiesList,
                index,
                snackbarHostState
            , acceptFlowDialog, selectedAcceptRejectOpportunity, homeViewModel)
        // Keyed only on snackbarHostState, so changes to the other captured arguments do not
        // rebuild this listener.
        val rejectListener = remember(snackbarHostState) {
            RejectOpportunityClick(
                snackbarHostState,
                rejectFlowBottomSheet,
                selectedAcceptRejectOpportunity
            )
        }

        SEOpportunitiesListItem(
            opportunitiesItem = item,
            onInfoClick = seTooltipListener,
            onAcceptClick = acceptRejectListener,
            onRejectClick = rejectListener,
            onItemClick = { data ->
                opportunitiesList[index].techOpportunityIdC?.let {
                    // The event uses the list entry's id and is skipped when that id is null,
                    // while the navigation below takes both ids from the clicked data.
                    homeViewModel.trackPassToPartnerEvent(it)
                }
                homeViewModel.navigateTo(
                    NavigationRoute.OpportunityDetails,
                    bundleOf(
                        "ID" to data.techOpportunityIdC,
                        "ACCEPT_REJECT_ID" to data.id
                    )
                )
            },
            onTooltipDismiss = remember {
                { currTooltipIndex.intValue = -1 }
            }
        )

    }
}
