/*
 * Shows a pre-chat choice-list field as a dropdown and writes the chosen value's name into the
 * field's userInput. The option list is the field's own values plus a local "none" entry, sorted
 * by order. The starting choice comes from the existing input when read-only, or from the last
 * default value otherwise, and it is written back on each recomposition until the user picks
 * something. A pick updates the index, the selected value and userInput, and it re-runs validation
 * only while validation errors are displayed.
 */
package com.salesforce.android.smi.ui.internal.screens.prechat.fields

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.tooling.preview.Preview

import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceListField
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceListValue
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.common.preview.PreviewTestData
import com.salesforce.android.smi.ui.internal.screens.prechat.components.FormDropdownMenu
import com.salesforce.android.smi.ui.internal.screens.prechat.util.mapToLabel
import com.salesforce.android.smi.ui.internal.theme.SMITheme

@Composable
public fun PreChatSelectionField(
    modifier: Modifier = Modifier,
    readOnly: Boolean,
    preChatField: ChoiceListField,
    displayValidationErrors: Boolean = false,
    imeOptions: ImeOptions,
) {
    // Keyed on displayValidationErrors, so turning error display on or off resets the shown error
    // to the field's current errorType.
    var validationError by remember(displayValidationErrors) { mutableStateOf(preChatField.errorType) }

    // Extra "none" entry, sorted first by its negative order
    val value = ChoiceListValue(
        -1,
        "",
        "",
        true,
        stringResource(id = R.string.smi_pre_chat_choice_list_none),
    )

    // This flag survives configuration changes and stays false until the first pick from the
    // dropdown.
    var isSelected by rememberSaveable { mutableStateOf(false) }
    // Built once per composition instance with no keys, so later changes to the field's choice
    // list are not picked up.
    val choiceListValues by remember {
        mutableStateOf(
            (preChatField.choiceList.choiceListValues + value).sortedBy { it.order },
        )
    }
    var selectedField by remember {
        mutableStateOf(
            if (readOnly) {
                choiceListValues.firstOrNull { it.choiceListValueName == preChatField.userInput }
            } else {
                // The "none" entry is also a default but sorts first, so any other default value
                // wins. If the list sorts as none, A(default), B, this picks A.
                choiceListValues.lastOrNull { it.isDefaultValue }
            }
        )
    }

    // Until the user picks, each recomposition overwrites userInput with the initial selection's
    // name whenever that name is non-null.
    if (!isSelected) {
        selectedField?.let { choiceList ->
            choiceList.choiceListValueName?.let { value ->
                preChatField.userInput = value
            }
        }
    }

    // Computed once, after the write above, so it points at the initial selection. If no name
    // matches userInput, it is -1.
    var selectedIndex by remember { mutableIntStateOf(choiceListValues.indexOfFirst { it.choiceListValueName == preChatField.userInput }) }

    FormDropdownMenu(
        modifier = modifier.fillMaxWidth(),
        isEditable = preChatField.isEditable() && !readOnly,
        label = preChatField.mapToLabel(),
        items = choiceListValues,
        validationError = validationError,
        displayValidationErrors = displayValidationErrors,
        selectedIndex = selectedIndex,
        imeOptions = imeOptions,
        onItemSelected = { index, item ->
            selectedIndex = index
            selectedField = item
            preChatField.userInput = selectedField?.choiceListValueName ?: ""
            isSelected = true
            if (displayValidationErrors) {
                // The result is stored both on the field and in local state, so the dropdown shows
                // the new error right away.
                preChatField.errorType = preChatField.validate()
                validationError = preChatField.errorType
            }
        },
    )
}

@Preview(
    name = "PreChatSelectionField",
    group = "ChoiceListField",
)
@ExcludeFromJacocoGeneratedReport
@Composable
private fun PreChatSelectionFieldPreview() {
    // Starting with RequiredField and display on makes the preview show the error state.
    val choiceListField =
        PreviewTestData.choiceListField.also { it.errorType = PreChatErrorType.RequiredField }

    SMITheme {
        PreChatSelectionField(
            readOnly = false,
            preChatField = choiceListField,
            displayValidationErrors = true,
            imeOptions = ImeOptions.Default,
        )
    }
}
