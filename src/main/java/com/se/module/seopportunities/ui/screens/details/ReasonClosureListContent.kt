/*
 * Fills a lazy list with one selectable row per closure reason, taken from getReasonClosureList
 * for the current form data and stage. Each row is a ReasonItemContent that shares the
 * closureReason, focus manager, coroutine scope and bottom-sheet states.
 */
package com.se.module.seopportunities.ui.screens.details

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import com.se.module.seopportunities.ui.model.SEOpportunitiesEditFormFieldData
import kotlinx.coroutines.CoroutineScope

internal class ReasonClosureListContent(
    private val formData: State<SEOpportunitiesEditFormFieldData>,
    private val stage: MutableState<String>,
    private val closureReason: MutableState<String>,
    private val focusManager: FocusManager,
    private val coroutineScope: CoroutineScope,
    private val showBottomSheet: MutableState<Boolean>
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // formData and stage are read once for each invoke call, so the rows match their values at
        // that call.
        val reasonClosureList = getReasonClosureList(
            formData.value,
            stage.value
        )
        // With key = null, rows are identified by position. The content-type lookup yields null
        // for every reason, so all rows share one type.
        lazyListScope.items(
            count = reasonClosureList.size,
            key = null,
            contentType = ReasonContentTypeLookup(
                contentType = ReasonNullKeyFunction,
                items = reasonClosureList
            ),
            itemContent = { ReasonItemContent(
                items = reasonClosureList,
                closureReason = closureReason,
                focusManager = focusManager,
                coroutineScope = coroutineScope,
                showBottomSheet = showBottomSheet
            )(this, it) }
        )
    }
}
