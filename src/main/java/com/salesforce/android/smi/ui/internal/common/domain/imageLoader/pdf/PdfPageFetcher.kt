/*
 * Implements a Coil fetcher for PdfPageReference data, with a companion factory that makes one
 * fetcher per request. The fetcher asks the context extension renderPdfPage for a drawable sized
 * to the request's target size. It returns null when that gives no drawable; otherwise it wraps
 * the drawable in an ImageFetchResult.
 */
package com.salesforce.android.smi.ui.internal.common.domain.imageLoader.pdf

import coil3.ImageLoader
import coil3.asImage
import coil3.decode.DataSource
import coil3.fetch.FetchResult
import coil3.fetch.Fetcher
import coil3.fetch.ImageFetchResult
import coil3.request.Options
import com.salesforce.android.smi.ui.internal.common.domain.extensions.renderPdfPage

internal class PdfPageFetcher(
    private val page: PdfPageReference,
    private val options: Options,
) : Fetcher {
    override suspend fun fetch(): FetchResult? {
        val drawable = options.context.renderPdfPage(page, options.size)
        // A null drawable gives a null result. isSampled is true because the page is drawn at
        // options.size rather than at some full resolution.
        return drawable?.asImage()?.let { imageDrawable ->
            ImageFetchResult(
                image = imageDrawable,
                isSampled = true,
                dataSource = DataSource.DISK,
            )
        }
    }

    companion object Factory : Fetcher.Factory<PdfPageReference> {
        override fun create(
            data: PdfPageReference,
            options: Options,
            imageLoader: ImageLoader,
        ): Fetcher {
            return PdfPageFetcher(
                page = data,
                options = options,
            )
        }
    }
}
