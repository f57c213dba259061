/*
 * Shows a full-screen filter and sort panel for opportunities and turns the user's stage, type,
 * sort and date choices into record requests through the filter view model. Local selection states
 * are seeded from selectedFilters, handed down to FilterSortContent, and watched by two
 * LaunchedEffect blocks that send a new request or reset the result count when they change. Each
 * effect skips its first run, so opening the screen sends nothing by itself. The result count
 * flows from the caller into the view model and back out as the button label. A loading overlay
 * and an error dialog with retry sit on top, and the private and public date helpers below
 * validate and format the close-date range.
 */
package com.se.module.seopportunities.ui.screens.filter

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.se.module.seopportunities.R
import com.se.module.seopportunities.helpers.RepositoryHelper
import com.se.module.seopportunities.ui.composables.KeyboardAware
import com.se.module.seopportunities.ui.composables.SEOpportunitiesBaseDialog
import com.se.module.seopportunities.ui.composables.SETopAppBar
import com.se.module.seopportunities.ui.composables.isValidDateFormatForFilter
import com.se.module.seopportunities.ui.composables.isValidDateFormatForUI
import com.se.module.seopportunities.ui.screens.filter.model.FilterSortData
import com.se.module.seopportunities.ui.theme.SEColorLink
import com.se.module.seopportunities.ui.theme.SEColorWhite
import com.se.module.seopportunities.utils.TypeSelectionManager
import com.se.module.seopportunities.utils.findActivity
import com.se.module.seopportunities.viewmodel.SEOpportunitiesFilterViewModel
import com.se.module.seopportunities.viewmodel.SEOpportunitiesViewModelFactory
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * A composable function that displays a filter and sort screen for opportunities.
 *
 * @param repositoryHelper Helper class for accessing repositories
 * @param showFilterScreen State indicating whether the filter screen is visible
 * @param selectedFilters State holding the currently selected filter data
 * @param selectedSearchText Text entered in the search field
 * @param availableStages List of available stages for filtering
 * @param availableTypes List of available types for filtering
 * @param totalResultsCount Total number of results based on filter criteria
 * @param onApplyFilters Callback for when filters are applied
 * @param onCloseFilters Callback for when the filter screen is closed
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FilterSortScreen(
    repositoryHelper: RepositoryHelper,
    showFilterScreen: MutableState<Boolean>,
    selectedFilters: State<FilterSortData>,
    selectedSearchText: String = "",
    availableStages: List<String>,
    availableTypes: List<String>,
    totalResultsCount: Int?,
    dateSeparator: Char = '/',
    onApplyFilters: (FilterSortData) -> Unit,
    onCloseFilters: (Boolean) -> Unit
) {
    // Only proceed if the filter screen is visible
    if (!showFilterScreen.value) return

    // Initialize ViewModel for filter operations
    val viewModel: SEOpportunitiesFilterViewModel = viewModel(
        factory = SEOpportunitiesViewModelFactory {
            // viewModel() returns the instance already held by the current ViewModelStoreOwner, so
            // this factory lambda only runs when no such instance exists yet.
            SEOpportunitiesFilterViewModel(
                myOppsRepository = repositoryHelper.myOppsRepository
            )
        }
    )
    // Used for string lookups in the results label, for finding the activity for screen tracking,
    // and passed down to the content.
    val context = LocalContext.current

    // Track selected items
    val selectedStages = remember { mutableStateOf(selectedFilters.value.stages.toSet()) }
    // These states, like selectedStages above, are seeded once from selectedFilters.value.
    // remember has no keys, so later changes to selectedFilters do not reseed them while the
    // screen stays composed.
    val selectedTypes = remember { mutableStateOf(selectedFilters.value.types.toSet()) }
    val selectedSortOption = remember { mutableStateOf(selectedFilters.value.sortOption) }
    val startDate = remember { mutableStateOf(selectedFilters.value.startDate) }
    val endDate = remember { mutableStateOf(selectedFilters.value.endDate) }
    // A null value means no error. validateDates writes both error states, and both effects and
    // the retry treat a date as usable only while its error is null.
    val startDateError = remember { mutableStateOf<String?>(null) }
    val endDateError = remember { mutableStateOf<String?>(null) }

    // Drives the overlay drawn over the scaffold further down.
    val isLoading by viewModel.isLoading.collectAsStateWithLifecycle()
    val errorState by viewModel.errorState.collectAsStateWithLifecycle()
    // Built once from the first availableTypes list. The stage, type and sort effect and the retry
    // read types from this manager, while the date effect reads selectedTypes.value.
    val typeSelectionManager = remember { TypeSelectionManager(availableTypes) }

    // State variables to control skipping of initial LaunchedEffect triggers
    val shouldSkipInitialLaunchedEffectFilter = remember { mutableStateOf(true) }
    // LaunchedEffect always runs once when it enters composition with its initial keys. These
    // remembered flags make that first run a no-op and then stay false, so only later user changes
    // trigger requests.
    var shouldSkipInitialLaunchedEffectDate = remember { mutableStateOf(true) }

    // Derive filter application state based on user selections
    val isFilterAppliedState = remember {
        // This is true when any stage, type or sort option is chosen, or when both dates pass the
        // filter format with no error. A single valid start date with an empty end date counts as
        // not applied unless some other selection exists.
        derivedStateOf {
            (selectedStages.value.isNotEmpty() || selectedTypes.value.isNotEmpty() || selectedSortOption.value != null) ||
            ((isValidDateFormatForFilter(startDate.value) && startDateError.value == null) &&
                    (isValidDateFormatForFilter(endDate.value) && endDateError.value == null))
        }
    }
    val isFilterApplied by isFilterAppliedState

    LaunchedEffect(Unit) {
        context.findActivity()?.let { activity ->
            viewModel.trackFilterAndSortScreenEvent(activity)
        }
    }

    // Restarts whenever any of the three keys changes, which cancels a still-running previous
    // block. isFilterApplied is read at run time, so it already reflects the new selection.
    LaunchedEffect(selectedStages.value, selectedTypes.value, selectedSortOption.value) {
        // Skip the first execution
        if (shouldSkipInitialLaunchedEffectFilter.value) {
            shouldSkipInitialLaunchedEffectFilter.value = false
            return@LaunchedEffect  // Skip the rest of the code
        }

        // Marks the view model as not in reset state, tracks analytics, and then requests records
        // with the full current selection.
        if (isFilterApplied) {
            viewModel.isResetState = false
            // Stage tracking is sent only when at least one stage is chosen, as a list copy of the
            // set.
            if (selectedStages.value.size > 0) {
                val includeStageNames = ArrayList(selectedStages.value)
                viewModel.trackFilterLeadsByStage(includeStageNames)
            }
            // Sort tracking is sent only for a non-null, non-empty display text. The repeated
            // expression below cannot be null, because it passes the same check.
            if (selectedSortOption.value?.displayText?.takeIf { it.isNotEmpty() } != null) {
                viewModel.trackFilterSortByCloseDate(
                    selectedSortOption.value?.displayText?.takeIf { it.isNotEmpty() }!!
                )
            }
            // Stages and types are lowercased before sending. The dates are passed as held,
            // without the format and error check that the retry dialog applies.
            viewModel.doRecordsRequest(
                filterSortData = FilterSortData(
                    stages = selectedStages.value.map { it.lowercase() },
                    types = typeSelectionManager.selectedTypes.map { it.lowercase() },
                    sortOption = selectedSortOption.value,
                    startDate = startDate.value,
                    endDate = endDate.value,
                ),
                searchText = selectedSearchText
            )
        } else {
            // With nothing applied, the view model is put back in reset state and its count is
            // cleared, so the button label shows no number.
            viewModel.isResetState = true
            viewModel.setTotalFilterResultCount(null)
        }
    }

    // Keyed only on the two date strings. Error states are read at run time, so they must already
    // be updated for the new dates when this runs.
    LaunchedEffect(startDate.value, endDate.value) {
        // Skip the first execution
        if (shouldSkipInitialLaunchedEffectDate.value) {
            shouldSkipInitialLaunchedEffectDate.value = false
            return@LaunchedEffect  // Skip the rest of the code
        }
        val isValidStartDate = isValidDateFormatForFilter(startDate.value) &&
                startDateError.value == null
        val isValidEndDate = isValidDateFormatForFilter(endDate.value) &&
                endDateError.value == null
        val isBothDatesValid = isValidStartDate && isValidEndDate
        // This checks that both dates are null or empty, meaning the range has been cleared.
        val areBothDatesEmpty = startDate.value.isNullOrEmpty() && endDate.value.isNullOrEmpty()
        // A request is sent when both dates are valid, or when the range was cleared while other
        // selections still apply, so results are fetched again without dates. With one date filled
        // and the other empty, neither branch runs and nothing changes.
        val shouldMakeRequest = isBothDatesValid || (areBothDatesEmpty && isFilterApplied)

        if (shouldMakeRequest) {
            viewModel.isResetState = false
            viewModel.trackFilterByDateRange()
            viewModel.doRecordsRequest(
                filterSortData = FilterSortData(
                    stages = selectedStages.value.map { it.lowercase() },
                    types = selectedTypes.value.map { it.lowercase() },
                    sortOption = selectedSortOption.value,
                    startDate = startDate.value,
                    endDate = endDate.value,
                ),
                searchText = selectedSearchText
            )
        } else if (areBothDatesEmpty) {
            viewModel.isResetState = true
            viewModel.setTotalFilterResultCount(null)
        }
    }

    // Copies the caller's count into the view model whenever it changes. The label below reads the
    // view model's flow, not this parameter.
    LaunchedEffect(totalResultsCount) {
        viewModel.setTotalFilterResultCount(totalResultsCount)
    }

    val totalResultsCountState = viewModel.totalResultsCount.collectAsStateWithLifecycle()
    // The label is recomputed only when the count changes. A count of 73 yields "50+", 12 yields
    // "12", and null passes an empty argument to the same string resource.
    val resultsButtonLabel = remember(totalResultsCountState.value) {
        totalResultsCountState.value?.let { count ->
            if (count > 50) context.getString(R.string.seopportunities_fns_btn_show_result, "50+")
            else context.getString(R.string.seopportunities_fns_btn_show_result, "$count")
        } ?: run {
            context.getString(R.string.seopportunities_fns_btn_show_result, "")
        }
    }

    val focusManager = LocalFocusManager.current
    val scrollState = rememberScrollState()
    val interactionSource = remember { MutableInteractionSource() }

    // A full-size click target with no ripple clears focus when the user taps outside an input
    // field.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable(
                interactionSource = interactionSource,
                indication = null
            ) {
                focusManager.clearFocus()
            }
    ) {
        // The close icon's action is built from CloseFilterScreenAction, which receives the
        // caller's close callback, the view model and the visibility state.
        Scaffold(
            topBar = {
                SETopAppBar(
                    stringResource(R.string.seopportunities_fns_title),
                    imageVector = Icons.Rounded.Close,
                    actions = { FilterSortAppBarEmptyContent(this) },
                    navigateBack = CloseFilterScreenAction(
                        onCloseFilters = onCloseFilters,
                        filterViewModel = viewModel,
                        showFilterScreen = showFilterScreen
                    )
                )
            }
        ) { padding ->
            KeyboardAware {
            // The content receives the mutable state holders themselves, so its writes to them are
            // what restart the effects above.
            FilterSortContent(
                innerPadding = padding,
                scrollState = scrollState,
                isFilterSelected = it,
                manager = typeSelectionManager,
                availableStages = availableStages,
                context = context,
                selectedStages = selectedStages,
                focusManager = focusManager,
                startDate = startDate,
                endDate = endDate,
                dateSeparator = dateSeparator,
                startDateError = startDateError,
                endDateError = endDateError,
                selectedTypes = selectedTypes,
                selectedSort = selectedSortOption,
                resultsButtonLabel = resultsButtonLabel,
                isFilterApplied = isFilterAppliedState,
                totalResults = totalResultsCountState,
                onApplyFilters = onApplyFilters,
                showFilterScreen = showFilterScreen,
                filterViewModel = viewModel
            )
        }
        }
        // Drawn after the scaffold inside the same Box, so this dimmed layer sits above the
        // content while isLoading is true.
        if (isLoading) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.5f))
                    .clickable(enabled = false, onClick = {})
            ) {
                // Center the circular progress indicator
                Box(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .clip(RoundedCornerShape(8.dp))
                        .background(SEColorWhite)
                        .padding(16.dp),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(
                        color = SEColorLink, // Set the color
                        modifier = Modifier.size(30.dp) // Set the size
                    )
                }
            }
        }
        // The view model's error message is appended directly after the localized subtitle text.
        if (errorState.isError) {
            // Retry dismisses the error and resends the current selection. Each date is sent only
            // when it passes the filter format and its own error is null; otherwise it
            // goes as null.
            SEOpportunitiesBaseDialog(
                title = stringResource(R.string.seopportunities_myopps_error_title),
                description = stringResource(R.string.seopportunities_fns_dialoguebox_error_subtitle) +
                        errorState.message,
                positiveBtnText = stringResource(R.string.seopportunities_btn_try_again),
                negativeBtnText = stringResource(R.string.seopportunities_fns_dialoguebox_error_btn_dismiss),
                positiveBtnClick = {
                    viewModel.dismissError()
                    viewModel.doRecordsRequest(
                        filterSortData = FilterSortData(
                            stages = selectedStages.value.map { it.lowercase() },
                            types = typeSelectionManager.selectedTypes.map { it.lowercase() },
                            sortOption = selectedSortOption.value,
                            startDate = if (isValidDateFormatForFilter(startDate.value) &&
                                startDateError.value == null
                            ) startDate.value else null,
                            endDate = if (isValidDateFormatForFilter(endDate.value) &&
                                endDateError.value == null
                            ) endDate.value else null,
                        ),
                        searchText = selectedSearchText
                    )
                },
                negativeBtnClick = {
                    viewModel.dismissError()
                },
                onDismissRequest = {
                    viewModel.dismissError()
                }
            )
        }
    }
}

