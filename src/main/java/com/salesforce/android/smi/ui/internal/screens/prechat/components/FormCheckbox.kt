/*
 * Draws a themed checkbox with its label for a pre-chat form field, plus a validation message when
 * the field has an error. The checked state lives in local Compose state, seeded once from
 * mapToChecked. It is copied into formField.userInput on every recomposition and on every change,
 * so the field object always carries the current answer. The error shown is also local state. It
 * is re-seeded from formField.errorType whenever displayValidationErrors changes.
 */
package com.salesforce.android.smi.ui.internal.screens.prechat.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.salesforce.android.smi.network.data.domain.prechat.FormField
import com.salesforce.android.smi.ui.internal.screens.prechat.fields.PreChatValidationError
import com.salesforce.android.smi.ui.internal.screens.prechat.util.mapToChecked
import com.salesforce.android.smi.ui.internal.screens.prechat.util.mapToLabel
import com.salesforce.android.smi.ui.internal.screens.prechat.util.mapToString
import com.salesforce.android.smi.ui.internal.theme.getBranding

/**
 * A checkbox component used for PreChat.
 */
@Composable
internal fun FormCheckbox(
    formField: FormField,
    modifier: Modifier = Modifier,
    displayValidationErrors: Boolean = false,
    readOnly: Boolean = false,
    isEditable: Boolean = true
) {
    val prechatTheme = getBranding(theme = MaterialTheme).preChat

    // Keyed on displayValidationErrors, so flipping that flag discards the local error and reloads
    // it from the field.
    var validationError by remember(displayValidationErrors) { mutableStateOf(formField.errorType) }
    var checkboxState by remember { mutableStateOf(formField.mapToChecked()) }
    // Runs on each recomposition: checked stores "true" and unchecked stores "". For example,
    // unchecking writes "false" in the callback, then the state change recomposes and this line
    // replaces it with "".
    formField.userInput = if (checkboxState.toString() == "true") checkboxState.toString() else ""

    val label = formField.mapToLabel()
    val errorText = validationError.mapToString()

    val checkboxColors = CheckboxDefaults.colors(
        checkedColor = prechatTheme.prechatTextActive,
        uncheckedColor = prechatTheme.prechatBorder,
        disabledCheckedColor = prechatTheme.prechatDisabled
    )

    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Checkbox(
            checked = checkboxState,
            onCheckedChange = { isChecked ->
                if (isEditable) {
                    checkboxState = isChecked
                    formField.userInput = isChecked.toString()
                }
                if (displayValidationErrors) {
                    // The result is written back to the field so it outlives this composable, then
                    // mirrored into local state to trigger recomposition.
                    formField.errorType = formField.validate()
                    validationError = formField.errorType
                }
            },
            modifier = modifier,
            enabled = !readOnly,
            colors = checkboxColors
        )
        Text(
            text = label,
            color = prechatTheme.prechatText
        )
    }
    // A null mapped message means no error text, so nothing is drawn.
    if (errorText != null) {
        PreChatValidationError(
            displayValidationErrors = displayValidationErrors,
            text = errorText
        )
    }
}
