/*
 * Creates a new MutableIntState starting at 0 on every invocation, so no instance is shared
 * between callers.
 */
package com.se.module.seopportunities.ui.screens.dashboard.barchart

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

internal object SelectedIndexStateFactory : Function0<MutableIntState> {

    override fun invoke() = mutableIntStateOf(value = 0)
}
