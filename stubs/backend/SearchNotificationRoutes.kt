// Stand-in for the search and notification servers (part of the backend stand-in, not served here):
// the universal-search API, the eShop pincode/availability API and the notification GraphQL endpoint,
// answered from stubs/backend/search-notifications.json and from what earlier requests stored.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.mockwebserver.MockResponse

object SearchNotificationRoutes {
    private const val SEARCH = "/v1/reference-data/universal-search"
    private const val GRAPHQL = "/v1/it/notification/notifications"
    private val searcherTypes = mapOf("se/documents" to "documents-and-software", "restricted/faq" to "faq")

    fun install(backend: LocalBackend) {
        val data = LocalBackend::class.java.getResourceAsStream("/backend/search-notifications.json")
            ?.reader()?.use { JsonParser.parseReader(it).asJsonObject } ?: return
        val store = backend.store
        // The data is (re)loaded on first use after a reset of the backend.
        fun seeded() = store.also { if ("/search/catalog" !in it) for ((path, value) in data.entrySet()) it[path] = value.deepCopy() }
        backend.routes["POST $SEARCH/suggestions"] = { _, body -> backend.json(suggestions(seeded(), obj(body))) }
        backend.routes["POST $SEARCH/search"] = { _, body -> backend.json(search(seeded(), obj(body))) }
        for (country in (data.get("/eshop/pincodes") as JsonArray).map { str(it, "country").lowercase() }.toSet()) {
            backend.routes["GET /$country/rest/default/V1/pincodes"] = { _, _ ->
                seeded()
                backend.json(JsonObject().apply {
                    addProperty("search_type", "country")
                    add("items", arr(list(store, "/eshop/pincodes").filter { str(it, "country").equals(country, true) }))
                })
            }
            backend.routes["POST /$country/rest/V1/cartTransferApi/checkAvailability"] = { _, body ->
                seeded()
                val pincode = str(obj(body), "pincode")
                // the app sends the city chosen in its picker; a pincode is taken too
                val pincodes = list(store, "/eshop/pincodes").filter { str(it, "city") == pincode }.map { str(it, "pincode") } + pincode
                // {"<sku>": [vendors that stock it at the pincode]}
                backend.json(JsonObject().apply {
                    (obj(body).get("sku") as? JsonArray ?: JsonArray()).forEach { sku ->
                        add(sku.asString, arr(list(store, "/eshop/stock").filter { str(it, "sku") == sku.asString && str(it, "pincode") in pincodes }))
                    }
                })
            }
        }
        backend.routes["POST $GRAPHQL"] = { _, body -> backend.json(graphql(seeded(), obj(body))) }
    }

    private fun suggestions(store: Map<String, JsonElement>, request: JsonObject): JsonObject {
        val term = str(request, "term").lowercase()
        val matches = list(store, "/search/catalog").filter { str(it, "title").lowercase().contains(term) }
        val groups = if (str(request, "searcher") == "se/guided") {
            val wanted = (request.get("groupOptions") as? JsonArray)?.map { str(it, "id") }.orEmpty()
            matches.filter { str(it, "category") in wanted }.groupBy { str(it, "type") }.map { (type, items) ->
                group(type, items.map { document(str(it, "id"), str(it, "title"), str(it, "url")) })
            }
        } else {
            val limit = request.get("limitPerGroup")?.takeIf { !it.isJsonNull }?.asInt ?: 3
            listOf(group("Suggestion", matches.map { str(it, "title") }.distinct().take(limit).map { document("", it, "") }))
        }
        return echo(request).apply { add("groups", arr(groups)) }
    }

    private fun search(store: Map<String, JsonElement>, request: JsonObject): JsonObject {
        val term = str(request, "term").lowercase()
        val filterValues = (request.get("filters") as? JsonArray)?.flatMap { f ->
            (f.asJsonObject.get("children") as? JsonArray)?.map { str(it, "value") }.orEmpty()
        }.orEmpty()
        val type = searcherTypes[str(request, "searcher")]
            ?: if ("Product Range" in filterValues) "Ranges" else "products"
        val ofType = list(store, "/search/catalog").filter { str(it, "type") == type }
            .filter { term.isEmpty() || (str(it, "title") + " " + str(it, "description")).lowercase().contains(term) }
        val categories = filterValues.filter { it != "Product" && it != "Product Range" }
        val hits = ofType.filter { categories.isEmpty() || str(it, "category") in categories }
        val locale = "${str(request, "language")}_${str(request, "country").uppercase()}"
        val documents = hits.map { item ->
            JsonObject().apply {
                addProperty("id", str(item, "id"))
                addProperty("image", str(item, "image"))
                addProperty("publishDate", str(item, "date"))
                addProperty("version", str(item, "version"))
                add(locale, JsonObject().apply {
                    addProperty("title", str(item, "title"))
                    addProperty("description", str(item, "description"))
                    addProperty("openUrl", str(item, "url"))
                    addProperty("f1Cat", str(item, "category"))
                    addProperty("doclocal", str(item, "docLocal"))
                })
            }
        }
        val facets = ofType.groupBy { str(it, "category") }.map { (category, items) ->
            JsonObject().apply {
                addProperty("id", category); addProperty("value", category); addProperty("displayName", category)
                addProperty("count", items.size); addProperty("selected", category in categories)
            }
        }
        return echo(request).apply {
            add("documents", arr(documents))
            addProperty("totalHits", hits.size)
            add("pagination", JsonObject().apply {
                addProperty("docsCurrent", hits.size); addProperty("docsTotal", hits.size); addProperty("limit", hits.size)
                addProperty("offset", 0); addProperty("pageCurrent", 1); addProperty("pageTotal", 1)
            })
            add("filters", JsonArray())
            add("facetsOptions", JsonObject().apply {
                addProperty("expression", "")
                add("facets", arr(listOf(JsonObject().apply { addProperty("id", "category"); add("children", arr(facets)) })))
            })
        }
    }

