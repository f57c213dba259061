/*
 * Renders the body of the filter-and-sort screen. It shows a scrollable list with stage checkboxes
 * and three collapsible sections for close-date range, type and sort order, with an actions area
 * pinned below the list. Every selection lives in a MutableState holder owned by the caller. Each
 * section reads and writes those holders directly, and the actions area receives the same holders,
 * so what the user picks is exactly what it later reads. Tapping a stage checkbox or a section
 * header first clears focus, which closes any active text input before the state changes.
 */
package com.se.module.seopportunities.ui.screens.filter

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.se.module.seopportunities.R
import com.se.module.seopportunities.generated.SEOpportunitiesStringKeys
import com.se.module.seopportunities.ui.composables.ExpandableSection
import com.se.module.seopportunities.ui.composables.SelectableCheckboxItem
import com.se.module.seopportunities.ui.screens.filter.model.FilterSortData
import com.se.module.seopportunities.ui.screens.filter.model.SortOption
import com.se.module.seopportunities.ui.theme.H6TextStyle
import com.se.module.seopportunities.ui.theme.SEColorFilterPageBackground
import com.se.module.seopportunities.ui.theme.SEColorTabDivider
import com.se.module.seopportunities.ui.theme.SEColorWhite
import com.se.module.seopportunities.utils.safeGet
import com.se.module.seopportunities.utils.TypeSelectionManager
import com.se.module.seopportunities.viewmodel.SEOpportunitiesFilterViewModel

/**
 * Only the open or closed state of each section is kept here, with remember. That state survives
 * recomposition but resets when this composable leaves the composition, while the selections
 * persist because the caller owns them. The same manager instance is shared by the type section
 * and the actions area.
 */
