/*
 * Renders a pre-chat terms-and-conditions field as a column holding an optional markdown label
 * and, only when the terms are required, a checkbox bound to the same field object. The label goes
 * through the view components from the composition, with the branded pre-chat text color applied.
 * A preview seeds sample data and runs its validation before drawing it.
 */
package com.salesforce.android.smi.ui.internal.screens.prechat.fields

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions
import com.salesforce.android.smi.ui.internal.common.component.localViewComponents
import com.salesforce.android.smi.ui.internal.common.markdown.DefaultMarkdownRoot
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.common.preview.PreviewTestData
import com.salesforce.android.smi.ui.internal.screens.prechat.components.FormCheckbox
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding

@Composable
internal fun TermsAndConditionsField(
    modifier: Modifier = Modifier,
    termsAndConditions: TermsAndConditions,
    readOnly: Boolean = false,
    displayValidationErrors: Boolean = false,
) {
    // The components are read from the composition, so whoever provides them decides how the
    // label's markdown is rendered.
    val components = localViewComponents.current
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // TermsAndConditions label (HTML/text)
        termsAndConditions.label?.let {
            components.MarkdownContent(it) {
                // Providing LocalTextStyle here gives the markdown text bodyMedium type in the
                // branded pre-chat color.
                CompositionLocalProvider(
                    LocalTextStyle provides MaterialTheme.typography.bodyMedium.copy(
                        color = MaterialTheme.branding.preChat.prechatText,
                    ),
                ) {
                    DefaultMarkdownRoot(content = it)
                }
            }
        }
        // The flag is a nullable Boolean, so both null and false hide the checkbox.
        if (termsAndConditions.isTermsAndConditionsRequired == true) {
            FormCheckbox(
                formField = termsAndConditions,
                displayValidationErrors = displayValidationErrors,
                readOnly = readOnly,
            )
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun TermsAndConditionsPreview() {
    PreviewTestData.termsAndConditionsField.apply {
        // The input is set before validate() runs, so errorType holds the result for an unchecked
        // box; the preview still hides errors because displayValidationErrors keeps its false
        // default.
        userInput = "false"
        errorType = this.validate()
    }.run {
        SMITheme {
            TermsAndConditionsField(
                modifier = Modifier,
                termsAndConditions = this,
            )
        }
    }
}
