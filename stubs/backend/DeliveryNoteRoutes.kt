// Stand-in for the delivery-note and customer-order user APIs (part of the backend stand-in, not served
// here): the user's purchaser accounts, each delivery's packing list and delivery note, read as stored
// documents from stubs/backend/deliverynotes.json (an unknown delivery number answers 404 with the
// gateway's error body: code and user message); support cases and files are stored as posted.
package backend

import com.google.gson.JsonObject
import com.google.gson.JsonParser

object DeliveryNoteRoutes {
    fun install(backend: LocalBackend) {
        val data = LocalBackend::class.java.getResourceAsStream("/backend/deliverynotes.json")
            ?.reader()?.use { JsonParser.parseReader(it).asJsonObject } ?: return
        // Read from the store (seeded from the data file on first read, also after a reset).
        for ((path, value) in data.entrySet()) backend.routes["GET $path"] = { _, _ -> backend.json(backend.store.getOrPut(path) { value.deepCopy() }) }
        // A delivery the data file does not hold (its packing list, note or PDF link).
        for (unknown in listOf("GET /v1/customer-order/delivery-note/*/*/*", "GET /v1/customer-order/delivery-note/*/*/*/pdf"))
            backend.routes[unknown] = { request, _ ->
                val number = request.requestUrl!!.pathSegments.filter { it.isNotEmpty() }[5] // slashes merged, as the routes match them
                backend.json(JsonObject().apply {
                    addProperty("code", "Not_Found")
                    addProperty("userMessage", "No delivery note $number was found for your account.")
                }, 404)
            }
    }
}
