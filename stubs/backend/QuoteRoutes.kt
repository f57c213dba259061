// Part of the backend stand-in (see LocalBackend.kt): the quote portal's quote call for seequotev2.
// POST /edesign/{country}/quote answers the quote the request describes: the project it sends
// (ProjectSettings) or, for a new quote, the country's template (/edesign/{country}/quote-template in
// data.json), with the dwelling selection of the request applied; the result is kept under
// /edesign/{country}/quotes. POST /edesign/{country}/quote/migrate takes an old quote (sent as a JSON
// string) and answers it with the template's electrical context when it has none. POST /edesign/document
// answers a one-page PDF naming the project and its devices (documentType 2, the spreadsheet, as CSV text).
// Backend v2 (/v2/..., France): master data, the locale file, a new quote's default data and its VDI devices.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser

fun LocalBackend.addQuoteRoutes(countries: List<String> = listOf("de")) {
    for (country in countries) routes["POST /edesign/$country/quote"] = { _, body ->
        val req = (if (body.isBlank()) JsonObject() else JsonParser.parseString(body)) as? JsonObject ?: JsonObject()
        val quote = (req.get("ProjectSettings") as? JsonObject)?.deepCopy()
            ?: (store["/edesign/$country/quote-template"] as? JsonObject)?.deepCopy() ?: JsonObject()
        (req.get("DwellingSelectionChanged") as? JsonObject)?.let { change ->
            val sel = quote.getAsJsonObject("userDwellingSelection") ?: JsonObject().also { quote.add("userDwellingSelection", it) }
            change.get("DwellingTypeId")?.takeUnless { it.isJsonNull }?.let { sel.add("dwellingTypeId", it) }
            change.get("DwellingSizeId")?.takeUnless { it.isJsonNull }?.let { sel.add("dwellingSizeId", it) }
        }
        applyRoomAndDeviceChanges(quote, req, store["/edesign/$country/product-catalog"] as? JsonObject ?: JsonObject())
        val saved = store.getOrPut("/edesign/$country/quotes") { com.google.gson.JsonArray() } as com.google.gson.JsonArray
        saved.add(quote)
        json(quote)
    }
    for (country in countries) routes["POST /edesign/$country/quote/migrate"] = { _, body ->
        var sent = if (body.isBlank()) JsonObject() else JsonParser.parseString(body)
        if (sent.isJsonPrimitive) sent = JsonParser.parseString(sent.asString)
        val quote = (sent as? JsonObject)?.deepCopy() ?: JsonObject()
        val context = quote.get("userElectricalContextSelections")
        if (context == null || context.isJsonNull || context.asJsonArray.isEmpty) {
            (store["/edesign/$country/quote-template"] as? JsonObject)?.get("userElectricalContextSelections")
                ?.let { quote.add("userElectricalContextSelections", it.deepCopy()) }
        }
        json(quote)
    }
    // The switchboard questions: the catalog's FD questions.
    for (country in countries) routes["POST /edesign/$country/fd-questions"] = { _, _ ->
        json(JsonArray().apply { (store["/edesign/$country/product-catalog"] as? JsonObject)?.getAsJsonArray("fdQuestions")?.filter { it.asJsonObject.get("isFD")?.asInt == 1 }?.forEach { add(it) } })
    }
    // The portal takes the country code in either case: the app hands the module the user's code ("DE").
    for (country in countries) {
        val upper = country.uppercase()
        routes["GET /edesign/$upper/product-catalog"] = { _, _ -> store["/edesign/$country/product-catalog"]?.let { json(it) } ?: notFound() }
        for (path in listOf("quote", "quote/migrate", "fd-questions")) routes["POST /edesign/$upper/$path"] = { r, b -> routes.getValue("POST /edesign/$country/$path")(r, b) }
    }
    // Backend v2 (France): the country's master data, the locale file in Base64, a new quote's default data and the
    // communication-box devices of the VDI answers (the master data's groupings of the answered options).
    routes["GET /v2/*/master-data"] = { r, _ -> store["/v2/${r.requestUrl!!.pathSegments[1].lowercase()}/master-data"]?.let { json(it) } ?: notFound() }
    routes["GET /v2/locale"] = { r, _ ->
        val language = r.requestUrl!!.queryParameter("language").orEmpty()
        val file = "$language-${language.uppercase()}.json"
        store["/assets/i18n/$file"]?.let { json(JsonObject().apply { addProperty("fileName", file); addProperty("fileContentInBase64Format", java.util.Base64.getEncoder().encodeToString(it.toString().toByteArray())) }) } ?: notFound()
    }
    routes["POST /v2/default-data"] = { _, body ->
        store["/v2/${JsonParser.parseString(body).asJsonObject.get("countryCode")?.asString?.lowercase()}/default-data"]?.let { json(it.deepCopy()) } ?: notFound()
    }
    routes["POST /v2/vdi"] = { _, body ->
        val req = JsonParser.parseString(body).asJsonObject
        val options = req.getAsJsonArray("currentSelectedQuestions")?.map { it.asJsonObject.get("optionId").asInt }.orEmpty()
        val master = (store["/v2/${req.get("countryCode")?.asString}/master-data"] as? JsonObject)?.getAsJsonObject("masterData") ?: JsonObject()
        val prices = master.getAsJsonArray("products")?.associate { it.asJsonObject.get("productId").asInt to it.asJsonObject.get("price")?.asString?.toDoubleOrNull() }.orEmpty()
        json(JsonObject().apply { add("vdiDevices", JsonArray().apply {
            master.getAsJsonArray("productGrouping")?.map { it.asJsonObject }?.filter { it.get("optionId")?.asInt in options }?.forEach { g ->
                add(JsonObject().apply { add("productId", g.get("productId")); add("reference", g.get("reference")); add("quantity", g.get("quantity")); addProperty("price", prices[g.get("productId").asInt]) })
            }
        }) })
    }
    routes["POST /edesign/document"] = { _, body ->
        val req = (if (body.isBlank()) JsonObject() else JsonParser.parseString(body)) as? JsonObject ?: JsonObject()
        val project = req.getAsJsonObject("project") ?: JsonObject()
        val name = project.get("projectName")?.takeUnless { it.isJsonNull }?.asString ?: "Quote"
        val devices = project.getAsJsonArray("allDevices")?.map { d -> d.asJsonObject.get("productId")?.asString ?: "" } ?: emptyList()
        val lines = listOf(name) + devices.map { "Device $it" }
        if (req.get("DocumentType")?.asInt == 2) okhttp3.mockwebserver.MockResponse().setBody(lines.joinToString("\n"))
        else okhttp3.mockwebserver.MockResponse().setHeader("Content-Type", "application/pdf").setBody(onePagePdf(lines))
    }
}

