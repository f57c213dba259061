/*
 * Shows an opportunity's product lines on a Compose screen and sends add, edit-line and
 * edit-details actions to GenericNavHostActivity, waiting for each result. The line list starts
 * from opportunityLines and the details start from oppDetails. When a launched activity returns
 * RESULT_OK, the screen marks isPostedFromEdit, sets a snackbar message and asks the view model to
 * fetch the opportunity again; the Success state that follows replaces both the details and the
 * lines. While the view model reports the banner as visible, the add button and every edit icon
 * are disabled. On back navigation, isPostedFromEdit is passed to the previous back-stack entry.
 */
package com.se.module.seopportunities.ui.screens.opplines

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.se.module.seopportunities.R
import com.se.module.seopportunities.generated.SEOpportunitiesStringKeys
import com.se.module.seopportunities.helpers.RepositoryHelper
import com.se.module.seopportunities.model.SEOpportunitiesApiResultState
import com.se.module.seopportunities.model.request.SEOpportunitiesFieldData as SEOpportunitiesRequestFieldData
import com.se.module.seopportunities.model.response.details.OpportunityProductFieldData
import com.se.module.seopportunities.model.response.details.SEOpportunitiesFieldData
import com.se.module.seopportunities.ui.activities.GenericNavHostActivity
import com.se.module.seopportunities.ui.composables.BannerProperties
import com.se.module.seopportunities.ui.composables.ExpandableText
import com.se.module.seopportunities.ui.composables.SEOpportunitiesBannerView
import com.se.module.seopportunities.ui.composables.SEOpportunitiesBaseSnackBar
import com.se.module.seopportunities.ui.composables.SEOpportunitiesBaseSnackBarHost
import com.se.module.seopportunities.ui.composables.SEOpportunitiesLoadingView
import com.se.module.seopportunities.ui.composables.SEOpportunitiesRoundedButton
import com.se.module.seopportunities.ui.composables.SETopAppBar
import com.se.module.seopportunities.ui.navigation.NavigationRoute
import com.se.module.seopportunities.ui.theme.SEColorScreenBackground
import com.se.module.seopportunities.ui.theme.SEColorButtonEmphasized
import com.se.module.seopportunities.ui.theme.SEColorLink
import com.se.module.seopportunities.ui.theme.SEColorWhite
import com.se.module.seopportunities.ui.theme.H6TextStyle
import com.se.module.seopportunities.ui.theme.NunitoFontFamily
import com.se.module.seopportunities.ui.theme.Roboto14SPTextLightW400Style
import com.se.module.seopportunities.ui.theme.SmallNunito14SPButtonLinkW400Style
import com.se.module.seopportunities.utils.PfAmountLogicEvaluator
import com.se.module.seopportunities.utils.safeGet
import com.se.module.seopportunities.viewmodel.SEOpportunitiesOpportunityDetailsViewModel
import com.se.module.seopportunities.viewmodel.SEOpportunitiesViewModelFactory

