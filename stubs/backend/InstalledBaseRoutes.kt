// Stand-in for the installed-base API (part of the backend stand-in, not served here): projects, sites,
// assets (switchboards and devices), documents and the project/asset search, answered from
// stubs/backend/installedbase.json and from what earlier requests stored; pages by next-page/page-size.
// A document's file lies under /files/ on this server, its path ending in the document's name (the app's
// downloader names the file after the URL): the data file's documents name their path (a PDF
// naming the document is served there), an added document's file is stored as PUT and served back.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import okhttp3.HttpUrl
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import java.util.UUID

object InstalledBaseRoutes {
    private const val BASE = "/v1/reference-data"
    private const val PROJECTS = "$BASE/installedbase-project/projects"
    private const val SITES = "$BASE/installedbase-site/sites"
    private const val ASSETS = "$BASE/installedbase-asset/assets"
    private const val DOCUMENTS = "$BASE/installedbase-document/documents"
    private const val PRODUCTS = "/v3/reference-data/product/pim-product/products/search"

    fun install(backend: LocalBackend) {
        val data = LocalBackend::class.java.getResourceAsStream("/backend/installedbase.json")
            ?.reader()?.use { JsonParser.parseReader(it).asJsonObject } ?: return
        fun seeded() = backend.store.also { store ->
            if (PROJECTS !in store) {
                for ((path, value) in data.entrySet()) store[path] = value.deepCopy()
                list(store, DOCUMENTS).objects().forEach { it.addProperty("url", backend.url(str(it, "url"))) }
            }
        }
        // One item of a collection: read, merge the given fields into it (PATCH), or remove it.
        fun itemRoutes(collection: String, id: String) {
            fun item() = list(seeded(), collection).objects().firstOrNull { str(it, "id") == id }
            backend.routes["GET $collection/$id"] = { _, _ -> item()?.let { backend.json(it) } ?: backend.notFound() }
            backend.routes["PATCH $collection/$id"] = { _, body ->
                val item = item()
                if (item == null) backend.notFound() else {
                    for ((key, value) in JsonParser.parseString(body).asJsonObject.entrySet()) if (!value.isJsonNull) item.add(key, value)
                    backend.json(JsonObject().apply { addProperty("status", "Asset updated successfully.") })
                }
            }
            backend.routes["DELETE $collection/$id"] = { _, _ ->
                val items = list(seeded(), collection)
                items.objects().firstOrNull { str(it, "id") == id }?.let { items.remove(it) }
                backend.json(JsonObject().apply { addProperty("status", "Deleted successfully.") })
            }
        }
        for (collection in listOf(ASSETS, DOCUMENTS)) list(data, collection).objects().forEach { itemRoutes(collection, str(it, "id")) }
        for (document in list(data, DOCUMENTS).objects()) backend.routes["GET ${str(document, "url")}"] = { _, _ ->
            MockResponse().setHeader("Content-Type", "application/pdf").setBody(onePagePdf(listOf(str(document.getAsJsonObject("metadata"), "name"))))
        }
        fun q(r: RecordedRequest, name: String) = r.requestUrl?.queryParameter(name).orEmpty()
        backend.routes["GET $PROJECTS"] = { r, _ -> backend.json(page(list(seeded(), PROJECTS).objects(), r)) }
        backend.routes["GET $SITES"] = { r, _ ->
            backend.json(JsonArray().apply { list(seeded(), SITES).objects().filter { str(it, "projectId") == q(r, "project-id") }.forEach { add(it) } })
        }
        backend.routes["GET $ASSETS"] = { r, _ ->
            val parentField = if (q(r, "parent").equals("SWB", true)) "switchboardId" else "siteId"
            val ofParent = list(seeded(), ASSETS).objects().filter {
                str(it, parentField) == q(r, "parent-id") && str(it, "assetType").equals(q(r, "asset-type"), true)
            }
            val summaries = JsonArray()
            // Every status of this asset type (in the data file or stored) is counted, one none of the parent's assets has as 0.
            val statuses = (list(data, ASSETS).objects() + list(seeded(), ASSETS).objects()).filter { str(it, "assetType").equals(q(r, "asset-type"), true) }.map { str(it, "status") }.distinct()
            statuses.forEach { status ->
                summaries.add(JsonObject().apply { addProperty("status", status); addProperty("count", ofParent.count { str(it, "status") == status }) })
            }
            val status = q(r, "asset-status")
            backend.json(JsonObject().apply {
                add("statusSummaries", summaries)
                add("assets", page(ofParent.filter { status.isEmpty() || str(it, "status").equals(status, true) }, r))
            })
        }
        backend.routes["POST $ASSETS"] = { _, body ->
            val asset = JsonParser.parseString(body).asJsonObject
            asset.addProperty("id", UUID.randomUUID().toString())
            list(seeded(), ASSETS).add(asset)
            itemRoutes(ASSETS, str(asset, "id"))
            backend.json(JsonObject().apply { addProperty("status", "Asset created successfully"); addProperty("id", str(asset, "id")) }, 201)
        }
        backend.routes["GET $ASSETS/serialnumber"] = { r, _ ->
            val taken = list(seeded(), ASSETS).objects().any { str(it, "serialNumber").equals(q(r, "serial-number"), true) }
            backend.json(JsonObject().apply { addProperty("status", if (taken) "invalid" else "valid") })
        }
        backend.routes["GET $DOCUMENTS"] = { r, _ ->
            backend.json(page(list(seeded(), DOCUMENTS).objects().filter { str(it, "assetId") == q(r, "asset-id") }, r))
        }
        backend.routes["POST $DOCUMENTS"] = { _, body ->
            val document = JsonParser.parseString(body).asJsonObject
            val id = UUID.randomUUID().toString()
            document.addProperty("id", id)
            // The file's path ends in the document's name: the app's downloader names the file after its URL.
            val file = HttpUrl.Builder().scheme("http").host("localhost").addPathSegments("files/$id")
                .addPathSegment(document.getAsJsonObject("metadata")?.let { str(it, "name") }.orEmpty().ifBlank { id }).build().encodedPath
            document.addProperty("url", backend.url(file))
            list(seeded(), DOCUMENTS).add(document)
            itemRoutes(DOCUMENTS, id)
            backend.routes["PUT $file"] = { _, body -> backend.store[file] = JsonPrimitive(body); MockResponse().setResponseCode(200) }
            backend.routes["GET $file"] = { _, _ ->
                backend.store[file]?.let { MockResponse().setHeader("Content-Type", "application/octet-stream").setBody(it.asString) } ?: backend.notFound()
            }
            backend.json(JsonObject().apply {
                addProperty("status", "Document details created successfully."); addProperty("id", id); addProperty("url", str(document, "url"))
            }, 201)
        }
        for (path in data.keySet().filter { "/product/" in it && "/products/" !in it }) backend.routes["POST $path"] = { _, _ -> backend.json(seeded().getValue(path)) }
        backend.routes["POST $PRODUCTS"] = { _, body ->
            val ref = JsonParser.parseString(body).asJsonObject.getAsJsonObject("getProductDetailByCommercialRef")?.let { str(it, "commercialRef") }.orEmpty()
            val product = list(seeded(), PRODUCTS).objects().firstOrNull { ref.isNotBlank() && str(it, "commercialReference").equals(ref, true) }
            if (product == null) backend.notFound()
            else backend.json(JsonObject().apply { add("getProductDetailByCommercialRefResponse", JsonObject().apply { add("ProductBean", product) }) })
        }
        backend.routes["GET $PROJECTS/search"] = { r, _ -> backend.json(search(seeded(), q(r, "scope"), q(r, "id"), q(r, "search-text"), q(r, "status"), r)) }
    }

