// Stand-in for the in-app messaging SDK's participant-changed events (the SDK is not served here).
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event

enum class ParticipantChangedOperation { Add, Remove }