/**
 * Screen composable that joins the view model's detail state, the two activity-result launchers
 * and the list. The view model is built through the factory from repositoryHelper's two
 * repositories unless a caller supplies one. evaluationResult is forwarded both to each row and to
 * the add/edit activity.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SEOpportunitiesOpportunityLineView(
    navController: NavHostController,
    repositoryHelper: RepositoryHelper,
    viewModel: SEOpportunitiesOpportunityDetailsViewModel = viewModel(
        factory = SEOpportunitiesViewModelFactory {
            SEOpportunitiesOpportunityDetailsViewModel(repositoryHelper.opportunityDetailsRepository, repositoryHelper.homeRepository)
        }
    ),
    oppDetails: SEOpportunitiesFieldData,
    opportunityPartnerProgramId: String?,
    opportunityLines: List<OpportunityProductFieldData>,
    currencyCode: String?,
    showAddEditButtons: Boolean,
    evaluationResult: PfAmountLogicEvaluator.EvaluationResult?
) {
    // The context is used to read string resources inside callbacks and to build the launch
    // Intents.
    val context = LocalContext.current
    // Remembered, so it starts from oppDetails and keeps later updates across recompositions. The
    // Success branch below replaces it with the fetched field data, and the launcher callbacks and
    // click handlers read the latest value.
    var currentDetails by remember { mutableStateOf(oppDetails) }
    // One host state is remembered for the whole screen, so every snackbar shown here goes through
    // the same host.
    val snackBarProperty = remember { SnackbarHostState() }
    // Despite its name, this flag only sets the add button's shadow elevation; it is true while
    // the end of the list is not fully on screen.
    val snackBarActive = remember { mutableStateOf(false) }
    val scrollState = rememberLazyListState()
    // Starts from the passed lines and is replaced only when a successful fetch carries related
    // "OpportunityProduct" data.
    val productList = remember { mutableStateOf(opportunityLines) }
    // Both flows are collected with the lifecycle, so collection pauses while the screen is below
    // STARTED.
    val opportunityDetails by viewModel.opportunityDetails.collectAsStateWithLifecycle()
    val isBannerVisible by viewModel.isBannerVisible.collectAsStateWithLifecycle()
    // Saveable so it survives configuration changes; it is the value handed back to the previous
    // screen on navigate-back.
    var isPostedFromEdit by rememberSaveable { mutableStateOf(false) }
    // Gates the snackbar together with a Success state, and is cleared by the snackbar's close
    // action.
    val isSnackBarErSuccessful = rememberSaveable { mutableStateOf(false) }
    var snackBarText by rememberSaveable { mutableStateOf("") }
    // Result callback for the add/edit line activity. Only RESULT_OK does anything; a cancelled
    // activity leaves every state unchanged.
    val addEditOppLineLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data
                // Null when the result carries no Intent, and the comparison with true then picks
                // the "added" message, not the "edited" one.
                val isEditFlow = data?.getBooleanExtra(
                    "IS_EDIT_OPPORTUNITY_LINE_FLOW",
                    false
                )
                isPostedFromEdit = true
                isSnackBarErSuccessful.value = true
                snackBarText = if (isEditFlow == true) {
                    context.resources.getString(R.string.seopportunities_editdetails_snackbarsuccess_text)
                } else {
                    context.resources.getString(R.string.seopportunities_ol_added_success)
                }
                // A refetch is needed because the activity does not return the new line; the
                // Success branch then rebuilds productList from the server data.
                viewModel.fetchOpportunityDetails(currentDetails.id)
            }
        }
    // Result callback for the edit-details screen, which may return the edited fields as a
    // parcelable under "DETAILS".
    val activityLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data: Intent? = result.data
            val details: SEOpportunitiesRequestFieldData? = data?.let {
                // On API 34 and later, the typed overload is used. Older versions use the
                // deprecated untyped call with a safe cast, so an extra of another type yields
                // null instead of throwing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    it.getParcelableExtra("DETAILS", SEOpportunitiesRequestFieldData::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelableExtra<Parcelable>("DETAILS") as? SEOpportunitiesRequestFieldData
                }
            }
            if (details != null) {
                isPostedFromEdit = true
                // Built from the oppDetails parameter, not from currentDetails, with the returned
                // fields copied over it; all other fields keep the parameter's values.
                currentDetails = oppDetails.copy(
                    closeDate = details.closeDate,
                    countryOfDestinationName = details.countryDestination,
                    cpStage = details.cpStage,
                    currencyIsoCode = details.currencyIsoCode,
                    description = details.description,
                    id = details.id,
                    opportunityAmount = details.opportunityAmount,
                    reasonClosedLost = details.reasonClosedLost,
                    name = details.opportunityName
                )
                snackBarText =
                    context.resources.getString(R.string.seopportunities_editdetails_snackbarsuccess_text)
                isSnackBarErSuccessful.value = true
            }
            // Runs on every RESULT_OK, even when no details came back, using whichever id
            // currentDetails holds at that point.
            viewModel.fetchOpportunityDetails(currentDetails.id)
        }
    }

    // Derived state, so readers recompose only when the boolean flips, not on every scroll frame.
    // Example: 5 items, the last visible one has index 4, offset 600 and size 120, and the
    // viewport ends at 700; 720 is greater than 700, so the result is false.
    val isLastItemCompletelyVisible by remember {
        derivedStateOf {
            val layoutInfo = scrollState.layoutInfo
            val visibleItemsInfo = layoutInfo.visibleItemsInfo
            val totalItemsCount = layoutInfo.totalItemsCount

            // Before the first layout, or with an empty list, no items are visible and the result
            // is false.
            if (visibleItemsInfo.isEmpty()) {
                false
            } else {
                val lastVisibleItem = visibleItemsInfo.last()
                lastVisibleItem.index == totalItemsCount - 1 &&
                        lastVisibleItem.offset + lastVisibleItem.size <= layoutInfo.viewportEndOffset
            }
        }
    }

    // Builds the Intent for the add/edit line destination from the latest currentDetails. It
    // launches through addEditOppLineLauncher, so the result reaches the add/edit callback above.
    // The add button passes false and nulls for the title and line; the edit icon passes the row's
    // item.
    val onAddEditOppLineClickHandler = { isEditFlow: Boolean, oppLineTitle: String?, oppLineDetail: OpportunityProductFieldData?, currency: String? ->
        val intent = Intent(context, GenericNavHostActivity::class.java)
        intent.putExtra("START_DESTINATION", NavigationRoute.AddEditOpportunityLines.route)
        intent.putExtra("DETAILS", currentDetails)
        intent.putExtra("IS_EDIT_OPPORTUNITY_LINE_FLOW", isEditFlow)
        intent.putExtra("OPPORTUNITY_LINE_TITLE", oppLineTitle)
        intent.putExtra("OPPORTUNITY_LINE_DETAIL", oppLineDetail)
        intent.putExtra("OPPORTUNITY_PARTNER_PROGRAM_ID", opportunityPartnerProgramId)
        intent.putExtra("CURRENCY_CODE", currency)
        intent.putExtra("PFA_EVALUATION_RESULT", evaluationResult)
        addEditOppLineLauncher.launch(intent)
    }

    // The lambda parameter shadows the composable's oppDetails; the banner passes currentDetails,
    // so the edit screen opens with the latest fetched values.
    val editOpportunityBannerClicked = { oppDetails: SEOpportunitiesFieldData ->
        val intent = Intent(context, GenericNavHostActivity::class.java)
        intent.putExtra("START_DESTINATION", NavigationRoute.OppEditDetailsScreen.route)
        intent.putExtra("DETAILS", oppDetails)
        activityLauncher.launch(intent)
    }

    // The add button's shadow is shown while the list end is not fully visible
    if (showAddEditButtons) {
        // Keyed on the boolean, so the effect restarts and copies the value each time it flips.
        // With add buttons hidden the flag stays false and no shadow is drawn.
        LaunchedEffect(isLastItemCompletelyVisible) {
            snackBarActive.value = !isLastItemCompletelyVisible
        }
    }

    // Unit key: this runs once when the screen enters composition, using the details available
    // before any fetch.
    LaunchedEffect(Unit) {
        viewModel.updateBannerVisibility(currentDetails.closeDate)
    }

    // The top bar's back action writes isPostedFromEdit under "refreshOppDetailData" into the
    // previous entry's saved state before popping; with no previous entry the safe calls skip the
    // write.
    Scaffold(
        topBar = {
            SETopAppBar(
                title = stringResource(id = R.string.seopportunities_detail_opportunityLine),
                navigateBack = {
                    navController.previousBackStackEntry?.savedStateHandle?.set("refreshOppDetailData", isPostedFromEdit)
                    navController.popBackStack()
                }
            )
        },
        snackbarHost = { SEOpportunitiesBaseSnackBarHost(hostState = snackBarProperty) }
    ) { paddingValues ->
        val detailsState = opportunityDetails
        // The status content sits above the banner and list in one column, so the loading view
        // appears above them.
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .background(SEColorScreenBackground)
        ) {
            // Only Success changes state. Loading shows the loading view, and Error and null
            // render nothing extra, leaving the list as it was.
            when (detailsState) {
                is SEOpportunitiesApiResultState.Success -> {
                    // Takes the first record only when recordData is non-empty; otherwise details
                    // is null and the current values are kept.
                    val details = detailsState.data?.takeIf {
                        !it.recordData.isNullOrEmpty()
                    }?.let {
                        it.recordData?.first()
                    }
                    // A record without field data keeps the previous details instead of clearing
                    // them; banner visibility is then recomputed from the resulting closeDate.
                    currentDetails = details?.fieldData ?: currentDetails
                    viewModel.updateBannerVisibility(currentDetails.closeDate)
                    // Uses the first related entry named "OpportunityProduct". filterIsInstance
                    // drops any parsed element of another type, and if no such entry exists
                    // productList keeps its earlier value.
                    details?.relatedData
                        ?.firstOrNull { it.entityName == "OpportunityProduct" }
                        ?.getParsedData()
                        ?.let { rawList -> productList.value = rawList.filterIsInstance<OpportunityProductFieldData>() }
                }

                is SEOpportunitiesApiResultState.Error -> {
                }

                is SEOpportunitiesApiResultState.Loading -> SEOpportunitiesLoadingView()
                null -> {}
            }
            // The snackbar waits for a Success state, so a success message after an edit appears
            // only once the refetched data has arrived.
            if (isSnackBarErSuccessful.value && opportunityDetails is SEOpportunitiesApiResultState.Success) {
                SEOpportunitiesBaseSnackBar(
                    isSnackBarErSuccessful,
                    snackBarProperty,
                    isSnackBarErSuccessful,
                    message = snackBarText.safeGet(),
                    snackBarPadding = PaddingValues(horizontal = 8.dp, vertical = 88.dp),
                    duration = SnackbarDuration.Short,
                    onCloseClick = {
                        isSnackBarErSuccessful.value = false
                        snackBarText = ""
                    },
                )
            }
            // The banner sits above the list and the add button below it, all inside this column,
            // which fills the Scaffold's content area.
            Column {
                SEOpportunitiesBannerView(
                    visible = isBannerVisible,
                    messageText = stringResource(R.string.seopportunities_disabled_opp_line_banner_message),
                    actionText = stringResource(R.string.seopportunities_editdetails_header_text),
                    bannerProperties = BannerProperties,
                    onBannerActionClick = { editOpportunityBannerClicked(currentDetails) }
                )

                // weight(1f) gives the list the height left over after the banner and button,
                // keeping the add button pinned at the bottom.
                LazyColumn(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                    state = scrollState,
                ) {
                    // Each row's edit handler passes showAddEditButtons as the edit flag. The icon
                    // is shown only when that is true, so the flag is true whenever the handler
                    // runs from a row.
                    itemsIndexed(items = productList.value) { index, item ->
                        OpportunityLineItemView(
                            context = context,
                            index = index,
                            item = item,
                            currencyCode = currencyCode,
                            showAddEditButtons = showAddEditButtons,
                            enableEdit = !isBannerVisible,
                            evaluationResult = evaluationResult,
                            onEditClickHandler = {
                                onAddEditOppLineClickHandler(showAddEditButtons, context.resources.getString(R.string.seopportunities_ol_edit), item, currencyCode)
                            }
                        )
                    }
                }

                // The shadow is 2.dp while the list end is hidden, so the button looks raised over
                // content that scrolls beneath it.
                if (showAddEditButtons) {
                    Box(
                        modifier = Modifier
                            .shadow(if (snackBarActive.value) 2.dp else 0.dp, RectangleShape)
                            .fillMaxWidth()
                            .padding(16.dp)
                    )
                    {
                        // Disabled while the banner is visible. It opens the add flow with no
                        // title or line, using the screen's currencyCode.
                        SEOpportunitiesRoundedButton(
                            stringResource(id = R.string.seopportunities_ol_btntitle),
                            TextStyle(
                                fontWeight = FontWeight.W600,
                                fontFamily = NunitoFontFamily
                            ),
                            16.sp,
                            4.dp,
                            Modifier
                                .fillMaxWidth()
                                .height(48.dp),
                            SEColorButtonEmphasized,
                            SEColorWhite,
                            SEColorWhite,
                            SEColorButtonEmphasized,
                            enable = !isBannerVisible,
                            onClick = { onAddEditOppLineClickHandler(false, null, null, currencyCode) }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Renders one line as a white rounded card with a 1-based label (index 0 shows "… 1"). It also has
 * a "see more/less" toggle and an optional edit icon whose enabled state comes from enableEdit.
 */
