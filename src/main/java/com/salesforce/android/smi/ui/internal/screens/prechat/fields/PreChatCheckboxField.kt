/*
 * Wraps FormCheckbox in a full-width column for one pre-chat field, deriving its enabled and
 * editable flags from the field itself. A preview renders the same field with sample data inside
 * SMITheme.
 */
package com.salesforce.android.smi.ui.internal.screens.prechat.fields

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.salesforce.android.smi.network.data.domain.prechat.FormField
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.common.preview.PreviewTestData
import com.salesforce.android.smi.ui.internal.screens.prechat.components.FormCheckbox
import com.salesforce.android.smi.ui.internal.theme.SMITheme

/**
 * An input field that displays a checkbox styled field.
 */
@Composable
internal fun PreChatCheckboxField(
    modifier: Modifier = Modifier,
    preChatField: PreChatField,
    readOnly: Boolean = false,
    displayValidationErrors: Boolean = false,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The cast throws if the PreChatField is not a FormField. A field that reports
        // non-editable is disabled even when the caller passes readOnly false. isEditable also
        // blocks state changes inside FormCheckbox's callback.
        FormCheckbox(
            preChatField as FormField,
            displayValidationErrors = displayValidationErrors,
            readOnly = (readOnly || !preChatField.isEditable()),
            isEditable = preChatField.isEditable()
        )
    }
}

/**
 * Preview only, excluded from coverage reports; it uses sample data, so readOnly false shows an
 * enabled checkbox unless that field is non-editable.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun PreChatCheckboxFieldPreview() {
    val preChatField = PreviewTestData.getPreChatField()
    SMITheme {
        PreChatCheckboxField(
            preChatField = preChatField,
            readOnly = false
        )
    }
}
