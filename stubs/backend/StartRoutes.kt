// Stand-in for the user service of the app's servers (part of the backend stand-in, not served here):
// POST /user makes a guest user (no names, company, company account or employee contact id), POST /user/login
// signs in the data file's account ("/sso/users") whose user the federated id it was sent is, or whose e-mail
// the identity it was sent names (Jane, the data file's "/user", when none is): an account gives its user
// record (the details of its country, profile and area of focus taken from the collections below), its Home
// tiles and its AILs (SsoRoutes.kt); both become the stored "/user" that GET and PUT /user read and replace
// (when a PUT changes the country, profile or area of focus, its details take the entry of
// /collection/countries, /collection/profile or /collection/area-of-focus); GET /collection/tiles answers the
// tiles of the signed-in account (the data file's tiles for a guest); POST /user/refresh-identity
// answers the stored user, GET /user/sdlsegments its CMS segments. The offline syncs:
// POST /collection/favorite-{range,document,faq}/sync and the async task syncFavoriteProducts take the
// device's favourites ("items", kept by their key) and the ids it removed ("deletedIds", dropped) and
// answer the stored list (syncQuotesV2: ProjectRoutes.kt, syncEasyLabel: LabelRoutes.kt).
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.UUID

object StartRoutes {
    /** The data file's signed-in account whose user has the e-mail [email] or the federated id [sub]. */
    fun account(backend: LocalBackend, email: String?, sub: String? = null): JsonObject? =
        (backend.store["/sso/users"] as? JsonArray)?.map { it.asJsonObject }?.let { accounts ->
            accounts.firstOrNull { sub != null && user(backend, it).get("sub")?.asString == sub } ?: accounts.firstOrNull { it.get("email").asString.equals(email, true) }
        }

    private var dataUser = JsonObject()

    /** The user record of the data file's [account], with its details. */
    fun user(backend: LocalBackend, account: JsonObject): JsonObject = account.getAsJsonObject("user")?.deepCopy()?.also { withDetails(backend, it) } ?: dataUser.deepCopy()

    /** The details of [user]'s country, profile and area of focus, from their collections, where they are not those it holds. */
    private fun withDetails(backend: LocalBackend, user: JsonObject) {
        fun entry(collection: String, matches: (JsonObject) -> Boolean) =
            (backend.store[collection] as? JsonArray)?.map { it.asJsonObject }?.firstOrNull(matches)?.deepCopy()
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
    }

    fun install(backend: LocalBackend) {
        fun stored(): JsonObject = (backend.store["/user"] as? JsonObject)?.deepCopy() ?: JsonObject()
        dataUser = stored()
        backend.routes["POST /user"] = { _, _ ->
            val guest = stored()
            for (field in listOf("email", "first_name", "last_name", "phoneNumber", "username", "companyInfo")) guest.remove(field)
            guest.getAsJsonObject("customAttributes")?.apply { remove("companyName"); remove("contactID"); add("accountId", null) }
            val id = UUID.randomUUID().toString()
            guest.addProperty("_id", id)
            guest.addProperty("sub", "guest-$id")
            guest.addProperty("username", "guest-$id")
            backend.store["/user"] = guest
            backend.json(guest, 201)
        }
        backend.routes["POST /user/login"] = { _, body ->
            val auth = runCatching { JsonParser.parseString(body).asJsonObject }.getOrNull() ?: JsonObject()
            val federatedId = auth.get("federatedId")?.asString?.takeIf { it.isNotEmpty() }
            val identity = runCatching { JsonParser.parseString(auth.get("userInfo").asString).asJsonObject }.getOrNull()
            val user = account(backend, identity?.get("email")?.asString, federatedId)?.let { user(backend, it) } ?: dataUser.deepCopy()
            federatedId?.let { user.addProperty("sub", it) }
            user.addProperty("justSignedUp", false)
            backend.store["/user"] = user
            backend.json(user)
        }
        backend.routes["POST /user/refresh-identity"] = { _, _ -> backend.json(stored()) }
        // The user's CMS segments: country with profile (and area of focus), and the country's own.
        backend.routes["GET /user/sdlsegments"] = { _, _ ->
            val user = stored()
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
        backend.routes["PUT /user"] = { _, body ->
            val user = JsonParser.parseString(body).asJsonObject
            withDetails(backend, user)
            backend.store["/user"] = user
            backend.json(user)
        }
        backend.routes["GET /collection/tiles"] = { _, _ ->
            val tiles = backend.store["/collection/tiles"]?.deepCopy() as? JsonObject ?: JsonObject()
            account(backend, stored().get("email")?.takeIf { it.isJsonPrimitive }?.asString)?.getAsJsonArray("tiles")?.let { tiles.add("tilesV2", it.deepCopy()) }
            backend.json(tiles)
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
    }
}
