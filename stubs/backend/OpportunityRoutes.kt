// Stand-in for the partner-opportunity API (part of the backend stand-in, not served here): the gateway
// token, the home dashboard, the records search (filters, search, sort, row limit) and accept/reject,
// answered from stubs/backend/opportunities.json and from what earlier requests stored.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser

object OpportunityRoutes {
    private const val API = "/v5/sales-operation/partner/opportunity"

    fun install(backend: LocalBackend) {
        val data = LocalBackend::class.java.getResourceAsStream("/backend/opportunities.json")
            ?.reader()?.use { JsonParser.parseReader(it).asJsonObject } ?: return
        val store = backend.store
        fun seeded() = store.also { if ("/opportunity/records" !in it) for ((path, value) in data.entrySet()) it[path] = value.deepCopy() }
        fun list(path: String) = (seeded()[path] as JsonArray).map { it.asJsonObject }
        backend.routes["POST /token"] = { _, _ -> backend.json(JsonObject().apply { addProperty("access_token", "gateway-token") }) }
        backend.routes["POST $API/my-opportunities"] = { _, _ ->
            val records = JsonArray().apply { list("/opportunity/overview").forEach { add(JsonObject().apply { add("fieldData", it) }) } }
            backend.json(JsonObject().apply {
                addProperty("isSuccess", true)
                addProperty("requestType", "Dashboard")
                add("dashboardData", JsonArray().apply { add(JsonObject().apply { addProperty("EntityName", "Opportunity"); add("recordData", records) }) })
            })
        }
        backend.routes["POST $API/records"] = { _, body -> backend.json(records(list("/opportunity/records"), JsonParser.parseString(body).asJsonObject)) }
        backend.routes["POST $API/accept-reject-opportunities"] = { _, body ->
            val request = JsonParser.parseString(body).asJsonObject
            val accept = request.get("isAccept")?.asBoolean ?: false
            val ids = (request.get("oppArray") as? JsonArray)?.mapNotNull { str(it.asJsonObject, "id").ifEmpty { null } }.orEmpty()
            list("/opportunity/records").filter { str(it, "id") in ids }
                .forEach { it.addProperty("channelpartnerstage__c", if (accept) "3 - Identify Strategy" else "0 - Closed") }
            backend.json(JsonObject().apply { addProperty("isSuccess", true) })
        }
    }

    private fun str(o: JsonObject, key: String) = o.get(key)?.takeIf { it.isJsonPrimitive }?.asString ?: ""

    private fun records(all: List<JsonObject>, request: JsonObject): JsonObject {
        var rows = all
        for (f in (request.get("filter") as? JsonArray ?: JsonArray()).map { it.asJsonObject }) {
            val field = str(f, "field")
            rows = when (str(f, "filterType")) {
                "options" -> { val values = (f.get("values") as JsonArray).map { it.asString }; rows.filter { str(it, field) in values } }
                "DateRange" -> rows.filter { str(it, field) >= str(f, "startDate") && str(it, field) <= str(f, "endDate") }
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
                add("pagination", JsonObject().apply { addProperty("totalRecords", rows.size) })
            })
        }
    }
}