/** A minimal valid PDF with one page showing [lines] in Helvetica (also the messaging transcript). */
internal fun onePagePdf(lines: List<String>): String {
    val text = lines.mapIndexed { i, l -> "BT /F1 12 Tf 50 ${780 - 16 * i} Td (${l.replace("\\", "").replace("(", "").replace(")", "")}) Tj ET" }.joinToString("\n")
    val objects = listOf("<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
        "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
        "<< /Length ${text.length} >>\nstream\n$text\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>")
    val out = StringBuilder("%PDF-1.4\n")
    val offsets = objects.mapIndexed { i, o -> out.length.also { out.append("${i + 1} 0 obj\n$o\nendobj\n") } }
    val xref = out.length
    out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
    offsets.forEach { out.append(String.format("%010d 00000 n \n", it)) }
    out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
    return out.toString()
}

/**
 * RoomChanged type 1 adds a room of the catalog's type with its associated devices (smart home on adds the "Hub" room), 2
 * deletes the room and its devices, 3 renames it, 4 copies it with its devices; a device change sets its count in the
 * room; a scope's ConfigurationCheckChanged (1 on, 2 off) sets its check; FD and Wiser answers replace the question's selection;
 * a scope's discount is applied; added BOM entries (labour, others) get an id, a modified one takes its quantity or (change type 3) goes.
 */
