/*
 * A read-only pre-chat form field that shows choice labels in a Material 3 exposed dropdown and
 * reports the picked index and value to the caller. The selected index is seeded once from
 * selectedIndex and kept in saveable local state, so later changes to selectedIndex from the
 * caller do not move the shown selection. Expansion is plain local state that the menu and
 * trailing icon read only together with isEditable. Picking an item updates the local index,
 * closes the menu and then calls onItemSelected. Error text depends on the error type and on
 * displayValidationErrors, while the error outline depends only on the error type.
 */
package com.salesforce.android.smi.ui.internal.screens.prechat.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceListValue
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.common.preview.PreviewTestData
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding

/**
 * Test tag placed on the dropdown box so UI tests can find it.
 */
internal const val FORM_DROP_DOWN_MENU = "FORM_DROP_DOWN_MENU"

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun FormDropdownMenu(
    modifier: Modifier = Modifier,
    isEditable: Boolean = true,
    label: String,
    items: List<ChoiceListValue>,
    validationError: PreChatErrorType = PreChatErrorType.None,
    displayValidationErrors: Boolean,
    selectedIndex: Int,
    imeOptions: ImeOptions,
    onItemSelected: (Int, ChoiceListValue) -> Unit
) {
    // Held with remember rather than rememberSaveable, so an open menu comes back closed after the
    // state is recreated.
    val expanded = remember { mutableStateOf(false) }
    // The initializer runs only on first composition, so selectedIndex acts as a starting value; a
    // value such as -1 or one past the list end shows an empty field through getOrNull below.
    val selectedItem = rememberSaveable { mutableIntStateOf(selectedIndex) }
    val branding = MaterialTheme.branding.preChat

    Column(
        modifier
            .fillMaxWidth()
    ) {
        // The callback toggles the flag and ignores the value it is handed. The menu and icon also
        // require isEditable, so on a non-editable field the flag can become true while nothing
        // opens.
        ExposedDropdownMenuBox(
            expanded = expanded.value,
            onExpandedChange = {
                expanded.value = !expanded.value
            },
            modifier = Modifier
                .height(IntrinsicSize.Min)
                .testTag(FORM_DROP_DOWN_MENU)
        ) {
            Column {
                // Maps branding onto the text field states, using the input background for the
                // unfocused, focused and error containers alike.
                val colors = OutlinedTextFieldDefaults.colors(
                    unfocusedLabelColor = branding.prechatText,
                    focusedLabelColor = branding.prechatTextActive,
                    unfocusedTextColor = branding.prechatText,
                    focusedTextColor = branding.prechatText,
                    errorBorderColor = branding.prechatError,
                    errorPlaceholderColor = branding.prechatError,
                    focusedBorderColor = branding.prechatTextActive,
                    disabledBorderColor = branding.prechatBorder,
                    disabledLabelColor = branding.prechatText,
                    disabledTextColor = branding.prechatText,
                    unfocusedContainerColor = branding.prechatInputBackground,
                    focusedContainerColor = branding.prechatInputBackground,
                    errorContainerColor = branding.prechatInputBackground,
                )

                // The no-op onValueChange plus readOnly means the text changes only through a menu
                // pick. The caller's modifier is applied here as well as to the outer Column and
                // the menu, and the anchor type marks the field as a tap target that is not typed
                // into.
                OutlinedTextField(
                    value = items.getOrNull(selectedItem.intValue)?.label ?: "",
                    onValueChange = {},
                    modifier = modifier
                        .menuAnchor(MenuAnchorType.PrimaryNotEditable, true)
                        .fillMaxWidth(),
                    enabled = isEditable,
                    readOnly = true,
                    label = { Text(label) },
                    trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = isEditable && expanded.value) },
                    supportingText = {
                        if (validationError.isInValidationError() && displayValidationErrors) {
                            // Text appears only when all three checks pass: in validation error,
                            // errors displayed, and a list error. isError below ignores
                            // displayValidationErrors, so the red outline can show while this text
                            // is hidden.
                            if (validationError.isAnyListError()) {
                                Text(
                                    text = validationError.label
                                )
                            }
                        }
                    },
                    isError = validationError != PreChatErrorType.None,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = imeOptions.keyboardType,
                        imeAction = imeOptions.imeAction
                    ),
                    colors = colors,
                )

                // Opens only when both editable and expanded; dismissing by tapping outside sets
                // expanded back to false.
                ExposedDropdownMenu(
                    expanded = isEditable && expanded.value,
                    onDismissRequest = { expanded.value = false },
                    modifier = modifier
                        .fillMaxWidth()
                ) {
                    // Tags are one-based: index 0 gets "MenuItem 1" and "ItemID-1". On click the
                    // local index is set and the menu closed before the callback runs, so the
                    // field already shows the new label whatever the caller does.
                    items.forEachIndexed { index, value ->
                        DropdownMenuItem(
                            text = {
                                Text(
                                    text = value.label,
                                    modifier = Modifier
                                        .padding(0.dp)
                                        .fillMaxWidth()
                                        .testTag("MenuItem ${index + 1}")
                                )
                            },
                            onClick = {
                                selectedItem.intValue = index
                                expanded.value = false
                                onItemSelected(index, value)
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .testTag("ItemID-${index+1}")
                        )
                    }
                }
            }
        }
    }
}

/**
 * Preview starting at -1, so the field shows an empty label until a choice is made.
 */
@ExcludeFromJacocoGeneratedReport
@PreviewLightDark
@Composable
private fun FormDropDownMenu() {
    val selectedItemIndex = remember { mutableIntStateOf(-1) }

    SMITheme {
        // validationError keeps its None default, so no error text or outline shows even though
        // displayValidationErrors is true. Writing the index back to selectedItemIndex does not
        // change what is shown, since the dropdown keeps its own seeded state.
        FormDropdownMenu(
            modifier = Modifier.fillMaxWidth(),
            label = "Test",
            items = PreviewTestData.choiceListField.choiceList.choiceListValues,
            displayValidationErrors = true,
            selectedIndex = selectedItemIndex.intValue,
            imeOptions = ImeOptions(),
            onItemSelected = { value, _ ->
                selectedItemIndex.intValue = value
            }
        )
    }
}
