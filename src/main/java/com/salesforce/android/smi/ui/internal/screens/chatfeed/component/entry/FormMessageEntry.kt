/*
 * Shows a form entry in the chat feed as an incoming message bubble, with a form icon on a colored
 * strip at the leading edge and the form title as body text. The enabled flag picks the strip and
 * icon colors from the branding theme, and a preview shows an enabled entry inside the app theme.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintable
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.MessageBubble
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons

@Composable
fun FormMessageEntry(highlight: Boolean, title: String, isEnabled: Boolean) {
    // A disabled entry switches the strip to the common disabled icon color, so the state shows
    // through color alone.
    val backgroundColor = if (isEnabled) {
        MaterialTheme.branding.common.iconBackground
    } else {
        MaterialTheme.branding.common.iconDisabled
    }

    // The disabled tint comes from the form branding group, not the common one the background
    // uses.
    val tintColor = if (isEnabled) {
        MaterialTheme.branding.common.iconForeground
    } else {
        MaterialTheme.branding.form.formCellIconDisabled
    }

    // Because isLocal is false, the bubble is laid out as an incoming message, and highlight is
    // passed through unchanged.
    MessageBubble(isLocal = false,
        leadingContent = {
            Box(
                modifier = Modifier
                    .background(backgroundColor)
                    .fillMaxHeight(),
                contentAlignment = Alignment.Center,
            ) {
                // A null contentDescription leaves the icon unannounced by screen readers, so only
                // the title is read.
                Icon(
                    painter = MaterialTheme.icons.form,
                    contentDescription = null,
                    modifier = Modifier.padding(SMIDimens.Padding.dp12),
                    tint = tintColor.tintable(MaterialTheme.icons.form),
                )
            }
        },
        content = {
            Text(
                text = title,
                style = MaterialTheme.typography.bodyMedium,
            )
        },
        highlight = highlight,
    )
}

@Composable
@ExcludeFromJacocoGeneratedReport
private fun FormMessageEntryPreview() {
    // SMITheme wraps the preview so that the MaterialTheme branding and icons the entry reads have
    // values.
    SMITheme {
        FormMessageEntry(
            highlight = true,
            title = "Mortgage Loan Application",
            isEnabled = true,
        )
    }
}
