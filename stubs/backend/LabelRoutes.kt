// Part of the backend stand-in (see LocalBackend.kt): the easy labels of the projects. A label POSTed to
// /project/{id}/label is kept there under its "_id" (PUT /project/{id}/label/{lid} replaces it, DELETE
// removes it, as for any stored collection); the async task syncEasyLabel lists the labels of every
// project; POST /project/{id}/label/{lid}/files answers an upload URL, and the panel photo PUT there is
// kept (its size) under /project/files/{fileId}.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.UUID

object LabelRoutes {
    fun install(backend: LocalBackend) {
        val labels = Regex("/project/[^/]+/label")
        backend.asyncTasks["syncEasyLabel"] = { JsonArray().apply { backend.store.filterKeys { labels.matches(it) }.values.forEach { addAll(it as JsonArray) } } }
        backend.routes["POST /project/*/label/*/files"] = { _, _ ->
            val id = UUID.randomUUID().toString()
            backend.routes["PUT /project/files/upload/$id"] = { request, _ ->
                backend.store["/project/files/$id"] = JsonObject().apply { addProperty("id", id); addProperty("size", request.bodySize) }
                backend.json(JsonObject())
            }
            backend.json(JsonObject().apply { addProperty("uploadUrl", backend.url("/project/files/upload/$id")); addProperty("id", id) })
        }
    }
}
