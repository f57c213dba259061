// Stand-in for the in-app messaging SDK's message formats (the SDK is not served here): the content kinds a
// message carries (text, link, web view, attachments, choices, forms and the responses to them).
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormResult
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import java.net.URI

sealed interface MessageFormat {
    enum class FormatType { Text, RichLink, WebView, Attachments, Buttons, QuickReplies, Carousel, Selections, Inputs, Result }
}

sealed interface StaticContentFormat : MessageFormat {
    open class TextFormat(val text: String) : StaticContentFormat {
        open val formatType: MessageFormat.FormatType get() = MessageFormat.FormatType.Text
    }
    class WebViewFormat(val title: TitleItem, val uri: URI? = null) : StaticContentFormat {
        val formattedUri: URI? get() = uri
    }
    class RichLinkFormat(val linkItem: LinkItem, val image: FileAsset.ImageAsset? = null) : StaticContentFormat {
        class LinkItem(val titleItem: TitleItem, val uri: android.net.Uri? = null)
    }
    class AttachmentsFormat(val attachments: List<FileAsset>, val text: String? = null) : StaticContentFormat
}

sealed interface ChoicesFormat : MessageFormat {
    class DisplayableOptionsFormat(val text: String, val optionItems: List<OptionItem.TypedOptionItem>) : ChoicesFormat
    class QuickRepliesFormat(val text: String, val optionItems: List<OptionItem>) : ChoicesFormat
    class CarouselFormat(val items: List<TitleItem.TitleItemWithInteractions>) : ChoicesFormat
}

sealed interface ChoicesResponseFormat : MessageFormat {
    class ChoicesResponseSelectionsFormat(val selectedOptions: List<OptionItem.TypedOptionItem.TitleOptionItem>) : ChoicesResponseFormat
}

sealed interface FormFormat : MessageFormat {
    class InputsFormat(val message: TitleItem.DefaultTitleItem, val sections: List<InputSection>) : FormFormat
}

sealed interface FormResponseFormat : MessageFormat {
    class InputsFormResponseFormat(val inputValues: List<InputSection> = emptyList()) : FormResponseFormat
    class ResultFormResponseFormat(val result: FormResult) : FormResponseFormat
}
