/*
 * Picks which selectable list fills a bottom sheet, based on the sheet type fixed at construction,
 * and renders it inside a LazyColumn. The class is itself a composable function of ColumnScope, so
 * it can be passed wherever a sheet body lambda is expected. Each branch builds a list-content
 * object from the held states and calls it on the LazyColumn's list scope.
 */
package com.se.module.seopportunities.ui.screens.details

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import com.se.module.seopportunities.ui.model.BottomSheetType
import com.se.module.seopportunities.ui.model.SEOpportunitiesEditFormFieldData
import kotlinx.coroutines.CoroutineScope

// Bottom sheet body; Custom and any other sheet types render nothing.
internal class SEOpportunitiesEditDetailsScreenBottomSheetContent(
    private val sheetType: BottomSheetType,
    private val currencyState: MutableState<String>,
    private val focusManager: FocusManager,
    private val coroutineScope: CoroutineScope,
    private val showBottomSheetState: MutableState<Boolean>,
    private val formDataState: State<SEOpportunitiesEditFormFieldData>,
    private val destinationCountryState: MutableState<String>,
    private val context: Context,
    private val stageState: MutableState<String>,
    private val shouldReasonClosureEnableState: MutableState<Boolean>,
    private val closureReasonState: MutableState<String>
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(columnScope: ColumnScope) {
        // The `is` checks match the runtime sheet type, and at most one branch runs.
        if (sheetType is BottomSheetType.Currency) {
            LazyColumn {
                // The trailing `(this)` passes the LazyColumn's LazyListScope, so the list adds
                // its rows to this column.
                CurrencyListContent(
                    currencyState,
                    focusManager,
                    coroutineScope,
                    showBottomSheetState,
                )(this)
            }
        }else if (sheetType is BottomSheetType.Country) {
            LazyColumn {
                CountryListContent(formDataState, destinationCountryState, focusManager, coroutineScope, showBottomSheetState)(this)
            }
        }else if (sheetType is BottomSheetType.Stage) {
            LazyColumn {
                // The stage list gets the closure-reason states, and the reason list reads
                // stageState, so these two sheets share those states.
                StageListContent(formDataState, context, stageState, focusManager, coroutineScope, shouldReasonClosureEnableState, closureReasonState, showBottomSheetState)(this)
            }
        }else if (sheetType is BottomSheetType.ReasonClosure) {
            LazyColumn {
                ReasonClosureListContent(formDataState, stageState, closureReasonState, focusManager, coroutineScope, showBottomSheetState)(this)
            }
        }
    }

}