    private fun graphql(store: MutableMap<String, JsonElement>, request: JsonObject): JsonObject {
        val variables = request.get("variables") as? JsonObject ?: JsonObject()
        val notifications = store.getOrPut("/notifications") { JsonArray() } as JsonArray
        val data = JsonObject()
        // The operation is chosen by operationName alone, and the request's query text is never
        // read, unlike a GraphQL server, which executes the query document and returns only the
        // fields it selects; here each operation always answers the full fixed set of fields built
        // below, whatever the query asks for.
        when (str(request, "operationName")) {
            "GetNotifications" -> {
                val statuses = ((variables.get("filter") as? JsonObject)?.get("status") as? JsonArray)?.map { it.asString }
                val page = variables.get("pagination") as? JsonObject
                val size = page?.get("pageSize")?.asInt ?: 20
                val number = page?.get("pageNumber")?.asInt ?: 1
                val visible = notifications.map { it.asJsonObject }.filter { str(it, "status") != "DELETED" }
                val chosen = visible.filter { statuses == null || str(it, "status") in statuses }
                val unread = visible.count { str(it, "status") == "UNREAD" }
                data.add("getAllNotifications", JsonObject().apply {
                    add("items", arr(chosen.drop((number - 1) * size).take(size)))
                    addProperty("totalCount", visible.size); addProperty("unreadCount", unread)
                    addProperty("filteredNotificationCount", chosen.size); addProperty("unreadMessageCount", unread)
                    addProperty("unreadCriticalAlertCount", 0); addProperty("unreadNonCriticalAlertCount", unread)
                })
            }
            "UpdateNotificationStatus" -> {
                val processed = (variables.get("notifications") as? JsonArray ?: JsonArray()).map { it.asJsonObject }
                processed.forEach { update ->
                    notifications.map { it.asJsonObject }.filter { str(it, "id") == str(update, "notificationId") }
                        .forEach { it.addProperty("status", str(update, "status")) }
                }
                data.add("updateNotificationStatus", JsonObject().apply {
                    addProperty("statusCode", 200); add("errors", JsonArray()); add("processedItems", arr(processed))
                })
            }
            "GetUserSubscriptions" -> data.add("getUserSubscriptions", JsonObject().apply {
                addProperty("statusCode", 200)
                add("subscription", store["/notifications/subscriptions"] ?: JsonNull.INSTANCE)
            })
            "updateUserSubscription" -> {
                val subscriptions = store.getOrPut("/notifications/subscriptions") { JsonObject() } as JsonObject
                val status = variables.get("status")?.let { if (it.isJsonPrimitive) JsonParser.parseString(it.asString) else it } as? JsonObject
                val service = str(variables, "service")
                // status is {"event": {"EMAIL": true, ...}}: each event of the service takes the given channels
                val group = subscriptions.get(service) as? JsonObject ?: JsonObject().also { subscriptions.add(service, it) }
                status?.entrySet()?.forEach { (event, channels) -> group.add(event, channels) }
                data.add("updateUserSubscription", JsonObject().apply { addProperty("statusCode", 200); addProperty("message", "OK"); add("error", JsonNull.INSTANCE) })
            }
            "updateNotificationDeviceMapping" -> {
                val mappings = store.getOrPut("/notifications/devices") { JsonArray() } as JsonArray
                val operation = str(variables, "operationType")
                val kept = mappings.map { it.asJsonObject }.filter {
                    when (operation) {
                        "DELETE_ALL" -> str(it, "installationId") != str(variables, "installationId")
                        "DELETE", "INSERT" -> str(it, "deviceId") != str(variables, "deviceId")
                        else -> true
                    }
                }
                mappings.asList().clear(); kept.forEach { mappings.add(it) }
                if (operation == "INSERT") mappings.add(variables.deepCopy().apply { remove("operationType") })
                data.add("updateNotificationDeviceMapping", JsonObject().apply {
                    addProperty("statusCode", 200); add("error", JsonNull.INSTANCE); addProperty("processedItems", 1)
                    add("applications", arr(mappings.map { m -> JsonObject().apply { addProperty("businessAppName", str(m, "businessAppName")); addProperty("isActive", true) } }))
                })
            }
            else -> return JsonObject().apply { add("errors", arr(listOf(JsonObject().apply { addProperty("message", "unknown operation") }))) }
        }
        return JsonObject().apply { add("data", data) }
    }

    private fun group(id: String, documents: List<JsonObject>) = JsonObject().apply {
        addProperty("id", id); addProperty("displayName", id); add("documents", arr(documents))
    }

    private fun document(id: String, title: String, url: String) = JsonObject().apply {
        addProperty("id", id); addProperty("titlePlain", title); addProperty("visitUrl", url); addProperty("userQuery", title)
    }

    private fun echo(request: JsonObject) = JsonObject().apply {
        for (key in listOf("searcher", "country", "language", "term")) add(key, request.get(key) ?: JsonNull.INSTANCE)
    }

    private fun obj(body: String): JsonObject = if (body.isBlank()) JsonObject() else JsonParser.parseString(body).asJsonObject
    private fun list(store: Map<String, JsonElement>, path: String) = (store[path] as? JsonArray)?.map { it.asJsonObject }.orEmpty()
    private fun str(element: JsonElement, key: String): String = (element as? JsonObject)?.get(key)?.takeIf { !it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() } ?: ""
    private fun arr(items: List<JsonElement>) = JsonArray().apply { items.forEach { add(it) } }
}
