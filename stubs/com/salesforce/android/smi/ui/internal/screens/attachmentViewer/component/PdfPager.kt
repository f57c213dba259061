// Stand-in for the in-app messaging SDK's PDF viewer (the SDK is not served here): the pages of a PDF file one
// under the other, each drawn through the image loader's PDF page fetcher.
package com.salesforce.android.smi.ui.internal.screens.attachmentViewer.component

import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import coil3.compose.AsyncImage
import com.salesforce.android.smi.ui.internal.common.domain.imageLoader.getImageLoader
import com.salesforce.android.smi.ui.internal.common.domain.imageLoader.pdf.PdfPageReference
import java.io.File

@Composable
fun PdfPager(
    file: File,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    onPdfZoom: (Boolean) -> Unit = {},
    onClick: () -> Unit = {},
    accForPDFPagerItem: String? = null,
) {
    val context = LocalContext.current
    val pages = remember(file) {
        runCatching { ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY).use { PdfRenderer(it).use { r -> r.pageCount } } }.getOrDefault(0)
    }
    LazyColumn(modifier.semantics { contentDescription?.let { this.contentDescription = it } }) {
        items(pages) { index ->
            AsyncImage(
                model = PdfPageReference(file, index), contentDescription = accForPDFPagerItem, imageLoader = context.getImageLoader(),
                modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
            )
        }
    }
}