@Composable
fun OpportunityLineItemView(
    context: Context,
    index: Int,
    item: OpportunityProductFieldData,
    currencyCode: String?,
    showAddEditButtons: Boolean,
    enableEdit: Boolean,
    evaluationResult: PfAmountLogicEvaluator.EvaluationResult?,
    onEditClickHandler: () -> Unit
) {
    // Per-row expanded state, held only in composition; it is not saveable and resets when the row
    // leaves composition.
    val showFullText = remember { mutableStateOf(false) }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = SEColorWhite,
                shape = RoundedCornerShape(CornerSize(8.dp))
            )
            .padding(
                start = 16.dp,
                top = 16.dp,
                end = 4.dp,
                bottom = 16.dp
            ),
    ) {
        Row {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
            ) {
                // index + 1 turns the list position into the 1-based number shown in the heading.
                Text(text = stringResource(id = R.string.seopportunities_ol_txt) + " ${index + 1}", style = H6TextStyle)
                Spacer(modifier = Modifier.height(8.dp))
                // Only the unit-amount field state from the evaluation result is passed; a null
                // evaluation result hides both amount rows.
                val textItems = item.toExpendableTextItemList(context, currencyCode, evaluationResult?.oppLineUnitAmount)
                for ((i, itemText) in textItems.withIndex()) {
                    // A spacer goes after a shown row unless it is the last one. Example,
                    // collapsed with [product line, family, quantity, id]: spacers follow the
                    // first two rows, and the toggleable rows are hidden.
                    val showSpacer = i < textItems.size - 1 && (
                            itemText is ExpandableText.AlwaysVisible || (itemText is ExpandableText.Toggleable && showFullText.value)
                            )
                    // AlwaysVisible rows always render; Toggleable rows render only when the card
                    // is expanded.
                    if (itemText is ExpandableText.AlwaysVisible || (itemText is ExpandableText.Toggleable && showFullText.value))
                        // Collapsed rows are limited to one line with an ellipsis, and expanded
                        // rows show their full text.
                        Text(text = itemText.text,
                            overflow = if (showFullText.value) TextOverflow.Clip else TextOverflow.Ellipsis,
                            maxLines = if (showFullText.value) Int.MAX_VALUE else 1,
                            style = Roboto14SPTextLightW400Style
                        )
                    if (showSpacer)
                        Spacer(modifier = Modifier.height(2.dp))
                }
                Spacer(modifier = Modifier.height(12.dp))
                Text(
                    text = if (showFullText.value)
                        stringResource(id = R.string.seopportunities_myopps_see_less)
                    else
                        stringResource(id = R.string.seopportunities_myopps_see_more),
                    modifier = Modifier.clickable {
                        // Flipping the flag recomposes this card only; the other rows keep their
                        // own state.
                        showFullText.value = !showFullText.value
                    },
                    color = SEColorLink,
                    fontSize = 14.sp,
                    style = SmallNunito14SPButtonLinkW400Style,
                )
            }
            // Without add/edit rights the icon is left out entirely; when the banner disables
            // editing, the icon is drawn with the disabled pen resource instead.
            if (showAddEditButtons) {
                IconButton(
                    onClick = onEditClickHandler,
                    modifier = Modifier
                        .align(Alignment.CenterVertically),
                    enabled = enableEdit,
                ) {
                    // Color.Unspecified keeps the drawable's own colours, so the enabled and
                    // disabled icons differ by resource and not by tint.
                    Icon(
                        painter = painterResource(
                            id = if (enableEdit) R.drawable.seopportunities_icon_edit_pen else R.drawable.seopportunities_icon_edit_pen_disabled
                        ),
                        contentDescription = stringResource(R.string.seopportunities_btn_lbl_edit),
                        tint = Color.Unspecified
                    )
                }
            }
        }
    }
}

