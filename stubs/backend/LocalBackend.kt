// Stand-in for the app's servers (REST API, API gateway, GraphQL, file downloads), which can't be had
// here: one local server on 127.0.0.1 (okhttp's MockWebServer) answering from stubs/backend/data.json
// and from in-memory state, and the same paths over TLS on a second port (the sign-in library takes
// HTTPS only: SsoRoutes.kt). GET reads a stored document or lists a collection (query parameters filter
// it), POST adds to a collection (or stores a document; an item keeps its "_id" as its id), PUT replaces,
// DELETE removes; POST /async starts a task whose status GET /async/{id} reports. Unknown paths answer 404.
package backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.net.InetAddress
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

class LocalBackend private constructor(private val server: MockWebServer, private val secureServer: MockWebServer) {

    /** Stored documents and collections, keyed by path without query, e.g. "/collection/countries". */
    val store: MutableMap<String, JsonElement> = linkedMapOf()

    /** Every request that reached the server, in order; a reader walks a snapshot while the server's thread appends. */
    val requests: MutableList<RecordedRequest> = CopyOnWriteArrayList()

    /** Paths that compute their answer from the store, e.g. "POST /catalog/search": checked first ("*" stands for one path part). */
    val routes: MutableMap<String, (RecordedRequest, String) -> MockResponse> = linkedMapOf()

    /** Answers POST /async tasks: the task's type (its "type" field) to a function of its body. */
    val asyncTasks: MutableMap<String, (JsonObject) -> JsonElement> = linkedMapOf()

    val url: String get() = server.url("/").toString().trimEnd('/')

    fun url(path: String): String = server.url(path).toString()

    fun shutdown() {
        if (current === this) current = null
        server.shutdown()
        secureServer.shutdown()
    }

    /** Back to the data file's content: what earlier runs stored is dropped. */
    fun reset() {
        synchronized(this) {
            store.clear()
            requests.clear()
            load()
        }
    }

    private fun load() {
        val data = LocalBackend::class.java.getResourceAsStream("/backend/data.json") ?: return
        val root = data.reader().use { JsonParser.parseReader(it) }.asJsonObject
        for ((path, value) in root.entrySet()) store[path] = value.deepCopy()
    }

    private fun answer(request: RecordedRequest): MockResponse {
        synchronized(this) {
            requests += request
            val url = request.requestUrl ?: return MockResponse().setResponseCode(400)
            val path = url.encodedPath.replace(Regex("/{2,}"), "/").trimEnd('/').ifEmpty { "/" } // slashes merged, as web servers do
            val body = request.body.readUtf8()
            routes["${request.method} $path"]?.let { return it(request, body) }
            routes.entries.firstOrNull { (key, _) -> '*' in key && Regex(key.split("*").joinToString("[^/]+") { Regex.escape(it) }).matches("${request.method} $path") }?.let { return it.value(request, body) }
            return when (request.method) {
                "GET" -> read(path, url.queryParameterNames.associateWith { url.queryParameter(it) ?: "" })
                "POST" -> if (path == "/async") startTask(body) else create(path, body)
                "PUT", "PATCH" -> replace(path, body)
                "DELETE" -> delete(path)
                else -> MockResponse().setResponseCode(405)
            }
        }
    }

    private fun read(path: String, query: Map<String, String>): MockResponse {
        store[path]?.let { stored ->
            if (stored is JsonArray && query.isNotEmpty()) {
                val filtered = JsonArray()
                stored.filter { item -> item is JsonObject && query.all { (k, v) -> item.get(k)?.let { field(it) } == v } }
                    .forEach { filtered.add(it) }
                return json(filtered)
            }
            return json(stored)
        }
        val (parent, id) = split(path) ?: return notFound()
        val item = (store[parent] as? JsonArray)?.firstOrNull { idOf(it) == id } ?: return notFound()
        return json(item)
    }

    private fun create(path: String, body: String): MockResponse {
        val element = parse(body)
        val stored = store[path]
        if (stored != null && stored !is JsonArray) {
            store[path] = element
            return json(element, 201)
        }
        val list = stored ?: JsonArray().also { store[path] = it }
        if (element is JsonObject && !element.has("id")) element.addProperty("id", element.get("_id")?.let { field(it) } ?: UUID.randomUUID().toString())
        list.add(element)
        return json(element, 201)
    }

