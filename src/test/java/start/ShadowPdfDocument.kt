package start

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.pdf.PdfDocument
import java.io.ByteArrayOutputStream
import java.io.OutputStream
import java.util.zip.DeflaterOutputStream
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.config.ConfigurationRegistry

/** The device's part: a stand-in for the platform's native PDF writer (Robolectric has none; AppStart and the tests register it): each page is kept as the app drew it, a bitmap of the page's size, and written as the image of its PDF page. */
@Implements(PdfDocument::class)
class ShadowPdfDocument {
    private val pages = mutableListOf<Bitmap>()

    @Implementation protected fun nativeCreateDocument(): Long = 1L
    @Implementation protected fun nativeFinishPage(document: Long) { pages += drawing!! }
    @Implementation protected fun nativeClose(document: Long) {}
    @Implementation protected fun nativeWriteTo(document: Long, out: OutputStream, chunk: ByteArray) = out.write(pdf(pages))

    companion object {
        /** The bitmap the page being drawn draws on. */
        private var drawing: Bitmap? = null

        /** A page's canvas: with the device's real graphics, one drawing on a bitmap of the page's size; else a placeholder (drawing is shadowed, the page stays blank). */
        @JvmStatic @Implementation
        protected fun nativeStartPage(document: Long, width: Int, height: Int, left: Int, top: Int, right: Int, bottom: Int): Long {
            val page = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { drawing = it }
            return if (ConfigurationRegistry.get(GraphicsMode.Mode::class.java) != GraphicsMode.Mode.NATIVE) 1L
            else Canvas::class.java.getDeclaredMethod("nInitRaster", Long::class.javaPrimitiveType).apply { isAccessible = true }.invoke(null, page.nativeInstance) as Long
        }

        /** A PDF of the pages, each one image XObject filling its page. */
        private fun pdf(pages: List<Bitmap>): ByteArray {
            val out = ByteArrayOutputStream()
            val offsets = mutableListOf<Int>()
            fun obj(dictionary: String, stream: ByteArray? = null) {
                offsets += out.size()
                out.write("${offsets.size} 0 obj\n$dictionary\n".toByteArray(Charsets.ISO_8859_1))
                if (stream != null) out.write("stream\n".toByteArray() + stream + "\nendstream\n".toByteArray())
                out.write("endobj\n".toByteArray())
            }
            out.write("%PDF-1.4\n".toByteArray())
            obj("<< /Type /Catalog /Pages 2 0 R >>")
            obj("<< /Type /Pages /Kids [${pages.indices.joinToString(" ") { "${3 + 3 * it} 0 R" }}] /Count ${pages.size} >>")
            pages.forEachIndexed { i, page ->
                val (w, h, n) = Triple(page.width, page.height, 3 + 3 * i)
                obj("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 $w $h] /Resources << /XObject << /Page ${n + 2} 0 R >> >> /Contents ${n + 1} 0 R >>")
                val draw = "q $w 0 0 $h 0 0 cm /Page Do Q".toByteArray()
                obj("<< /Length ${draw.size} >>", draw)
                val image = rgb(page)
                obj("<< /Type /XObject /Subtype /Image /Width $w /Height $h /ColorSpace /DeviceRGB /BitsPerComponent 8 /Filter /FlateDecode /Length ${image.size} >>", image)
            }
            val xref = out.size()
            out.write(("xref\n0 ${offsets.size + 1}\n0000000000 65535 f \n" + offsets.joinToString("") { "%010d 00000 n \n".format(it) } +
                "trailer\n<< /Size ${offsets.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n").toByteArray())
            return out.toByteArray()
        }

        /** The page's pixels, top row first, as RGB on the white paper (what the app left transparent is the paper), deflated. */
        private fun rgb(page: Bitmap): ByteArray {
            val pixels = IntArray(page.width * page.height).also { page.getPixels(it, 0, page.width, 0, 0, page.width, page.height) }
            val bytes = ByteArray(pixels.size * 3)
            pixels.forEachIndexed { i, p ->
                val a = p ushr 24
                for (c in 0..2) bytes[3 * i + c] = (((p shr (16 - 8 * c) and 0xff) * a + 255 * (255 - a)) / 255).toByte()
            }
            return ByteArrayOutputStream().also { z -> DeflaterOutputStream(z).use { it.write(bytes) } }.toByteArray()
        }
    }
}
