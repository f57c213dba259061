/*
 * Draws the footer under an outbound chat message as one right-aligned row: a status icon, a
 * status label, a separator and the message time. OutboundFooter first resolves the status into a
 * label and painter through statusResources. For the two error statuses, statusResources hands off
 * to errorResources, which picks a message from the NetworkError subtype. FooterIcon and
 * FooterText then style themselves from the status, and only the Error status gets the theme error
 * color, semibold text and a filled circle behind the icon. The row is exposed to accessibility
 * services as one assertive live region whose description joins the label and the time.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.NetworkError
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.domain.DateUtils
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintable
import com.salesforce.android.smi.ui.internal.common.domain.extensions.visible
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons

@Composable
internal fun OutboundFooter(
    status: ConversationEntryStatus,
    timestamp: Long,
    error: NetworkError?,
    showFooter: Boolean = true,
) {
    // The label and icon are resolved once and passed on, so the icon's test tag, the visible text
    // and the row's spoken description always use the same label.
    val (statusTitle, statusIcon) = statusResources(status, error)
    val timeFormat = DateUtils.timestampToTimeFormat(timestamp)

    Row(
        Modifier
            .fillMaxWidth()
            .visible(showFooter) { }
            .semantics {
                // Joining label and time with a hyphen makes the row read as one announcement.
                // Assertive live-region mode has screen readers announce a change right away, for
                // example when Sending turns into Sent.
                contentDescription = "$statusTitle - $timeFormat"
                liveRegion = LiveRegionMode.Assertive
            },
        horizontalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp4, Alignment.End),
        verticalAlignment = Alignment.CenterVertically
    ) {
        FooterIcon(statusResources = statusTitle to statusIcon, status = status)
        // A weight with fill=false lets a long label, such as the file-size message, shrink and
        // wrap within the remaining space. The separator and time are measured first at full
        // width, so they stay visible.
        FooterText(
            modifier = Modifier.weight(weight = 1f, fill = false),
            text = statusTitle,
            status = status
        )
        FooterText(text = stringResource(id = R.string.smi_misc_separator), status = status)
        FooterText(text = timeFormat, status = status)
    }
}

@Composable
private fun FooterIcon(
    statusResources: Pair<String, Painter>,
    status: ConversationEntryStatus
) {
    val (statusTitle, statusIcon) = statusResources
    // The status is checked against Error only, so PreconditionFailedError keeps the plain icon
    // and timestamp tint even though its label is an error message.
    val isError = status == ConversationEntryStatus.Error
    Icon(
        painter = statusIcon,
        contentDescription = null,
        modifier = when (status) {
            // For Error, the circle is filled with the status color, which resolves to the theme
            // error color. The icon is then tinted with the common foreground color so it stands
            // out against that fill.
            ConversationEntryStatus.Error -> Modifier.background(status.color, CircleShape)
            else -> Modifier
        }.semantics {
            // The label doubles as the test tag so tests can find the icon by status. The icon's
            // own description is null because the row's semantics already describe it.
            testTag = statusTitle
        },
        tint = if (isError) {
            MaterialTheme.branding.common.iconForeground
        } else {
            MaterialTheme.branding.chatFeed.timestamp
        }.tintable(statusIcon)
    )
}

@Composable
private fun FooterText(
    modifier: Modifier = Modifier,
    text: String,
    status: ConversationEntryStatus
) {
    Text(
        text = text,
        modifier = modifier,
        color = status.color,
        textAlign = TextAlign.Justify,
        style = status.style
    )
}

@Stable
private val ConversationEntryStatus.color: Color
    /**
     * Only Error maps to the error color; every other status, PreconditionFailedError included,
     * uses the chat feed timestamp color.
     */
    @Composable get() = when (this) {
        ConversationEntryStatus.Error -> MaterialTheme.colorScheme.error
        else -> MaterialTheme.branding.chatFeed.timestamp
    }

@Stable
private val ConversationEntryStatus.style: TextStyle
    /**
     * Every status shares the bodySmall style, and only the font weight changes: semibold for
     * Error, normal otherwise.
     */
    @Composable get() = MaterialTheme.typography.bodySmall.copy(
        fontWeight = when (this) {
            ConversationEntryStatus.Error -> FontWeight.SemiBold
            else -> FontWeight.Normal
        }
    )

