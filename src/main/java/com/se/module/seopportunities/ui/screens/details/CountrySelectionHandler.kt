/*
 * Handles picking one country from a list by storing that country's name, from safeGet, as the
 * destination, dropping keyboard focus and closing the bottom sheet. The checked flag it receives
 * is ignored, so every call selects the country, even when the item is unchecked.
 */
package com.se.module.seopportunities.ui.screens.details

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import com.se.module.seopportunities.ui.model.Country
import com.se.module.seopportunities.utils.safeGet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Suppress("UnusedParameter")
class CountrySelectionHandler internal constructor(
    private val country: Country,
    private val focusManager: FocusManager,
    private val coroutineScope: CoroutineScope,
    private val destinationCountry: MutableState<String>,
    private val showBottomSheet: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        destinationCountry.value = country.name.safeGet()
        focusManager.clearFocus()
        // The sheet flag is cleared in a coroutine launched on the given scope, so it changes only
        // once that coroutine runs.
        coroutineScope.launch { showBottomSheet.value = false }
    }
}
