/*
 * Shows a full-screen filter page for one activity-history tab, drawn with Compose inside the
 * fragment's content container. The tab and initial sort order come from the arguments that
 * newInstance writes. The option list and the filters already picked come from an activity-scoped
 * ActivityDashboardViewModel. Toggles change only a local snapshot list of option labels. Apply
 * writes that list and the chosen sort order back to the view model, starts the data request and
 * pops the back stack. viewModel must be assigned in onViewCreated before the compose content
 * runs, because every composable here reads it.
 */
package com.welvibex.torvaTro.prm.reward.activityDashboard.view

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.prm.reward.RewardsUtil
import com.welvibex.torvaTro.prm.reward.activityDashboard.model.ActivityHistoryTabs
import com.welvibex.torvaTro.prm.reward.activityDashboard.model.FilterOptions
import com.welvibex.torvaTro.prm.reward.activityDashboard.viewmodel.ActivityDashboardViewModel
import com.welvibex.torvaTro.prm.reward.activityDashboard.viewmodel.ActivityDashboardViewModelFactory
import com.welvibex.torvaTro.utils.applyEdgeToEdgeInsetsCompat
import com.welvibex.qrcode.tocase.R

class FiltersFragment : BaseToolbarFragment() {
    /**
     * The screen reports UNDEFINED for its page and both category values. Nothing in this class
     * sends analytics itself.
     */
    override val screenName: AnalyticConstants.Page
        get() = AnalyticConstants.Page.UNDEFINED

    override val screenCategory1: AnalyticConstants.PageCategory1
        get() = AnalyticConstants.PageCategory1.UNDEFINED

    override val screenCategory2: AnalyticConstants.PageCategory2
        get() = AnalyticConstants.PageCategory2.UNDEFINED

