// Stand-in for the in-app messaging SDK's pre-chat error checks (the SDK is not served here).
package com.salesforce.android.smi.ui.internal.screens.prechat.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import com.salesforce.android.smi.ui.R

fun PreChatErrorType.isInValidationError() = this != PreChatErrorType.None

fun PreChatErrorType.isAnyListError() = this == PreChatErrorType.RequiredField

val PreChatErrorType.label: String
    @Composable get() = stringResource(R.string.smi_form_message_required, "")
