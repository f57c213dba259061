// Stand-in for the app servers' recently-viewed collection and file storage (part of the backend stand-in,
// not served here): GET /collection/recently-viewed lists what stubs/backend/shared.json holds (its
// createdAt/updatedAt parameters give the sort order, they filter nothing) and each product the user opens
// (GET /catalog/product-lite/{id}: the servers record the view) as its newest entry; PUT /files/{name} (the upload
// URL a server hands out) stores a file's bytes for the names shared.json lists, and GET /files/{name}
// serves them back (404 until uploaded; the catalogue's documents, under "documents", are there from the start).
// GET /web/{page} is a plain web page of what the store holds under that path (a title and lines of text: Home's
// Videos tile and Energy audit service, from data.json); a path the store lacks answers 404.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import okhttp3.mockwebserver.MockResponse
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

object SharedRoutes {
    fun install(backend: LocalBackend) {
        val data = LocalBackend::class.java.getResourceAsStream("/backend/shared.json")
            ?.reader()?.use { JsonParser.parseReader(it).asJsonObject } ?: return
        val recent = "/collection/recently-viewed"
        backend.routes["GET $recent"] = { _, _ ->
            backend.json(backend.store.getOrPut(recent) { data.get(recent).deepCopy() } as? JsonArray ?: JsonArray())
        }
        for ((key, route) in backend.routes.filterKeys { it.startsWith("GET /catalog/product-lite/") }) {
            val id = key.substringAfterLast('/')
            backend.routes[key] = { request, body ->
                route(request, body).also {
                    val product = (backend.store["/catalog/product-lite"] as JsonArray).map { it.asJsonObject }.first { it.get("id").asString == id }
                    val viewed = backend.store.getOrPut(recent) { data.get(recent).deepCopy() } as JsonArray
                    viewed.asList().removeIf { it.asJsonObject.get("productId")?.takeIf { p -> p.isJsonPrimitive }?.asString == id }
                    viewed.add(JsonObject().apply {
                        addProperty("type", "product"); addProperty("query", id); addProperty("description", product.get("shortDescription")?.asString)
                        addProperty("pictureUrl", product.get("pictureUrl")?.asString); addProperty("rangeName", product.get("parentRangeName")?.asString)
                        addProperty("productId", id); addProperty("updatedAt", DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC).format(Instant.now()))
                    })
                }
            }
        }
        backend.routes["GET /web/*"] = { request, _ ->
            (backend.store[request.requestUrl!!.encodedPath] as? JsonObject)?.let { page ->
                MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(buildString {
                    append("<html><body><h1>${page.get("title").asString}</h1>")
                    page.getAsJsonArray("text")?.forEach { append("<p>${it.asString}</p>") }
                    append("</body></html>")
                })
            } ?: backend.notFound()
        }
        for (name in data.getAsJsonArray("files").map { it.asString }) {
            val path = "/files/$name"
            backend.routes["PUT $path"] = { _, body -> backend.store[path] = JsonPrimitive(body); MockResponse().setResponseCode(200) }
            backend.routes["GET $path"] = { _, _ ->
                (backend.store[path] ?: data.getAsJsonObject("documents")?.get(name))?.let { MockResponse().setHeader("Content-Type", "application/octet-stream").setBody(it.asString) } ?: backend.notFound()
            }
        }
    }
}
