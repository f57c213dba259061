// Stand-in for the partner-opportunity API (part of the backend stand-in, not served here): the home
// dashboard (the partner's tasks, the cockpit counts and the monthly revenue computed from the opportunities), the records search (filters, search, sort, row limit), accept/reject, an
// opportunity's details with its related lists, saving details and lines, and attachments,
// answered from stubs/backend/opportunities.json and from what earlier requests stored; and the user
// service's partner-account steps: the qualification check (the signed-in user's company details) and
// the partner user made for the user's company account (a new account id kept in the stored user when
// the user has none yet).
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.mockwebserver.MockResponse

object OpportunityRoutes {
    private const val API = "/v5/sales-operation/partner/opportunity"

    fun install(backend: LocalBackend) {
        val data = LocalBackend::class.java.getResourceAsStream("/backend/opportunities.json")
            ?.reader()?.use { JsonParser.parseReader(it).asJsonObject } ?: return
        val store = backend.store
        fun seeded() = store.also { if ("/opportunity/records" !in it) for ((path, value) in data.entrySet()) it[path] = value.deepCopy() }
        fun list(path: String) = (seeded()[path] as JsonArray).map { it.asJsonObject }
        backend.routes["POST $API/my-opportunities"] = { _, body ->
            val records = JsonArray().apply { list("/opportunity/overview").forEach { add(JsonObject().apply { add("fieldData", it) }) } }
            // The cockpit counts and the monthly revenue, from the partner's opportunities (open: not closed; past due: open, its close date gone).
            val opps = list("/opportunity/records")
            val open = opps.filter { !str(it, "channelpartnerstage__c").contains("Closed", true) }
            val today = java.time.LocalDate.now().toString()
            fun amount(items: List<JsonObject>) = "%.2f".format(java.util.Locale.ROOT, items.sumOf { str(it, "opportunity_amount").toDoubleOrNull() ?: 0.0 })
            fun point(name: String, value: String) = JsonObject().apply { addProperty("dataPointName", name); addProperty("dataPointValue", value); addProperty("CurrencyCode", opps.firstOrNull()?.let { str(it, "currencyisocode") }) }
            backend.json(JsonObject().apply {
                addProperty("isSuccess", true)
                addProperty("requestType", "Dashboard")
                add("cockPitData", JsonArray().apply {
                    add(point("Total_Opportunity", opps.size.toString())); add(point("Open_Opportunity", open.size.toString()))
                    add(point("pastDue_Opportunity", open.count { str(it, "closedate").take(10) < today }.toString())); add(point("Open_pipleLine_Amount", amount(open)))
                })
                add("myOppMetrics", JsonObject().apply {
                    add("OppRevenue", JsonArray().apply {
                        opps.groupBy { str(it, "closedate").take(7) }.toSortedMap().forEach { (month, items) ->
                            add(JsonObject().apply { addProperty("yer", month.take(4).toIntOrNull()); addProperty("mon", month.drop(5).toIntOrNull()); addProperty("amt", amount(items)); addProperty("cnt", items.size) })
                        }
                    })
                })
                add("dashboardData", JsonArray().apply {
                    add(JsonObject().apply { addProperty("EntityName", "Opportunity"); add("recordData", records) })
                    // The countries the edit form offers (its config).
                    // The countries and the product families (by product line) the edit forms offer (their config).
                    if (body.contains("CONFIG_INFO")) for ((entity, path) in listOf("Country" to "/opportunity/countries", "ProductFamily" to "/opportunity/product-families"))
                        add(JsonObject().apply { addProperty("EntityName", entity); add("recordData", JsonArray().apply { list(path).forEach { add(JsonObject().apply { add("fieldData", it) }) } }) })
                })
            })
        }
        // The stored user's company details decide the qualification; its partner user is its company account.
        fun user() = backend.store["/user"] as? JsonObject ?: JsonObject()
        fun company() = user().getAsJsonObject("customAttributes") ?: JsonObject()
        fun partner(code: Int, message: String, missing: List<String> = emptyList()) = JsonObject().apply {
            addProperty("code", code); addProperty("message", message)
            addProperty("accountId", str(company(), "accountId").ifEmpty { null }); addProperty("contactId", str(company(), "contactID").ifEmpty { null })
            addProperty("userFedId", str(user(), "sub")); addProperty("userId", str(user(), "_id"))
            if (missing.isNotEmpty()) add("missingFields", JsonArray().apply { missing.forEach { add(it) } })
        }
        fun missing() = listOf("companyName", "zipCode").filter { str(company(), it).isBlank() }
        backend.routes["GET /user/bfo-account/qualification-check"] = { _, _ ->
            backend.json(if (missing().isEmpty()) partner(200, "Qualified") else partner(422, "Company information incomplete", missing()))
        }
        backend.routes["POST /user/bfo-user"] = { _, _ ->
            if (missing().isNotEmpty()) backend.json(partner(422, "Company information incomplete", missing()))
            else {
                if (str(company(), "accountId").isBlank()) company().addProperty("accountId", "ACC-" + str(user(), "_id").ifEmpty { "new" })
                backend.json(partner(200, "Partner user created"))
            }
        }
        backend.routes["POST $API/records"] = { _, body -> backend.json(records(list("/opportunity/records"), JsonParser.parseString(body).asJsonObject)) }
        backend.routes["POST $API/accept-reject-opportunities"] = { _, body ->
            val request = JsonParser.parseString(body).asJsonObject
            val accept = request.get("isAccept")?.asBoolean ?: false
            val ids = (request.get("oppArray") as? JsonArray)?.mapNotNull { str(it.asJsonObject, "id").ifEmpty { null } }.orEmpty()
            val stage = if (accept) "3 - Identify Strategy" else "0 - Closed"
            list("/opportunity/records").filter { str(it, "id") in ids }.forEach { it.addProperty("channelpartnerstage__c", stage) }
            details(seeded()).filter { str(it.getAsJsonObject("fieldData"), "id") in ids }.forEach { it.getAsJsonObject("fieldData").addProperty("cpStage", stage) }
            // The tasks handled leave the partner's to-do list (the dashboard).
            val taskIds = (request.get("taskIds") as? JsonArray)?.map { it.asString }.orEmpty()
            (seeded()["/opportunity/overview"] as JsonArray).removeAll { str(it.asJsonObject, "id") in taskIds }
            backend.json(JsonObject().apply { addProperty("isSuccess", true) })
        }
        fun detailRoute(id: String) {
            backend.routes["POST $API/detail/$id"] = { _, body ->
                val item = details(seeded()).firstOrNull { str(it.getAsJsonObject("fieldData"), "id") == id }
                // The programme data is asked for by a partner programme id (its product lines).
                val program = (seeded()["/opportunity/programs"] as? JsonArray)?.firstOrNull { str(it.asJsonObject.getAsJsonObject("fieldData"), "id") == id }
                val entity = JsonObject().apply {
                    addProperty("EntityName", "Opportunity")
                    add("recordData", JsonArray().apply { if (item != null && body.contains("EntityDetail")) add(item) else if (program != null) add(program) })
                }
                backend.json(JsonObject().apply { addProperty("isSuccess", item != null || program != null || !body.contains("EntityDetail")); add("entityData", entity) })
            }
        }
        (data.get("/opportunity/details") as JsonArray).map { it.asJsonObject.getAsJsonObject("fieldData") }.forEach { detailRoute(str(it, "id")); detailRoute(str(it, "partnerProgramId")) }
        backend.routes["POST $API/detail/*"] = { _, _ -> backend.notFound() } // an opportunity the service does not know
        backend.routes["POST $API/save-record"] = { _, body ->
            val record = JsonParser.parseString(body).asJsonObject.getAsJsonObject("dmlData")?.getAsJsonObject("record")
            val fields = record?.getAsJsonObject("fieldData") ?: JsonObject()
            val item = details(seeded()).firstOrNull { str(it.getAsJsonObject("fieldData"), "id") == str(fields, "id") }
            // A close date is kept as the service gives dates (its time of day: midnight), and the list of opportunities shows the new values.
            str(fields, "closeDate").takeIf { it.length == 10 }?.let { fields.addProperty("closeDate", "$it 00:00:00") }
            if (item != null) for ((k, v) in fields.entrySet()) if (!v.isJsonNull) item.getAsJsonObject("fieldData").add(if (k == "opportunityName") "name" else k, v)
            list("/opportunity/records").firstOrNull { str(it, "id") == str(fields, "id") }?.let { row ->
                for ((k, to) in listOf("opportunityName" to "name", "closeDate" to "closedate", "cpStage" to "channelpartnerstage__c", "opportunityAmount" to "opportunity_amount"))
                    fields.get(k)?.takeIf { !it.isJsonNull }?.let { row.add(to, it) }
            }
            // Lines sent with the record are added (no id yet) or replace the stored line with that id.
            for (related in (record?.get("relatedData") as? JsonArray ?: JsonArray()).map { it.asJsonObject }) {
                val lines = item?.let { related(it, "OpportunityProduct") } ?: continue
                for (line in (related.get("records") as? JsonArray ?: JsonArray()).mapNotNull { it.asJsonObject.getAsJsonObject("fieldData") }) {
                    val id = str(line, "id")
                    val at = lines.indexOfFirst { str(it.asJsonObject.getAsJsonObject("fieldData"), "id") == id }
                    if (id.isEmpty()) line.addProperty("id", "OL-" + (lines.size() + 1))
                    if (id.isNotEmpty() && at >= 0) for ((k, v) in lines[at].asJsonObject.getAsJsonObject("fieldData").entrySet()) if (!line.has(k) && k != "partnerProductLine") line.add(k, v) // an update keeps the fields not sent (the line's number)
                    if (str(line, "name").isEmpty()) line.addProperty("name", "OL-%04d".format(lines.size() + 1)) // the service numbers a new line
                    line.remove("unitAmount")?.let { line.add("amount", it) } // the service gives the unit amount sent back as the line's amount
                    if (str(line, "partnerProductLine").isEmpty()) line.addProperty("partnerProductLine", str(line, "productLine")) // the service names the partner's line after the line sent
                    val entry = JsonObject().apply { add("fieldData", line) }
                    if (id.isNotEmpty() && at >= 0) lines.set(at, entry) else lines.add(entry)
                }
            }
            backend.json(JsonArray().apply { add(JsonObject().apply { addProperty("isSuccess", item != null) }) })
        }
        backend.routes["POST $API/upload-bulk-file/upload-document"] = { _, body ->
            val upload = JsonParser.parseString(body).asJsonObject
            val item = details(seeded()).firstOrNull { str(it.getAsJsonObject("fieldData"), "id") == str(upload, "FirstPublishLocationId") }
            val id = "DOC-" + backend.requests.size
            item?.let { related(it, "ContentDocument") }?.add(JsonObject().apply {
                add("fieldData", JsonObject().apply {
                    addProperty("id", id); addProperty("latestPublishedVersionId", id); addProperty("title", str(upload, "Title"))
                    addProperty("fileExtension", str(upload, "PathOnClient").substringAfterLast('.', ""))
                    // The service's record of the file: when and by whom it was added, and its size.
                    val now = java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
                    addProperty("createdDate", now); addProperty("lastModifiedDate", now)
                    addProperty("ownerName", "${str(user(), "first_name")} ${str(user(), "last_name")}".trim()); addProperty("createdByName", "${str(user(), "first_name")} ${str(user(), "last_name")}".trim())
                    addProperty("contentSize", java.util.Base64.getMimeDecoder().decode(str(upload, "VersionData")).size.toString())
                })
            })
            seeded()["/opportunity/files/$id"] = upload.get("VersionData") ?: JsonObject()
            backend.routes["GET /rest/bfo/file/1.0/files/$id/data"] = { _, _ ->
                (seeded()["/opportunity/files/$id"]?.takeIf { it.isJsonPrimitive }?.asString)?.let {
                    MockResponse().setBody(okio.Buffer().write(java.util.Base64.getMimeDecoder().decode(it)))
                } ?: backend.notFound()
            }
            backend.json(JsonObject().apply { addProperty("id", id); addProperty("success", item != null); add("errors", JsonArray()) })
        }
        backend.routes["DELETE $API/upload-file"] = { request, _ ->
            val id = request.requestUrl?.queryParameter("id").orEmpty()
            val removed = details(seeded()).sumOf { item -> related(item, "ContentDocument").let { docs -> docs.removeAll { str(it.asJsonObject.getAsJsonObject("fieldData"), "latestPublishedVersionId") == id }.let { if (it) 1 else 0 } } }
            seeded().remove("/opportunity/files/$id")
            backend.json(JsonObject().apply { addProperty("isSuccess", removed > 0); addProperty("fileSalesforceId", id); add("errorMessages", JsonArray()) })
        }
    }