private fun applyRoomAndDeviceChanges(quote: JsonObject, req: JsonObject, catalog: JsonObject) {
    val rooms = quote.getAsJsonObject("userDwellingSelection")?.getAsJsonObject("userDwelling")?.getAsJsonArray("userDwellingRooms") ?: return
    val devices = quote.getAsJsonArray("allDevices") ?: JsonArray().also { quote.add("allDevices", it) }
    fun device(product: Int, room: Int) = JsonObject().apply { addProperty("productId", product); addProperty("userDwellingRoomId", room) }
    fun addRoom(type: Int) {
        val id = (rooms.maxOfOrNull { it.asJsonObject.get("userDwellingRoomId").asInt } ?: 0) + 1
        val name = catalog.getAsJsonArray("dwellingRoomTypes")?.map { it.asJsonObject }?.firstOrNull { it.get("dwellingRoomTypeId").asInt == type }?.get("name")?.asString ?: "Room"
        rooms.add(JsonObject().apply { addProperty("userDwellingRoomId", id); addProperty("dwellingRoomTypeId", type); addProperty("name", name); addProperty("quantity", 1) })
        catalog.getAsJsonArray("dwellingroomProductAssociation")?.map { it.asJsonObject }?.filter { it.get("drtId").asInt == type }
            ?.forEach { a -> repeat(a.get("qty").asInt) { devices.add(device(a.get("pId").asInt, id)) } }
    }
    req.getAsJsonArray("RoomChanged")?.map { it.asJsonObject }?.forEach { change ->
        val room = rooms.map { it.asJsonObject }.firstOrNull { it.get("userDwellingRoomId").asInt == change.get("UserDwellingRoomId")?.asInt }
        when (change.get("RoomChangeType")?.asInt) {
            1 -> addRoom(change.get("DwellingRoomId").asInt)
            2 -> room?.let { r -> rooms.remove(r); devices.removeAll { it.asJsonObject.get("userDwellingRoomId").asInt == r.get("userDwellingRoomId").asInt } }
            3 -> room?.addProperty("name", change.get("RoomName").asString)
            4 -> room?.let { r ->
                val id = rooms.maxOf { it.asJsonObject.get("userDwellingRoomId").asInt } + 1
                devices.filter { it.asJsonObject.get("userDwellingRoomId").asInt == r.get("userDwellingRoomId").asInt }.toList()
                    .forEach { devices.add(it.asJsonObject.deepCopy().apply { addProperty("userDwellingRoomId", id) }) }
                rooms.add(r.deepCopy().apply { addProperty("userDwellingRoomId", id) })
            }
        }
    }
    // Smart home on: the dwelling gets its hub room.
    if (req.get("Wiser_ConfigurationCheckChanged")?.asInt == 1 && rooms.none { it.asJsonObject.get("name").asString == "Hub" }) {
        catalog.getAsJsonArray("dwellingRoomTypes")?.map { it.asJsonObject }?.firstOrNull { it.get("name").asString == "Hub" }?.let { addRoom(it.get("dwellingRoomTypeId").asInt) }
    }
    listOf("wd", "fd", "vdi", "ws").zip(listOf("WD", "FD", "VDI", "Wiser")).forEach { (scope, key) ->
        req.get("${key}_ConfigurationCheckChanged")?.let { quote.addProperty("${scope}ConfigurationCheck", it.asInt == 1) }
    }
    val context = quote.getAsJsonArray("userElectricalContextSelections") ?: JsonArray().also { quote.add("userElectricalContextSelections", it) }
    listOf("NewFDAnswers", "NewWiserAnswers").flatMap { req.getAsJsonArray(it)?.map { a -> a.asJsonObject } ?: emptyList() }.forEach { answer ->
        context.removeAll { it.asJsonObject.get("questionId")?.asInt == answer.get("QuestionId").asInt }
        context.add(JsonObject().apply { add("questionId", answer.get("QuestionId")); add("optionId", answer.get("OptionId")); add("roomId", answer.get("RoomId")) })
    }
    req.getAsJsonArray("DiscountAdded")?.map { it.asJsonObject }?.forEach { d ->
        val key = mapOf(1 to "fD", 2 to "wD", 3 to "wS", 4 to "vdI")[d.get("ProductScopeId").asInt] ?: return@forEach
        (quote.getAsJsonObject("discountApplied") ?: JsonObject().also { quote.add("discountApplied", it) }).add("${key}_DiscountApplied", d.get("DiscountPercentage"))
    }
    val bom = quote.getAsJsonArray("additionalBomEntries") ?: JsonArray().also { quote.add("additionalBomEntries", it) }
    req.getAsJsonArray("AdditionalBomEntriesAdded")?.forEach { bom.add(it.asJsonObject.deepCopy().apply { addProperty("additionalBOMEntryId", (bom.maxOfOrNull { e -> e.asJsonObject.get("additionalBOMEntryId").asInt } ?: 0) + 1) }) }
    req.getAsJsonArray("AdditionalBomEntriesModified")?.map { it.asJsonObject }?.forEach { change ->
        val entry = bom.firstOrNull { it.asJsonObject.get("additionalBOMEntryId").asInt == change.get("AdditionalBomId")?.asInt } ?: return@forEach
        if (change.get("DeviceChangeType")?.asInt == 3) bom.remove(entry) else change.get("Quantity")?.let { entry.asJsonObject.add("quantity", it) }
    }
    for (key in listOf("WDDeviceChanged", "WiserDeviceChanged")) req.getAsJsonArray(key)?.map { it.asJsonObject }?.forEach { change ->
        val details = change.getAsJsonObject("DeviceDetails")
        val product = details?.get("productId")?.asInt ?: change.getAsJsonObject("ProductDetails")?.get("ProductId")?.asInt ?: return@forEach
        val room = details?.get("userDwellingRoomId")?.asInt ?: change.get("RoomId")?.takeUnless { it.isJsonNull }?.asInt ?: return@forEach
        val option = details?.get("optionId") ?: change.get("OptionId")
        devices.removeAll { it.asJsonObject.let { d -> d.get("productId").asInt == product && d.get("userDwellingRoomId").asInt == room } }
        repeat(if (change.get("DeviceChangeType")?.asInt == 3) 0 else change.get("Quantity")?.asInt ?: 0) { devices.add(device(product, room).apply { option?.let { add("optionId", it) } }) }
    }
}
