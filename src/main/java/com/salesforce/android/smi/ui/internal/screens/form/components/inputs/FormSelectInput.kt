/*
 * Drives an option picker for an input that allows one or many selected items, holding the list in
 * remembered state keyed by the input id. The list is copied into the input's value on every
 * composition, so the tap handler can start from that value. Each tap toggles the item, matching
 * by optionId.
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
internal fun FormSelectInput(selectInput: Input.SelectInput, e: Input.ValidationError?) {
    var selectedInput by remember(selectInput.id) {
        mutableStateOf<List<OptionItem.TypedOptionItem.TitleOptionItem>>(selectInput.value)
    }
    selectInput.value = selectedInput
    val icon = when (selectInput.multipleSelection) {
        true -> MaterialTheme.icons.check
        false -> MaterialTheme.icons.check
    }
    FormOptionPicker(
        optionItems = selectInput.optionItems,
        selectedOptionItems = selectedInput,
        validationError = e,
        icon = icon,
        onItemSelected = { optionItem ->
            val selectedOptions = selectInput.value.toMutableList()
            val selectedOptionsIndex = selectedOptions.indexOfFirst { it.optionId == optionItem.optionId }

            if (selectedOptionsIndex != -1) {
                // An already selected item is removed in both modes, so a single-selection input
                // can end up with an empty list.
                selectedOptions.removeAt(selectedOptionsIndex)
            } else if (selectInput.multipleSelection) {
                // In multiple-selection mode new items are appended, so the list keeps the order
                // of the taps.
                selectedOptions.add(optionItem)
            } else {
                // In single-selection mode a tap replaces the choice; for example [A] followed by
                // a tap on B gives [B], and another tap on B gives [].
                selectedOptions.clear()
                selectedOptions.add(optionItem)
            }
            selectedInput = selectedOptions
        }
    )
}
