/*
 * Shows one of four Compose screens, chosen by a route string in the launching intent, and returns
 * that screen's outcome to the caller through setResult before finishing. Each route's block reads
 * its own inputs from intent extras, falling back to defaults or nulls when they are missing or of
 * the wrong type, then passes callbacks that build a result intent and call finish(). The start
 * route also decides the theme, and a destination listener tied to the composition's lifetime logs
 * every screen the NavController shows.
 */
package com.se.module.seopportunities.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.se.module.seopportunities.R
import com.se.module.seopportunities.model.response.details.OpportunityProductFieldData
import com.se.module.seopportunities.model.response.details.SEOpportunitiesFieldData
import com.se.module.seopportunities.ui.navigation.NavigationRoute
import com.se.module.seopportunities.ui.screens.SEOpportunitiesSearch
import com.se.module.seopportunities.ui.screens.details.SEOpportunitiesEditDetailsScreen
import com.se.module.seopportunities.ui.screens.filter.FilterSortScreen
import com.se.module.seopportunities.ui.screens.filter.model.FilterSortData
import com.se.module.seopportunities.ui.screens.opplines.SEOpportunitiesAddEditOppLineView
import com.se.module.seopportunities.ui.theme.SEOpportunitiesTheme
import com.se.module.seopportunities.utils.PfAmountLogicEvaluator
import com.se.module.seopportunities.utils.toTitleCase

/**
 * Relies on SEOpportunitiesBaseActivity for seRepositoryHelper(), which each data-editing route
 * calls, and for logScreenView(), which the destination listener calls.
 */
