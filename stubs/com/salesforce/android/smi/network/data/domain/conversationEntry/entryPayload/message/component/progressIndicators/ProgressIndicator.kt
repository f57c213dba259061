// Stand-in for the in-app messaging SDK's progress indicator (the SDK is not served here).
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.progressIndicators

data class ProgressIndicator(val indicatorType: String = "", val message: String? = null)
