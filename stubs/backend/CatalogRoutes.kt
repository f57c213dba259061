// Stand-in for the catalogue API of the app's servers (part of the backend stand-in, not served here):
// businesses, categories, ranges, product hierarchy, products, documents, FAQ, retailers and product
// identifiers answer from stubs/backend/catalog.json (plus what was stored); lists filter by their query
// parameters ("searchString" matches part of a name), "/path/{id}" reads one item, and the async task
// getProductsByQuery lists the products of a hierarchy node, of given references or matching a text.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser

object CatalogRoutes {
    private val NAME_FIELDS = listOf("rangeName", "categoryName", "valueName", "commercialReference", "shortDescription", "question", "title", "customerName")

    fun install(backend: LocalBackend) {
        val data = LocalBackend::class.java.getResourceAsStream("/backend/catalog.json")
            ?.reader()?.use { JsonParser.parseReader(it).asJsonObject } ?: return
        fun seeded(): MutableMap<String, JsonElement> = backend.store.also { store ->
            for ((path, value) in data.entrySet()) if (path !in store) store[path] = value.deepCopy()
        }
        fun list(path: String) = (seeded()[path] as? JsonArray)?.filterIsInstance<JsonObject>().orEmpty()
        for ((path, items) in data.entrySet()) {
            backend.routes["GET $path"] = { request, _ ->
                val url = request.requestUrl!!
                val query = url.queryParameterNames.associateWith { url.queryParameter(it).orEmpty() }
                backend.json(JsonArray().apply { list(path).filter { matches(it, query) }.forEach { add(it) } })
            }
            for (item in items.asJsonArray) {
                val id = (item as JsonObject).get("id")?.asString ?: continue
                backend.routes["GET $path/$id"] = { _, _ ->
                    list(path).firstOrNull { it.get("id")?.asString == id }?.let { backend.json(it) } ?: backend.notFound()
                }
            }
        }
        backend.asyncTasks["getProductsByQuery"] = { task ->
            val body = (task.get("params") ?: task.get("data"))?.asJsonObject?.get("body")?.asJsonObject ?: JsonObject()
            val node = body.get("nodeOid")?.takeIf { it.isJsonPrimitive }?.asString
            val refs = body.get("commercialReference")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString }
            val text = body.get("searchString")?.takeIf { it.isJsonPrimitive }?.asString
            val found = list("/catalog/product-lite").filter { product ->
                (node == null || product.get("nodeOid")?.asString == node) &&
                    (refs == null || product.get("commercialReference")?.asString in refs) &&
                    (text == null || matches(product, mapOf("searchString" to text)))
            }
            val skip = body.get("skip")?.takeIf { it.isJsonPrimitive }?.asInt ?: 0
            val limit = body.get("limit")?.takeIf { it.isJsonPrimitive }?.asInt ?: found.size
            JsonArray().apply { found.drop(skip).take(limit).forEach { add(it) } }
        }
    }

    /** Every query parameter must match: "searchString" a part of a name field, others the field's value. */
    private fun matches(item: JsonObject, query: Map<String, String>): Boolean = query.all { (key, value) ->
        if (key == "searchString") NAME_FIELDS.any { item.get(it)?.takeIf { e -> e.isJsonPrimitive }?.asString?.contains(value, ignoreCase = true) == true }
        else item.get(key)?.takeIf { it.isJsonPrimitive }?.asString == value
    }
}
