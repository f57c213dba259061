// Stand-in for the in-app messaging SDK's form input switch (the SDK is not served here): draws the input by its kind.
package com.salesforce.android.smi.ui.internal.screens.form.components.inputs

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input

@Composable
internal fun FormSingleInput(input: Input, validationError: Input.ValidationError?, onFocus: () -> Unit) {
    when (input) {
        is Input.TextInput -> FormTextInput(Modifier.onFocusChanged { if (it.isFocused) onFocus() }, input, validationError, onFocus)
        is Input.DatePickerInput -> FormDatePickerInput(input, validationError)
        is Input.SelectInput -> FormSelectInput(input, validationError)
        is Input.OptionPickerInput -> FormOptionPickerInput(input, validationError)
    }
}