/**
 * Builds the row texts for one line in a fixed order: product line, family, quantity, unit amount,
 * line amount and id. It is composable because it reads string resources. fieldState applies to
 * both amount rows, so they are shown or hidden together.
 */
@Composable
fun OpportunityProductFieldData.toExpendableTextItemList(
    context: Context,
    currencyCode: String?,
    fieldState: PfAmountLogicEvaluator.FieldState?
): List<ExpandableText> {
    // The label texts are built through stringResource inside apply, so they follow the current
    // configuration's locale.
    return mutableListOf<ExpandableText>().apply {
        // The display name comes from SEOpportunitiesStringKeys: the key is
        // "seopportunities_SEProdLine" plus partnerProductLine, passed through sanitizeToKey, and
        // productLine is the third argument.
        val product_line = stringResource(R.string.seopportunities_ol_product_line) + ": " + SEOpportunitiesStringKeys.getStringFromKey(context, SEOpportunitiesStringKeys.sanitizeToKey("seopportunities_SEProdLine${this@toExpendableTextItemList.partnerProductLine}"), this@toExpendableTextItemList.productLine).safeGet()
        add(
            ExpandableText.AlwaysVisible(
                product_line,
                false
            )
        )
        // The family row is added only when the family text is non-empty after safeGet, so the
        // always-visible rows number one or two.
        if (this@toExpendableTextItemList.productFamily.safeGet().isNotEmpty())
            add(
                ExpandableText.AlwaysVisible(
                    (stringResource(R.string.seopportunities_ol_product_family)) + ": " + this@toExpendableTextItemList.productFamily.safeGet(),
                    false
                )
            )
        // Quantity is always added but is toggleable, so it shows only when the card is expanded.
        add(
            ExpandableText.Toggleable(
                (stringResource(R.string.seopportunities_ol_quantity)) + ": " + this@toExpendableTextItemList.quantity,
                false
            )
        )
        // The row needs both a non-null amount and a visible field state. Example: with
        // currencyCode "EUR", the amount is shown with an "EUR " prefix; with a null code, no
        // prefix is added.
        this@toExpendableTextItemList.amount?.let {
            if (fieldState != null && fieldState.visible)
                add(
                    ExpandableText.Toggleable(
                        (stringResource(R.string.seopportunities_ol_unit_amount)) + ": " + (if (currencyCode != null) "$currencyCode " else "") +
                                this@toExpendableTextItemList.amount.safeGet(),
                        false
                    )
                )
        }
        // Same rule as the unit amount, also gated by the unit-amount field state rather than a
        // separate one for the line amount.
        this@toExpendableTextItemList.lineAmount?.let {
            if (fieldState != null && fieldState.visible)
                add(
                    ExpandableText.Toggleable(
                        (stringResource(R.string.seopportunities_ol_line_amount)) + ": " + (if (currencyCode != null) "$currencyCode " else "") +
                                this@toExpendableTextItemList.lineAmount.safeGet(),
                        false
                    )
                )
        }
        // The label text shown after the ID label is the line's name field.
        val id = stringResource(R.string.seopportunities_ol_id) + ": " + this@toExpendableTextItemList.name
        add(
            ExpandableText.Toggleable(
                id,
                false
            )
        )
    }
}
