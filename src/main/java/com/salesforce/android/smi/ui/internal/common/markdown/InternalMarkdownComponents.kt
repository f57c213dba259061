/*
 * Builds MarkdownComponents sets for the mikepenz markdown renderer and dispatches intellij
 * markdown AST nodes to them. internalMarkdownComponents sends every custom element to
 * handleElement. internalLocalMarkdownComponents starts from CurrentComponentsBridge and maps most
 * block types onto its text composable. It keeps paragraph and custom as they are and makes
 * end-of-line draw nothing. handleElement picks a component by node type, taking it from
 * LocalMarkdownComponents at composition time. Unmatched nodes are walked child by child.
 */
package com.salesforce.android.smi.ui.internal.common.markdown

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.mikepenz.markdown.compose.LocalMarkdownComponents
import com.mikepenz.markdown.compose.LocalMarkdownPadding
import com.mikepenz.markdown.compose.LocalMarkdownTypography
import com.mikepenz.markdown.compose.components.CurrentComponentsBridge
import com.mikepenz.markdown.compose.components.MarkdownComponentModel
import com.mikepenz.markdown.compose.components.MarkdownComponents
import com.mikepenz.markdown.compose.components.markdownComponents
import org.intellij.markdown.MarkdownElementTypes
import org.intellij.markdown.MarkdownTokenTypes
import org.intellij.markdown.ast.ASTNode

/**
 * The Boolean from handleElement is discarded here. include takes its default of true, so every
 * custom element is preceded by a block-padding spacer.
 */
internal fun internalMarkdownComponents(): MarkdownComponents = markdownComponents(
    custom = { _, model ->
        handleElement(model)
    },
)

internal fun internalLocalMarkdownComponents(): MarkdownComponents {
    // Headings, lists, code, quotes, images and rules all reuse the bridge's text composable, so
    // in this set they render through the same composable as plain text.
    val current = CurrentComponentsBridge
    return markdownComponents(
        text = current.text,
        eol = ignoredMarkDownComponent,
        codeFence = current.text,
        codeBlock = current.text,
        heading1 = current.text,
        heading2 = current.text,
        heading3 = current.text,
        heading4 = current.text,
        heading5 = current.text,
        heading6 = current.text,
        setextHeading1 = current.text,
        setextHeading2 = current.text,
        blockQuote = current.text,
        paragraph = current.paragraph,
        orderedList = current.text,
        unorderedList = current.text,
        image = current.text,
        horizontalRule = current.text,
        custom = current.custom,
    )
}

// Renders nothing; used for end-of-line elements.
private val ignoredMarkDownComponent: @Composable (MarkdownComponentModel) -> Unit = {}

/**
 * The component set comes from LocalMarkdownComponents at this call site, not from the set that
 * invoked the custom callback, so results follow whatever the composition currently provides.
 */
@Composable
internal fun handleElement(
    model: MarkdownComponentModel,
    include: Boolean = true,
): Boolean = handleElement(
    node = model.node,
    components = LocalMarkdownComponents.current,
    content = model.content,
    include = include,
)

@Composable
private fun handleElement(
    node: ASTNode,
    components: MarkdownComponents,
    content: String,
    include: Boolean = true,
): Boolean {
    // The same content string is passed unchanged to every node and child. Components therefore
    // receive the whole source together with the node being drawn.
    val model = MarkdownComponentModel(
        content = content,
        node = node,
        typography = LocalMarkdownTypography.current,
    )
    // The spacer is emitted before the type check, so unmatched nodes also get one. Each recursive
    // call adds its own spacer too. For example, an unmatched node with two TEXT children and
    // include true emits three spacers: one for the parent and one for each child.
    if (include) {
        Spacer(modifier = Modifier.height(LocalMarkdownPadding.current.block))
    }
    var handled = false
    when (node.type) {
        MarkdownTokenTypes.TEXT -> {
            components.text(model)
            handled = true
        }

        MarkdownTokenTypes.EOL -> {
            components.eol(model)
            handled = true
        }

        MarkdownElementTypes.CODE_FENCE -> {
            components.codeFence(model)
            handled = true
        }

        MarkdownElementTypes.CODE_BLOCK -> {
            components.codeBlock(model)
            handled = true
        }

        MarkdownElementTypes.ATX_1 -> {
            components.heading1(model)
            handled = true
        }

        MarkdownElementTypes.ATX_2 -> {
            components.heading2(model)
            handled = true
        }

        MarkdownElementTypes.ATX_3 -> {
            components.heading3(model)
            handled = true
        }

        MarkdownElementTypes.ATX_4 -> {
            components.heading4(model)
            handled = true
        }

        MarkdownElementTypes.ATX_5 -> {
            components.heading5(model)
            handled = true
        }

        MarkdownElementTypes.ATX_6 -> {
            components.heading6(model)
            handled = true
        }

        MarkdownElementTypes.SETEXT_1 -> {
            components.setextHeading1(model)
            handled = true
        }

        MarkdownElementTypes.SETEXT_2 -> {
            components.setextHeading2(model)
            handled = true
        }

        MarkdownElementTypes.BLOCK_QUOTE -> {
            components.blockQuote(model)
            handled = true
        }

        MarkdownElementTypes.PARAGRAPH -> {
            components.paragraph(model)
            handled = true
        }

        MarkdownElementTypes.ORDERED_LIST -> {
            components.orderedList(model)
            handled = true
        }

        MarkdownElementTypes.UNORDERED_LIST -> {
            components.unorderedList(model)
            handled = true
        }

        MarkdownElementTypes.IMAGE -> {
            components.image(model)
            handled = true
        }

        // Link definitions are drawn through the text component, not skipped.
        MarkdownElementTypes.LINK_DEFINITION -> {
            components.text(model)
            handled = true
        }

        MarkdownTokenTypes.HORIZONTAL_RULE -> {
            components.horizontalRule(model)
            handled = true
        }

    }

    // Only unmatched nodes descend into their children. A matched node's children are left to its
    // component.
    if (!handled) {
        node.children.forEach { child ->
            handleElement(
                node = child,
                components = components,
                content = content,
                include = include,
            )
        }
    }
    // The result describes only this node. An unmatched node whose children were all handled still
    // returns false.
    return handled
}
