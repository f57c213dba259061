// Stand-in for the in-app messaging SDK's pre-chat mappers (the SDK is not served here): a field's label (with a
// star when required), its checked state, its keyboard and the text of its error.
package com.salesforce.android.smi.ui.internal.screens.prechat.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import com.salesforce.android.smi.network.data.domain.prechat.FormField
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.data.domain.prechat.PreChatFieldType
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions
import com.salesforce.android.smi.ui.R

fun FormField.mapToLabel(): String = when (this) {
    is PreChatField -> if (required) "$label *" else label
    is TermsAndConditions -> (label ?: "") + if (isRequired) " *" else ""
    else -> ""
}

fun FormField.mapToChecked(): Boolean = userInput == "true"

fun PreChatField.mapToKeyboardType(): KeyboardType = when (type) {
    PreChatFieldType.Email -> KeyboardType.Email
    PreChatFieldType.Number -> KeyboardType.Number
    PreChatFieldType.Phone -> KeyboardType.Phone
    else -> KeyboardType.Text
}

@Composable
fun PreChatErrorType.mapToString(): String? = when (this) {
    PreChatErrorType.None -> null
    else -> stringResource(R.string.smi_prechat_required_field_error)
}
