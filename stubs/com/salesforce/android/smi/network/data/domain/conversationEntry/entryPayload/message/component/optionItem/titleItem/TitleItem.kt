// Stand-in for the in-app messaging SDK's title items (the SDK is not served here).
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem

sealed class TitleItem(open val title: String, open val subTitle: String? = null) {
    data class DefaultTitleItem(override val title: String, override val subTitle: String? = null) : TitleItem(title, subTitle)
    data class TitleItemWithInteractions(
        val titleItem: DefaultTitleItem, val interactionItems: List<OptionItem.TypedOptionItem.TitleOptionItem>, val image: FileAsset.ImageAsset? = null
    ) : TitleItem(titleItem.title, titleItem.subTitle)
}
