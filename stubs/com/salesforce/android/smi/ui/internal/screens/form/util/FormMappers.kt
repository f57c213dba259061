// Stand-in for the in-app messaging SDK's form error text (the SDK is not served here).
package com.salesforce.android.smi.ui.internal.screens.form.util

import android.content.Context
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.ui.R

fun Input.ValidationError?.mapToString(context: Context): String? = this?.let { context.getString(R.string.smi_form_message_required, it.input.label.title) }
