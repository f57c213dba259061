/*
 * Shows the details of one opportunity, with a top bar, a scrollable card of fields, an optional
 * edit button and a snackbar. On first entry it seeds the view model with the passed details and
 * logs a view event. When shouldUpdateDetailsPage is set, it refetches by id and reacts to the
 * fetch state: a loading overlay while the fetch is in progress, then a snackbar and replacement
 * data from the first returned record. Local remembered state carries the snackbar flag, the
 * tooltip flag and the edit bar's shadow between the effects and the layout.
 */
package com.se.module.seopportunities.ui.screens.details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.se.module.seopportunities.R
import com.se.module.seopportunities.helpers.RepositoryHelper
import com.se.module.seopportunities.model.SEOpportunitiesApiResultState
import com.se.module.seopportunities.model.response.details.SEOpportunitiesFieldData
import com.se.module.seopportunities.ui.composables.SEOpportunitiesBaseSnackBar
import com.se.module.seopportunities.ui.composables.SEOpportunitiesBaseSnackBarHost
import com.se.module.seopportunities.ui.composables.SEOpportunitiesLoadingView
import com.se.module.seopportunities.ui.composables.SEOpportunitiesOutlinedRoundedButton
import com.se.module.seopportunities.ui.composables.SETopAppBar
import com.se.module.seopportunities.ui.theme.SEColorScreenBackground
import com.se.module.seopportunities.ui.theme.SEColorWhite
import com.se.module.seopportunities.ui.theme.H3TextStyle
import com.se.module.seopportunities.utils.findActivity
import com.se.module.seopportunities.viewmodel.SEOpportunitiesOpportunityDetailsViewModel
import com.se.module.seopportunities.viewmodel.SEOpportunitiesViewModelFactory

