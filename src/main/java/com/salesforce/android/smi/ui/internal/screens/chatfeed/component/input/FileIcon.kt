/*
 * Draws one file-type icon in the chat feed input from a MIME type string. The string is resolved
 * to a SupportedFileType, and that type picks both the painter from the theme icons and the
 * branding colour used for its tint. Every branch shares the caller's modifier and content
 * description, so only the image and the colour change.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.input

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintable
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.SupportedFileType
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons

/**
 * This must run inside a composition, because each branch reads the MaterialTheme icons and
 * branding extensions.
 */
@Composable
internal fun FileIcon(
    modifier: Modifier,
    mimeType: String,
    contentDescription: String,
) {
    // Any value from fromValue other than the five listed types goes to the else branch, including
    // whatever it returns for an unmatched string. A new SupportedFileType entry without its own
    // branch here draws the placeholder.
    when (SupportedFileType.fromValue(mimeType)) {
        // Each branch passes the same painter to Icon and to tintable, so the tint is decided for
        // the image actually drawn. For example, a CSV result pairs fileCsv with the fileIconCsv
        // brand colour.
        SupportedFileType.CSV -> Icon(
            painter = MaterialTheme.icons.fileCsv,
            contentDescription = contentDescription,
            modifier = modifier,
            tint = tintable(MaterialTheme.branding.chatFeed.fileIconCsv, MaterialTheme.icons.fileCsv),
        )
        SupportedFileType.TEXT -> Icon(
            painter = MaterialTheme.icons.fileTxt,
            contentDescription = contentDescription,
            modifier = modifier,
            tint = tintable(MaterialTheme.branding.chatFeed.fileIconTxt, MaterialTheme.icons.fileTxt),
        )
        SupportedFileType.EXCEL -> Icon(
            painter = MaterialTheme.icons.fileExcel,
            contentDescription = contentDescription,
            modifier = modifier,
            tint = tintable(MaterialTheme.branding.chatFeed.fileIconXls, MaterialTheme.icons.fileExcel),
        )
        SupportedFileType.WORD -> Icon(
            painter = MaterialTheme.icons.fileWord,
            contentDescription = contentDescription,
            modifier = modifier,
            tint = tintable(MaterialTheme.branding.chatFeed.fileIconWord, MaterialTheme.icons.fileWord),
        )
        SupportedFileType.XML -> Icon(
            painter = MaterialTheme.icons.fileXml,
            contentDescription = contentDescription,
            modifier = modifier,
            tint = tintable(MaterialTheme.branding.chatFeed.fileIconXml, MaterialTheme.icons.fileXml),
        )
        // Unknown or unsupported MIME types fall back to the placeholder image
        else -> Icon(
            painter = MaterialTheme.icons.placeholderImage,
            contentDescription = contentDescription,
            modifier = modifier,
            tint = tintable(MaterialTheme.branding.chatFeed.placeholderBackground, MaterialTheme.icons.placeholderImage),
        )
    }
}
