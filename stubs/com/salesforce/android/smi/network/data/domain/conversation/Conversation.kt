// Stand-in for the in-app messaging SDK's conversation (the SDK is not served here).
package com.salesforce.android.smi.network.data.domain.conversation

import java.util.UUID

data class Conversation(val identifier: UUID, val preChatSubmissionTimestamp: Long? = null)