/**
 * The view model's default is built through a factory from repositoryHelper's two repositories, so
 * a caller passing only repositoryHelper still gets a fully wired model. The edit callback is
 * optional; without it, clicking edit only clears the snackbar flag.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SEOpportunitiesDetailsScreen(
    repositoryHelper: RepositoryHelper,
    model: SEOpportunitiesOpportunityDetailsViewModel = viewModel(factory = SEOpportunitiesViewModelFactory {
        SEOpportunitiesOpportunityDetailsViewModel(
            repositoryHelper.opportunityDetailsRepository,
            repositoryHelper.homeRepository,
        )
    }),
    navController: NavHostController,
    details: SEOpportunitiesFieldData,
    shouldUpdateDetailsPage: Boolean,
    shouldEditButtonEnable: Boolean,
    onEditCLicked: ((opportunity: SEOpportunitiesFieldData) -> Unit)? = null
) {
    // The context is used both to resolve an activity for tracking and to build the details column
    // content.
    val context = LocalContext.current
    // The shadow height is kept as Dp state so the bottom bar's elevation and zIndex recompose
    // when the scroll effect changes it.
    val editButtonShadow = remember { mutableStateOf(0.dp) }
    var showLoading by remember { mutableStateOf(false) }
    val showTooltip = remember { mutableStateOf(false) }
    // The holder itself, not its value, is passed on to the snackbar composable, so the callee
    // reads and writes the same flag.
    val showSnackBar = remember { mutableStateOf(false) }
    val scrollState = rememberScrollState()
    val snackBarHostState = remember { SnackbarHostState() }
    val spaceInBetween = 12.dp

    // opportunityData is the fetch result state that drives the loading and snackbar effect, and
    // opportunityDetails is the field data that is rendered and handed to the edit callback.
    val opportunityData by model.opportunityDetails.collectAsStateWithLifecycle()
    val opportunityDetails by model.opportunityDetailsData.collectAsStateWithLifecycle()

    // Keyed on Unit, so this runs once each time the screen enters composition. The tracking call
    // is skipped when the context does not resolve to an activity.
    LaunchedEffect(Unit) {
        model.updateOpportunityData(details)
        context.findActivity()?.let { model.trackOpportunitiesDetailViewScreenEvent(it) }
    }

    // Refetches whenever the passed details change, but only when shouldUpdateDetailsPage is set.
    // The id comes from the details parameter.
    LaunchedEffect(details) {
        if (shouldUpdateDetailsPage) {
            model.fetchOpportunityDetails(
                details.id
            )
        }
    }

    // Runs again on every new fetch state. When shouldUpdateDetailsPage is false, every state is
    // ignored and the overlay never appears. For example, Loading shows the overlay. A Success
    // whose recordData is empty then sets the snackbar flag and hides the overlay but leaves the
    // shown data unchanged.
    LaunchedEffect(opportunityData) {
        if (shouldUpdateDetailsPage) {
            when (val data = opportunityData) {
                is SEOpportunitiesApiResultState.Loading -> {
                    showLoading = true
                }

                is SEOpportunitiesApiResultState.Success -> {
                    showSnackBar.value = true
                    showLoading = false
                    // Only the first record is used. Its fieldData goes to the same
                    // updateOpportunityData call that the first effect seeded with the details
                    // parameter.
                    data.data?.recordData?.let {
                        it.firstOrNull()?.fieldData?.let {
                            opportunityDetails -> model.updateOpportunityData(opportunityDetails)
                        }
                    }
                }

                else -> {
                    showSnackBar.value = true
                    showLoading = false
                }
            }
        }
    }

    // The edit bar's shadow disappears once the content is scrolled to its end
    LaunchedEffect(scrollState.value) {
        // The effect is keyed only on the scroll position, so a change in maxValue alone does not
        // recompute the shadow. For example, at value 300 with maxValue 300 the shadow is 0.dp,
        // and at 120 it is 10.dp.
        editButtonShadow.value = if (scrollState.value == scrollState.maxValue) 0.dp else 10.dp
    }

    Box(
        Modifier
            .fillMaxSize()
    ) {
        // The content lambda's padding is applied to the scrolling column, which keeps the card
        // clear of the top bar and of the edit bar when the edit bar is present.
        Scaffold(
            topBar = {
                SETopAppBar(
                    title = stringResource(id = R.string.seopportunities_detail_details),
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    navigateBack = { navController.popBackStack() },
                )
            },
            bottomBar = {
                if (!shouldEditButtonEnable) Box(
                    Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .offset(y = -2.dp)
                        .zIndex(editButtonShadow.value.value)
                        .shadow(elevation = editButtonShadow.value, shape = RectangleShape)
                        .background(SEColorScreenBackground),

                    contentAlignment = Alignment.BottomCenter
                ) {
                    // The edit button is composed only when shouldEditButtonEnable is false. Its
                    // zIndex follows the shadow's raw float (0 or 10), so the raised bar draws
                    // above the content it overlaps through its -2.dp offset.
                    SEOpportunitiesOutlinedRoundedButton(
                        text = stringResource(id = R.string.seopportunities_btn_lbl_edit),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        cornerRadius = 4.dp,
                        containerColor = SEColorScreenBackground,
                        textStyle = H3TextStyle,
                        textSize = 16.sp,
                        onClick = {
                            showSnackBar.value = false
                            onEditCLicked?.invoke(opportunityDetails)
                        }
                    )
                }
            },
            snackbarHost = {
                SEOpportunitiesBaseSnackBarHost(hostState = snackBarHostState)
            },
            content = { it ->
                if (showSnackBar.value)
                    SEOpportunitiesBaseSnackBar(
                        key = "EDIT_SUCCESS_SNACK_BAR",
                        snackbarHostState = snackBarHostState,
                        showSnackBar = showSnackBar,
                        message = stringResource(id = R.string.seopportunities_editdetails_snackbarsuccess_text),
                        snackBarPadding = PaddingValues(all = 8.dp),
                        duration = SnackbarDuration.Short
                    )
                Column(
                    modifier = Modifier
                        .padding(it)
                        .verticalScroll(scrollState)
                ) {
                    // The card has no bottom padding, so the column scrolls its last field right
                    // up to the edit bar.
                    Card(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(
                                start = 16.dp,
                                top = 16.dp,
                                end = 16.dp,
                            ),
                        colors = CardDefaults.cardColors(
                            containerColor = SEColorWhite,
                        )
                    ) {
                        // A new content object is constructed on each recomposition of this block.
                        // The 12.dp spacing is passed as its float value 12f. The details are
                        // wrapped by rememberUpdatedState so the content reads the latest
                        // opportunityDetails through a State, and the tooltip holder is shared so
                        // the content can toggle it.
                        with(SEOpportunitiesDetailsColumnContent(
                            spaceInBetween.value,
                            rememberUpdatedState(opportunityDetails),
                            showTooltip,
                            context
                        )) { Details() }
                    }
                }
            }
        )
        // Composed after the Scaffold inside the same Box, so the loading view is drawn on top of
        // the whole screen while showLoading is true.
        if (showLoading) SEOpportunitiesLoadingView()
    }
}
