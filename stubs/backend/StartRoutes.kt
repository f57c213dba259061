// Stand-in for the user service of the app's servers (part of the backend stand-in, not served here):
// POST /user makes a guest user (no names, company or employee contact id), POST /user/login signs the
// user of the data file in (its e-mail and names, the federated id and tokens it was sent); both become the stored "/user" that GET and PUT
// /user read and replace (when a PUT changes the country, profile or area of focus, its details take the
// entry of /collection/countries, /collection/profile or /collection/area-of-focus); POST /user/refresh-identity
// answers the stored user, GET /user/sdlsegments its CMS segments. The offline syncs:
// POST /collection/favorite-{range,document,faq}/sync and the async task syncFavoriteProducts take the
// device's favourites ("items", kept by their key) and the ids it removed ("deletedIds", dropped) and
// answer the stored list; the async task syncQuotesV2 lists the quotes that the generic POST stored
// under /project/{id}/quotes (syncEasyLabel: LabelRoutes.kt).
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.UUID

object StartRoutes {
    fun install(backend: LocalBackend) {
        fun account(): JsonObject = (backend.store["/user"] as? JsonObject)?.deepCopy() ?: JsonObject()
        val signedIn = account()
        backend.routes["POST /user"] = { _, _ ->
            val guest = account()
            for (field in listOf("email", "first_name", "last_name", "phoneNumber", "username", "companyInfo")) guest.remove(field)
            guest.getAsJsonObject("customAttributes")?.apply { remove("companyName"); remove("contactID") }
            val id = UUID.randomUUID().toString()
            guest.addProperty("_id", id)
            guest.addProperty("sub", "guest-$id")
            guest.addProperty("username", "guest-$id")
            backend.store["/user"] = guest
            backend.json(guest, 201)
        }
        backend.routes["POST /user/login"] = { _, body ->
            val auth = runCatching { JsonParser.parseString(body).asJsonObject }.getOrNull() ?: JsonObject()
            val user = signedIn.deepCopy()
            auth.get("federatedId")?.asString?.takeIf { it.isNotEmpty() }?.let { user.addProperty("sub", it) }
            user.addProperty("justSignedUp", false)
            backend.store["/user"] = user
            backend.json(user)
        }
        backend.routes["POST /user/refresh-identity"] = { _, _ -> backend.json(account()) }
        // The user's CMS segments: country with profile (and area of focus), and the country's own.
        backend.routes["GET /user/sdlsegments"] = { _, _ ->
            val user = account()
            fun text(item: JsonObject?, name: String) = item?.get(name)?.takeIf { it.isJsonPrimitive }?.asString
            val country = text(user, "countryCode") ?: text(user.getAsJsonObject("details")?.getAsJsonObject("country"), "code")
            val profile = text(user.getAsJsonObject("details")?.getAsJsonObject("profile"), "code")
            val focus = text(user, "areaOfFocus")
            backend.json(JsonObject().apply {
                add("segments", JsonArray().apply {
                    listOfNotNull("$country-$profile", focus?.let { "$country-$profile-$it" }, "$country-Country").forEach { add(it) }
                })
            })
        }
        fun entry(collection: String, matches: (JsonObject) -> Boolean) =
            (backend.store[collection] as? JsonArray)?.map { it.asJsonObject }?.firstOrNull(matches)?.deepCopy()
        backend.routes["PUT /user"] = { _, body ->
            val user = JsonParser.parseString(body).asJsonObject
            val details = user.getAsJsonObject("details") ?: JsonObject().also { user.add("details", it) }
            fun field(item: JsonObject?, name: String) = item?.get(name)?.takeIf { it.isJsonPrimitive }?.asString
            fun held(part: String) = details.getAsJsonObject(part)
            val country = field(user, "country")
            if (field(held("country"), "_id") != country) entry("/collection/countries") { field(it, "_id") == country }?.let { details.add("country", it) }
            val profile = field(user, "profile")
            if (field(held("profile"), "_id") != profile && field(held("profile"), "title") != profile) {
                entry("/collection/profile") { field(it, "_id") == profile || (field(it, "title") == profile && field(it, "countryId") == country) }?.let { details.add("profile", it) }
            }
            val focus = field(user, "areaOfFocus")
            val profileCode = field(held("profile"), "code")
            if (field(held("areaOfFocus"), "areaOfFocusCode") != focus || field(held("areaOfFocus"), "profileCode") != profileCode) {
                entry("/collection/area-of-focus") { field(it, "areaOfFocusCode") == focus && field(it, "profileCode") == profileCode }?.let { details.add("areaOfFocus", it) }
            }
            backend.store["/user"] = user
            backend.json(user)
        }
        fun sync(path: String, key: String, request: JsonObject?): JsonArray {
            val stored = backend.store.getOrPut(path) { JsonArray() } as JsonArray
            fun id(item: JsonElement, field: String) = (item as? JsonObject)?.get(field)?.takeIf { it.isJsonPrimitive }?.asString
            for (item in request?.getAsJsonArray("items") ?: JsonArray()) {
                stored.removeAll { id(it, key) == id(item, key) }
                stored.add(item)
            }
            val gone = request?.getAsJsonArray("deletedIds")?.map { it.asString }.orEmpty()
            stored.removeAll { id(it, key) in gone || id(it, "_id") in gone }
            return stored.deepCopy()
        }
        for ((kind, key) in listOf("range" to "rangeId", "document" to "docReference", "faq" to "faqId")) {
            backend.routes["POST /collection/favorite-$kind/sync"] = { _, body ->
                backend.json(sync("/collection/favorite-$kind", key, JsonParser.parseString(body).asJsonObject))
            }
        }
        backend.asyncTasks["syncFavoriteProducts"] = { task ->
            sync("/collection/favorite-product", "productId", task.getAsJsonObject("data")?.getAsJsonObject("body"))
        }
        fun across(kind: String) = JsonArray().apply {
            backend.store.filterKeys { it.startsWith("/project/") && it.endsWith("/$kind") }.values.forEach { (it as? JsonArray)?.let(::addAll) }
        }
        backend.asyncTasks["syncQuotesV2"] = { across("quotes") }
    }
}
