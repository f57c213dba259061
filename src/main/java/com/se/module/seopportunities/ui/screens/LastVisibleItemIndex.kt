/*
 * Returns the last visible list item's index, or null when nothing is visible.
 */
package com.se.module.seopportunities.ui.screens

import androidx.compose.foundation.lazy.LazyListState

internal class LastVisibleItemIndex(private val listState: LazyListState) : Function0<Int?> {
    override fun invoke(): Int? = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index
}
