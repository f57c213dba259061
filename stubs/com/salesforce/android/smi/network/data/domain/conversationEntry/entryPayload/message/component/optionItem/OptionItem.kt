// Stand-in for the in-app messaging SDK's option items and titles (the SDK is not served here).
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem

sealed class OptionItem(open val optionId: String) {
    sealed class TypedOptionItem(optionId: String) : OptionItem(optionId) {
        data class TitleOptionItem(override val optionId: String, val optionGroup: String? = null, val titleItem: TitleItem) : TypedOptionItem(optionId) {
            val title: String get() = titleItem.title
        }
        data class ParticipantClientMenuOptionItem(val identifier: String, val iconUrl: String? = null, val title: String) : TypedOptionItem(identifier)
    }
}
