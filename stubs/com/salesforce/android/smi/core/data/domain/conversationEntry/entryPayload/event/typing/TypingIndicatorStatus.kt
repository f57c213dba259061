// Stand-in for the in-app messaging SDK's typing status (the SDK is not served here).
package com.salesforce.android.smi.core.data.domain.conversationEntry.entryPayload.event.typing

enum class TypingIndicatorStatus { Started, Stopped }