/**
 * Returns true when either string is null or empty, so an incomplete range is never reported as a
 * mismatch.
 */
private fun isStartDateBeforeEndDate(
    dateSeparator: Char,
    endDate: MutableState<String?>,
    startDateStr: String?,
    endDateStr: String?
): Boolean {
    if (startDateStr.isNullOrEmpty() || endDateStr.isNullOrEmpty()) return true

    // The pattern is built from the separator, so a '/' separator gives dd/MM/yyyy. The same rule
    // is used in formatDateRange.
    val dateFormatPattern = "dd" + dateSeparator + "MM" + dateSeparator + "yyyy"
    val sdf = SimpleDateFormat(dateFormatPattern, Locale.getDefault())
    return try {
        val start = sdf.parse(startDateStr)
        val end = sdf.parse(endDateStr)
        // Date.before is strict, so equal start and end dates give false. The null check reads the
        // endDate state rather than the parsed end value.
        if (start != null && endDate.value != null) start.before(end) else false
    } catch (e: Exception) {
        false
    }
}

/**
 * Fills both error states from the current date strings. Each one becomes a localized message or
 * null, and an empty date always clears its error.
 */
fun validateDates(
    context: Context,
    startDate: MutableState<String?>,
    endDate: MutableState<String?>,
    dateSeparator: Char,
    startDateError: MutableState<String?>,
    endDateError: MutableState<String?>
) {
    startDateError.value = if (!startDate.value.isNullOrEmpty()) {
        when {
            // A format failure on the start date takes priority over the range check.
            !isValidDateFormatForUI(startDate.value) ->
                context.getString(R.string.seopportunities_fns_closedate_error_validdate)
            // The order check runs only when the end date also passes the filter format. A start
            // date on or after the end date gets the mismatch message, so choosing the same day
            // for both is rejected.
            isValidDateFormatForFilter(endDate.value) &&
                    !isStartDateBeforeEndDate(dateSeparator, endDate, startDate.value, endDate.value) ->
                context.getString(R.string.seopportunities_fns_closedate_error_mismatch)
            else -> null
        }
    } else null
    // The end date gets only a format check. An order problem is always reported on the start
    // date.
    endDateError.value = if (!endDate.value.isNullOrEmpty()) {
        if (!isValidDateFormatForUI(endDate.value)) {
            context.getString(R.string.seopportunities_fns_closedate_error_validdate)
        } else null
    } else null
}