    private fun details(store: Map<String, JsonElement>) = (store["/opportunity/details"] as JsonArray).map { it.asJsonObject }

    private fun related(item: JsonObject, entity: String): JsonArray {
        val all = item.getAsJsonArray("relatedData") ?: JsonArray().also { item.add("relatedData", it) }
        val found = all.map { it.asJsonObject }.firstOrNull { str(it, "EntityName") == entity }
            ?: JsonObject().apply { addProperty("EntityName", entity); add("recordData", JsonArray()) }.also { all.add(it) }
        return found.getAsJsonArray("recordData") ?: JsonArray().also { found.add("recordData", it) }
    }

    private fun str(o: JsonObject, key: String) = o.get(key)?.takeIf { it.isJsonPrimitive }?.asString ?: ""

    private fun records(all: List<JsonObject>, request: JsonObject): JsonObject {
        var rows = all
        for (f in (request.get("filter") as? JsonArray ?: JsonArray()).map { it.asJsonObject }) {
            val field = str(f, "field")
            rows = when (str(f, "filterType")) {
                "options" -> { val values = (f.get("values") as JsonArray).map { it.asString }; rows.filter { row -> values.any { it.equals(str(row, field), true) } } } // the filter screen sends lower case
                "DateRange" -> rows.filter { str(it, field).take(10) >= str(f, "startDate").take(10) && str(it, field).take(10) <= str(f, "endDate").take(10) }
                "search" -> {
                    val key = str(f, "searchKey").lowercase()
                    val fields = (f.get("searchFields") as? JsonArray)?.map { it.asString.lowercase() }.orEmpty()
                    rows.filter { row -> row.entrySet().any { (k, v) -> k.lowercase() in fields && v.isJsonPrimitive && v.asString.lowercase().contains(key) } }
                }
                else -> rows
            }
        }
        val sortKey = when (str(request, "sortBy").lowercase()) { "closedate" -> "closedate"; "name" -> "name"; else -> str(request, "sortBy") }
        rows = rows.sortedBy { str(it, sortKey) }.let { if (str(request, "sortOrder").equals("DESC", true)) it.reversed() else it }
        val limit = str(request, "rowLimit").toIntOrNull() ?: rows.size
        val metrics = JsonArray()
        for (field in (request.get("filterMetricsFields") as? JsonArray)?.map { it.asString }.orEmpty()) {
            metrics.add(JsonObject().apply {
                addProperty("fieldName", field)
                add("rowMetrics", JsonArray().apply {
                    rows.groupBy { str(it, field) }.forEach { (label, items) -> add(JsonObject().apply { addProperty("label", label); addProperty("rowCount", items.size) }) }
                })
            })
        }
        return JsonObject().apply {
            addProperty("isSuccess", true)
            add("filterMetrics", metrics)
            add("entityData", JsonObject().apply {
                addProperty("EntityName", "Opportunity")
                add("recordData", JsonArray().apply { rows.take(limit).forEach { add(JsonObject().apply { add("fieldData", it) }) } })
                add("pagination", JsonObject().apply { addProperty("pageNumber", 1); addProperty("totalRecords", rows.size) })
            })
        }
    }
}
