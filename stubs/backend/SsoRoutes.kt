// Stand-in for the sign-in service (the SSO pages and OAuth endpoints that seauth's SEOktaService reaches
// through the Auth0 library, and the identity API it reads after a sign-in; not served here). The Auth0
// library takes HTTPS domains only, so LocalBackend also serves these paths over TLS, with a server
// certificate signed by [SsoRoutes.authority] (the host trusts that authority, as a device trusts a CA).
// GET /authorize signs in the data file's account (StartRoutes.kt) that the user gives on the sign-in page:
// the request's login_hint, else the start setting -Dsso.user=<e-mail> (what the user types there), else
// Jane; then it redirects to the request's redirect_uri with a new code and the request's state; POST /oauth/token exchanges that code once (its client, redirect URI and
// PKCE verifier checked) or a refresh token that it gave for tokens: an RS256 id token (issuer: the
// request's origin, audience: the client, the authorize request's nonce, expiry) signed with the key that
// GET /.well-known/jwks.json publishes; GET /v2/logout redirects to returnTo; the identity API answers the
// user of an access token it gave (with the company account and contact of the user's record), and the
// account's AILs.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import java.math.BigInteger
import java.net.URLEncoder
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.Signature
import java.security.interfaces.RSAPublicKey
import java.util.Base64
import java.util.UUID

object SsoRoutes {
    /** The certificate authority of the stand-in's TLS certificate; valid from 1970 to 2100, whichever clock the host reads. */
    val authority: HeldCertificate by lazy {
        HeldCertificate.Builder().certificateAuthority(0).commonName("Local backend authority")
            .validityInterval(0, VALID_UNTIL).build()
    }

    /** The TLS server's certificate for this machine (127.0.0.1 and localhost), signed by [authority]. */
    fun serverCertificates(): HandshakeCertificates = HandshakeCertificates.Builder()
        .heldCertificate(HeldCertificate.Builder().commonName("127.0.0.1").addSubjectAlternativeName("127.0.0.1")
            .addSubjectAlternativeName("localhost").validityInterval(0, VALID_UNTIL).signedBy(authority).build())
        .build()

    private const val VALID_UNTIL = 4_102_444_800_000L // 2100-01-01
    private const val KEY_ID = "local-sso-1"
    private val keys by lazy { KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair() }
    private val base64 = Base64.getUrlEncoder().withoutPadding()

    /** An authorize request that a code answers, until the code is exchanged. */
    private class Grant(val user: JsonObject, val ails: JsonArray, val clientId: String, val redirectUri: String, val challenge: String, val nonce: String?, val scope: String?)

