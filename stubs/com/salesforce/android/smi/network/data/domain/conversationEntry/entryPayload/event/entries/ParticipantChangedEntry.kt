// Stand-in for the in-app messaging SDK's participant-changed entry (the SDK is not served here).
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.entries

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.ParticipantChangedOperation
import com.salesforce.android.smi.network.data.domain.participant.Participant

data class ParticipantChangedEntry(val operation: ParticipantChangedOperation, val participant: Participant, val display: String? = null) {
    val displayName: String get() = display ?: participant.displayName
}
