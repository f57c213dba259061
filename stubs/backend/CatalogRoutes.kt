// Stand-in for the catalogue API of the app's servers (part of the backend stand-in, not served here):
// businesses, categories, ranges, product hierarchy, products, documents, FAQ, retailers, product
// identifiers and substitutes answer from stubs/backend/catalog.json (plus what was stored); lists filter by their query
// parameters ("searchString" matches part of a name), "/path/{id}" reads one item, document-filter counts
// the documents by language or type, product-identifiers answers the identifiers of an eanCode, and the
// async task getProductsByQuery lists the products of a hierarchy node, of given references, matching a text or whose
// reference starts with productComRefStart, that have the chosen filters' values; POST /catalog/product-filter
// answers a node's filters from its products' characteristics (each value with its count);
// skip/limit page a list (the retailer search's "page": 20 retailers a page), "distance" keeps the retailers that
// near centre_lat/centre_lng (each answered with its distance from there); POST /catalog/search
// names the product or range that a query matches exactly; POST /catalog/public-price gives the products' prices;
// POST /catalog/product-dealers lists the dealers that sell the posted commercialReference (Buy online);
// POST /catalog/product-green-premium gives the environmental information stored for a commercial reference.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser

object CatalogRoutes {
    private const val RETAILER_PAGE = 20
    private val NAME_FIELDS = listOf("rangeName", "categoryName", "valueName", "commercialReference", "shortDescription", "title", "customerName")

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
                val perPage = if (path == "/catalog/retailer") RETAILER_PAGE else null // the retailer search pages by "page"
                val skip = query["skip"]?.toIntOrNull() ?: perPage?.let { it * (query["page"]?.toIntOrNull() ?: 0) } ?: 0
                val found = list(path).filter { matches(it, query - PAGING, query) }.drop(skip)
                val near = query["centre_lat"] != null && query["centre_lng"] != null // a retailer's distance from the centre asked
                backend.json(JsonArray().apply {
                    found.take(query["limit"]?.toIntOrNull() ?: perPage ?: found.size)
                        .forEach { add(if (near && it.has("latitude")) it.deepCopy().apply { addProperty("distance", Math.round(km(it, query) * 10) / 10.0) } else it) }
                })
            }
            for (item in items.asJsonArray) {
                val id = (item as JsonObject).get("id")?.asString ?: continue
                backend.routes["GET $path/$id"] = { _, _ ->
                    list(path).firstOrNull { it.get("id")?.asString == id }?.let { backend.json(it) } ?: backend.notFound()
                }
            }
        }
        // Document filters: the matching documents counted by language (countBy=language) or by document type group.
        backend.routes["GET /catalog/document-filter"] = { request, _ ->
            val url = request.requestUrl!!
            val query = url.queryParameterNames.associateWith { url.queryParameter(it).orEmpty() }
            val (id, label) = if (query["countBy"] == "language") "edmsId" to "language" else "docTypeId" to "docTypeGroup"
            val groups = list("/catalog/document").filter { matches(it, query - PAGING - "countBy") }.groupBy { it.get(id)?.asString }
            backend.json(JsonArray().apply {
                for ((key, docs) in groups) add(JsonObject().apply { addProperty("id", key); addProperty("label", docs[0].get(label)?.asString); addProperty("numberOfDocs", docs.size.toString()) })
            })
        }
        // A scanned EAN: the product identifiers stored for it (one object).
        backend.routes["GET /catalog/product-identifiers"] = { request, _ ->
            val ean = request.requestUrl!!.queryParameter("eanCode")
            list("/catalog/product-identifiers").firstOrNull { it.get("ean")?.asString == ean }?.let { backend.json(it) } ?: backend.notFound()
        }
        // The search box: an exact commercial reference opens the product, an exact range name the range, else the lists.
        backend.routes["POST /catalog/search"] = { _, body ->
            val q = JsonParser.parseString(body).asJsonObject.get("q")?.asString.orEmpty()
            val product = list("/catalog/product-lite").firstOrNull { it.get("commercialReference")?.asString.equals(q, true) }
            val range = list("/catalog/range").firstOrNull { it.get("rangeName")?.asString.equals(q, true) }
            backend.json(JsonObject().apply {
                addProperty("type", if (product != null) "product" else if (range != null) "range" else "list")
                product?.let { addProperty("productId", it.get("productId").asString) }
                range?.let { addProperty("id", it.get("rangeId").asString) }
            })
        }
        backend.routes["POST /catalog/product-dealers"] = { _, body ->
            val ref = JsonParser.parseString(body).asJsonObject.get("commercialReference")?.asString
            backend.json(JsonArray().apply { list("/catalog/product-dealers").filter { it.getAsJsonObject("Product").get("ProductId")?.asString == ref }.forEach { add(it) } })
        }
        backend.routes["POST /catalog/public-price"] = { _, body ->
            val ids = JsonParser.parseString(body).asJsonObject.getAsJsonArray("productIds").map { it.asString }
            backend.json(JsonArray().apply { list("/catalog/product-lite").filter { it.get("productId")?.asString in ids }.forEach { add(it.get("publicPrice")) } })
        }
        // A product's environmental (green premium) information, by its commercial reference.
        backend.routes["POST /catalog/product-green-premium"] = { _, body ->
            val ref = JsonParser.parseString(body).asJsonObject.get("commercialReference")?.asString
            list("/catalog/product-green-premium").firstOrNull { it.get("commercialReference")?.asString == ref }?.let { backend.json(it) } ?: backend.notFound()
        }
        // A node's filters: each characteristic of its products (narrowed by the filters already chosen), with its values counted.
        backend.routes["POST /catalog/product-filter"] = { _, body ->
            val request = JsonParser.parseString(body).asJsonObject
            val node = request.get("nodeOid")?.takeIf { it.isJsonPrimitive }?.asString
            val products = list("/catalog/product-lite").filter { it.get("nodeOid")?.asString == node && chosen(it, request.get("filters")) }
            val values = products.flatMap { characteristics(it) }.groupBy({ it.first }, { it.second })
            backend.json(JsonArray().apply {
                for ((category, name) in values.keys) add(JsonObject().apply {
                    addProperty("name", name)
                    add("filter", JsonObject().apply { addProperty("charId", name); addProperty("tabCharId", category) })
                    add("counts", JsonArray().apply {
                        for ((value, count) in values.getValue(category to name).groupingBy { it }.eachCount().toSortedMap()) add(JsonObject().apply {
                            addProperty("value", value); addProperty("valueId", value); addProperty("count", count.toString())
                        })
                    })
                })
            })
        }
        backend.asyncTasks["getProductsByQuery"] = { task ->
            val body = (task.get("params") ?: task.get("data"))?.asJsonObject?.get("body")?.asJsonObject ?: JsonObject()
            val node = body.get("nodeOid")?.takeIf { it.isJsonPrimitive }?.asString
            val refs = body.get("commercialReference")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString }
            val text = body.get("searchString")?.takeIf { it.isJsonPrimitive }?.asString
            val start = body.get("productComRefStart")?.takeIf { it.isJsonPrimitive }?.asString
            val found = list("/catalog/product-lite").filter { product ->
                (node == null || product.get("nodeOid")?.asString == node) &&
                    (refs == null || product.get("commercialReference")?.asString in refs) &&
                    (text == null || matches(product, mapOf("searchString" to text))) &&
                    (start == null || product.get("commercialReference")?.asString?.startsWith(start, ignoreCase = true) == true) &&
                    chosen(product, body.get("filters"))
            }
            val skip = body.get("skip")?.takeIf { it.isJsonPrimitive }?.asInt ?: 0
            val limit = body.get("limit")?.takeIf { it.isJsonPrimitive }?.asInt ?: found.size
            JsonArray().apply { found.drop(skip).take(limit).forEach { add(it) } }
        }
    }

    /** A product's characteristics: (category, name) to value. */
    private fun characteristics(product: JsonObject): List<Pair<Pair<String, String>, String>> =
        product.getAsJsonArray("characteristicCategories")?.flatMap { category ->
            category.asJsonObject.getAsJsonArray("characteristics")?.map { it.asJsonObject }.orEmpty().map { char ->
                (category.asJsonObject.get("name").asString to char.get("name").asString) to char.getAsJsonObject("value").get("value").asString
            }
        }.orEmpty()

    /** The chosen filters (charId and valueId): the product has one of the chosen values of each characteristic. */
    private fun chosen(product: JsonObject, filters: JsonElement?): Boolean {
        val wanted = (filters as? JsonArray)?.map { it.asJsonObject }.orEmpty().groupBy({ it.get("charId")?.asString }, { it.get("valueId")?.asString })
        val held = characteristics(product)
        return wanted.all { (char, values) -> held.any { it.first.second == char && it.second in values } }
    }

    /** Paging and options that select no field: skip, limit, page, flags, sort and the retailer search's own keys. */
    private val PAGING = setOf("skip", "limit", "page", "defaultDocuments", "sortby", "type", "filterByEmail", "centre_lat", "centre_lng", "distance")

    /**
     * Every query parameter must match: "searchString" or "query" a part of a name field, others the field's value;
     * an item with a latitude and longitude lies within "distance" km of "centre_lat"/"centre_lng" (when given).
     */
    private fun matches(item: JsonObject, query: Map<String, String>, all: Map<String, String> = query): Boolean = query.all { (key, value) ->
        if (key == "searchString" || key == "query") NAME_FIELDS.any { item.get(it)?.takeIf { e -> e.isJsonPrimitive }?.asString?.contains(value, ignoreCase = true) == true }
        else item.get(key)?.takeIf { it.isJsonPrimitive }?.asString == value
    } && (all["distance"]?.toDoubleOrNull()?.let { max -> item.has("latitude").not() || km(item, all) <= max } ?: true)

    private fun km(item: JsonObject, query: Map<String, String>): Double {
        val (lat1, lng1) = Math.toRadians(query["centre_lat"]!!.toDouble()) to Math.toRadians(query["centre_lng"]!!.toDouble())
        val (lat2, lng2) = Math.toRadians(item.get("latitude").asDouble) to Math.toRadians(item.get("longitude").asDouble)
        val a = Math.sin((lat2 - lat1) / 2).let { it * it } + Math.cos(lat1) * Math.cos(lat2) * Math.sin((lng2 - lng1) / 2).let { it * it }
        return 12742 * Math.asin(Math.sqrt(a))
    }
}