    fun install(backend: LocalBackend) {
        val codes = mutableMapOf<String, Grant>()
        val refreshTokens = mutableMapOf<String, Grant>()
        val accessTokens = mutableMapOf<String, Grant>()

        backend.routes["GET /authorize"] = { request, _ ->
            val url = request.requestUrl!!
            val redirectUri = url.queryParameter("redirect_uri")
            val challenge = url.queryParameter("code_challenge")
            val clientId = url.queryParameter("client_id")
            val given = url.queryParameter("login_hint") ?: System.getProperty("sso.user") ?: DEFAULT_USER
            val account = StartRoutes.account(backend, given)
            if (redirectUri == null || clientId == null || challenge == null || url.queryParameter("code_challenge_method") != "S256") {
                page(400, "The sign-in request lacks its client, redirect URI or S256 code challenge.")
            } else if (account == null) {
                page(401, "No account has the e-mail $given.")
            } else {
                val code = UUID.randomUUID().toString()
                codes[code] = Grant(StartRoutes.user(backend, account), account.getAsJsonArray("ails") ?: JsonArray(), clientId, redirectUri, challenge, url.queryParameter("nonce"), url.queryParameter("scope"))
                val back = StringBuilder(redirectUri).append(if ('?' in redirectUri) '&' else '?').append("code=").append(code)
                url.queryParameter("state")?.let { back.append("&state=").append(URLEncoder.encode(it, "UTF-8")) }
                MockResponse().setResponseCode(302).setHeader("Location", back.toString())
            }
        }

        backend.routes["POST /oauth/token"] = { request, body ->
            val form = runCatching { JsonParser.parseString(body).asJsonObject }.getOrNull() ?: JsonObject()
            fun field(name: String) = form.get(name)?.takeIf { it.isJsonPrimitive }?.asString
            val grant = when (field("grant_type")) {
                "authorization_code" -> codes.remove(field("code") ?: "")?.takeIf {
                    it.clientId == field("client_id") && it.redirectUri == field("redirect_uri") &&
                        base64.encodeToString(MessageDigest.getInstance("SHA-256").digest((field("code_verifier") ?: "").toByteArray())) == it.challenge
                }
                "refresh_token" -> refreshTokens[field("refresh_token") ?: ""]?.takeIf { it.clientId == field("client_id") }
                else -> null
            }
            if (grant == null) {
                backend.json(JsonObject().apply {
                    addProperty("error", "invalid_grant")
                    addProperty("error_description", "Invalid authorization code or refresh token")
                }, 403)
            } else {
                val origin = request.getHeader("Host") ?: request.getHeader(":authority") // HTTP/1.1 or HTTP/2
                val issuer = (if (request.handshake != null) "https://" else "http://") + origin + "/"
                val now = System.currentTimeMillis() / 1000
                val identity = identity(grant.user)
                val federatedId = identity.get("federatedId").asString
                val accessToken = jwt(JsonObject().apply {
                    addProperty("iss", issuer); addProperty("sub", federatedId); addProperty("aud", grant.clientId)
                    addProperty("iat", now); addProperty("exp", now + EXPIRES_IN); addProperty("scope", grant.scope ?: "openid")
                })
                accessTokens[accessToken] = grant
                val refreshToken = field("refresh_token") ?: UUID.randomUUID().toString().also { refreshTokens[it] = grant }
                backend.json(JsonObject().apply {
                    addProperty("access_token", accessToken)
                    addProperty("id_token", jwt(JsonObject().apply {
                        addProperty("iss", issuer); addProperty("sub", federatedId); addProperty("aud", grant.clientId)
                        addProperty("iat", now); addProperty("exp", now + EXPIRES_IN)
                        if (field("grant_type") == "authorization_code") grant.nonce?.let { addProperty("nonce", it) }
                        addProperty("email", identity.get("email")?.asString)
                        addProperty("given_name", identity.get("firstName")?.asString)
                        addProperty("family_name", identity.get("lastName")?.asString)
                        add("custom_attributes", identity)
                    }))
                    addProperty("refresh_token", refreshToken)
                    addProperty("token_type", "Bearer")
                    addProperty("expires_in", EXPIRES_IN)
                    addProperty("scope", grant.scope ?: "openid")
                })
            }
        }

        backend.routes["GET /.well-known/jwks.json"] = { _, _ ->
            val key = keys.public as RSAPublicKey
            backend.json(JsonObject().apply {
                add("keys", JsonArray().apply {
                    add(JsonObject().apply {
                        addProperty("kty", "RSA"); addProperty("use", "sig"); addProperty("alg", "RS256"); addProperty("kid", KEY_ID)
                        addProperty("n", base64.encodeToString(unsigned(key.modulus)))
                        addProperty("e", base64.encodeToString(unsigned(key.publicExponent)))
                    })
                })
            })
        }

        backend.routes["GET /v2/logout"] = { request, _ ->
            val returnTo = request.requestUrl!!.queryParameter("returnTo")
            if (returnTo == null) page(200, "You are signed out.") else MockResponse().setResponseCode(302).setHeader("Location", returnTo)
        }

        fun signedIn(request: RecordedRequest) = accessTokens[request.getHeader("X-IDP-Authorization") ?: ""]
        backend.routes["GET /v1/customer-service/identity/users"] = { request, _ ->
            signedIn(request)?.let { backend.json(identity(it.user)) } ?: backend.notFound().setResponseCode(401)
        }
        backend.routes["GET /v1/customer-service/identity/ails/*"] = { request, _ ->
            signedIn(request)?.let { grant ->
                backend.json(JsonObject().apply { add("federatedId", identity(grant.user).get("federatedId")); add("ails", grant.ails.deepCopy()) })
            } ?: backend.notFound().setResponseCode(401)
        }
    }

    private const val EXPIRES_IN = 86_400L
    private const val DEFAULT_USER = "jane.doe@example.com"

    /** The identity record of a user of the data file, in the fields of the identity API and the id token's custom attributes. */
    private fun identity(user: JsonObject) = JsonObject().apply {
        val custom = user.getAsJsonObject("customAttributes") ?: JsonObject()
        addProperty("federatedId", user.get("sub")?.asString ?: user.get("_id")?.asString ?: "")
        addProperty("userId", user.get("_id")?.asString)
        for ((from, to) in listOf("email" to "email", "first_name" to "firstName", "last_name" to "lastName", "countryCode" to "countryCode")) {
            user.get(from)?.takeIf { it.isJsonPrimitive }?.let { add(to, it) }
        }
        for (name in listOf("languageCode", "companyName", "zipCode", "isMFAEnabled")) {
            custom.get(name)?.takeIf { it.isJsonPrimitive }?.let { add(name, it) }
        }
        for ((from, to) in listOf("accountId" to "accountId", "contactID" to "contactId")) {
            custom.get(from)?.takeIf { it.isJsonPrimitive && it.asString.isNotEmpty() }?.let { add(to, it) }
        }
    }

    private fun jwt(payload: JsonObject): String {
        val header = JsonObject().apply { addProperty("alg", "RS256"); addProperty("typ", "JWT"); addProperty("kid", KEY_ID) }
        val signed = base64.encodeToString(header.toString().toByteArray()) + "." + base64.encodeToString(payload.toString().toByteArray())
        val signature = Signature.getInstance("SHA256withRSA").apply { initSign(keys.private); update(signed.toByteArray()) }.sign()
        return signed + "." + base64.encodeToString(signature)
    }

    /** A JWK number: big-endian, without the sign byte. */
    private fun unsigned(number: BigInteger): ByteArray = number.toByteArray().let { if (it[0].toInt() == 0) it.copyOfRange(1, it.size) else it }

    private fun page(code: Int, text: String) = MockResponse().setResponseCode(code)
        .setHeader("Content-Type", "text/html; charset=utf-8").setBody("<html><body><p>$text</p></body></html>")
}
