// Stand-in for the company look-up and the installed-asset service of the app's servers (part of the
// backend stand-in, not served here): GET /user/companies?searchTerm=x lists the stored companies
// whose name contains x; /assets, /assets/sites (customer sites), /assets/products and
// /collection/alm-countries start from stubs/backend/settings.json (GET lists them, filtered by the
// query's fields); a POST to /assets or /assets/sites stores the item under a new "_id" (also its
// "id", which GET/PUT/DELETE /path/{id} use), and one carrying only a siteId reads that site back;
// POST /assets/product/search finds the product of a commercial reference, autocomplete those
// starting with it.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.UUID

object SettingsRoutes {
    fun install(backend: LocalBackend) {
        val data = LocalBackend::class.java.getResourceAsStream("/backend/settings.json")
            ?.reader()?.use { JsonParser.parseReader(it).asJsonObject } ?: JsonObject()
        fun list(path: String): JsonArray {
            for ((key, value) in data.entrySet()) if (key !in backend.store) backend.store[key] = value.deepCopy()
            return backend.store.getOrPut(path) { JsonArray() } as JsonArray
        }
        backend.routes["GET /user/companies"] = { request, _ ->
            val term = request.requestUrl?.queryParameter("searchTerm").orEmpty()
            val found = JsonArray()
            (backend.store["/user/companies"] as? JsonArray)?.filter {
                (it as? JsonObject)?.get("name")?.asString.orEmpty().contains(term, ignoreCase = true)
            }?.forEach { found.add(it) }
            backend.json(found)
        }
        for ((route, exact) in listOf("search" to true, "autocomplete" to false)) backend.routes["POST /assets/product/$route"] = { _, body ->
            val q = JsonParser.parseString(body).asJsonObject.get("q")?.asString.orEmpty()
            val found = list("/assets/products").filter { it.asJsonObject.get("commercialReference").asString.let { ref -> if (exact) ref.equals(q, true) else ref.startsWith(q, true) } }
            if (!exact) backend.json(JsonArray().apply { found.forEach { add(it) } }) else found.firstOrNull()?.let { backend.json(it) } ?: backend.notFound()
        }
        for (path in data.keySet()) {
            backend.routes["GET $path"] = { request, _ ->
                val query = request.requestUrl!!.let { url -> url.queryParameterNames.associateWith { url.queryParameter(it) } }
                val found = JsonArray()
                list(path).filter { item -> query.all { (k, v) -> item.asJsonObject.get(k)?.toString()?.trim('"') == v } }.forEach { found.add(it) }
                backend.json(found)
            }
            if ("/assets" in path) backend.routes["POST $path"] = { _, body ->
                val item = JsonParser.parseString(body).asJsonObject
                val siteId = item.get("siteId")?.asString
                if (siteId != null && item.size() == 1) {
                    list(path).firstOrNull { it.asJsonObject.get("_id")?.asString == siteId }?.let { backend.json(it) } ?: backend.notFound()
                } else {
                    val id = item.get("_id")?.asString ?: UUID.randomUUID().toString()
                    item.addProperty("_id", id)
                    item.addProperty("id", id)
                    list(path).add(item)
                    backend.json(item, 201)
                }
            }
        }
    }
}
