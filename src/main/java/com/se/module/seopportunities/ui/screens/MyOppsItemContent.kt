/*
 * Supplies the composable that draws one opportunity row for a given index, and routes each row's
 * click through the view model to navigation.
 */
package com.se.module.seopportunities.ui.screens

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.se.module.seopportunities.model.myopps.SEOpportunitiesMyOppsRecordItem
import com.se.module.seopportunities.ui.composables.SEMyOppsListItem
import com.se.module.seopportunities.viewmodel.SEOpportunitiesMyOppsViewModel

internal class MyOppsItemContent(private val items: List<SEOpportunitiesMyOppsRecordItem>, private val context: Context, private val myOppsViewModel: SEOpportunitiesMyOppsViewModel) {
    /**
     * Reads items by index directly, so the count given to the lazy list must not exceed
     * items.size. A new click handler is built each time the row is composed.
     */
    val content: @Composable LazyItemScope.(index: Int) -> Unit = { index ->
        val item = items[index]
        SEMyOppsListItem(
            context = context,
            myOppsRecordItem = item,
            onItemClick = OpportunityClickHandler(myOppsViewModel)
        )
    }
}
