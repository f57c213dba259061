// Stand-in for the API gateway's token endpoint and the consent manager (part of the backend stand-in,
// not served here): POST /token hands out a client-credentials token, and the consent preference
// centre and collection point answer from stubs/backend/gate.json; receipts are stored as posted. GET .../preferencecenters/{id}/
// datasubjects/preferences answers the data subject named by the identifier header: each of the centre's purposes it has a
// receipt for, with its latest transaction (CONFIRMED as ACTIVE); gate.json holds the accounts' earlier receipts (both withdrawn).
// The token carries its issue time (issued_at, in seconds). POST .../content-delivery/cards/search (the CMS behind
// the gateway, with its Bearer token) answers the data file's cards of the category and sub-category asked for that
// name one of the posted segments, in display order, paged by page and size.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.UUID

object GateRoutes {
    fun install(backend: LocalBackend) {
        val data = LocalBackend::class.java.getResourceAsStream("/backend/gate.json")
            ?.reader()?.use { JsonParser.parseReader(it).asJsonObject } ?: return
        fun seed() {
            for ((path, value) in data.entrySet()) if (path !in backend.store) backend.store[path] = value.deepCopy()
        }
        for (path in data.keySet()) backend.routes["GET $path"] = { _, _ -> seed(); backend.json(backend.store.getValue(path)) }
        val consent = "/v3/reference-data/vendor-api/consent-manager"
        backend.routes["GET $consent/preferencecenters/*/datasubjects/preferences"] = { request, _ ->
            seed()
            val centre = request.requestUrl!!.encodedPath.substringAfter("/preferencecenters/").substringBefore('/')
            val purposes = (backend.store["$consent/preferencecenters/$centre/preferences"] as? JsonObject)?.getAsJsonArray("Purposes")
            val subject = request.getHeader("identifier")
            val latest = linkedMapOf<String, String>()
            (backend.store["$consent/consentreceipts"] as? JsonArray)?.map { it.asJsonObject }.orEmpty()
                .filter { it.get("identifier")?.asString == subject }
                .forEach { receipt -> receipt.getAsJsonArray("purposes")?.map { it.asJsonObject }?.forEach { p -> p.get("TransactionType")?.let { latest[p.get("Id").asString] = it.asString } } }
            if (request.getHeader("Authorization").isNullOrEmpty()) backend.notFound().setResponseCode(401)
            else if (purposes == null || subject.isNullOrEmpty()) backend.notFound()
            else backend.json(JsonObject().apply {
                addProperty("DataSubjectId", subject); addProperty("Language", "en"); addProperty("Status", 200); add("messages", JsonArray())
                add("Purposes", JsonArray().apply {
                    purposes.map { it.asJsonObject }.filter { it.get("Id").asString in latest }.forEach { purpose ->
                        add(JsonObject().apply {
                            for (name in listOf("Id", "Label", "Description", "Status")) add(name, purpose.get(name))
                            addProperty("TransactionStatus", latest.getValue(purpose.get("Id").asString).let { if (it == "CONFIRMED") "ACTIVE" else it })
                        })
                    }
                })
            })
        }
        backend.routes["POST /token"] = { request, _ ->
            seed()
            if (request.getHeader("Authorization").isNullOrEmpty()) backend.notFound().setResponseCode(401)
            else backend.json(JsonObject().apply {
                addProperty("access_token", UUID.randomUUID().toString())
                addProperty("token_type", "Bearer")
                addProperty("expires_in", 3599)
                addProperty("issued_at", (System.currentTimeMillis() / 1000).toString())
            })
        }
        backend.routes["POST /v2/customer-journey/content-delivery/cards/search"] = { request, body ->
            val url = request.requestUrl!!
            val segments = JsonParser.parseString(body).asJsonObject.get("segments")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString }.orEmpty()
            fun text(card: JsonObject, name: String) = card.get(name)?.takeIf { it.isJsonPrimitive }?.asString
            val cards = (backend.store["/v2/customer-journey/content-delivery/cards"] as? JsonArray)?.map { it.asJsonObject }.orEmpty().filter { card ->
                url.queryParameter("category").let { it == null || it == text(card, "category") } &&
                    url.queryParameter("subcategory").let { it == null || it == text(card, "subCategory") } &&
                    card.getAsJsonArray("segments")?.any { it.asString in segments } == true
            }.sortedBy { it.get("displayOrder")?.asInt ?: 0 }
            val size = url.queryParameter("size")?.toIntOrNull() ?: cards.size.coerceAtLeast(1)
            val page = url.queryParameter("page")?.toIntOrNull() ?: 0
            if (request.getHeader("Authorization").isNullOrEmpty()) backend.notFound().setResponseCode(401)
            else backend.json(JsonObject().apply {
                add("content", JsonArray().apply { cards.drop(page * size).take(size).forEach { add(it) } })
                add("page", JsonObject().apply {
                    addProperty("currentPageNumber", page); addProperty("size", size)
                    addProperty("totalElements", cards.size); addProperty("totalPages", (cards.size + size - 1) / size)
                })
            })
        }
    }
}
