/*
 * Shows a full-screen panel with a markdown string centered above a close button, with colors
 * taken from a colors object, and returns early by calling the dismiss callback when there is no
 * string. The markdown is handed to a renderer read from a composition local, along with a default
 * rendering that draws it in a centered text style tinted with the content color. The button uses
 * the same base text style with the leave-button colors. A themed preview supplies sample
 * markdown.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.fallbackmessage

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.component.ActionButton
import com.salesforce.android.smi.ui.internal.common.component.LocalViewComponents
import com.salesforce.android.smi.ui.internal.common.markdown.DefaultMarkdownRoot
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMITheme

/**
 * FallbackMessageDialog is an internal composable used within the chat feed that displays the
 * fallback markdown content. It displays the content as a [MarkdownContent] in the center of the
 * screen, with a dismiss button underneath. If there is no content, [onDismiss] is invoked instead.
 * This composable does not hook into the safe drawing padding, so it is expected that the parent
 * composable controls that.
 */
@Composable
internal fun FallbackMessageDialog(
    modifier: Modifier = Modifier,
    content: String?,
    onDismiss: () -> Unit,
    colors: FallbackMessageColors = FallbackMessageDefaults.defaultColors(),
) {
    // The markdown renderer comes from the nearest provided LocalViewComponents value rather than
    // being fixed here.
    val components = LocalViewComponents.current

    // onDismiss runs during composition, so it is called again on every recomposition while
    // content stays null, and nothing is drawn.
    if (content == null) {
        onDismiss()
        return
    }

    Column(
        modifier = modifier
            .background(colors.containerColor)
            .padding(SMIDimens.Padding.dp16)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // weight(1f) gives this box all the height left over after the button, which keeps the
        // button at the bottom and centers the text in the remaining space.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            contentAlignment = Alignment.Center,
        ) {
            // The trailing lambda is the default rendering, and the centered, tinted
            // LocalTextStyle is set only inside it.
            components.MarkdownContent(content = content) {
                CompositionLocalProvider(
                    LocalTextStyle provides FallbackMessageDefaults.defaultTextStyle().copy(
                        color = colors.contentColor,
                        textAlign = TextAlign.Center,
                    ),
                ) {
                    DefaultMarkdownRoot(content = content)
                }
            }
        }

        // Clicking the button calls the same onDismiss as the null-content path.
        ActionButton(
            text = stringResource(id = R.string.smi_fallback_message_close_button),
            onClick = onDismiss,
            colors = colors.leaveButtonColors,
            style = FallbackMessageDefaults.defaultTextStyle(),
        )
    }
}

@Preview
@Composable
@ExcludeFromJacocoGeneratedReport
private fun FallbackMessageDialogPreview() {
    SMITheme {
        FallbackMessageDialog(
            content = "# Title\n* Item 1\n* Item 2\n* Item 3\n* Item 4\n* Item 5\nLorem Ipsum lauete.",
            onDismiss = {},
        )
    }
}
