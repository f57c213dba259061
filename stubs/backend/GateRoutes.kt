// Stand-in for the API gateway's token endpoint and the consent manager (part of the backend stand-in,
// not served here): POST /token hands out a client-credentials token, and the consent preference
// centre and collection point answer from stubs/backend/gate.json; receipts are stored as posted.
package backend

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
        backend.routes["POST /token"] = { request, _ ->
            seed()
            if (request.getHeader("Authorization").isNullOrEmpty()) backend.notFound().setResponseCode(401)
            else backend.json(JsonObject().apply {
                addProperty("access_token", UUID.randomUUID().toString())
                addProperty("token_type", "Bearer")
                addProperty("expires_in", 3599)
            })
        }
    }
}
