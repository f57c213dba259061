/*
 * Renders a markdown string in Compose through the Markdown library with the GitHub-flavoured
 * parser, styled to match the surrounding text. MarkdownRoot picks colors and components based on
 * whether the message is local, then hands everything to DefaultMarkdownRoot. DefaultMarkdownRoot
 * maps headings to Material typography, uses the ambient text style for body text, and routes
 * images through MarkdownImageTransformer. A preview renders sample markdown inside the app theme.
 */
package com.salesforce.android.smi.ui.internal.common.markdown

import androidx.compose.foundation.background
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter

import com.mikepenz.markdown.compose.Markdown
import com.mikepenz.markdown.compose.components.MarkdownComponents
import com.mikepenz.markdown.m3.markdownColor
import com.mikepenz.markdown.m3.markdownTypography
import com.mikepenz.markdown.model.MarkdownAnnotator
import com.mikepenz.markdown.model.MarkdownColors
import com.salesforce.android.smi.ui.internal.common.domain.imageLoader.MarkdownImageTransformer
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.common.preview.MarkdownPreviewTestData
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding

import org.intellij.markdown.flavours.gfm.GFMFlavourDescriptor

/**
 * An internal markdown renderer that uses the [Markdown] composable with the custom [MarkdownComponents].
 *
 * Many of the parameters of [Markdown] are overridable, IE rendering differently if a message is "local".
 */
@Composable
internal fun MarkdownRoot(
    modifier: Modifier = Modifier,
    content: String,
    isLocal: Boolean,
) {
    // Both branches take the text color from this ambient style, so markdown text matches whatever
    // style the caller's bubble provides.
    val textStyle = LocalTextStyle.current

    // A local message uses its own text color for code backgrounds at 10% alpha and for dividers,
    // plus local-specific components. For example, opaque white text gives a white code background
    // at alpha 0.1.
    if (isLocal) {
        DefaultMarkdownRoot(
            content = content,
            colors = markdownColor(
                text = textStyle.color,
                codeBackground = textStyle.color.copy(alpha = 0.1f),
                dividerColor = textStyle.color,
            ),
            components = internalLocalMarkdownComponents(),
            modifier = modifier,
        )
    } else {
        // A received message takes code background and divider colors from branding, and passes no
        // components, so the default internalMarkdownComponents and annotator apply.
        DefaultMarkdownRoot(
            content = content,
            colors = markdownColor(
                text = textStyle.color,
                codeBackground = MaterialTheme.branding.chatFeed.receivedMarkdownCodeBackground,
                dividerColor = MaterialTheme.branding.chatFeed.receivedMarkdownHorizontalRule,
            ),
            modifier = modifier,
        )
    }
}

/**
 * An internal markdown renderer that uses the [Markdown] composable with the custom [MarkdownComponents].
 *
 * Many of the parameters of [Markdown] are overridable.
 */
@Composable
internal fun DefaultMarkdownRoot(
    modifier: Modifier = Modifier,
    content: String,
    textStyle: TextStyle = LocalTextStyle.current,
    colors: MarkdownColors = markdownColor(
        text = textStyle.color,
        codeBackground = Color.Unspecified,
        dividerColor = textStyle.color,
    ),
    annotator: MarkdownAnnotator = internalMarkdownAnnotator(),
    components: MarkdownComponents = internalMarkdownComponents(),
) {
    // The default colors argument above reads the textStyle parameter, so a caller-supplied style
    // also drives the default colors. Links reuse the body style but are semi-bold with no
    // underline.
    Markdown(
        content = content,
        colors = colors,
        typography = markdownTypography(
            h1 = MaterialTheme.typography.headlineLarge,
            h2 = MaterialTheme.typography.headlineMedium,
            h3 = MaterialTheme.typography.headlineSmall,
            h4 = MaterialTheme.typography.titleLarge,
            h5 = MaterialTheme.typography.titleMedium,
            h6 = MaterialTheme.typography.titleSmall,
            paragraph = textStyle,
            text = textStyle,
            list = textStyle,
            ordered = textStyle,
            bullet = textStyle,
            textLink = androidx.compose.ui.text.TextLinkStyles(textStyle.copy(fontWeight = FontWeight.SemiBold, textDecoration = TextDecoration.None).toSpanStyle()),
        ),
        flavour = GFMFlavourDescriptor(),
        imageTransformer = MarkdownImageTransformer,
        annotator = annotator,
        components = components,
        modifier = modifier,
    )
}

/**
 * Kept out of coverage reports; it is run once for each markdown sample from the preview data
 * provider.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
private fun MarkdownRootPreview(
    @PreviewParameter(MarkdownPreviewTestData::class) markdown: String,
) {
    // The theme wrapper is needed because the non-local branch reads MaterialTheme.branding.
    SMITheme {
        // Passing false selects the received-message styling.
        MarkdownRoot(
            Modifier.background(color = Color.White),
            markdown,
            false,
        )
    }
}
