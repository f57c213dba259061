// Stand-in for the in-app messaging SDK's form result (the SDK is not served here).
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result

sealed class FormResult {
    data class FormRecordsResult(val records: List<String> = emptyList()) : FormResult()
    data class FormErrorResult(val message: String? = null) : FormResult()
}
