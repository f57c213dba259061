/*
 * Draws a chat-feed separator that shows a formatted timestamp inside a PageBreak. Every Text in
 * it shares one small branded text style. Callers can add leading content and a string resource
 * that wraps the formatted time.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import android.content.res.Configuration
import androidx.annotation.StringRes
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.common.domain.DateUtils
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.PageBreak
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding

/**
 * Item that displays a chat event time-stamp with relative day information in regards to current
 * date.
 */
@Composable
internal fun DateBreakEntry(
    timestamp: Long,
    relativeTimestamp: Boolean = true,
    @StringRes stringRes: Int? = null,
    leadingContent: @Composable (() -> Unit)? = null,
) {
    PageBreak {
        // The separator colour is forced fully opaque, so the text ignores any alpha in the brand
        // colour.
        val style = MaterialTheme.typography.bodySmall.copy(
            color = MaterialTheme.branding.chatFeed.chatSeparator.copy(alpha = 1.0f),
        )
        // Every Text below inherits this style, including the leading content if it uses Text.
        CompositionLocalProvider(LocalTextStyle provides style) {
            leadingContent?.let {
                leadingContent()
                // The separator string appears only between the leading content and an unformatted
                // time, not when a string resource is supplied.
                if (stringRes == null) {
                    Text(stringResource(id = R.string.smi_misc_separator))
                }
            }
            // A relative date form is the default; false gives a plain time of day.
            val textTimestamp = if (relativeTimestamp) {
                DateUtils.timestampToRelativeDateFormat(timestamp)
            } else {
                DateUtils.timestampToTimeFormat(timestamp)
            }

            // The resource acts as a format string with the timestamp as its argument.
            val displayText = stringRes?.let { stringResource(stringRes, textTimestamp) }
                ?: textTimestamp

            Text(text = displayText)
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
@Preview(
    name = "Light",
    uiMode = Configuration.UI_MODE_NIGHT_NO,
    showBackground = true,
)
/**
 * Previews the entry at timestamp zero in light mode under the app theme.
 */
private fun DateBreakEntryPreview() {
    SMITheme {
        DateBreakEntry(timestamp = 0L)
    }
}
