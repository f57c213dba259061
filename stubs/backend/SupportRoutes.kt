// Stand-in for the online-case service of the API gateway (part of the backend stand-in, not served here):
// the partner-case categories and status filters come from stubs/backend/support.json; POST
// .../customer-cases stores a case (new caseId and caseNumber, status "Open", created now, the signed-in user's
// account and contact), GET .../cases lists the
// stored cases (the "keyword-search" parameter filters by subject) and GET .../customer-cases?caseid=x
// reads one back; a case's comments (GET/POST .../case-entity/comments, "case-id") start with the data file's; POST
// .../case-entity/customer-files stores a file (base64 content) for the case named by "recordid", GET lists that case's files.
// Chat: GET .../chat-configuration/configurations answers the data file's routing rules for the asked country;
// the legacy live agent's GET /chat/rest/Visitor/Availability reports the asked button ids online when the
// data file lists them in "agentsOnline"; POST /chat/rest/Chasitor/ChatMessage stores a visitor's message and answers the
// live agent's reply from the data file. FAQ: the data file's articles, stored per country and language, answer
// GET .../product/faq/all/popular/<country>/<language> and GET .../product/faq/details/<id>/<country>/<language>.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser

object SupportRoutes {
    private const val BASE = "/v1/customer-support/partner-case"

    private fun now(pattern: String) = java.text.SimpleDateFormat(pattern, java.util.Locale.ROOT).apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }.format(java.util.Date())
    private fun name(user: JsonObject) = listOf("first_name", "last_name").mapNotNull { user.get(it)?.takeIf { v -> v.isJsonPrimitive }?.asString }.joinToString(" ")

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
            case.addProperty("customerStatus", "Open"); case.addProperty("createdDate", now("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"))
            val user = backend.store["/user"] as? JsonObject ?: JsonObject(); val company = user.getAsJsonObject("customAttributes") ?: JsonObject()
            case.add("accountId", company.get("accountId")); case.add("accountName", company.get("companyName")); case.add("contactId", company.get("contactID")); case.addProperty("contactName", name(user))
            listOf("product", "commercialReference", "closedDate", "caseResolvingAgentName", "autoFollowUpStage").forEach { if (!case.has(it)) case.addProperty(it, "") } // always in the server's record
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
            (backend.store.getOrPut("$entity/comments") { data.getAsJsonArray("comments").deepCopy() } as? JsonArray)?.filter { it.asJsonObject.get("caseId")?.asString == id }?.forEach { found.add(it) }
            backend.json(found)
        }
        backend.routes["POST $entity/comments"] = { request, body ->
            val comment = JsonParser.parseString(body).asJsonObject
            val comments = backend.store.getOrPut("$entity/comments") { data.getAsJsonArray("comments").deepCopy() } as JsonArray
            comment.addProperty("caseId", request.requestUrl?.queryParameter("case-id")); comment.addProperty("commentId", "c${comments.size() + 1}")
            comment.addProperty("createdDate", now("yyyy-MM-dd HH:mm:ss")); comment.addProperty("createdByName", name(backend.store["/user"] as? JsonObject ?: JsonObject()))
            comments.add(comment)
            backend.json(JsonObject().apply { add("commentId", comment.get("commentId")) }, 201)
        }
        fun files(): JsonArray = backend.store.getOrPut("$entity/customer-files") { JsonArray() } as JsonArray
        backend.routes["POST $entity/customer-files"] = { request, body ->
            val posted = JsonParser.parseString(body).asJsonObject
            val id = "file-${files().size() + 1}"
            val name = posted.get("pathOnClient")?.asString.orEmpty()
            files().add(JsonObject().apply {
                addProperty("caseId", request.requestUrl?.queryParameter("recordid")); addProperty("fileId", id); addProperty("contentDocumentId", id)
                addProperty("fileTitle", name.substringBeforeLast('.')); addProperty("fileExtension", name.substringAfterLast('.', "")); addProperty("fileType", name.substringAfterLast('.', "").uppercase())
                addProperty("fileDescription", posted.get("description")?.asString.orEmpty()); addProperty("lastModifiedDate", "2026-12-14")
                addProperty("contentSize", (posted.get("versionData")?.asString?.length ?: 0) * 3 / 4); add("versionData", posted.get("versionData"))
            })
            backend.json(JsonObject().apply { addProperty("id", id) }, 201)
        }
        backend.routes["GET $entity/customer-files"] = { request, _ ->
            val id = request.requestUrl?.queryParameter("recordid")
            val found = JsonArray().apply { files().filter { it.asJsonObject.get("caseId")?.asString == id }.forEach { add(it) } }
            backend.json(JsonObject().apply { addProperty("totalSize", found.size()); add("records", found) })
        }
        val faq = "/v1/customer-support/product/faq"
        data.getAsJsonArray("faqs").map { it.asJsonObject }.groupBy { it.get("country").asString + "/" + it.get("language").asString }.forEach { (locale, articles) ->
            backend.routes["GET $faq/all/popular/$locale"] = { _, _ -> backend.json(JsonObject().apply {
                add("getGk", JsonArray().apply { articles.forEach { add(it) } }); add("getPv", JsonArray()); add("getPa", JsonArray())
            }) }
            articles.forEach { a -> backend.routes["GET $faq/details/${a.get("UrlName").asString}/$locale"] = { _, _ -> backend.json(a) } }
        }
        backend.routes["GET /v1/customer-support/chat-configuration/configurations"] = { request, _ ->
            backend.json(data.getAsJsonObject("chat").deepCopy().apply {
                add("country", JsonObject().apply { addProperty("countryCode", request.requestUrl?.queryParameter("country")); addProperty("countryId", "ID-" + request.requestUrl?.queryParameter("country")) })
            })
        }
        backend.routes["POST /chat/rest/Chasitor/ChatMessage"] = { _, body ->
            (backend.store.getOrPut("/chat/rest/Chasitor/messages") { JsonArray() } as JsonArray).add(JsonParser.parseString(body))
            backend.json(JsonObject().apply { add("messages", JsonArray().apply { add(JsonObject().apply {
                addProperty("type", "ChatMessage"); add("message", data.getAsJsonObject("liveAgent")) }) }) })
        }
        backend.routes["GET /chat/rest/Visitor/Availability"] = { request, _ ->
            val online = data.getAsJsonArray("agentsOnline").map { it.asString }
            val results = JsonArray()
            request.requestUrl?.queryParameter("Availability.ids").orEmpty().trim('[', ']').split(",").filter { it.isNotEmpty() }
                .forEach { id -> results.add(JsonObject().apply { addProperty("id", id); addProperty("isAvailable", id in online) }) }
            backend.json(JsonObject().apply { add("messages", JsonArray().apply { add(JsonObject().apply {
                addProperty("type", "Availability"); add("message", JsonObject().apply { add("results", results) }) }) }) })
        }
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
