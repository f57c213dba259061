/*
 * Shows one text field of a form as a Material outlined text field and keeps the field's text in
 * sync with its TextInput model. The text and cursor live in remembered Compose state keyed by the
 * input id, and each composition copies the current text back into the model's value. Each edit is
 * cut to the maximum character count, saved to state, and then reported through onInputChanged.
 * The supporting row shows the mapped validation error and, near the limit, a character counter. A
 * private extension turns the model's keyboard type into a Compose KeyboardType.
 */
package com.salesforce.android.smi.ui.internal.screens.form.components.inputs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.common.preview.PreviewTestData
import com.salesforce.android.smi.ui.internal.screens.form.util.mapToString
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding

@Composable
fun FormTextInput(
    modifier: Modifier = Modifier,
    textInput: Input.TextInput,
    validationError: Input.ValidationError?,
    onInputChanged: () -> Unit,
) {
    // The state is rebuilt only when the id changes, so a new TextInput object with the same id
    // keeps the text already typed. The cursor starts at the end of any existing value: for
    // example, "abc" gives TextRange(3), and a null value gives empty text with the cursor at 0.
    val inputValue = remember(textInput.id) {
        mutableStateOf(
            value = TextFieldValue(
                text = textInput.value ?: "",
                selection = TextRange(textInput.value?.length ?: 0),
            ),
        )
    }
    // This runs on every composition, and each edit triggers one, so the model's value always
    // holds the latest shown text for whoever reads it when the form is sent.
    textInput.value = inputValue.value.text

    // Only the Multiline type allows line breaks. Every other type, including a null type, stays
    // on one line.
    var isSingleLine = true
    if (textInput.textInputType == Input.TextInput.TextInputType.Multiline) {
        isSingleLine = false
    }

    // Only an explicit true marks the field as required, so a null flag is treated as optional. A
    // required label is passed through a format string resource.
    val title = if (textInput.required == true) {
        stringResource(
            id = com.salesforce.android.smi.ui.R.string.smi_form_message_required,
            textInput.label.title,
        )
    } else {
        textInput.label.title
    }

    // The onValueChange lambda uses take, which keeps a prefix of the text. With a limit of 10, a
    // pasted 15-character string keeps its first 10 characters. onInputChanged runs after the
    // state is updated, even when the cut leaves the text unchanged.
    OutlinedTextField(
        modifier = modifier.fillMaxWidth(),
        value = inputValue.value,
        onValueChange = { newInputValue ->
            val newValue = textInput.maximumCharacterCount?.let { newInputValue.text.take(it) } ?: newInputValue.text
            inputValue.value = newInputValue.copy(text = newValue)
            onInputChanged()
        },
        placeholder = { textInput.placeholder?.also { Text(text = it) } },
        prefix = { textInput.prefixText?.also { Text(text = it) } },
        supportingText = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // The error text gets weight 1f and fills the space, so the counter stays at the
                // right edge. A null error shows an empty string. With a limit of 50, the counter
                // appears at 40 characters (40 / 50 = 0.8). It turns to the error color whenever a
                // validation error is present.
                Text(
                    validationError.mapToString(LocalContext.current) ?: "",
                    modifier = Modifier.weight(1f),
                )
                // Character counter appears once 80% of the limit is used
                textInput.maximumCharacterCount?.takeIf { (inputValue.value.text.length.toDouble() / it) >= 0.8 }?.also { maximumCharacterCount ->
                    Text(
                        text = stringResource(
                            com.salesforce.android.smi.ui.R.string.smi_form_message_divider,
                            inputValue.value.text.length,
                            maximumCharacterCount,
                        ),
                        color = validationError?.run { MaterialTheme.colorScheme.error } ?: MaterialTheme.branding.form.formInputFooterLabel,
                        textAlign = TextAlign.End,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
            }
        },
        isError = validationError != null,
        label = { Text(text = title) },
        keyboardOptions = KeyboardOptions.Default.copy(keyboardType = textInput.keyboardType.mapToKeyboardType()),
        singleLine = isSingleLine,
        colors = OutlinedTextFieldDefaults.colors(
            unfocusedTextColor = MaterialTheme.branding.form.formInputText,
            focusedTextColor = MaterialTheme.branding.form.formInputText,
            unfocusedBorderColor = MaterialTheme.branding.form.formInputBorder,
            focusedBorderColor = MaterialTheme.branding.form.formInputBorderActive,
            errorBorderColor = MaterialTheme.branding.form.formInputBorderError,
            unfocusedLabelColor = MaterialTheme.branding.form.formTitleText,
            focusedLabelColor = MaterialTheme.branding.form.formTitleText,
        ),
    )
}

/**
 * Several types share a fallback. Null and Default both map to Text, and so do NamePhonePad,
 * Twitter and WebSearch. NumbersAndPunctuation and DecimalPad both map to Decimal.
 */
private fun Input.TextInput.TextKeyboardType?.mapToKeyboardType(): KeyboardType = when (this) {
    null, Input.TextInput.TextKeyboardType.Default -> KeyboardType.Text
    Input.TextInput.TextKeyboardType.AsciiCapable -> KeyboardType.Ascii
    Input.TextInput.TextKeyboardType.NumbersAndPunctuation -> KeyboardType.Decimal
    Input.TextInput.TextKeyboardType.URL -> KeyboardType.Uri
    Input.TextInput.TextKeyboardType.NumberPad -> KeyboardType.Number
    Input.TextInput.TextKeyboardType.PhonePad -> KeyboardType.Phone
    Input.TextInput.TextKeyboardType.NamePhonePad -> KeyboardType.Text
    Input.TextInput.TextKeyboardType.EmailAddress -> KeyboardType.Email
    Input.TextInput.TextKeyboardType.DecimalPad -> KeyboardType.Decimal
    Input.TextInput.TextKeyboardType.Twitter -> KeyboardType.Text
    Input.TextInput.TextKeyboardType.WebSearch -> KeyboardType.Text
}

/**
 * Renders the field from preview test data inside SMITheme, with no error and a callback that does
 * nothing.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun FormTextInputPreview() {
    val input = PreviewTestData.input

    SMITheme {
        FormTextInput(
            textInput = input,
            validationError = null,
            onInputChanged = {},
        )
    }
}
