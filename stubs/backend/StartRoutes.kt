// Stand-in for the user service of the app's servers (part of the backend stand-in, not served here):
// POST /user makes a guest user, POST /user/login signs the user of the data file in (its e-mail and
// names, the federated id and tokens it was sent); both become the stored "/user" that GET and PUT
// /user read and replace; POST /user/refresh-identity answers the stored user.
package backend

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.UUID

object StartRoutes {
    fun install(backend: LocalBackend) {
        fun account(): JsonObject = (backend.store["/user"] as? JsonObject)?.deepCopy() ?: JsonObject()
        val signedIn = account()
        backend.routes["POST /user"] = { _, _ ->
            val guest = account()
            for (field in listOf("email", "first_name", "last_name", "phoneNumber", "username")) guest.remove(field)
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
    }
}