@Composable
internal fun FilterSortContent(
    innerPadding: PaddingValues,
    scrollState: ScrollState,
    isFilterSelected: Boolean,
    manager: TypeSelectionManager,
    availableStages: List<String>,
    context: Context,
    selectedStages: MutableState<Set<String>>,
    focusManager: FocusManager,
    startDate: MutableState<String?>,
    endDate: MutableState<String?>,
    dateSeparator: Char,
    startDateError: MutableState<String?>,
    endDateError: MutableState<String?>,
    selectedTypes: MutableState<Set<String>>,
    selectedSort: MutableState<SortOption?>,
    resultsButtonLabel: String,
    isFilterApplied: State<Boolean>,
    totalResults: State<Int?>,
    onApplyFilters: (FilterSortData) -> Unit,
    showFilterScreen: MutableState<Boolean>,
    filterViewModel: SEOpportunitiesFilterViewModel,
) {

    // Padding is applied before background, so the page colour fills only the area inside the
    // scaffold insets.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding)
            .background(SEColorFilterPageBackground)
    ) {
        // weight(1f) gives the scrolling column all the height left over after the actions area is
        // measured, so the actions stay fixed at the bottom instead of scrolling away.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(scrollState)
        ) {
            Text(
                stringResource(R.string.seopportunities_details_lbl_stage),
                modifier = Modifier
                    .fillMaxWidth()
                    .background(SEColorFilterPageBackground)
                    .padding(
                        horizontal = 16.dp,
                        vertical = 20.dp,
                    ),
                style = H6TextStyle,
            )

            // --- Stage Selection ---
            Column(
                modifier = Modifier
                    .background(SEColorWhite)
            ) {
                // The label key joins "seopportunities_stages" and the stage with "_", for example
                // stage "Open" gives "seopportunities_stages_Open" before sanitizing. The raw
                // stage is passed as defaultValue for the lookup.
                availableStages.forEach { stage ->
                    val resourceKey = "seopportunities_stages"
                    val labelRaw = SEOpportunitiesStringKeys.sanitizeToKey(
                        listOf(resourceKey, stage).joinToString("_")
                    )
                    SelectableCheckboxItem(
                        text = SEOpportunitiesStringKeys.getStringFromKey(
                            context = context,
                            sanitizedKey = labelRaw,
                            defaultValue = stage,
                        ).safeGet(),
                        isSelected = selectedStages.value.contains(stage),
                        onSelectionChanged = {
                            focusManager.clearFocus()
                            selectedStages.value = if (selectedStages.value.contains(stage)) {
                                // A new set is assigned rather than the old one mutated, because
                                // MutableState only notifies readers when its value is replaced.
                                // For example, {"A"} becomes {"A","B"} after tapping B, then {"B"}
                                // after tapping A again.
                                selectedStages.value - stage
                            } else {
                                selectedStages.value + stage
                            }
                        },
                    )
                }
            }

            Divider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 1.dp,
                color = SEColorTabDivider
            )

            // --- Date Range Filter ---
            val isDateExpanded = remember { mutableStateOf(false) }
            // The remember keys rebuild the derived state whenever either date changes. The
            // subtitle appears only when both dates are non-empty: start "S", end "E" and
            // separator '-' give "S - E", while a single date gives "".
            val dateRangeSubtitle = remember(startDate.value, endDate.value) {
                derivedStateOf {
                    if (!startDate.value.isNullOrEmpty() && !endDate.value.isNullOrEmpty())
                        startDate.value + " " + dateSeparator + " " + endDate.value
                    else ""
                }
            }

            val dateLabel = stringResource(R.string.seopportunities_details_lbl_close_date)
            // The range summary is hidden while the section is open, since the date fields
            // themselves are visible then. DateFieldsSection returns a function that is then
            // invoked with the section's content receiver through (this).
            ExpandableSection(
                title = dateLabel,
                subtitle = if (!isDateExpanded.value) dateRangeSubtitle.value else "",
                isExpanded = isDateExpanded.value,
                onExpandChange = {
                    focusManager.clearFocus()
                    isDateExpanded.value = !isDateExpanded.value
                },
                content = {
                    DateFieldsSection(
                        dateSeparator = dateSeparator,
                        focusManager = focusManager,
                        startDateState = startDate,
                        startDateErrorState = startDateError,
                        context = context,
                        endDateState = endDate,
                        endDateErrorState = endDateError,
                    )(this)
                }
            )

            Divider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 1.dp,
                color = SEColorTabDivider
            )

            // --- Type Filter ---
            val isTypeExpanded = remember { mutableStateOf(false) }
            // The manager is synced from selectedTypes on every recomposition, before the subtitle
            // is read. Reversing these two steps would produce a subtitle built from the previous
            // selection.
            val typeManager = manager
            typeManager.updateSelectedTypes(selectedTypes.value.toList())
            val subtitle = typeManager.getFilterSubtitle()
            ExpandableSection(
                title = stringResource(R.string.seopportunities_details_lbl_type),
                subtitle = if (isTypeExpanded.value) "" else subtitle,
                isExpanded = isTypeExpanded.value,
                onExpandChange = {
                    focusManager.clearFocus()
                    isTypeExpanded.value = !isTypeExpanded.value
                },
                content = {
                    TypeSelectionSection(
                        manager = typeManager,
                        focusManager = focusManager,
                        selectedTypesState = selectedTypes
                    )(this)
                }
            )

            Divider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 1.dp,
                color = SEColorTabDivider
            )

            // --- Sort By Section ---
            val isSortExpanded = remember { mutableStateOf(false) }
            // The subtitle is the selected option's displayText in parentheses, for example
            // "Newest" becomes "(Newest)". When no sort is selected, or its displayText is null or
            // empty, the subtitle is "". It is also blank while the section is open.
            ExpandableSection(
                title =
                    stringResource(R.string.seopportunities_fns_header_sortby),
                subtitle = if (isSortExpanded.value) "" else selectedSort.value?.run {
                    val displayText = this.displayText
                    if (displayText.isNullOrEmpty()) ""
                    else "(" + displayText + ")"
                } ?: "",
                isExpanded = isSortExpanded.value,
                onExpandChange = {
                    focusManager.clearFocus()
                    isSortExpanded.value = !isSortExpanded.value
                },
                content = {
                    with(FilterSortOptionsContent(
                        context = context,
                        selectedSort = selectedSort,
                        focusManager = focusManager
                    )) { Content() }
                }
            )

            Divider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 1.dp,
                color = SEColorTabDivider
            )
        }

        // The actions area is hidden while isFilterSelected is true. The None transitions make it
        // appear and disappear instantly, with no animation.
        AnimatedVisibility(
            visible = !isFilterSelected,
            enter = EnterTransition.None,
            exit = ExitTransition.None
        ) {
            // Every selection and error holder is passed in, so the apply action can check the
            // date errors and build its FilterSortData from the same state this screen edits.
            // with(...) { Content() } calls Content as a member of the constructed object.
            with(FilterActionsContent(
                resultsButtonLabel = resultsButtonLabel,
                isFilterApplied = isFilterApplied,
                totalResults = totalResults,
                manager = manager,
                onApplyFilters = onApplyFilters,
                showFilterScreen = showFilterScreen,
                selectedStages = selectedStages,
                selectedSort = selectedSort,
                endDate = endDate,
                startDateError = startDateError,
                startDate = startDate,
                endDateError = endDateError,
                filterViewModel = filterViewModel,
                selectedTypes = selectedTypes,
            )) { Content() }
        }
    }
}
