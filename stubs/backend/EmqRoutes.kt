// Stand-in for the quoting service's document endpoints (part of the backend stand-in, not served here):
// POST /emq/quotation/pdf and /emq/quotation/xls turn the posted quote document into a PDF or an XLS file
// that lists the quote's names, answers, rooms and functions. The master data GETs come from data.json.
package backend

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import jxl.Workbook
import jxl.write.Label
import okhttp3.mockwebserver.MockResponse
import okio.Buffer
import java.io.ByteArrayOutputStream

object EmqRoutes {
    fun install(backend: LocalBackend) {
        backend.routes["POST /emq/quotation/pdf"] = { _, body -> file(pdf(lines(body)), "application/pdf") }
        backend.routes["POST /emq/quotation/xls"] = { _, body -> file(xls(lines(body)), "application/vnd.ms-excel") }
    }

    /** "field: value" for every plain value of the document, in document order. */
    private fun lines(body: String): List<String> {
        val out = mutableListOf<String>()
        fun walk(name: String, e: JsonElement) {
            when {
                e.isJsonObject -> for ((k, v) in (e as JsonObject).entrySet()) walk(k, v)
                e.isJsonArray -> e.asJsonArray.forEach { walk(name, it) }
                e.isJsonPrimitive -> out += "$name: ${e.asString}"
            }
        }
        walk("", JsonParser.parseString(body.ifBlank { "{}" }))
        return out
    }

    private fun file(bytes: ByteArray, type: String) =
        MockResponse().setResponseCode(200).setHeader("Content-Type", type).setBody(Buffer().write(bytes))

    /** A one-page PDF (Helvetica) with one line of text per entry. */
    private fun pdf(lines: List<String>): ByteArray {
        val text = StringBuilder("BT /F1 10 Tf 40 800 Td 12 TL\n")
        lines.take(60).forEach { text.append('(').append(it.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)").filter { c -> c.code in 32..126 }).append(") '\n") }
        text.append("ET")
        val objects = listOf(
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
            "<< /Length ${text.length} >>\nstream\n$text\nendstream")
        val out = ByteArrayOutputStream()
        out.write("%PDF-1.4\n".toByteArray())
        val offsets = objects.mapIndexed { i, o -> out.size().also { out.write("${i + 1} 0 obj\n$o\nendobj\n".toByteArray()) } }
        val xref = out.size()
        out.write("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n".toByteArray())
        offsets.forEach { out.write("%010d 00000 n \n".format(it).toByteArray()) }
        out.write("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n".toByteArray())
        return out.toByteArray()
    }

    /** An XLS workbook with one row per entry (field, value). */
    private fun xls(lines: List<String>): ByteArray {
        val out = ByteArrayOutputStream()
        val book = Workbook.createWorkbook(out)
        val sheet = book.createSheet("Quote", 0)
        lines.forEachIndexed { row, line ->
            sheet.addCell(Label(0, row, line.substringBefore(": ")))
            sheet.addCell(Label(1, row, line.substringAfter(": ")))
        }
        book.write()
        book.close()
        return out.toByteArray()
    }
}