    /**
     * Assigned in onViewCreated before setupComposeView runs. The setContent lambda and
     * MainComposeView dereference it, so composing earlier would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: ActivityDashboardViewModel

    companion object {
        private const val ARG_TAB_TYPE = "arg_tab_type"
        private const val ARG_SORT_ORDER = "arg_sort_order"

        /**
         * Pass a non-null selectedTab. Both readers of ARG_TAB_TYPE cast the result to non-null
         * ActivityHistoryTabs, so a null tab makes that cast throw. sortOrder is expected to be
         * "ASC" or "DESC". Any value other than "ASC" shows the first sort label.
         */
        fun newInstance(
            selectedTab: ActivityHistoryTabs?,
            sortOrder: String
        ): FiltersFragment {
            return FiltersFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_TAB_TYPE, selectedTab)
                    putString(ARG_SORT_ORDER, sortOrder)
                }
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The provider is keyed on the activity, not on this fragment. Any fragment in the same
        // activity that asks for this class that way gets the same instance. That is how the
        // filters saved on apply reach the screen that opened this one.
        viewModel =
            ViewModelProvider(requireActivity(), ActivityDashboardViewModelFactory(application = requireActivity().application))[ActivityDashboardViewModel::class.java]
        setupToolbar()
        setupComposeView(view)
    }

    private fun setupToolbar() {
        // Both the up action and the close icon pop the fragment back stack. Leaving this way
        // discards unapplied toggles, because they live only in the composable's local list.
        setDisplayHomeAsUpEnabled {
            requireActivity().supportFragmentManager.popBackStack()
        }
        setNavigationIcon(R.drawable.mysa_survey_close_icon)
        // On API 33 and above the typed getSerializable overload is used; older releases use the
        // untyped call with a safe cast. Either way, a missing bundle or missing key yields null,
        // and the outer `as` then throws.
        val selectedTab = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(
                    ARG_TAB_TYPE,
                    ActivityHistoryTabs::class.java
                )
            } else {
                it.getSerializable(ARG_TAB_TYPE) as? ActivityHistoryTabs
            }
        } as ActivityHistoryTabs
        // Only Invoice gets the filter-and-sort title, because FilterOptionsList adds the sort
        // section for Invoice alone. The other three tabs share the filter-only title.
        val titleText = when (selectedTab) {
            ActivityHistoryTabs.Invoice -> {
                getString(R.string.mysa_rewards_activity_dashboard_filterAndSortTitle)
            }

            ActivityHistoryTabs.Redemption -> {
                getString(R.string.mysa_rewards_activity_dashboard_filterTitle)
            }

            ActivityHistoryTabs.Transactions -> {
                getString(R.string.mysa_rewards_activity_dashboard_filterTitle)
            }

            ActivityHistoryTabs.AutoEarn -> {
                getString(R.string.mysa_rewards_activity_dashboard_filterTitle)
            }
        }
        setTitle(titleText)
    }

    override fun getContentViewId(): Int {
        return 0
    }

    override fun keyBucket(): String? {
        return null
    }

    private fun setupComposeView(view: View) {
        // The compose UI is shown only if the inflated view has a child with id R.id.content.
        // Otherwise nothing is added and the page stays as inflated. Existing children are removed
        // first so the ComposeView is the container's only content.
        val containerView = view.findViewById<ViewGroup>(R.id.content)
        if (containerView != null) {
            containerView.removeAllViews()
            val composeView = ComposeView(requireContext())
            composeView.applyEdgeToEdgeInsetsCompat(false, bottom = true)
            composeView.setContent {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(colorResource(R.color.color_F0F1F2))
                ) {
                    // The option list follows the view model's selectedTab flow, not the tab
                    // argument. Keying remember on selectedTab makes a tab change pick the
                    // matching options flow. Transactions and any tab not listed use
                    // transactionFilterOptions.
                    val selectedTab by viewModel.selectedTab.collectAsState()
                    val filterOptionsFlow = remember(selectedTab) {
                        when (selectedTab) {
                            ActivityHistoryTabs.Invoice -> viewModel.invoiceFilterOptions
                            ActivityHistoryTabs.Redemption -> viewModel.redemptionFilterOptions
                            ActivityHistoryTabs.AutoEarn -> viewModel.autoEarnFilterOptions
                            else -> viewModel.transactionFilterOptions
                        }
                    }
                    val options by filterOptionsFlow.collectAsState()
                    // Read on every recomposition, but MainComposeView seeds its local list from
                    // it only once. Later changes to the stored filters do not reach the
                    // checkboxes while this content stays composed.
                    val alreadySelectedFilters =
                        viewModel.getSelectedFiltersForTab(selectedTab)
                    MainComposeView(
                        options,
                        alreadySelectedFilters
                    )
                }
            }
            containerView.addView(composeView)
        }
    }


    @Composable
    private fun MainComposeView(
        options: List<FilterOptions>,
        alreadySelectedFilters: List<String> = emptyList()
    ) {
        // The spread copies the stored labels into a new snapshot list. Toggles and reset mutate
        // only this copy until apply hands it to the view model. remember has no key, so it keeps
        // this list across recompositions.
        val selectedFilters = remember { mutableStateListOf(*alreadySelectedFilters.toTypedArray()) }
        // With no stored sort order, "DESC" is used, which matches the first sort label in
        // FilterScreenContent.
        val sortOrder = arguments?.getString(ARG_SORT_ORDER) ?: "DESC"
        // This tab, from the arguments, decides the heading, whether the sort section appears and
        // which tab apply writes to. The options shown above come from viewModel.selectedTab
        // instead.
        val selectedTab = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(
                    ARG_TAB_TYPE,
                    ActivityHistoryTabs::class.java
                )
            } else {
                it.getSerializable(ARG_TAB_TYPE) as? ActivityHistoryTabs
            }
        } as ActivityHistoryTabs
        // A null option or a null label is ignored. The row click passes the negation of the
        // current membership, so add runs only for a label not yet in the list. That keeps the
        // list free of duplicates.
        val onFilterSelected: (FilterOptions?, Boolean) -> Unit = { option, isSelected ->
            if (isSelected) {
                option?.label?.let { selectedFilters.add(it) }
            } else {
                option?.label?.let { selectedFilters.remove(it) }
            }
        }

        // The filters are stored for the tab before applyFiltersAndCallApi runs. The fragment is
        // then popped, so the page closes on every apply, including one with no filters selected.
        val onApplyFilters: (List<String>, String) -> Unit =
            { filters, sortOnOrderType ->
                viewModel.setSelectedFiltersForTab(selectedTab, filters)
                viewModel.applyFiltersAndCallApi(selectedTab, sortOnOrderType)
                requireActivity().supportFragmentManager.popBackStack()
            }
        // Reset clears only the local list. The view model keeps its stored filters until apply is
        // pressed.
        FilterScreenContent(options, selectedFilters, onFilterSelected, onApplyFilters, { selectedFilters.clear() }, selectedTab, sortOrder)
    }

    @Composable
    fun FilterScreenContent(filterOptions: List<FilterOptions>, selectedOptions: SnapshotStateList<String>,
                            onFilterSelected: (FilterOptions?, Boolean) -> Unit,
                            onApplyClicked: (List<String>, String) -> Unit,
                            onResetClicked: () -> Unit,
                            tabType: ActivityHistoryTabs, initialSortOrder: String) {

        // Recomputed on each recomposition from the snapshot list. The reset action enables itself
        // as soon as any label is toggled on.
        val isAnyFilterSelected = selectedOptions.isNotEmpty()
        val firstOption = stringResource(R.string.mysa_rewards_activity_dashboard_sortOrderLabel)
        // Maps the stored order to a label. For example, "ASC" selects the old-first label;
        // "DESC", an empty string or any other value selects the first label.
        val defaultSelectedOption = if (initialSortOrder == "ASC") stringResource(R.string.mysa_rewards_invoices_sort_oldFirst) else firstOption
        var isSortOrderMenuExpanded by remember { mutableStateOf(false) }
        // Not keyed, so initialSortOrder sets the choice only on the first composition. After
        // that, only onSortOptionSelection changes it.
        var selectedOption by remember { mutableStateOf(defaultSelectedOption) }
        val sortOptions = listOf(firstOption, stringResource(R.string.mysa_rewards_invoices_sort_oldFirst))
        // The order is derived by comparing labels. The first label gives "DESC", and any other
        // choice gives "ASC". For example, picking the old-first entry sends "ASC" on apply. This
        // relies on the two string resources resolving to different text.
        val sortOrder = if (selectedOption == firstOption) "DESC" else "ASC"

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.color_F0F1F2)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(R.dimen.size16dp))
                    .padding(
                        top = dimensionResource(R.dimen.size20dp),
                        bottom = dimensionResource(R.dimen.size20dp)),
                contentAlignment = Alignment.TopStart
            ) {
                // The Transactions tab labels its group by transaction type; every other tab
                // labels it as status.
                val status = if (tabType == ActivityHistoryTabs.Transactions) stringResource(R.string.mysa_rewards_activity_dashboard_filterTransactionType) else stringResource(R.string.mysa_rewards_activity_dashboard_filterStatus)
                Text(
                    text = status,
                    fontWeight = FontWeight(600),
                    style = TextStyle(
                        color = colorResource(R.color.color_090B0C),
                        fontSize = with(LocalDensity.current) { dimensionResource(R.dimen.size14sp).toSp() },
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily(Font(R.font.nunito))
                    )
                )
            }

            // weight(1f) gives the scrolling list all height left in the Column. That keeps
            // FilterBottomActions at the bottom edge. The first lambda toggles the sort menu open
            // or closed. The second stores the picked label and collapses the menu.
            this@FiltersFragment.FilterOptionsList(filterOptions, selectedOptions, onFilterSelected, tabType, isSortOrderMenuExpanded,
                 selectedOption, { isSortOrderMenuExpanded = !isSortOrderMenuExpanded }, { option ->
                    selectedOption = option
                    isSortOrderMenuExpanded = false
                }, sortOptions, modifier = Modifier.weight(1f))

            // Action buttons pinned to bottom
            this@FiltersFragment.FilterBottomActions(isAnyFilterSelected, {
                // The lambda is rebuilt on each recomposition. It therefore passes the selections
                // and sort order current at the time of the click.
                onApplyClicked(selectedOptions, sortOrder)
            }, onResetClicked)
        }
    }


    @Composable
    private fun FilterOptionsList(options: List<FilterOptions>,
                                  selectedFilters: SnapshotStateList<String>,
                                  onFilterSelected: (FilterOptions?, Boolean) -> Unit,
                                  selectedTab: ActivityHistoryTabs, isSortOrderMenuExpanded: Boolean,
                                  selectedOption: String, onExpandedSelection: () -> Unit,
                                  onSortOptionSelection: (String) -> Unit, sortOptions: List<String>,
                                  modifier: Modifier
    ) {
        LazyColumn(
            modifier = modifier
                .fillMaxWidth(),
            contentPadding = PaddingValues(bottom = dimensionResource(R.dimen.size16dp))
        ) {
            items(options.filterNotNull()) {
                // Selection is tracked by label, not by option. Two options with the same label
                // check and uncheck together. An option with a null label can be tapped but never
                // shows as checked.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onFilterSelected(it, !selectedFilters.contains(it.label)) }
                        .padding(horizontal = dimensionResource(R.dimen.size16dp))
                        .background(colorResource(R.color.color_F0F1F2)),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    val isCurrentFilterSelected = selectedFilters.contains(it.label)
                    // The radio is disabled with an empty click handler, so taps on it fall
                    // through to the row's clickable. The row is the only place a filter toggles.
                    MyCustomRadioButton(
                        selected = isCurrentFilterSelected,
                        onClick = {},
                        modifier = Modifier
                            .padding(dimensionResource(R.dimen.size4dp))
                            .size(dimensionResource(R.dimen.size20dp)),
                        enabled = false,
                        backgroundColorSelected = Color(0xFF006f21),
                        backgroundColorEnabled = Color(0xFF7C8489)
                    )
                    Spacer(
                        modifier =
                            Modifier
                                .width(dimensionResource(R.dimen.size8dp))
                    )
                    // The shown text comes from getOptionText. The value stored in the selection
                    // list is still the raw label.
                    Text(
                        text = getOptionText(it),
                        modifier = Modifier
                            .padding(8.dp)
                            .weight(1f),
                        style = TextStyle(
                            color = colorResource(R.color.color_090B0C),
                            fontSize = dimensionResource(R.dimen.size14dp).value.sp,
                            fontFamily = FontFamily(Font(R.font.nunito_regular)),
                            fontWeight = FontWeight(400)
                        )
                    )
                }
            }

            // Only the Invoice tab shows the sort block: a spacer, a tappable header, another
            // spacer, and the two sort rows when expanded.
            if (selectedTab == ActivityHistoryTabs.Invoice){
                item {
                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.size8dp)))
                }
                item {
                    // Sort
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(onClick = { onExpandedSelection() })
                            .padding(horizontal = dimensionResource(R.dimen.size16dp))
                            .padding(
                                top = dimensionResource(R.dimen.size20dp),
                                bottom = dimensionResource(R.dimen.size20dp)
                            )
                    ) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            val orderListLabel = stringResource(R.string.mysa_rewards_activity_dashboard_sortByLabel)
                            Text(
                                text = orderListLabel,
                                fontWeight = FontWeight(600),
                                style = TextStyle(
                                    color = colorResource(R.color.color_090B0C),
                                    fontSize = dimensionResource(R.dimen.size14dp).value.sp,
                                    fontWeight = FontWeight.Normal,
                                    fontFamily = FontFamily(Font(R.font.nunito))
                                )
                            )
                            // While collapsed, the header shows the current choice in parentheses
                            // after the sort label. The choice is hidden while the list below is
                            // open and the checked row shows it.
                            if(!isSortOrderMenuExpanded){
                                val currentlySelectedOption = " ($selectedOption)"
                                Text(
                                    text = currentlySelectedOption,
                                    fontWeight = FontWeight(600),
                                    style = TextStyle(
                                        color = colorResource(R.color.color_676F73),
                                        fontSize = dimensionResource(R.dimen.size14dp).value.sp,
                                        fontWeight = FontWeight.Normal,
                                        fontFamily = FontFamily(Font(R.font.nunito))
                                    )
                                )
                            }

                            // Spacer to push the icon to the end
                            Spacer(Modifier.weight(1f))

                            // Trailing expand/collapse arrow icon
                            Image(
                                painter = painterResource(id = if(isSortOrderMenuExpanded) R.drawable.icon_up_arrow else R.drawable.icon_down_arrow),
                                contentDescription = if(isSortOrderMenuExpanded) "Collapse" else "Expend",
                                modifier = Modifier.size(dimensionResource(R.dimen.size20dp)),
                            )
                        }
                    }
                }

                item {
                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.size8dp)))
                }
                // The sort rows are added to the LazyColumn only while expanded. Collapsing
                // removes them, but selectedOption keeps its value.
                if (isSortOrderMenuExpanded) {
                    items(sortOptions) { option ->
                        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.size6dp)))
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable(onClick = { onSortOptionSelection(option) })
                                .padding(
                                    start = dimensionResource(com.welvibex.materialui.R.dimen.size_16dp),
                                    top = dimensionResource(com.welvibex.materialui.R.dimen.size_0dp),
                                    end = dimensionResource(com.welvibex.materialui.R.dimen.size_20dp),
                                    bottom = dimensionResource(com.welvibex.materialui.R.dimen.size_20dp)
                                )
                                .background(colorResource(com.welvibex.materialui.R.color.color_F0F1F2)),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start
                        ) {
                            // Although onClick is set, enabled = false turns off the radio's own
                            // clickable. Selection happens through the row's click, which calls
                            // the same onSortOptionSelection.
                            MyCustomRadioButton(
                                selected = (option == selectedOption),
                                onClick = { onSortOptionSelection(option) },
                                modifier = Modifier
                                    .size(dimensionResource(R.dimen.size20dp))
                                    .padding(dimensionResource(R.dimen.size4dp)),
                                enabled = false,
                                backgroundColorSelected = Color(0xFF006f21),
                                backgroundColorEnabled = Color(0xFF7C8489)
                            )
                            Spacer(modifier = Modifier
                                    .width(dimensionResource(R.dimen.size8dp))
                            )
                            Text(
                                text = option,
                                style = TextStyle(
                                    color = colorResource(R.color.color_090B0C),
                                    fontSize = with(LocalDensity.current) { dimensionResource(R.dimen.size14sp).toSp() },
                                    fontWeight = FontWeight(400),
                                    fontFamily = FontFamily(Font(R.font.nunito_regular))
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Looks up a localized string using the key's string form. If that returns an empty string, it
     * falls back to the label with each word capitalized. With no label it returns an empty
     * string. For example, an unresolved key with label "in_progress" shows "In Progress".
     */
    @Composable
    fun getOptionText(options: FilterOptions) : String {
        var resolvedText: String = RewardsUtil.getStringFromDynamicResId(options.key.toString())
        if(resolvedText.isEmpty()) {
            resolvedText = options.label?.capitalizeWords() ?: ""
        }
        return resolvedText
    }

    /**
     * Splits on underscores and spaces and upper-cases the first character of each non-empty
     * piece. The rest of each piece is left as is, and the pieces are joined with single spaces.
     * For example, "ALL_done" gives "ALL Done". Adjacent separators leave empty pieces, so "a__b"
     * gives "A  B" with two spaces.
     */
    private fun String.capitalizeWords(): String {
        return split("_", " ")
            .joinToString(" ") { word ->
                if (word.isNotEmpty()) {
                    word[0].uppercaseChar() + word.substring(1)
                } else word
            }
    }
    /**
     * Apply is always enabled. Reset is enabled only when at least one label is selected, and
     * otherwise is drawn at 40% alpha.
     */
    @Composable
    private fun FilterBottomActions(
        isAnyFilterSelected: Boolean,
        onApply: () -> Unit,
        onResetFilters: () -> Unit
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = colorResource(R.color.color_F0F1F2))
                .padding(
                    dimensionResource(R.dimen.size16dp),
                    dimensionResource(R.dimen.size16dp)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Button(
                onClick = { onApply() },
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(dimensionResource(R.dimen.size4dp)),
                colors = ButtonDefaults.buttonColors(containerColor = colorResource(R.color.color_008029))
            ) {
                Text(
                    text = stringResource(R.string.mysa_rewards_activity_dashboard_applyFiltersButton),
                    modifier = Modifier.padding(vertical = dimensionResource(com.welvibex.materialui.R.dimen.size_8dp)),
                    fontFamily = FontFamily(Font(R.font.nunito)),
                    fontSize = with(LocalDensity.current) { dimensionResource(R.dimen.size16sp).toSp() },
                    fontWeight = FontWeight(600),
                    color = colorResource(R.color.button_color_ffffff)
                )
            }

            Spacer(Modifier.height(dimensionResource(com.welvibex.materialui.R.dimen.activity_vertical_margin)))

            val buttonText = stringResource(R.string.mysa_rewards_activity_dashboard_resetAllButton)
            // The disabled look uses the same colour resource with its alpha lowered to 0.4. A
            // change to that resource therefore changes both states.
            val textColor = if (isAnyFilterSelected) {
                colorResource(R.color.button_text_color_subdued_active)
            } else {
                colorResource(R.color.button_text_color_subdued_active).copy(alpha = 0.4f)
            }

            // The reset click is gated twice, by enabled on clickable and by the check inside
            // onClick. Either one alone blocks the call when nothing is selected.
            Text(
                text = buttonText,
                modifier = Modifier
                    .clickable(
                        enabled = isAnyFilterSelected,
                        onClick = { if (isAnyFilterSelected) onResetFilters() }
                    )
                    .align(Alignment.CenterHorizontally),
                fontWeight = FontWeight(600),
                style = TextStyle(
                    color = textColor,
                    fontSize = dimensionResource(R.dimen.size16dp).value.sp,
                    fontFamily = FontFamily(Font(R.font.nunito_regular))
                )
            )
        }
    }

    /**
     * Draws a circle bordered with backgroundColorEnabled, or filled and bordered with
     * backgroundColorSelected plus a white tick when selected. indication = null removes the
     * ripple. The caller's modifier comes before the 24dp size, so a caller size wins. For
     * example, the filter rows pass 20dp, and the later 24dp request is clamped to 20dp.
     */
    @Composable
    fun MyCustomRadioButton(
        selected: Boolean,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        backgroundColorSelected: Color,
        backgroundColorEnabled: Color
    ) {
        // Determine background color based on whether the radio button is selected.
        val boxModifier = modifier
            .size(dimensionResource(R.dimen.size24dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                enabled = enabled,
                onClick = onClick
            )
            .background(
                color = if (selected) backgroundColorSelected else Color.Transparent,
                shape = CircleShape
            )
            .border(
                width = dimensionResource(R.dimen.size1dp), // Set the thickness of the outer border
                color = if (selected) backgroundColorSelected else backgroundColorEnabled, // Set the desired border color
                shape = CircleShape // Make the border circular
            )

        Box(
            modifier = boxModifier,
            contentAlignment = Alignment.Center
        ) {
            // The tick is drawn only in the selected state. An unselected button is just the
            // transparent circle with its border.
            if (selected) {
                Icon(
                    painter = painterResource(id = R.drawable.tick_mark_gray),
                    contentDescription = null, // Decorative icon
                    modifier = Modifier.size(dimensionResource(R.dimen.size10dp)),
                    tint = Color.White
                )
            }
        }
    }

    /**
     * Preview of the Invoice layout with three sample options, two of which share id 1, and
     * "Option 2" preselected. Because selection is keyed by label, the shared id has no effect.
     * Apply only prints the filters and order.
     */
    @Composable
    @Preview(showBackground = true)
    fun FilterScreenContentInvoicePreview() {
        // Sample options for preview
        val options = listOf(
            FilterOptions(1, "Option 1", "type1"),
            FilterOptions(2, "Option 2", "type2"),
            FilterOptions(1, "Option 3", "type3")
        )

        // Pre-selected filters for the preview
        val selectedFilters = remember { mutableStateListOf("Option 2") }

        // Mock lambda functions
        val onFilterSelected: (FilterOptions?, Boolean) -> Unit = { option, isSelected ->
            if (isSelected) {
                option?.label?.let { selectedFilters.add(it) }
            } else {
                option?.label?.let { selectedFilters.remove(it) }
            }
        }

        val onApplyFilters: (List<String>, String) -> Unit = { filters, sortOrder ->
            println("Applying filters: $filters with sort order: $sortOrder")
        }

        FilterScreenContent(
            filterOptions = options,
            selectedOptions = selectedFilters,
            onFilterSelected = onFilterSelected,
            onApplyClicked = onApplyFilters,
            onResetClicked = { selectedFilters.clear() },
            tabType = ActivityHistoryTabs.Invoice,
            initialSortOrder = "DESC"
        )
    }

    /**
     * Same sample data as the Invoice preview, but for Transactions. It shows the transaction-type
     * heading and no sort section.
     */
    @Composable
    @Preview(showBackground = true)
    fun FilterScreenContentTransactionsPreview() {
        // Sample options for preview
        val options = listOf(
            FilterOptions(1, "Option 1", "type1"),
            FilterOptions(2, "Option 2", "type2"),
            FilterOptions(1, "Option 3", "type3")
        )

        // Pre-selected filters for the preview
        val selectedFilters = remember { mutableStateListOf("Option 2") }

        // Mock lambda functions
        val onFilterSelected: (FilterOptions?, Boolean) -> Unit = { option, isSelected ->
            if (isSelected) {
                option?.label?.let { selectedFilters.add(it) }
            } else {
                option?.label?.let { selectedFilters.remove(it) }
            }
        }

        val onApplyFilters: (List<String>, String) -> Unit = { filters, sortOrder ->
            println("Applying filters: $filters with sort order: $sortOrder")
        }

        FilterScreenContent(
            filterOptions = options,
            selectedOptions = selectedFilters,
            onFilterSelected = onFilterSelected,
            onApplyClicked = onApplyFilters,
            onResetClicked = { selectedFilters.clear() },
            tabType = ActivityHistoryTabs.Transactions,
            initialSortOrder = "DESC"
        )
    }

    /**
     * Redemption preview with no options but "approved" preselected. The list is empty, yet reset
     * is enabled, because isAnyFilterSelected only checks the selection list.
     */
    @Composable
    @Preview(showBackground = true)
    fun FilterScreenContentRedemptionPreview() {
        // Pre-selected filters for the preview
        val selectedFilters = remember { mutableStateListOf("approved") }

        // Sample options for preview
        val options = listOf<FilterOptions>()

        // Mock lambda functions
        val onFilterSelected: (FilterOptions?, Boolean) -> Unit = { option, isSelected ->
            if (isSelected) {
                option?.label?.let { selectedFilters.add(it) }
            } else {
                option?.label?.let { selectedFilters.remove(it) }
            }
        }

        val onApplyFilters: (List<String>, String) -> Unit = { filters, sortOrder ->
            println("Applying filters: $filters with sort order: $sortOrder")
        }

        FilterScreenContent(
            filterOptions = options,
            selectedOptions = selectedFilters,
            onFilterSelected = onFilterSelected,
            onApplyClicked = onApplyFilters,
            onResetClicked = { selectedFilters.clear() },
            tabType = ActivityHistoryTabs.Redemption,
            initialSortOrder = "DESC"
        )
    }
}
