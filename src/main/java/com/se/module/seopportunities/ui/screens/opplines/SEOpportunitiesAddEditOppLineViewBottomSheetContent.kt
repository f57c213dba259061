/*
 * Renders the product line picker inside a bottom sheet as a lazy list of checkbox rows, built
 * from the form data's product lines and at least 70% of the screen tall. Each row shows a
 * translated label and is checked when its untranslated name equals the stored product line. It
 * hands selection to ProductLineSelectedAction together with the shared form states.
 */
package com.se.module.seopportunities.ui.screens.opplines

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.se.module.seopportunities.generated.SEOpportunitiesStringKeys
import com.se.module.seopportunities.ui.composables.SelectableCheckboxItem
import com.se.module.seopportunities.ui.model.SEOpportunitiesEditFormFieldData
import com.se.module.seopportunities.ui.model.TranslationValueModel
import com.se.module.seopportunities.utils.safeGet
import kotlinx.coroutines.CoroutineScope

/**
 * Several of these fields are never read here and are only passed on to each row's
 * ProductLineSelectedAction; they are passed by position, so both classes must agree on the order.
 */
internal class SEOpportunitiesAddEditOppLineViewBottomSheetContent(
    private val formDataState: State<SEOpportunitiesEditFormFieldData>,
    private val context: Context,
    private val productLineState: MutableState<String>,
    private val coroutineScope: CoroutineScope,
    private val productFamilyState: MutableState<String>,
    private val displayProductLineState: MutableState<String>,
    private val focusManager: FocusManager,
    private val showProductLineBottomSheetState: MutableState<Boolean>
) {
    /**
     * Takes the sheet's ColumnScope but does not use it; the list is laid out through its own
     * Modifier.
     */
    @Composable
    operator fun invoke(bottomSheetScope: ColumnScope) {
        // Worked example: a display 2000 pixels high at density 2 asks for a minimum of 700.dp before
        // wrapping to content.
        LazyColumn(
            modifier = Modifier
                .defaultMinSize(minHeight = (LocalContext.current.resources.displayMetrics.run { heightPixels / density } * 0.7f).dp) // 70% of the screen's height, converted to dp
                .wrapContentHeight()
        ) {
            // The list is mapped afresh each time the LazyColumn content runs, and it reads
            // formDataState.value, so later changes to the form data show up.
            val prodLineList =
                formDataState.value.productLines.map {
                    // The lookup key is the product line's name with a fixed prefix, then
                    // sanitized; the product name also goes to the lookup, and originalValue keeps
                    // the untranslated name for matching.
                    val newKey = SEOpportunitiesStringKeys.sanitizeToKey("seopportunities_SEProdLine" + it.name.safeGet())
                    TranslationValueModel(
                        id = newKey,
                        translatedValue = SEOpportunitiesStringKeys.getStringFromKey(
                            context,
                            newKey,
                            it.productName
                        ).safeGet(),
                        originalValue = it.productName.safeGet()
                    )
                }

            // Rows are checked by comparing the stored product line with originalValue rather than
            // the translated label, so a row stays checked whatever language is shown; every row
            // is enabled.
            items(prodLineList) { item ->
                SelectableCheckboxItem(
                    text = item.translatedValue.safeGet(),
                    isSelected = productLineState.value == item.originalValue.safeGet(),
                    enabled = true,
                    onSelectionChanged = ProductLineSelectedAction(
                        item,
                        coroutineScope,
                        productLineState,
                        productFamilyState,
                        displayProductLineState,
                        focusManager,
                        showProductLineBottomSheetState
                    )
                )
            }
        }
    }
}