/**
 * Builds a short label for the chosen range, written in parentheses. The start year is left out
 * when both dates fall in the same calendar year, and month names follow the default locale.
 */
fun formatDateRange(
    dateSeparator: Char,
    startDate: String?,
    endDate: String?
): String {
    // A missing start or end date gives an empty label, not a half-filled one.
    if (startDate.isNullOrEmpty() || endDate.isNullOrEmpty()) return ""

    // Any exception while parsing or formatting also yields an empty string.
    return try {
        // Input format using the provided separator
        val dateFormatPattern = "dd" + dateSeparator + "MM" + dateSeparator + "yyyy"

        val inputFormat = SimpleDateFormat(dateFormatPattern, Locale.getDefault())

        // Parse dates
        val start = inputFormat.parse(startDate)
        val end = inputFormat.parse(endDate)

        // Create output formats
        val yearFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
        val sameYearFormat = SimpleDateFormat("dd MMM", Locale.getDefault())

        if (start != null && end != null) {
            val startCalendar = Calendar.getInstance().apply { time = start }
            val endCalendar = Calendar.getInstance().apply { time = end }

            val startFormatted = yearFormat.format(start)
            val endFormatted = yearFormat.format(end)

            // Same year gives "(dd MMM - dd MMM yyyy)". Different years give the full form on both
            // sides.
            if (startCalendar.get(Calendar.YEAR) == endCalendar.get(Calendar.YEAR)) {
                "(${sameYearFormat.format(start)} - $endFormatted)"
            } else {
                "($startFormatted - $endFormatted)"
            }
        } else {
            ""
        }
    } catch (e: Exception) {
        ""
    }
}