@Stable
@Composable
private fun statusResources(
    status: ConversationEntryStatus,
    error: NetworkError?
): Pair<String, Painter> = when (status) {
    // Delivered reuses the statusSent icon, so Sent and Delivered differ on screen only by their
    // label.
    ConversationEntryStatus.Sending -> stringResource(R.string.smi_delivery_status_sending) to MaterialTheme.icons.statusSending
    ConversationEntryStatus.Sent -> stringResource(R.string.smi_delivery_status_sent) to MaterialTheme.icons.statusSent
    ConversationEntryStatus.Delivered -> stringResource(R.string.smi_delivery_status_delivered) to MaterialTheme.icons.statusSent
    ConversationEntryStatus.Read -> stringResource(R.string.smi_delivery_status_read) to MaterialTheme.icons.statusRead
    // Both error statuses resolve their label from the network error. A null error reaches the
    // else branch of errorResources and gets the generic error message.
    ConversationEntryStatus.Error -> error.errorResources
    ConversationEntryStatus.PreconditionFailedError -> error.errorResources
}

@Stable
private val NetworkError?.errorResources: Pair<String, Painter>
    @Composable get() {
        // For FileSizeLimitError, the limit and the megabyte unit string are joined with no space
        // and passed as the format argument. For example, a limit of 10 yields "10" directly
        // followed by the unit text.
        val errorMessage = when (this) {
            is NetworkError.FileSizeLimitError -> stringResource(
                id = R.string.smi_file_size_exceeded,
                "${this.fileSizeLimit}${stringResource(id = R.string.smi_file_size_megabyte)}"
            )
            is NetworkError.PreconditionFailedError -> stringResource(id = R.string.smi_delivery_status_error_unsupportedMediaType)
            is NetworkError.UnsupportedFileTypeError -> stringResource(id = R.string.smi_file_format_unsupported)
            is NetworkError.ExpectationFailedError -> stringResource(id = R.string.smi_delivery_status_error_additional_information_required)
            else -> stringResource(id = R.string.smi_delivery_status_error)
        }

        // Every error message is paired with the same statusFailed icon, whichever subtype
        // produced it.
        return errorMessage to MaterialTheme.icons.statusFailed
    }

/**
 * For Previewing only;
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun OutboundFooterSendingPreview() = SMITheme {
    OutboundFooter(
        status = ConversationEntryStatus.Sending,
        timestamp = System.currentTimeMillis(),
        error = null
    )
}

/**
 * For Previewing only;
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun OutboundFooterSentPreview() = SMITheme {
    OutboundFooter(
        status = ConversationEntryStatus.Sent,
        timestamp = System.currentTimeMillis(),
        error = null
    )
}

/**
 * For Previewing only;
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun OutboundFooterDeliveredPreview() = SMITheme {
    OutboundFooter(
        status = ConversationEntryStatus.Delivered,
        timestamp = System.currentTimeMillis(),
        error = null
    )
}

/**
 * For Previewing only;
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun OutboundFooterReadPreview() = SMITheme {
    OutboundFooter(
        status = ConversationEntryStatus.Read,
        timestamp = System.currentTimeMillis(),
        error = null
    )
}

/**
 * For Previewing only;
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun OutboundFooterErrorPreview() = SMITheme {
    // This preview shows the Error status styling: error-colored semibold text and an icon on a
    // filled circle.
    OutboundFooter(
        status = ConversationEntryStatus.Error,
        timestamp = System.currentTimeMillis(),
        error = NetworkError.GenericError.BadRequestError
    )
}

/**
 * For Previewing only;
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun OutboundFooterErrorSizePreview() = SMITheme {
    // This preview shows the file-size message built from a limit of 10. Because the status is
    // PreconditionFailedError rather than Error, it is drawn in timestamp color without the icon
    // circle.
    OutboundFooter(
        status = ConversationEntryStatus.PreconditionFailedError,
        timestamp = System.currentTimeMillis(),
        error = NetworkError.FileSizeLimitError(10)
    )
}
