/*
 * Fills a lazy column with one selectable checkbox row per country in the form data. A row is
 * shown as selected when its name matches destinationCountry. Each row passes its clicks to
 * CountrySelectionHandler, along with the focus manager, the coroutine scope and both mutable
 * states, so the caller owns the chosen country and whether the bottom sheet is visible.
 */
package com.se.module.seopportunities.ui.screens.details

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import com.se.module.seopportunities.ui.composables.SelectableCheckboxItem
import com.se.module.seopportunities.ui.model.SEOpportunitiesEditFormFieldData
import com.se.module.seopportunities.utils.safeGet
import com.se.module.seopportunities.utils.toFlagEmoji
import kotlinx.coroutines.CoroutineScope

internal class CountryListContent(
private val formData: State<SEOpportunitiesEditFormFieldData>,
private val destinationCountry: MutableState<String>,
private val focusManager: FocusManager,
private val coroutineScope: CoroutineScope,
private val showBottomSheet: MutableState<Boolean>,
) : Function1<LazyListScope, Unit> {
    public override operator fun invoke(lazyColumn: LazyListScope) {
        // The list is read once for each call, so every row indexes the same snapshot.
        val countries = formData.value.countries
        lazyColumn.items(
            count = countries.size,
            key = null,
            contentType = CountryItemContentType({ null }, countries)
        ) { index ->
            val country = countries.get(index)
            val countryCode = country.countryCode
            val flag = if (countryCode != null) { countryCode.toFlagEmoji() } else { null }
            SelectableCheckboxItem(
                text = country.name.safeGet(),
                isSelected = destinationCountry.value == country.name.safeGet(),
                onSelectionChanged = CountrySelectionHandler(country, focusManager, coroutineScope,
                    destinationCountry, showBottomSheet),
                trailing = {
                    if (flag != null) {
                        Text(text = flag)
                    }
                }
            )
        }
    }
}
