package start

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.pdf.PdfDocument
import java.io.OutputStream
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.config.ConfigurationRegistry

/** The device's part: a stand-in for the platform's native PDF writer (Robolectric has none; AppStart and the tests register it): the pages are counted, not kept, and written as a one-page PDF naming their count. */
@Implements(PdfDocument::class)
class ShadowPdfDocument {
    private var pages = 0

    @Implementation protected fun nativeCreateDocument(): Long = 1L
    @Implementation protected fun nativeFinishPage(document: Long) { pages++ }
    @Implementation protected fun nativeClose(document: Long) {}
    @Implementation protected fun nativeWriteTo(document: Long, out: OutputStream, chunk: ByteArray) =
        out.write(backend.onePagePdf(listOf("$pages pages")).toByteArray(Charsets.ISO_8859_1))

    companion object {
        /** The bitmaps the pages draw on with the device's real graphics (kept while their canvases draw). */
        private val drawn = mutableListOf<Bitmap>()

        /** A page's canvas: with the device's real graphics, one drawing on a bitmap of the page's size; else a placeholder (drawing is shadowed). */
        @JvmStatic @Implementation
        protected fun nativeStartPage(document: Long, width: Int, height: Int, left: Int, top: Int, right: Int, bottom: Int): Long =
            if (ConfigurationRegistry.get(GraphicsMode.Mode::class.java) != GraphicsMode.Mode.NATIVE) 1L
            else Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { drawn += it }.let { page ->
                Canvas::class.java.getDeclaredMethod("nInitRaster", Long::class.javaPrimitiveType).apply { isAccessible = true }.invoke(null, page.nativeInstance) as Long
            }
    }
}