    private fun replace(path: String, body: String): MockResponse {
        val element = parse(body)
        val (parent, id) = split(path) ?: ("" to "")
        val list = store[parent] as? JsonArray
        val index = list?.indexOfFirst { idOf(it) == id } ?: -1
        if (list != null && index >= 0) {
            if (element is JsonObject && !element.has("id")) element.addProperty("id", id)
            list.set(index, element)
        } else {
            store[path] = element
        }
        return json(element)
    }

    private fun delete(path: String): MockResponse {
        if (store.remove(path) != null) return MockResponse().setResponseCode(204)
        val (parent, id) = split(path) ?: return notFound()
        val list = store[parent] as? JsonArray ?: return notFound()
        val index = list.indexOfFirst { idOf(it) == id }
        if (index < 0) return notFound()
        list.remove(index)
        return MockResponse().setResponseCode(204)
    }

    private fun startTask(body: String): MockResponse {
        val task = parse(body) as? JsonObject ?: JsonObject()
        val id = UUID.randomUUID().toString()
        val type = task.get("type")?.let { field(it) } ?: ""
        val run = asyncTasks[type]
        val status = JsonObject().apply {
            addProperty("id", id)
            addProperty("status", if (run == null) "FAILED" else "COMPLETED")
            if (run != null) add("result", run(task)) else addProperty("error", "unknown task type '$type'")
        }
        store["/async/$id"] = status
        return json(JsonObject().apply { addProperty("id", id); addProperty("taskId", id); addProperty("status", "PENDING") }, 202)
    }

    private fun split(path: String): Pair<String, String>? {
        val cut = path.lastIndexOf('/')
        return if (cut <= 0) null else path.substring(0, cut) to path.substring(cut + 1)
    }

    private fun idOf(item: JsonElement): String? = (item as? JsonObject)?.get("id")?.let { field(it) }

    private fun field(element: JsonElement): String = if (element.isJsonPrimitive) element.asString else element.toString()

    private fun parse(body: String): JsonElement = if (body.isBlank()) JsonObject() else JsonParser.parseString(body)

    fun json(element: JsonElement, code: Int = 200) = MockResponse().setResponseCode(code)
        .setHeader("Content-Type", "application/json").setBody(gson.toJson(element))

    fun notFound() = MockResponse().setResponseCode(404).setBody("{\"message\":\"not found\"}")

    companion object {
        private val gson = Gson()

        /** The running server, if one was started in this process. */
        @Volatile
        var current: LocalBackend? = null
            private set

        /** The port of this machine that the app's local environment names. */
        const val PORT = 8765

        /** The port where the same paths are served over TLS (the local environment's sign-in domain). */
        const val SECURE_PORT = 8766

        /**
         * Starts the server on 127.0.0.1 with the data file loaded; a server already running in this
         * process is reset and handed back.
         */
        @JvmStatic
        fun start(): LocalBackend {
            current?.let { it.reset(); return it }
            val server = MockWebServer()
            val secureServer = MockWebServer().apply { useHttps(SsoRoutes.serverCertificates().sslSocketFactory(), false) }
            val backend = LocalBackend(server, secureServer)
            backend.load()
            GateRoutes.install(backend)
            StartRoutes.install(backend)
            SearchNotificationRoutes.install(backend)
            EmqRoutes.install(backend)
            backend.addQuoteRoutes()
            OpportunityRoutes.install(backend)
            InstalledBaseRoutes.install(backend)
            DeliveryNoteRoutes.install(backend)
            CatalogRoutes.install(backend)
            RewardRoutes.install(backend)
            ProjectRoutes.install(backend)
            SettingsRoutes.install(backend)
            SharedRoutes.install(backend)
            MessagingRoutes.install(backend)
            SupportRoutes.install(backend)
            LabelRoutes.install(backend)
            SsoRoutes.install(backend)
            server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest) = backend.answer(request)
            }
            secureServer.dispatcher = server.dispatcher
            server.start(InetAddress.getByName("127.0.0.1"), Integer.getInteger("backend.port", PORT))
            secureServer.start(InetAddress.getByName("127.0.0.1"), SECURE_PORT)
            current = backend
            return backend
        }
    }
}
