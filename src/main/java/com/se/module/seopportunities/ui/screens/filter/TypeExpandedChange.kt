/*
 * Stores whether the type section is expanded, then clears focus so no field stays focused when
 * the section opens or closes.
 */
package com.se.module.seopportunities.ui.screens.filter

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

/**
 * Expands or collapses the type section.
 */
@Suppress("CheckResult")
internal class TypeExpandedChange(
    private val focusManager: FocusManager,
    private val isTypeExpandedState: MutableState<Boolean>,
) : Function1<Boolean, Unit> {
    override fun invoke(expanded: Boolean) {
        isTypeExpandedState.value = expanded
        focusManager.clearFocus()
    }
}
