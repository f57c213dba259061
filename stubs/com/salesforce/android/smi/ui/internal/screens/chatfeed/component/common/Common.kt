// Stand-in for the in-app messaging SDK's feed pieces (the SDK is not served here): bubble colours, the typing
// ellipsis, the inbound footer (sender and time), the page break row, file kinds, and preview sample content.
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.salesforce.android.smi.ui.internal.common.domain.DateUtils

class BubbleColors(
    val containerColor: Color,
    val contentColor: Color,
    val disabledContainerColor: Color = containerColor,
    val disabledContentColor: Color = contentColor,
    val containerOutlineColor: Color = Color.Transparent,
    val contentHighlightColor: Color = contentColor,
    val containerOutlineHighlightColor: Color = containerOutlineColor,
    val containerHighlightColor: Color = containerColor,
    val searchHighlightBorderColor: Color = containerOutlineColor,
    val searchHighlightTextColor: Color = contentColor,
    val searchHighlightBackgroundColor: Color = containerColor,
) {
    val asButtonColors: ButtonColors get() = ButtonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor)
}

@Composable
fun AnimatedEllipsis() = Text("•••")

@Composable
fun InboundFooter(displayName: String, timestamp: Long, isVisible: Boolean = true) {
    if (isVisible) Text("$displayName • ${DateUtils.timestampToTimeFormat(timestamp)}", Modifier.padding(4.dp), style = MaterialTheme.typography.bodySmall)
}

@Composable
fun InboundFooter(name: String, timestamp: Long) = InboundFooter(displayName = name, timestamp = timestamp, isVisible = true)

@Composable
fun PageBreak(content: @Composable () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(8.dp), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) { content() }
}

enum class SupportedFileType(val mimeTypes: List<String>) {
    CSV(listOf("text/csv")), TEXT(listOf("text/plain")), EXCEL(listOf("application/vnd.ms-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")),
    WORD(listOf("application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document")), XML(listOf("text/xml", "application/xml"));
    companion object { fun fromValue(mimeType: String) = entries.firstOrNull { mimeType in it.mimeTypes } }
}

/** Sample bubble content for the previews. */
object ChatMessages {
    class Sample(private val text: String) { @Composable fun Content() = Text(text) }
    val small = Sample("Hello!")
}
