// Stand-in for the in-app messaging conversation service (part of the backend stand-in, not served here), under
// the local environment's messaging URL (/chat) + /iamessage/v1: GET embedded-service-config answers the org's
// pre-chat form (the stored one, else that of stubs/backend/messaging.json); POST conversation stores the conversation with its routing attributes
// (the pre-chat values) in /chat/conversations; POST message?conversationId= stores the end user's text and the
// agent's answer (from the data file: a text, then a file entry whose file GET /chat/files/<name> serves) and, like
// GET entries?conversationId=, answers the conversation's entries; GET transcript?conversationId= renders them as a one-page PDF.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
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
        fun entry(c: JsonObject, id: String, role: String, name: String, text: String) = JsonObject().also { c.getAsJsonArray("entries").add(it) }.apply {
            addProperty("entryId", id); addProperty("role", role); addProperty("senderDisplayName", name)
            addProperty("text", text); addProperty("timestamp", System.currentTimeMillis())
        }
        val file = data.getAsJsonObject("agent")?.getAsJsonObject("file")
        if (file != null) backend.routes["GET /chat/files/" + file.get("name").asString] = { _, _ ->
            MockResponse().setHeader("Content-Type", file.get("mimeType").asString).setBody(file.get("content").asString)
        }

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
                if (file != null) entry(c, UUID.randomUUID().toString(), "Agent", agent!!.get("name").asString, "").add("attachments", JsonArray().apply {
                    add(file.deepCopy().apply { remove("content"); addProperty("id", "file-" + c.getAsJsonArray("entries").size()); addProperty("url", "/chat/files/" + get("name").asString) })
                })
                backend.json(entries(c), 201)
            } ?: backend.notFound()
        }
        backend.routes["GET $BASE/transcript"] = { request, _ ->
            conversation(request)?.let { c ->
                val lines = c.getAsJsonArray("entries").map { it.asJsonObject }.map { e -> e.get("senderDisplayName").asString.ifEmpty { "You" } + ": " + e.get("text").asString }
                MockResponse().setHeader("Content-Type", "application/pdf").setBody(Buffer().write(onePagePdf(lines).toByteArray(Charsets.ISO_8859_1)))
            } ?: backend.notFound()
        }
        backend.routes["GET $BASE/entries"] = { request, _ -> conversation(request)?.let { backend.json(entries(it)) } ?: backend.notFound() }
        backend.routes["DELETE $BASE/conversation"] = { request, _ ->
            conversation(request)?.let { it.addProperty("status", "closed"); backend.json(it) } ?: backend.notFound()
        }
    }
}