    private fun search(store: Map<String, JsonElement>, scope: String, id: String, text: String, status: String, r: RecordedRequest): JsonObject {
        fun matches(item: JsonObject, vararg fields: String) = text.isBlank() || fields.any { str(item, it).contains(text, true) }
        val results: List<JsonObject> = if (scope.equals("Project", true)) {
            list(store, PROJECTS).objects().filter { matches(it, "name", "number") }.map { it.deepCopy().apply { addProperty("type", "project") } }
        } else {
            list(store, ASSETS).objects().filter {
                str(it, "assetType").equals(scope, true) && matches(it, "name", "serialNumber", "commercialReference") &&
                    (id.isEmpty() || str(it, "siteId") == id || str(it, "switchboardId") == id) &&
                    (status.isEmpty() || str(it, "status").equals(status, true))
            }.map { it.deepCopy().apply { addProperty("type", scope); addProperty("swbId", str(it, "switchboardId")) } }
        }
        val summary = JsonArray().apply { add(JsonObject().apply { addProperty("type", scope); addProperty("count", results.size) }) }
        return JsonObject().apply { add("summaries", summary); add("summary", summary); add("results", page(results, r)) }
    }

    private fun page(items: List<JsonObject>, r: RecordedRequest): JsonArray {
        val size = r.requestUrl?.queryParameter("page-size")?.toIntOrNull() ?: items.size.coerceAtLeast(1)
        val number = r.requestUrl?.queryParameter("next-page")?.toIntOrNull() ?: 1
        return JsonArray().apply { items.drop((number - 1) * size).take(size).forEach { add(it) } }
    }

    private fun list(store: Map<String, JsonElement>, path: String): JsonArray =
        store[path] as? JsonArray ?: JsonArray().also { (store as MutableMap)[path] = it }

    private fun list(data: JsonObject, path: String): JsonArray = data.get(path) as? JsonArray ?: JsonArray()

    private fun JsonArray.objects() = mapNotNull { it as? JsonObject }

    private fun str(item: JsonObject, field: String): String =
        item.get(field)?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()
}
