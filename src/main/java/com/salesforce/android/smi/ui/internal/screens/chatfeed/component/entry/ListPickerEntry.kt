/*
 * Renders a received list-picker message as a bubble with a title band above a stack of full-width
 * option buttons. ListPickerEntry narrows its general inputs and hands them to ListPickerColumn,
 * which draws the layout. Once a reply exists, every button is disabled, and the first option id
 * in that reply decides which button shows the selected colors. Tapping a button while the list is
 * still enabled passes that option item to onSelection.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message.ChoicesResponseMessage
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem.TypedOptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem.TypedOptionItem.TitleOptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat.ChoicesResponseSelectionsFormat
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.MessageBubble
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding

@Composable
internal fun ListPickerEntry(
    highlight: Boolean,
    title: String,
    optionItems: List<TypedOptionItem>,
    reply: Message?,
    onSelection: (OptionItem) -> Unit,
    traversalIndex: Long = 0,
) {
    MessageBubble(
        isLocal = false,
        contentPadding = PaddingValues(SMIDimens.zero),
        highlight = highlight,
    ) {
        // Option items that are not TitleOptionItem are dropped without notice, and their order is
        // kept. A reply of any other Message type casts to null, which leaves the buttons enabled
        // as if no reply existed.
        ListPickerColumn(
            title = title,
            optionItems = optionItems.filterIsInstance<TitleOptionItem>(),
            reply = reply as? ChoicesResponseMessage,
            onSelection = onSelection,
            traversalIndex = traversalIndex,
        )
    }
}

@Composable
private fun ListPickerColumn(
    title: String,
    optionItems: List<TitleOptionItem>,
    reply: ChoicesResponseMessage?,
    onSelection: (OptionItem) -> Unit,
    traversalIndex: Long = 0,
) {
    // Only the first selected option is marked. For example, selections [B, C] highlight B alone.
    // A reply whose content is not a selections format gives a null id, so no button is marked,
    // yet all buttons stay disabled because the reply is non-null.
    val choicesMessage = reply?.content as? ChoicesResponseSelectionsFormat
    val selectedItemOptionId = choicesMessage?.selectedOptions?.firstOrNull()?.optionId

    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(0.dp),
    ) {
        // minimumInteractiveComponentSize keeps the title band at least touch-target height even
        // for a short title.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    MaterialTheme.branding.chatFeed.listPickerTitleBackground,
                )
                .minimumInteractiveComponentSize(),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                modifier = Modifier.padding(SMIDimens.Padding.dp12),
                text = title,
                color = MaterialTheme.branding.chatFeed.receivedBubbleText,
                style = MaterialTheme.typography.bodyMedium,
            )
        }

        // Marking the options column as a traversal group with the caller's index makes
        // accessibility services read the options together, at the position given by
        // traversalIndex.
        Column(
            modifier = Modifier.semantics { isTraversalGroup = true; this.traversalIndex = traversalIndex.toFloat() },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Both colors are picked per item. An item matching the selected id gets the
            // selected-disabled pair; every other item gets the plain button background with
            // disabled text.
            optionItems.forEach { item ->
                val selectBackgroundColor =
                    if (selectedItemOptionId == item.optionId) {
                        MaterialTheme.branding.common.buttonDisabledSelectedBackground
                    } else {
                        MaterialTheme.branding.common.buttonBackground
                    }
                val selectTextColor =
                    if (selectedItemOptionId == item.optionId) {
                        MaterialTheme.branding.common.buttonDisabledSelectedText
                    } else {
                        MaterialTheme.branding.common.buttonDisabledText
                    }
                // The enabled slots apply only while there is no reply. After a reply, the
                // disabled slots carry the colors picked above, so a selected item stands out from
                // the greyed others.
                val colors =
                    ButtonDefaults.buttonColors(
                        containerColor = MaterialTheme.branding.common.buttonBackground,
                        contentColor = MaterialTheme.branding.common.buttonText,
                        disabledContainerColor = selectBackgroundColor,
                        disabledContentColor = selectTextColor,
                    )
                // A divider is drawn before each button, which separates the title from the first
                // option and each option from the next.
                HorizontalDivider(
                    thickness = SMIDimens.Stroke.dp1,
                    color = MaterialTheme.branding.chatFeed.receivedBubbleBorder,
                )
                // The background modifier repeats selectBackgroundColor, so the full-width row
                // behind the button matches its container color. While enabled, that value is the
                // plain button background, because the selected id is null without a reply.
                TextButton(
                    modifier = Modifier
                        .background(selectBackgroundColor)
                        .fillMaxWidth()
                        .semantics { this.traversalIndex = traversalIndex.toFloat() },
                    onClick = { onSelection(item) },
                    enabled = reply == null,
                    shape = RoundedCornerShape(SMIDimens.zero),
                    colors = colors,
                    contentPadding = PaddingValues(SMIDimens.zero),
                ) {
                    // The size modifier sits on the text inside the zero-padding button, so the
                    // tappable area still meets the minimum size.
                    Text(
                        modifier = Modifier
                            .minimumInteractiveComponentSize()
                            .padding(SMIDimens.Padding.dp12),
                        text = item.titleItem.title,
                        style = MaterialTheme.typography.bodyMedium,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }
}

@Preview
@Composable
@ExcludeFromJacocoGeneratedReport
private fun ListPickerEntryPreview() {
    // The preview builds three options with ids "0" to "2" and titles Option1 to Option3. It
    // passes no reply, so all three buttons render enabled.
    val list = (0..2).map { index ->
        TitleOptionItem(
            optionId = index.toString(),
            optionGroup = null,
            titleItem = TitleItem.DefaultTitleItem("Option${index + 1}"),
        )
    }

    SMITheme {
        ListPickerEntry(
            highlight = false,
            title = "This is my title message",
            optionItems = list,
            reply = null,
            onSelection = {},
        )
    }
}
