// Stand-in for the in-app messaging SDK's markdown annotator (the SDK is not served here): the renderer's default.
package com.salesforce.android.smi.ui.internal.common.markdown

import com.mikepenz.markdown.model.MarkdownAnnotator
import com.mikepenz.markdown.model.markdownAnnotator

internal fun internalMarkdownAnnotator(): MarkdownAnnotator = markdownAnnotator()