internal class GenericNavHostActivity : SEOpportunitiesBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Retrieve the start destination route from the intent. Fallback if needed.
        val startDestination = intent.getStringExtra("START_DESTINATION") ?: "default_route"

        // Only a launch that starts on the search route gets the light theme, and only then is the
        // window handed to the theme; every other route passes null.
        val lightTheme =
            startDestination == NavigationRoute.MyOpportunitySearch.route

        setContent {
            SEOpportunitiesTheme(lightTheme, if(lightTheme) window else null) {
                val navController = rememberNavController()

                // Keyed on the activity so recompositions reuse one listener instance;
                // DisposableEffect below must remove the same instance it added, and a fresh
                // lambda per recomposition would break that pairing.
                val listener =
                    remember(this@GenericNavHostActivity) {
                        NavController.OnDestinationChangedListener {
                                _,
                                destination,
                                _,
                            ->
                            logScreenView(destination)
                        }
                    }

                // Registers while this content is composed and unregisters in onDispose, so there
                // is never more than one listener; if navController or listener changed, the old
                // one is removed before the new one is added.
                DisposableEffect(navController, listener) {
                    navController.addOnDestinationChangedListener(listener)
                    onDispose { navController.removeOnDestinationChangedListener(listener) }
                }
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background
                ) {
                    NavHost(
                        navController = navController,
                        startDestination = startDestination,
                    ) {
                        // Filter route: rebuilds the current selection and the selectable options
                        // from extras, then returns either the applied filters or a reset or
                        // cancel result.
                        composable(route = NavigationRoute.MyOpportunityFilters.route) {

                            // The typed getParcelableExtra overload is only available from API 34
                            val previousFilterData: FilterSortData? =
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                                    intent.getParcelableExtra("FILTER_DATA", FilterSortData::class.java)
                                } else {
                                    @Suppress("DEPRECATION")
                                    intent.getParcelableExtra<Parcelable>("FILTER_DATA") as? FilterSortData
                                }

                            // Same API split for the options the user may choose from; on older
                            // APIs a parcelable of another type becomes null through the safe cast
                            // instead of throwing.
                            val filterAvailable: FilterSortData? =
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                                    intent.getParcelableExtra("AVAILABLE_FILTER", FilterSortData::class.java)
                                } else {
                                    @Suppress("DEPRECATION")
                                    intent.getParcelableExtra<Parcelable>("AVAILABLE_FILTER") as? FilterSortData
                                }

                            // Yields an empty string both when the intent has no extras and when
                            // the key is absent.
                            val searchTextFlow = intent?.extras?.getString("SEARCH_TEXT" , "")?:""

                            val repoHelper = seRepositoryHelper()

                            // Use `remember` to manage the state of showFilterSheet
                            val showFilterSheet = remember { mutableStateOf(true) }

                            // remember computes the initial value once while this entry stays
                            // composed. Stages and types are title-cased here as the available
                            // lists below are, so selected and offered values share one casing;
                            // with no previous data a default FilterSortData() is used.
                            val filterData = remember {
                                mutableStateOf(
                                    previousFilterData?.copy(
                                        stages = previousFilterData.stages.map { it.toTitleCase() },
                                        types = previousFilterData.types.map { it.toTitleCase() }
                                    ) ?: FilterSortData()
                                )
                            }
                            // Without an AVAILABLE_FILTER extra both option lists are empty rather
                            // than null.
                            val filterStages =
                                filterAvailable?.stages?.map { it.toTitleCase() } ?: emptyList<String>()
                            val filterTypes =
                                filterAvailable?.types?.map { it.toTitleCase() } ?: emptyList<String>()

                            // totalResultsCount comes from the previous filter data, so it is null
                            // when none was passed in.
                            FilterSortScreen(
                                repositoryHelper = repoHelper,
                                showFilterScreen = showFilterSheet,
                                selectedFilters = filterData,
                                selectedSearchText = searchTextFlow,
                                availableStages = filterStages,
                                availableTypes = filterTypes,
                                totalResultsCount = previousFilterData?.totalResultsCount,
                                onApplyFilters = { appliedFilterData ->
                                    // Handle applying filters and return result with filter data
                                    val resultIntent = Intent().apply {
                                        // Written under FILTER_DATA, the same key this route reads
                                        // its previous selection from.
                                        putExtra("FILTER_DATA", appliedFilterData)
                                    }
                                    setResult(Activity.RESULT_OK, resultIntent)
                                    finish() // Close the new activity after returning result
                                },
                                onCloseFilters = { isApplied ->
                                    if (isApplied){
                                        // A close after filters were applied returns RESULT_OK
                                        // with a default FilterSortData, giving the caller a reset
                                        // selection; a close with nothing applied returns
                                        // RESULT_CANCELED with no data.
                                        val resultIntent = Intent().apply {
                                            putExtra("FILTER_DATA", FilterSortData())
                                        }
                                        setResult(Activity.RESULT_OK, resultIntent)

                                    }else setResult(Activity.RESULT_CANCELED)

                                    finish()
                                }
                            )
                        }

                        // Search route: the only exit wired here is the leading icon, which
                        // cancels; this getString has no default argument, but the elvis still
                        // turns a missing value into an empty string.
                        composable(route = NavigationRoute.MyOpportunitySearch.route) {
                            val searchTextFlow = intent?.extras?.getString("SEARCH_TEXT")?:""
                            SEOpportunitiesSearch(
                                defaultText = searchTextFlow,
                                placeholderText = stringResource(R.string.seopportunities_myopps_search_hint),
                                leadingIconClick = {
                                    setResult(Activity.RESULT_CANCELED)
                                    finish()
                                }
                            )
                        }
                        // Edit-details route: the one screen here that also receives
                        // navController.
                        composable(route = NavigationRoute.OppEditDetailsScreen.route) {
                            val repoHelper = seRepositoryHelper()

                            // A missing intent, missing extra or wrong parcel type all yield an
                            // empty SEOpportunitiesFieldData(), so the screen always gets a
                            // non-null value.
                            val details: SEOpportunitiesFieldData =
                                intent?.let {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                                        it.getParcelableExtra("DETAILS", SEOpportunitiesFieldData::class.java)
                                    } else {
                                        @Suppress("DEPRECATION")
                                        it.getParcelableExtra<Parcelable>("DETAILS") as? SEOpportunitiesFieldData
                                    }
                                } ?: SEOpportunitiesFieldData()

                            SEOpportunitiesEditDetailsScreen(
                                repositoryHelper = repoHelper,
                                opportunityDetails = details,
                                navController = navController,
                                onDetailsSaved = { details ->
                                    val resultIntent = Intent().apply {
                                        // This details is the lambda parameter shadowing the outer
                                        // value, so the saved data goes back under the same
                                        // DETAILS key used for input.
                                        putExtra("DETAILS", details)
                                    }
                                    setResult(Activity.RESULT_OK, resultIntent)
                                    finish()
                                },
                                backHandler = {
                                    setResult(Activity.RESULT_CANCELED)
                                    finish()
                                }
                            )
                        }

                        // Add or edit opportunity-line route: gathers several optional extras and
                        // returns only an edit flag on success.
                        composable(route = NavigationRoute.AddEditOpportunityLines.route) {

                            // Bundle.getBoolean already gives false for an absent key; the elvis
                            // only covers an intent without extras.
                            val isEdit =
                                intent?.extras?.getBoolean("IS_EDIT_OPPORTUNITY_LINE_FLOW") ?: false
                            // Caller-supplied title wins; otherwise the default button title
                            // string resource is used.
                            val btnTitle = intent?.extras?.getString("OPPORTUNITY_LINE_TITLE")
                                ?: resources.getString(R.string.seopportunities_ol_btntitle)
                            val repoHelper = seRepositoryHelper()
                            // Unlike the edit-details route this stays nullable, so the screen
                            // receives null when DETAILS is absent or of another type.
                            val opportunity: SEOpportunitiesFieldData? =
                                intent?.let {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                                        it.getParcelableExtra("DETAILS", SEOpportunitiesFieldData::class.java)
                                    } else {
                                        @Suppress("DEPRECATION")
                                        it.getParcelableExtra<Parcelable>("DETAILS") as? SEOpportunitiesFieldData
                                    }
                                }

                            // An absent partner program ID becomes an empty string, not null.
                            val partnerProgramId =
                                intent?.extras?.getString("OPPORTUNITY_PARTNER_PROGRAM_ID") ?: ""
                            // Null for an add flow launched without an existing line, or when the
                            // parcel is of another type.
                            val oppLines: OpportunityProductFieldData? =
                                intent?.let {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                                        it.getParcelableExtra(
                                            "OPPORTUNITY_LINE_DETAIL",
                                            OpportunityProductFieldData::class.java
                                        )
                                    } else {
                                        @Suppress("DEPRECATION")
                                        it.getParcelableExtra<Parcelable>(
                                            "OPPORTUNITY_LINE_DETAIL"
                                        ) as? OpportunityProductFieldData
                                    }
                                }

                            // Passed on as-is, so the screen may receive a null currency code.
                            val currencyCode =
                                intent?.extras?.getString("CURRENCY_CODE")

                            // Read with the same version split as the other parcelables; null when
                            // absent or not an EvaluationResult.
                            val pfEvaluationResult: PfAmountLogicEvaluator.EvaluationResult? =
                                intent?.let {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                                        it.getParcelableExtra(
                                            "PFA_EVALUATION_RESULT",
                                            PfAmountLogicEvaluator.EvaluationResult::class.java
                                        )
                                    } else {
                                        @Suppress("DEPRECATION")
                                        it.getParcelableExtra<Parcelable>(
                                            "PFA_EVALUATION_RESULT"
                                        ) as? PfAmountLogicEvaluator.EvaluationResult
                                    }
                                }

                            // The onBack isEdit parameter shadows the value read from the intent,
                            // so the flag returned is whatever the screen reports.
                            SEOpportunitiesAddEditOppLineView(
                                repositoryHelper = repoHelper,
                                isEdit = isEdit,
                                title = btnTitle,
                                opportunityDetail = opportunity,
                                opportunityPartnerProgramId = partnerProgramId,
                                opportunityLine = oppLines,
                                currencyCode = currencyCode,
                                evaluationResult = pfEvaluationResult,
                                onBack = { isEdit, isSuccess ->
                                    if (isSuccess) {
                                        // A successful result carries only the edit-flow flag
                                        // under the key used for input; no line data is returned.
                                        val resultIntent = Intent()
                                        resultIntent.putExtra("IS_EDIT_OPPORTUNITY_LINE_FLOW", isEdit)
                                        setResult(Activity.RESULT_OK, resultIntent)
                                    } else {
                                        // Any unsuccessful exit cancels, and finish() then runs on
                                        // both branches.
                                        setResult(Activity.RESULT_CANCELED)
                                    }
                                    finish()
                                }
                            )
                        }

                    }
                }
            }
        }
    }

}
