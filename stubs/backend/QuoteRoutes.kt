// Part of the backend stand-in (see LocalBackend.kt): the quote portal's quote call for seequotev2.
// POST /edesign/{country}/quote answers the quote the request describes: the project it sends
// (ProjectSettings) or, for a new quote, the country's template (/edesign/{country}/quote-template in
// data.json), with the dwelling selection of the request applied; the result is kept under
// /edesign/{country}/quotes. POST /edesign/{country}/quote/migrate takes an old quote (sent as a JSON
// string) and answers it with the template's electrical context when it has none. POST /edesign/document
// answers a one-page PDF naming the project and its devices (documentType 2, the spreadsheet, as CSV text).
// Backend v2 (/v2/..., France): master data, the locale file, a new quote's default data and its VDI devices;
// the configuration calls (dwelling, housing style, rooms added, copied or deleted, a room's devices) on the rooms sent,
// the switchboard's save (its final devices), the extra lines (labour, others), its PDF and XLS documents; POST /sc/function-descriptions/{language}/{country}: the master data's descriptions of the sent references.
// GET /assets/images/...: the portal's pictures the module names (product scopes, rooms, styles), each a plain placeholder.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser

fun LocalBackend.addQuoteRoutes(countries: List<String> = listOf("de")) {
    for (depth in 1..3) routes["GET /assets/images" + "/*".repeat(depth)] = { request, _ -> placeholderImage(request.requestUrl!!.encodedPath) }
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
    // Backend v2's configuration calls, on the rooms the app sends (a room's id: its first grouping's userDwellingRoomTypeId,
    // else its room type): the dwelling's rooms as sent (or the defaults), a style's frame colour on every device, a room
    // added with the master data's devices for its type, copied, deleted, and its devices added, removed or set.
    routes["POST /v2/dwelling-config"] = { _, body ->
        val req = JsonParser.parseString(body).asJsonObject
        val defaults = store["/v2/${req.get("countryCode")?.asString?.lowercase()}/default-data"] as? JsonObject ?: JsonObject()
        json(JsonObject().apply {
            add("productListDefaultDevices", (req.get("dwellingRooms") as? JsonArray ?: defaults.getAsJsonArray("productListDefaultDevices") ?: JsonArray()).deepCopy())
            add("smartHomeConfiguration", (req.get("smartHomeConfiguration") as? JsonObject ?: defaults.getAsJsonObject("smartHomeConfiguration") ?: JsonObject()).deepCopy())
            add("connectedEnergyManagementProducts", JsonArray())
        })
    }
    /** A configuration call on the rooms the app sends under [key]: [change] edits them, the answer lists them (or the
     *  [added] room alone) under [answer]. */
    fun rooms(path: String, key: String = "dwellingRooms", answer: String = "dwellingRooms", added: Boolean = false, change: (JsonObject, JsonArray) -> Unit) {
        routes["POST /v2/$path"] = { _, body ->
            val req = JsonParser.parseString(body).asJsonObject
            val rooms = req.getAsJsonArray(key) ?: JsonArray()
            change(req, rooms)
            json(JsonObject().apply { add(answer, if (added) JsonArray().apply { add(rooms.last()) } else rooms) })
        }
    }
    // The switchboard's save: its final devices, the master data's devices of the answered options.
    routes["POST /v2/fd/save"] = { _, body ->
        val req = JsonParser.parseString(body).asJsonObject
        val options = req.getAsJsonArray("currentSelectedQuestions")?.map { it.asJsonObject.get("optionId").asInt }.orEmpty()
        json(JsonObject().apply { add("finalDevices", JsonArray().apply {
            masterData(req).getAsJsonArray("productGrouping")?.map { it.asJsonObject }?.filter { it.get("optionId")?.asInt in options && it.get("optionId").asInt != 0 }?.forEach { g ->
                add(JsonObject().apply { add("deviceID", g.get("productId")); add("productId", g.get("productId")); add("deviceOptionID", g.get("optionId")); addProperty("isOnSwitchboard", 1) })
            }
        }) })
    }
    rooms("housing-room-style") { req, rooms ->
        rooms.forEach { r -> r.asJsonObject.getAsJsonArray("productGrouping")?.forEach { it.asJsonObject.add("colorId", req.get("userSelectedProductFrameColorId")) } }
    }
    rooms("room/add", key = "existingDwellingRoom", answer = "dwellingRoom", added = true) { req, rooms ->
        val master = masterData(req)
        val type = req.get("userSelectedDwellingRoomTypeId").asInt
        val id = newRoomId(rooms)
        rooms.add(JsonObject().apply {
            addProperty("dwellingRoomTypeId", type)
            addProperty("dwellingRoomTypeName", master.getAsJsonArray("dwellingRoomTypes")?.map { it.asJsonObject }?.firstOrNull { it.get("dwellingRoomTypeId").asInt == type }?.get("dwellingRoomTypeName")?.asString ?: "Room")
            add("productGrouping", JsonArray().apply {
                master.getAsJsonArray("productGrouping")?.map { it.asJsonObject }?.filter { it.get("dwellingRoomTypeId").asInt == type }?.forEach { g ->
                    add(g.deepCopy().apply { addProperty("userDwellingRoomTypeId", id); add("rangeId", req.get("userSelectedRangeId")); add("colorId", req.get("userSelectedFrameColorId")) })
                }
            })
            add("productsDetails", productsDetails(master, this.getAsJsonArray("productGrouping")))
            add("roomQuestions", JsonArray()); addProperty("dwellingInstallationTypeId", 1)
        })
    }
    rooms("room/copy") { req, rooms ->
        val id = newRoomId(rooms)
        rooms.firstOrNull { roomId(it.asJsonObject) == req.get("userDwellingRoomTypeId").asInt }?.asJsonObject?.deepCopy()?.let { copy ->
            copy.getAsJsonArray("productGrouping")?.forEach { it.asJsonObject.addProperty("userDwellingRoomTypeId", id) }
            rooms.add(copy)
        }
    }
    rooms("room/delete") { req, rooms -> rooms.firstOrNull { roomId(it.asJsonObject) == req.get("userDwellingRoomId").asInt }?.let { rooms.remove(it) } }
    rooms("room/devices") { req, rooms ->
        val master = masterData(req)
        val roomIdSent = req.get("userDwellingRoomTypeId").asInt
        rooms.map { it.asJsonObject }.firstOrNull { roomId(it) == roomIdSent }?.let { room ->
            val groupings = room.getAsJsonArray("productGrouping") ?: JsonArray().also { room.add("productGrouping", it) }
            req.getAsJsonArray("productsToUpdate")?.map { it.asJsonObject }?.forEach { change ->
                val product = change.get("productId").asInt
                val grouping = groupings.map { it.asJsonObject }.firstOrNull { it.get("productId").asInt == product }
                    ?: JsonObject().apply {
                        addProperty("productId", product); add("reference", change.get("reference")); addProperty("quantity", 0)
                        add("dwellingRoomTypeId", room.get("dwellingRoomTypeId")); add("dwellingRoomTypeName", room.get("dwellingRoomTypeName"))
                        addProperty("userDwellingRoomTypeId", roomIdSent); addProperty("dwellingInstallationTypeId", 1); addProperty("optionId", 0)
                        addProperty("colorId", groupings.firstOrNull()?.asJsonObject?.get("colorId")?.asInt ?: 0)
                        addProperty("rangeId", groupings.firstOrNull()?.asJsonObject?.get("rangeId")?.asInt ?: 0)
                    }.also { groupings.add(it) }
                val count = change.get("quantity").asInt
                // the update's kind: 0 adds the count, 1 takes it away, 2 sets it, 3 removes the device
                val quantity = when (req.get("deviceUpdateType")?.asInt) { 1 -> grouping.get("quantity").asInt - count; 2 -> count; 3 -> 0; else -> grouping.get("quantity").asInt + count }
                if (quantity > 0) grouping.addProperty("quantity", quantity) else groupings.remove(grouping)
            }
            room.add("productsDetails", productsDetails(master, groupings))
        }
    }
    // Backend v2's extra lines (labour, others): the sent lines with the new one added under the next id (deviceUpdateType 2),
    // or the one of newBomEntry's id taking its quantity.
    routes["POST /v2/bom-entry"] = { _, body ->
        val req = JsonParser.parseString(body).asJsonObject
        val entries = req.getAsJsonArray("additionalBomEntries")?.deepCopy() ?: JsonArray()
        val entry = req.getAsJsonObject("newBomEntry") ?: JsonObject()
        if (req.get("deviceUpdateType")?.asInt == 2) entries.add(entry.deepCopy().apply { addProperty("additionalBomEntryId", (entries.maxOfOrNull { it.asJsonObject.get("additionalBomEntryId").asInt } ?: 0) + 1) })
        else entries.firstOrNull { it.asJsonObject.get("additionalBomEntryId").asInt == entry.get("additionalBomEntryId")?.asInt }?.asJsonObject?.add("quantity", entry.get("quantity"))
        json(JsonObject().apply { add("additionalBomEntries", entries) })
    }
    // Backend v2's documents of a quote: a PDF or an XLS workbook listing the posted devices (reference, quantity, room).
    for (kind in listOf("pdf", "excel")) routes["POST /v2/document/$kind"] = { _, body ->
        val req = JsonParser.parseString(body).asJsonObject
        val lines = req.getAsJsonArray("devices")?.map { it.asJsonObject }.orEmpty()
            .map { d -> listOf("reference", "quantity", "dwellingRoomTypeName").joinToString(" ") { d.get(it)?.takeUnless { v -> v.isJsonNull }?.asString ?: "" } }
        if (kind == "pdf") okhttp3.mockwebserver.MockResponse().setHeader("Content-Type", "application/pdf").setBody(onePagePdf(listOf("Devices") + lines))
        else okhttp3.mockwebserver.MockResponse().setHeader("Content-Type", "application/vnd.ms-excel").setBody(okio.Buffer().write(EmqRoutes.xls(lines.map { "${it.substringBefore(' ')}: ${it.substringAfter(' ')}" })))
    }
    // The catalogue's descriptions of the sent references (the master data's products of the country), keyed "language-country".
    routes["POST /sc/function-descriptions/*/*"] = { r, body -> // the module's SE instance, under sc/ on this machine
        val (language, country) = r.requestUrl!!.pathSegments.let { it[2] to it[3] }
        val products = (store["/v2/${country.lowercase()}/master-data"] as? JsonObject)?.getAsJsonObject("masterData")?.getAsJsonArray("products")?.map { it.asJsonObject }.orEmpty()
        val refs = JsonParser.parseString(body.ifBlank { "{}" }).asJsonObject.getAsJsonArray("refIds")?.map { it.asString }.orEmpty()
        json(JsonArray().apply {
            refs.mapNotNull { ref -> products.firstOrNull { it.get("reference")?.asString == ref } }.forEach { p ->
                add(JsonObject().apply { add("catalogue_product", JsonObject().apply {
                    add("id", p.get("reference")); add("product_id", p.get("reference")); addProperty("ean", "")
                    add("long_desc", JsonObject().apply { add("translation", JsonObject().apply { add("$language-$country", p.get("description")) }) })
                }) })
            }
        })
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

/** The master data of the request's country (backend v2). */
/** A plain placeholder picture, one light grey block, as a JPEG where [path] names one, else as a PNG. */
private fun placeholderImage(path: String): okhttp3.mockwebserver.MockResponse {
    val jpeg = path.endsWith(".jpg") || path.endsWith(".jpeg")
    val image = java.awt.image.BufferedImage(160, 120, java.awt.image.BufferedImage.TYPE_INT_RGB)
    for (x in 0 until image.width) for (y in 0 until image.height) image.setRGB(x, y, 0xD9DCE1)
    val bytes = java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(image, if (jpeg) "jpg" else "png", it) }.toByteArray()
    return okhttp3.mockwebserver.MockResponse().setHeader("Content-Type", if (jpeg) "image/jpeg" else "image/png").setBody(okio.Buffer().write(bytes))
}

private fun LocalBackend.masterData(req: JsonObject) =
    (store["/v2/${req.get("countryCode")?.asString?.lowercase()}/master-data"] as? JsonObject)?.getAsJsonObject("masterData") ?: JsonObject()

/** A backend-v2 room's id: its first device's userDwellingRoomTypeId, else its room type (as the app reads it). */
private fun roomId(room: JsonObject) = room.getAsJsonArray("productGrouping")?.firstOrNull()?.asJsonObject?.get("userDwellingRoomTypeId")?.asInt
    ?: room.get("dwellingRoomTypeId")?.asInt ?: 0

private fun newRoomId(rooms: JsonArray) = (rooms.maxOfOrNull { roomId(it.asJsonObject) } ?: 0) + 1

/** The master data's product details (price, scope, reference, description) of a room's devices. */
private fun productsDetails(master: JsonObject, groupings: JsonArray?) = JsonArray().apply {
    val products = master.getAsJsonArray("products")?.map { it.asJsonObject }.orEmpty()
    groupings?.mapNotNull { g -> products.firstOrNull { it.get("productId").asInt == g.asJsonObject.get("productId").asInt } }?.distinct()?.forEach { p ->
        add(JsonObject().apply {
            add("price", p.get("price")); add("productScopeId", p.get("productScopeId")); add("productScopeName", p.get("productScopeName"))
            add("reference", p.get("reference")); add("productDescription", p.get("description"))
        })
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
