/*
 * Callback that writes its fixed index into the shared tooltip state when invoked.
 */
package com.se.module.seopportunities.ui.screens

import androidx.compose.runtime.MutableIntState

internal class SetTooltipIndex(
    private val currTooltipIndex: MutableIntState,
    private val index: Int
) : () -> Unit {

    override fun invoke() {
        currTooltipIndex.intValue = index
    }
}
