/*
 * Fills a lazy list with one item view per opportunity line, giving each the shared currency code,
 * button visibility and evaluation result, and disabling editing while the banner state is true.
 * An item's edit click calls the add/edit handler with true, a display name made from a string
 * resource plus the item's one-based position, the item and the currency code.
 */
package com.se.module.seopportunities.ui.screens.opplines

import android.content.Context
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.se.module.seopportunities.R
import com.se.module.seopportunities.model.response.details.OpportunityProductFieldData
import com.se.module.seopportunities.utils.PfAmountLogicEvaluator

/**
 * Builds the lazy list content.
 * Iterates through opportunity lines and creates item views.
 */
internal class OpportunityLineListBuilder(
    private val opportunityLineList: MutableState<List<OpportunityProductFieldData>>,
    private val context: Context,
    private val currencyCode: String,
    private val showAddEditButtons: Boolean,
    private val evaluationResult: PfAmountLogicEvaluator.EvaluationResult,
    private val isBannerVisible: State<Boolean>,
    private val onAddEditOppLineClickHandler: (Boolean, String?, OpportunityProductFieldData?, String) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // The list is read from state when the builder is invoked, so that snapshot decides which
        // items are emitted.
        val list = opportunityLineList.value
        lazyColumn.itemsIndexed(list) { index, item ->
            OpportunityLineItemView(
                context = context,
                index = index,
                item = item,
                currencyCode = currencyCode,
                showAddEditButtons = showAddEditButtons,
                enableEdit = !isBannerVisible.value,
                evaluationResult = evaluationResult,
                onEditClickHandler = {
                    val opportunityLineName =
                        context.resources.getString(R.string.seopportunities_ol_txt) + " ${index + 1}"
                    onAddEditOppLineClickHandler.invoke(
                        true,
                        opportunityLineName,
                        item,
                        currencyCode
                    )
                }
            )

            // The size is read from the state again rather than from the snapshot; with three
            // lines, spacers follow indexes 0 and 1 only.
            if (index < opportunityLineList.value.size - 1)
                Spacer(modifier = Modifier.height(12.dp))
        }
    }
}
