// Stand-in for the online-case service of the API gateway (part of the backend stand-in, not served here):
// the partner-case categories and status filters come from stubs/backend/support.json; POST
// .../customer-cases stores a case (new caseId and caseNumber, status "Open"), GET .../cases lists the
// stored cases (the "keyword-search" parameter filters by subject) and GET .../customer-cases?caseid=x
// reads one back; a case's comments (GET/POST .../case-entity/comments) start empty and files list none.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser

object SupportRoutes {
    private const val BASE = "/v1/customer-support/partner-case"

    fun install(backend: LocalBackend) {
        val data = LocalBackend::class.java.getResourceAsStream("/backend/support.json")
            ?.reader()?.use { JsonParser.parseReader(it).asJsonObject } ?: return
        fun cases(): JsonArray = backend.store.getOrPut("$BASE/customer-cases") { data.getAsJsonArray("cases").deepCopy() } as JsonArray
        backend.routes["GET $BASE/categories"] = { _, _ -> backend.json(JsonObject().apply { add("caseCategories", data.get("categories")) }) }
        backend.routes["GET $BASE/filters"] = { _, _ -> backend.json(JsonObject().apply { add("statusFilter", data.get("statusFilter")) }) }
        backend.routes["POST $BASE/customer-cases"] = { _, body ->
            val case = JsonParser.parseString(body).asJsonObject
            val number = (cases().size() + 1).toString().padStart(8, '0')
            case.addProperty("caseId", "case-$number"); case.addProperty("caseNumber", number)
            case.addProperty("customerStatus", "Open"); case.addProperty("createdDate", "2026-12-14")
            cases().add(case)
            backend.json(JsonObject().apply { add("caseId", case.get("caseId")); add("caseNumber", case.get("caseNumber")) }, 201)
        }
        backend.routes["GET $BASE/customer-cases"] = { request, _ ->
            val id = request.requestUrl?.queryParameter("caseid")
            cases().firstOrNull { it.asJsonObject.get("caseId").asString == id }?.let { backend.json(it) } ?: backend.notFound()
        }
        val entity = "/v1/customer-support/case-entity"
        backend.routes["GET $entity/comments"] = { request, _ ->
            val id = request.requestUrl?.let { it.queryParameter("caseid") ?: it.queryParameter("recordid") ?: it.queryParameter("case-id") }
            val found = JsonArray()
            (backend.store["$entity/comments"] as? JsonArray)?.filter { it.asJsonObject.get("caseId")?.asString == id }?.forEach { found.add(it) }
            backend.json(found)
        }
        backend.routes["GET $entity/customer-files"] = { _, _ -> backend.json(JsonObject().apply { addProperty("totalSize", 0); add("records", JsonArray()) }) }
        backend.routes["GET $BASE/cases"] = { request, _ ->
            val term = request.requestUrl?.queryParameter("keyword-search").orEmpty()
            val found = JsonArray()
            cases().filter { it.asJsonObject.get("subject")?.asString.orEmpty().contains(term, ignoreCase = true) }.forEach { found.add(it) }
            backend.json(JsonObject().apply {
                addProperty("totalNumberOfPages", 1); addProperty("totalNumberOfCases", found.size()); add("cases", found)
            })
        }
    }
}
