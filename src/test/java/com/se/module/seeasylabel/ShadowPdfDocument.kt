/*
 * A Robolectric shadow for PdfDocument. startPage gives each page a white ARGB bitmap and returns
 * a real Page whose Canvas draws into that bitmap. finishPage and close do nothing. writeTo
 * serialises every started page, in order, as a PDF 1.4 file in which each page is one JPEG image,
 * followed by the cross-reference table and trailer.
 */
package com.se.module.seeasylabel

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.pdf.PdfDocument
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.ByteArrayOutputStream
import java.io.OutputStream

/**
 * Robolectric has no native PDF writer: each page is drawn on a bitmap canvas and written as a
 * JPEG image page of a plain PDF file.
 */
@Implements(PdfDocument::class)
class ShadowPdfDocument {
    /**
     * Pages are kept in the order startPage was called, and writeTo writes them in that order.
     */
    private val pages = mutableListOf<Bitmap>()

    @Implementation
    fun startPage(info: PdfDocument.PageInfo): PdfDocument.Page {
        val bitmap = Bitmap.createBitmap(info.pageWidth, info.pageHeight, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        pages += bitmap
        // Page's constructor is not public, so it is found by its (Canvas, PageInfo) signature and
        // opened by reflection.
        val ctor = PdfDocument.Page::class.java.getDeclaredConstructor(Canvas::class.java, PdfDocument.PageInfo::class.java)
        ctor.isAccessible = true
        return ctor.newInstance(Canvas(bitmap), info)
    }

    @Implementation
    fun finishPage(page: PdfDocument.Page) {}

    @Implementation
    fun close() {}

    @Implementation
    fun writeTo(out: OutputStream) {
        val pdf = ByteArrayOutputStream()
        val offsets = mutableListOf<Int>()
        // obj records each object's byte offset before writing it, and numbers objects 1, 2, 3 and
        // on in call order. This order fixes the numbers used below: 1 is the catalog, 2 is the
        // page tree, and page i has 3+3i, with its contents at 4+3i and its image at 5+3i. For
        // example, the second page, i=1, uses objects 6, 7 and 8.
        fun obj(body: ByteArray) { offsets += pdf.size(); pdf.write("${offsets.size} 0 obj\n".toByteArray()); pdf.write(body); pdf.write("\nendobj\n".toByteArray()) }
        pdf.write("%PDF-1.4\n".toByteArray())
        // The Kids references are computed before the pages are written, using the same 3+3i
        // numbering.
        val kids = pages.indices.joinToString(" ") { "${3 + it * 3} 0 R" }
        obj("<< /Type /Catalog /Pages 2 0 R >>".toByteArray())
        obj("<< /Type /Pages /Kids [$kids] /Count ${pages.size} >>".toByteArray())
        pages.forEachIndexed { i, b ->
            val n = 3 + i * 3
            val jpeg = ByteArrayOutputStream().also { b.compress(Bitmap.CompressFormat.JPEG, 80, it) }.toByteArray()
            // The cm operator scales the image's unit square to the full page, and Do draws the
            // image.
            val draw = "q ${b.width} 0 0 ${b.height} 0 0 cm /Im0 Do Q".toByteArray()
            obj("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 ${b.width} ${b.height}] /Resources << /XObject << /Im0 ${n + 2} 0 R >> >> /Contents ${n + 1} 0 R >>".toByteArray())
            obj("<< /Length ${draw.size} >>\nstream\n".toByteArray() + draw + "\nendstream".toByteArray())
            // DCTDecode lets the JPEG bytes go into the stream as they are, with the DeviceRGB
            // colour space.
            obj(("<< /Type /XObject /Subtype /Image /Width ${b.width} /Height ${b.height} /ColorSpace /DeviceRGB " +
                "/BitsPerComponent 8 /Filter /DCTDecode /Length ${jpeg.size} >>\nstream\n").toByteArray() + jpeg + "\nendstream".toByteArray())
        }
        val xref = pdf.size()
        // Entry 0 is the required free entry, so the table counts one more entry than there are
        // objects.
        pdf.write("xref\n0 ${offsets.size + 1}\n0000000000 65535 f \n".toByteArray())
        // Each entry is a 10-digit zero-padded offset plus "00000 n \n", so every line is exactly
        // 20 bytes.
        offsets.forEach { pdf.write("%010d 00000 n \n".format(it).toByteArray()) }
        // /Root points to object 1, the catalog, and startxref gives the byte offset where the
        // xref table begins.
        pdf.write("trailer\n<< /Size ${offsets.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n".toByteArray())
        out.write(pdf.toByteArray())
        out.flush()
    }
}
