// Stand-in for the in-app messaging SDK's image loading (the SDK is not served here): one coil image loader that
// also draws PDF pages, and the markdown image transformer (images in markdown load through coil).
package com.salesforce.android.smi.ui.internal.common.domain.imageLoader

import android.content.Context
import androidx.compose.runtime.Composable
import coil3.ImageLoader
import coil3.compose.rememberAsyncImagePainter
import com.mikepenz.markdown.model.ImageData
import com.mikepenz.markdown.model.ImageTransformer
import com.salesforce.android.smi.ui.internal.common.domain.imageLoader.pdf.PdfPageFetcher

private var loader: ImageLoader? = null

@JvmName("imageLoaderOf")
fun getImageLoader(context: Context): ImageLoader = context.getImageLoader()

fun Context.getImageLoader(): ImageLoader = loader ?: ImageLoader.Builder(applicationContext)
    .components { add(PdfPageFetcher.Factory) }.build().also { loader = it }

object MarkdownImageTransformer : ImageTransformer {
    @Composable
    override fun transform(link: String): ImageData = ImageData(rememberAsyncImagePainter(link))
}
