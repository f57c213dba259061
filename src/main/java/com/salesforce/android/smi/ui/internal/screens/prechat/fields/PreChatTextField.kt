/*
 * Renders one pre-chat form field as an outlined text input that edits its PreChatField in place.
 * Each keystroke is cut to the field's maxLength and written back to userInput. While validation
 * errors are displayed, the field is revalidated on each keystroke and the result is stored on the
 * field. The supporting area below the input shows a character counter and the mapped error
 * message. The error message is drawn by PreChatValidationError. A themed preview renders the
 * field with sample data.
 */
package com.salesforce.android.smi.ui.internal.screens.prechat.fields

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit

import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.common.preview.PreviewTestData
import com.salesforce.android.smi.ui.internal.screens.prechat.util.mapToLabel
import com.salesforce.android.smi.ui.internal.screens.prechat.util.mapToString
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding

/**
 * Test tag set on the character counter Text so UI tests can find it.
 */
const val PRE_CHAT_CHAR_COUNT = "PRE_CHAT_CHAR_COUNT"

/**
 * Text input for a pre-chat form field. Shows a character counter once the input nears the field's max length,
 * and the field's validation error when validation errors are displayed.
 */
@Composable
fun PreChatTextField(
    modifier: Modifier = Modifier,
    preChatField: PreChatField,
    readOnly: Boolean = false,
    displayValidationErrors: Boolean = false,
    keyboardActions: KeyboardActions,
    imeOptions: ImeOptions
) {
    val themeColors = MaterialTheme.branding.preChat
    // Remembered without a key, so it is seeded once from userInput with the cursor placed at the
    // end. After that, only onValueChange updates it.
    var state by remember {
        mutableStateOf(
            TextFieldValue(preChatField.userInput, TextRange(preChatField.userInput.length))
        )
    }
    // Keyed on displayValidationErrors, so toggling that flag re-reads the field's stored
    // errorType. Until then, keystrokes leave it unchanged.
    var validationError by remember(displayValidationErrors) { mutableStateOf(preChatField.errorType) }

    val label = preChatField.mapToLabel()

    Column {
        // readOnly disables the input regardless of isEditable. onValueChange keeps at most
        // maxLength characters: with maxLength 10, pasting 14 characters keeps the first 10.
        // isError reads validationError even when messages are hidden, so the error border can
        // show without any text.
        OutlinedTextField(
            modifier = modifier.fillMaxWidth(),
            value = state,
            enabled = if (readOnly) false else preChatField.isEditable,
            readOnly = readOnly,
            onValueChange = {
                val textValue =
                    it.text.substring(0, it.text.length.coerceAtMost(preChatField.maxLength)) // Truncate to the max length
                state = it.copy(text = textValue)
                preChatField.userInput = state.text
                if (displayValidationErrors) {
                    // validate() only runs here while errors are displayed. Its result is saved on
                    // the field and mirrored into local state so isError and the supporting text
                    // recompose.
                    preChatField.errorType = preChatField.validate()
                    validationError = preChatField.errorType
                }
            },
            label = { Text(label) },
            supportingText = {
                if (!readOnly) {
                    // The counter and error message are only laid out for editable use. A
                    // read-only field shows neither.
                    Column(modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.Transparent)) {
                        val maxLength = preChatField.maxLength
                        // Fraction of maxLength in use. With maxLength 100 and 80 characters this
                        // is 0.8, so the counter appears. With maxLength 0 the text is always
                        // empty and 0 / 0.0 is NaN, which fails the comparison, so no counter
                        // appears.
                        val currentTextLength = state.text.length / maxLength.toDouble()
                        // Show the counter once 80% of the max length is used.
                        val showCounter = if (currentTextLength >= 0.8) maxLength else null
                        // Formats the current length and the maximum through the
                        // smi_form_message_divider string resource. It is coloured with the
                        // theme's error colour rather than the branded pre-chat error colour.
                        showCounter?.let {
                            Text(
                                text = stringResource(
                                    R.string.smi_form_message_divider,
                                    state.text.length,
                                    showCounter
                                ),
                                modifier = Modifier
                                    .background(Color.Transparent)
                                    .testTag(PRE_CHAT_CHAR_COUNT),
                                textAlign = TextAlign.End,
                                color = MaterialTheme.colorScheme.error,
                                style = MaterialTheme.typography.labelSmall
                            )
                        }
                        // A null mapping means there is no message for this error type, so nothing
                        // is added below the counter.
                        validationError.mapToString()?.let {
                            PreChatValidationError(displayValidationErrors = displayValidationErrors, text = it)
                        }
                    }
                }
            },
            isError = (validationError != PreChatErrorType.None),
            keyboardOptions = KeyboardOptions(
                keyboardType = imeOptions.keyboardType,
                imeAction = imeOptions.imeAction
            ),
            keyboardActions = keyboardActions,
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = themeColors.prechatText,
                unfocusedTextColor = themeColors.prechatText,
                disabledTextColor = themeColors.prechatText,
                unfocusedContainerColor = themeColors.prechatInputBackground,
                focusedContainerColor = themeColors.prechatInputBackground,
                errorContainerColor = themeColors.prechatInputBackground,
                disabledBorderColor = themeColors.prechatBorder,
                focusedLabelColor = themeColors.prechatTextActive,
                focusedBorderColor = themeColors.prechatTextActive,
                unfocusedLabelColor = themeColors.prechatText,
                disabledLabelColor = themeColors.prechatText,
                errorPlaceholderColor = themeColors.prechatError,
                errorBorderColor = themeColors.prechatError,
            )
        )
    }
}

/**
 * Shows a validation message only when displayValidationErrors is true and otherwise emits
 * nothing. Both branches yield Unit. Colour and size default to the branded pre-chat error colour
 * and the labelSmall font size.
 */
@Composable
fun PreChatValidationError(
    modifier: Modifier = Modifier,
    displayValidationErrors: Boolean = false,
    text: String,
    color: Color = MaterialTheme.branding.preChat.prechatError,
    fontSize: TextUnit = MaterialTheme.typography.labelSmall.fontSize
) = if (displayValidationErrors)
    Text(
        modifier = modifier,
        text = text,
        color = color,
        fontSize = fontSize
    ) else Unit

/**
 * Design-time preview, kept out of coverage reports by the custom annotation.
 */
@Preview("PreChatTextField")
@Composable
@ExcludeFromJacocoGeneratedReport
private fun PreChatTextFieldPreview() =
    SMITheme {
        // Uses sample field data with empty keyboard actions and default IME options. It relies on
        // the defaults of not read-only and errors hidden.
        PreChatTextField(
            preChatField = PreviewTestData.preChatField,
            keyboardActions = KeyboardActions(),
            imeOptions = ImeOptions()
        )
    }
