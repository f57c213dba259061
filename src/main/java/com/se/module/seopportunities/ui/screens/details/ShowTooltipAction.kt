/*
 * A no-argument function object that sets the shared tooltip flag to true, showing it.
 */
package com.se.module.seopportunities.ui.screens.details

import androidx.compose.runtime.MutableState

internal class ShowTooltipAction(
    private val showTooltip: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showTooltip.value = true
    }
}
