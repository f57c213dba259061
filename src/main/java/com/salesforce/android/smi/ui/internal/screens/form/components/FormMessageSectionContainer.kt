/*
 * Renders one page of a multi-section form, with the section's input filling the space above a
 * footer that holds a back button, a progress bar and a next-or-submit button. The container keeps
 * the current section's validation error in state and passes it down to FormMessageSection for
 * display. FormProgressButton validates the section and writes that state. Navigation goes back to
 * the caller through moveSection as a SectionDirection, and the caller supplies the progress value
 * and the section to show.
 */
package com.salesforce.android.smi.ui.internal.screens.form.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.component.ActionButton
import com.salesforce.android.smi.ui.internal.common.domain.extensions.messageContent
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.common.preview.PreviewTestData
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding

/**
 * Shows one single-input section. When the caller passes a new section after a move, the
 * remembered error resets to null, so errors never carry over between pages.
 */
@Composable
internal fun FormMessageSectionContainer(
    modifier: Modifier = Modifier,
    progress: Float,
    moveSection: (SectionDirection) -> Unit,
    section: InputSection.SingleInputSection,
) {
    // Cleared whenever a different section is shown
    var validationError by remember(section) { mutableStateOf<Input.ValidationError?>(null) }
    // A null submitForm counts as false, so the button shows Next unless the section is explicitly
    // marked as the one that submits the form.
    val submitSection = section.submitForm ?: false

    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(SMIDimens.Padding.dp12)
            .background(MaterialTheme.branding.form.formBackground),
        verticalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp12),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // weight(1f) gives this row all the height left after the footer, which keeps the footer
        // at the bottom however tall the input is.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            FormMessageSection(section = section, validationError = validationError)
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp12),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Back skips validation, so the user can leave a section that still has errors.
            ActionButton(
                text = stringResource(R.string.smi_form_message_footer_back),
                containerColor = MaterialTheme.branding.form.formBackButton,
                contentColor = MaterialTheme.branding.form.formBackButtonText,
                onClick = { moveSection(SectionDirection.Back) },
                contentPadding = PaddingValues(SMIDimens.Padding.dp4)
            )

            // The bar takes the width between the two buttons. The material3 indicator expects
            // progress from 0 to 1, so 0.5 draws it half full.
            LinearProgressIndicator(
                progress = { progress },
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                color = MaterialTheme.branding.form.formProgressBarForeground,
                trackColor = MaterialTheme.branding.form.formCellIconBackgroundDisabled
            )

            // The callback writes into validationError, which recomposes FormMessageSection with
            // the new error.
            FormProgressButton(
                submitSection,
                section,
                moveSection,
                onValidationError = { inputError -> validationError = inputError })
        }
    }
}

@Composable
private fun FormProgressButton(
    submitSection: Boolean,
    section: InputSection,
    moveSection: (SectionDirection) -> Unit,
    onValidationError: (Input.ValidationError?) -> Unit,
) {
    // One flag drives colours, direction and label together. With submitForm true the button uses
    // the submit colours and submit label and sends SectionDirection.Submit, otherwise it uses the
    // next versions.
    val containerColor =
        if (submitSection) MaterialTheme.branding.form.formSubmitButton else MaterialTheme.branding.form.formNextButton
    val contentColor =
        if (submitSection) MaterialTheme.branding.form.formSubmitButtonText else MaterialTheme.branding.form.formNextButtonText
    val action = if (submitSection) SectionDirection.Submit else SectionDirection.Next
    val label = stringResource(if (submitSection) R.string.smi_form_message_footer_submit else R.string.smi_form_message_footer_next)
    // Every click re-runs validate and always reports the result, including null. A fixed input
    // therefore clears the old error, and moveSection runs only when there is no error.
    ActionButton(
        text = label,
        containerColor = containerColor,
        contentColor = contentColor,
        enabled = true,
        contentPadding = PaddingValues(SMIDimens.Padding.dp4),
        onClick = {
            // Only advance when the section passes validation
            val error = section.validate()
            onValidationError(error)
            if (error == null) {
                moveSection(action)
            }
        }
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun FormMessageSectionContainerPreview() {
    // Both casts assume the preview entry is an inputs form whose first section is a single-input
    // section, and they throw if the test data changes shape.
    val preview = PreviewTestData.formEntry.messageContent as FormFormat.InputsFormat
    // The text input is filled with the numbers 0 to 99 on separate lines, so the preview shows
    // tall content with the footer pinned below it.
    val section = preview.sections.first() as InputSection.SingleInputSection
    (section.input as Input.TextInput).value = (0 until 100).map { it.toString() }.joinToString("\n")

    SMITheme {
        // moveSection does nothing here, so the buttons only run validation in the preview.
        FormMessageSectionContainer(progress = .5f, moveSection = {}, section = section)
    }
}
