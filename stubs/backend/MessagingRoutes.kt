// Stand-in for the in-app messaging conversation service (part of the backend stand-in, not served here), under
// the local environment's messaging URL (/chat) + /iamessage/v1: GET embedded-service-config answers the org's
// pre-chat form (the stored one, else that of stubs/backend/messaging.json); POST conversation stores the conversation with its routing attributes
// (the pre-chat values) in /chat/conversations; POST message?conversationId= stores the end user's text and the
// agent's answer (from the data file) and, like GET entries?conversationId=, answers the conversation's entries.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.mockwebserver.RecordedRequest
import java.util.UUID

object MessagingRoutes {
    private const val BASE = "/chat/iamessage/v1"

    fun install(backend: LocalBackend) {
        val data = LocalBackend::class.java.getResourceAsStream("/backend/messaging.json")
            ?.reader()?.use { JsonParser.parseReader(it).asJsonObject } ?: JsonObject()
        fun conversations() = backend.store.getOrPut("/chat/conversations") { JsonArray() } as JsonArray
        fun conversation(request: RecordedRequest) = request.requestUrl?.queryParameter("conversationId")
            ?.let { id -> conversations().map { it.asJsonObject }.firstOrNull { it.get("conversationId").asString == id } }
        fun entries(c: JsonObject) = JsonObject().apply { add("conversationEntries", c.getAsJsonArray("entries")) }
        fun entry(c: JsonObject, id: String, role: String, name: String, text: String) = c.getAsJsonArray("entries").add(JsonObject().apply {
            addProperty("entryId", id); addProperty("role", role); addProperty("senderDisplayName", name)
            addProperty("text", text); addProperty("timestamp", System.currentTimeMillis())
        })

        backend.routes["GET $BASE/embedded-service-config"] = { _, _ ->
            backend.json(backend.store["$BASE/embedded-service-config"]
                ?: JsonObject().apply { add("formFields", data.get("formFields") ?: JsonArray()); add("hiddenFormFields", data.get("hiddenFormFields") ?: JsonArray()) })
        }
        backend.routes["POST $BASE/conversation"] = { _, body ->
            val c = JsonParser.parseString(body).asJsonObject
            conversations().removeAll { it.asJsonObject.get("conversationId") == c.get("conversationId") }
            c.add("entries", JsonArray()); c.addProperty("status", "open")
            conversations().add(c)
            backend.json(c, 201)
        }
        backend.routes["POST $BASE/message"] = { request, body ->
            conversation(request)?.let { c ->
                val message = JsonParser.parseString(body).asJsonObject
                entry(c, message.get("id").asString, "EndUser", "", message.get("text").asString)
                val agent = data.getAsJsonObject("agent")
                if (agent != null) entry(c, UUID.randomUUID().toString(), "Agent", agent.get("name").asString, agent.get("reply").asString)
                backend.json(entries(c), 201)
            } ?: backend.notFound()
        }
        backend.routes["GET $BASE/entries"] = { request, _ -> conversation(request)?.let { backend.json(entries(it)) } ?: backend.notFound() }
        backend.routes["DELETE $BASE/conversation"] = { request, _ ->
            conversation(request)?.let { it.addProperty("status", "closed"); backend.json(it) } ?: backend.notFound()
        }
    }
}
