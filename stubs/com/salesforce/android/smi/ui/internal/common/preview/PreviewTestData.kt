// Stand-in for the in-app messaging SDK's preview sample data (the SDK is not served here): a few participants,
// entries, pre-chat fields and a form, for the screens' @Preview functions.
package com.salesforce.android.smi.ui.internal.common.preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import androidx.paging.PagingData
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.CoreConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.RoutingType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingFailureType
import com.salesforce.android.smi.network.data.domain.participant.CoreParticipant
import com.salesforce.android.smi.network.data.domain.participant.Participant
import com.salesforce.android.smi.network.data.domain.participant.ParticipantRoleType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceList
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceListField
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceListValue
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions
import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.internal.common.domain.extensions.asChatFeedEntry
import kotlinx.coroutines.flow.flowOf
import java.util.UUID

object PreviewTestData {
    private val conversationId = UUID(0, 1)
    val participants: List<CoreParticipant> = listOf(
        CoreParticipant("user", true, roleType = ParticipantRoleType.EndUser, displayName = "You"),
        CoreParticipant("agent", false, roleType = ParticipantRoleType.Agent, displayName = "Agent"),
        CoreParticipant("bot", false, roleType = ParticipantRoleType.Chatbot, displayName = "Bot"),
    )

    fun payloadEntry(entryPayload: EntryPayload, key: Boolean = false, sender: Participant = participants[if (key) 1 else 0]): ConversationEntry =
        CoreConversationEntry(conversationId, entryPayload.id.ifEmpty { "entry" }, sender, sender.displayName, entryPayload, ConversationEntryType.Message, 0L)

    fun textPayloadEntry(entryPayload: EntryPayload): ConversationEntry = payloadEntry(entryPayload)

    private fun text(id: String, text: String, sender: Participant) =
        payloadEntry(EntryPayload.MessagePayload(id, Message(id, StaticContentFormat.TextFormat(text))), sender = sender)

    val entry: ConversationEntry = text("1", "Hello", participants[1])
    val entryList: List<ConversationEntry> = listOf(entry, text("2", "Hi, I need help", participants[0]))
    val entriesPagingDataFlow = flowOf(PagingData.from(entryList.map<ConversationEntry, ChatFeedEntry> { it.asChatFeedEntry }))

    fun typingEntry(participant: Participant): ConversationEntry = payloadEntry(EntryPayload.TypingStartedIndicatorPayload("typing"), sender = participant)

    val routingResultEntry: ConversationEntry = payloadEntry(EntryPayload.RoutingResultPayload("r1", failureType = RoutingFailureType.None, routingType = RoutingType.Initial))
    val routingResultTransferEntry: ConversationEntry = payloadEntry(EntryPayload.RoutingResultPayload("r2", failureType = RoutingFailureType.None, routingType = RoutingType.Transfer))

    val input = Input.TextInput("input", TitleItem.DefaultTitleItem("Name"), required = true)
    val formEntry: ConversationEntry = payloadEntry(EntryPayload.MessagePayload("f1", Message("f1",
        FormFormat.InputsFormat(TitleItem.DefaultTitleItem("Form"), listOf(InputSection.SingleInputSection(input, submitForm = true))))), key = true)

    @get:JvmName("samplePreChatField") val preChatField = PreChatField("FirstName", "First name", "Text", 1, 40, true, true, false)
    fun getPreChatField() = PreChatField("Consent", "Consent", "Checkbox", 2, 5, true, true, false)
    val choiceListField = ChoiceListField("Topic", "Topic", 3, true, true, false,
        ChoiceList("topics", listOf(ChoiceListValue(1, "a", "Billing", false, "Billing"), ChoiceListValue(2, "b", "Orders", false, "Orders"))))
    val termsAndConditionsField = TermsAndConditions(isRequired = true, isVisible = true, label = "I accept the terms")
}

class MarkdownPreviewTestData : PreviewParameterProvider<String> {
    override val values = sequenceOf("**Bold** and _italic_", "- one\n- two", "[link](https://example.com)")
}
