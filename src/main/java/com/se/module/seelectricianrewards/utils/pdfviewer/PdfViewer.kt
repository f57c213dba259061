/*
 * Renders every page of a PDF file to a bitmap on a chosen dispatcher and shows the pages stacked
 * in a scroll view inside a container. The Builder sets zoom, render width and dispatcher. load
 * clears the container, renders in a coroutine of the given scope, then adds one image view per
 * page. The scope must run on the main thread, since views are changed when rendering returns.
 */
package com.se.module.seelectricianrewards.utils.pdfviewer

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import com.se.module.seelectricianrewards.utils.SEElectricianRewardsZoomableImageView
import com.se.module.seelectricianrewards.utils.pdfviewer.utils.PdfPageQuality
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Shows every page of a PDF file, one image under the other, in the given container. */
class PdfViewer private constructor(
    private val container: ViewGroup,
    private val scope: CoroutineScope,
    private val zoomEnabled: Boolean,
    private val quality: PdfPageQuality,
    private val dispatcher: CoroutineDispatcher
) {
    fun load(file: File) {
        val pages = LinearLayout(container.context).apply { orientation = LinearLayout.VERTICAL }
        // Each load replaces the container's views; an earlier load that is still running adds its
        // pages to its own detached layout.
        container.removeAllViews()
        container.addView(ScrollView(container.context).apply { addView(pages) })
        scope.launch {
            val bitmaps = try {
                withContext(dispatcher) { render(file) }
            } catch (e: IOException) {
                return@launch
            } catch (e: SecurityException) {
                return@launch
            }
            bitmaps.forEach { bitmap ->
                val page = if (zoomEnabled) SEElectricianRewardsZoomableImageView(container.context) else ImageView(container.context)
                page.adjustViewBounds = true
                page.setImageBitmap(bitmap)
                pages.addView(page, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            }
        }
    }

    /**
     * use closes each page before the next one opens, since PdfRenderer allows only one open page,
     * and then closes the renderer and the descriptor.
     */
    private fun render(file: File): List<Bitmap> =
        ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY).use { descriptor ->
        PdfRenderer(descriptor).use { renderer ->
            (0 until renderer.pageCount).map { index ->
                renderer.openPage(index).use { page ->
                    val height = quality.width * page.height / page.width
                    // The height keeps the page's ratio using integer division. A 595 × 842 page
                    // at width 1080 gives 1528 and takes 1080 × 1528 × 4 = 6,600,960 bytes, and
                    // all pages stay in memory together.
                    Bitmap.createBitmap(quality.width, height, Bitmap.Config.ARGB_8888).also {
                        // Filled white first, because render leaves transparent page areas
                        // transparent.
                        it.eraseColor(Color.WHITE)
                        page.render(it, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    }
                }
            }
        }
        }

    class Builder(private val container: ViewGroup, private val scope: CoroutineScope) {
        private var zoomEnabled = false
        private var quality = PdfPageQuality.QUALITY_1080
        private var dispatcher: CoroutineDispatcher = Dispatchers.Default

        fun setZoomEnabled(enabled: Boolean) = apply { zoomEnabled = enabled }
        fun quality(quality: PdfPageQuality) = apply { this.quality = quality }
        fun setRenderDispatcher(dispatcher: CoroutineDispatcher) = apply { this.dispatcher = dispatcher }
        fun build() = PdfViewer(container, scope, zoomEnabled, quality, dispatcher)
    }
}
