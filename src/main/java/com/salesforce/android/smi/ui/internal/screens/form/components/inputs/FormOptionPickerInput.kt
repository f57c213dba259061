/*
 * Drives a single-choice option picker whose selection is held in remembered Compose state and
 * copied into the input's value on every composition. Tapping the selected item clears the choice
 * and tapping any other item replaces it.
 */
package com.salesforce.android.smi.ui.internal.screens.form.components.inputs

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.ui.internal.theme.icons

@Composable
internal fun FormOptionPickerInput(optionPickerInput: Input.OptionPickerInput, e: Input.ValidationError?) {
    // Keyed on the input id, so a different input starts again from its own stored value instead
    // of keeping the previous selection.
    var selectedItem by remember(optionPickerInput.id) {
        mutableStateOf<OptionItem.TypedOptionItem.TitleOptionItem?>(optionPickerInput.value)
    }
    optionPickerInput.value = selectedItem

    FormOptionPicker(
        optionItems = optionPickerInput.optionItems,
        selectedOptionItem = selectedItem,
        validationError = e,
        icon = MaterialTheme.icons.check,
        onItemSelected = { optionItem ->
            selectedItem = if (selectedItem == optionItem) {
                // Tapping the current item again deselects it, which leaves the value null; items
                // are compared with ==.
                null
            } else {
                optionItem
            }
        },
    )
}
