// Stand-in for the quoting service's document endpoints (part of the backend stand-in, not served here):
// POST /emq/quotation/pdf and /emq/quotation/xls turn the posted quote document into a PDF or an XLS file
// that lists the quote's names, answers, rooms and functions; POST /emq/quotation/overview prices the posted
// quote's functions from the range data stored for its country, and a board scope's distribution board from the
// country's board enclosures and components (a per-room component once per room, once for a board alone). The master data GETs come from data.json.
package backend

import com.google.gson.JsonArray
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
        backend.routes["POST /emq/quotation/overview"] = { _, body -> backend.json(overview(backend.store, JsonParser.parseString(body).asJsonObject)) }
    }

    private fun str(o: JsonObject, key: String) = o.get(key)?.takeIf { it.isJsonPrimitive }?.asString

    /** The proposal: each room's functions priced by unit price times quantity, room totals and the quote total. */
    private fun overview(store: Map<String, JsonElement>, doc: JsonObject): JsonObject {
        val country = str(doc, "countryCode") ?: ""
        val language = str(doc, "languageCode") ?: country
        val unitPrices = mutableMapOf<String, Double>()
        (store["/emq/ranges/$country/$language"] as? JsonObject)?.getAsJsonArray("ranges")?.forEach { range ->
            range.asJsonObject.getAsJsonArray("wiringDevices")?.forEach {
                val fn = it.asJsonObject
                unitPrices[str(fn, "functionFixedId") ?: ""] = fn.get("price")?.asDouble ?: 0.0
            }
        }
        val rooms = JsonArray()
        var total = 0.0
        doc.getAsJsonArray("rooms")?.forEach { r ->
            val room = r.asJsonObject
            val roomId = str(room, "room_id")
            val devices = JsonArray()
            var roomTotal = 0.0
            doc.getAsJsonArray("functions")?.map { it.asJsonObject }?.filter { str(it, "room_config_id") == roomId }
                ?.distinctBy { str(it, "functionFixedId") ?: str(it, "function_id") }?.forEach { fn -> // a function's rows (one a unit) each carry its quantity
                val id = str(fn, "functionFixedId") ?: str(fn, "function_id") ?: ""
                val quantity = (str(fn, "function_quantity") ?: str(fn, "quantity") ?: "0").toIntOrNull() ?: 0
                val price = (unitPrices[id] ?: 0.0) * quantity
                roomTotal += price
                devices.add(JsonObject().apply {
                    addProperty("functionFixedId", id); addProperty("functionId", id); addProperty("quantity", quantity); addProperty("price", price)
                })
            }
            total += roomTotal
            rooms.add(JsonObject().apply {
                addProperty("roomFixedId", str(room, "roomFixedId") ?: str(room, "room_type_key")); addProperty("roomNameEn", str(room, "room_desc") ?: str(room, "room_type"))
                addProperty("totalPrice", roomTotal); add("wiringDevices", devices)
            })
        }
        val countryData = store["/emq/countries/$country"] as? JsonObject ?: JsonObject()
        val roomInfo = JsonObject().apply {
            addProperty("wd_disc", "0"); addProperty("wd_labour_disc", "0"); add("rooms", rooms); addProperty("totalPrice", total)
        }
        val proposal = JsonObject().apply {
            addProperty("currencyCode", str(countryData, "currencyCode")); addProperty("currencySign", str(countryData, "currencySign"))
            addProperty("currencyName", str(countryData, "currencyName")); addProperty("currencyVisible", true)
            addProperty("currencyLeft", str(countryData, "currencyLeft") == "true"); addProperty("total_disc", "0")
            addProperty("totalPrice", total); addProperty("restrictedWdWarning", false); add("roomInfo", roomInfo)
        }
        // a board scope (PS: AV_28 board and devices, AV_88 board only) adds the country's board, priced from its enclosures
        if (str(doc.getAsJsonObject("answers") ?: JsonObject(), "PS") in setOf("AV_28", "AV_88")) {
            val board = store["/emq/boards/$country/$language"] as? JsonObject ?: JsonObject()
            val enclosures = board.getAsJsonArray("enclosures") ?: JsonArray()
            // its components: one each, a per-room one (a circuit breaker) once per room of the quote (once without rooms), listed in its product details
            val components = JsonArray()
            board.getAsJsonArray("components")?.forEach { c ->
                val component = c.asJsonObject.deepCopy()
                if (component.remove("perRoom")?.asBoolean == true) {
                    val details = JsonArray()
                    val rooms = doc.getAsJsonArray("rooms")?.map { str(it.asJsonObject, "room_id") }.orEmpty().ifEmpty { listOf(null) } // a board alone: one circuit
                    rooms.forEachIndexed { i, room -> details.add(JsonObject().apply { addProperty("id", room); addProperty("position", "${i + 1}") }) }
                    component.add("productDetails", details)
                    component.addProperty("price", (component.get("price")?.asDouble ?: 0.0) * details.size())
                }
                components.add(component)
            }
            val boardTotal = (enclosures + components).sumOf { it.asJsonObject.get("price")?.asDouble ?: 0.0 }
            proposal.add("distributionBoard", JsonObject().apply {
                addProperty("db_disc", "0"); addProperty("db_labour_disc", "0"); addProperty("totalPrice", boardTotal)
                add("enclosures", enclosures); add("components", components)
            })
            proposal.addProperty("totalPrice", total + boardTotal)
        }
        return JsonObject().apply { add("proposal", proposal) }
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
    fun xls(lines: List<String>): ByteArray {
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
