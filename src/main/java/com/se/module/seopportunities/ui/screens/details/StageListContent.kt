/*
 * Fills a lazy list with one row per stage in the current form data, each with a translated label.
 * invoke turns every stage name into a TranslationValueModel. It then gives Compose the count and
 * a builder that makes a TranslationItemContent for each index, sharing the stage, reason-enable,
 * closure-reason and bottom-sheet states.
 */
package com.se.module.seopportunities.ui.screens.details

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import com.se.module.seopportunities.generated.SEOpportunitiesStringKeys
import com.se.module.seopportunities.ui.model.SEOpportunitiesEditFormFieldData
import com.se.module.seopportunities.ui.model.TranslationValueModel
import com.se.module.seopportunities.utils.safeGet
import kotlinx.coroutines.CoroutineScope

internal class StageListContent(
    private val formData: State<SEOpportunitiesEditFormFieldData>,
    private val context: Context,
    private val stage: MutableState<String>,
    private val focusManager: FocusManager,
    private val coroutineScope: CoroutineScope,
    private val shouldReasonClosureEnable: MutableState<Boolean>,
    private val closureReason: MutableState<String>,
    private val showBottomSheet: MutableState<Boolean>,
) : (LazyListScope) -> Unit {

    override fun invoke(lazyListScope: LazyListScope) {
        // The list is rebuilt on each invoke from formData.value, so the labels follow the latest
        // stages.
        val stages = formData.value.stages.map {
            // The lookup key is the stage name prefixed with seopportunities_stages_ and then
            // passed through sanitizeToKey.
            val stageKey =
                SEOpportunitiesStringKeys.sanitizeToKey("seopportunities_stages_$it")
            // Keeps the key, the raw stage name and the looked-up text. The raw name is also
            // passed as the lookup's third argument.
            TranslationValueModel(stageKey, it, SEOpportunitiesStringKeys.getStringFromKey(context, stageKey, it).safeGet())
        }
        // No key is given here, so rows are identified by their position in stages.
        lazyListScope.items(
            count = stages.size,
            itemContent = { TranslationItemContent(
                items = stages,
                stage = stage,
                focusManager = focusManager,
                coroutineScope = coroutineScope,
                shouldReasonClosureEnable = shouldReasonClosureEnable,
                closureReason = closureReason,
                showBottomSheet = showBottomSheet
            )(this, it) }
        )
    }
}
