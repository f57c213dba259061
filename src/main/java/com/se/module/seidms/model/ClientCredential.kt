/*
 * Extends the base credential with a profile redirect URL, an optional explicit autodiscovery URL
 * and an integer environment code. When no explicit URL is given, the autodiscovery URL is chosen
 * from the environment code. Construction logs every field at verbose level with the secret
 * masked. Serialization adds the three extra fields to the base JSON, and deserialization parses
 * the same string twice, once for the base fields and once for the extras.
 */
package com.se.module.seidms.model

import com.se.module.seidms.helpers.SEIDMSLog

import org.json.JSONException
import org.json.JSONObject

/**
 * Client credential with its autodiscovery configuration.
 */
class ClientCredential(
    clientId: String,
    redirectUrl: String,
    val redirectUrlProfile: String,
    autodiscoveryUrl: String? = null,
    applicationName: String,
    clientSecret: String?,
    val environment: Int,
    clientAuthenticationType: String? = null
) :
    BaseCredential(
        clientId, redirectUrl, applicationName, clientSecret,
        clientAuthenticationType ?: "client_secret_post"
    ) {

    companion object {
        private const val TAG: String = "ClientCredential"

        private const val FIELD_AUTODISCOVERY_URL: String = "AutodiscoveryUrl"
        private const val FIELD_REDIRECT_URL_PROFILE: String = "RedirectUrlProfile"
        private const val FIELD_ENVIRONMENT: String = "Environment"

        const val AUTO_DISCOVERY_UAT: String =
            "https://login-uat.vendor.example/identity/services/apexrest/oidcsilent/autodiscovery"
        const val AUTO_DISCOVERY_PROD: String =
            "https://login.vendor.example/identity/services/apexrest/oidcsilent/autodiscovery"
        const val AUTO_DISCOVERY_DEV: String =
            "https://login-dev.vendor.example/identity/services/apexrest/oidcsilent/autodiscovery"
        const val AUTO_DISCOVERY_PREPROD: String =
            "https://login-preprod.vendor.example/identity/services/apexrest/oidcsilent/autodiscovery"

        @Throws(JSONException::class)
        fun jsonDeserialize(jsonString: String): ClientCredential {
            val base = BaseCredential.jsonDeserialize(jsonString)
            val client = JSONObject(jsonString)
            val autodiscovery: String = client.getString(FIELD_AUTODISCOVERY_URL)
            val redirectProfile: String = client.optString(FIELD_REDIRECT_URL_PROFILE)
            val environment: Int = client.getInt(FIELD_ENVIRONMENT)
            return ClientCredential(
                base.clientId, base.redirectUrl, redirectProfile, autodiscovery, base.applicationName,
                base.clientSecret, environment, base.clientAuthenticationType
            )
        }
    }

    private val mAutodiscoveryUrl: String? = autodiscoveryUrl

    /**
     * A non-empty explicit URL wins; otherwise 0 maps to dev, 1 to UAT, 2 to preprod, 3 to prod,
     * and any other code, for example 7, to dev.
     */
    val autodiscoveryUrl: String
        get() = when {
            !mAutodiscoveryUrl.isNullOrEmpty() -> mAutodiscoveryUrl

            else -> when (environment) {
                1 -> AUTO_DISCOVERY_UAT
                0 -> AUTO_DISCOVERY_DEV
                2 -> AUTO_DISCOVERY_PREPROD
                3 -> AUTO_DISCOVERY_PROD
                else -> AUTO_DISCOVERY_DEV
            }
        }

    /**
     * Runs after mAutodiscoveryUrl is initialised because Kotlin runs initialisers in declaration
     * order; placed above it, the log would always show the environment fallback URL.
     */
    init {
        logVerboseInformation()
    }

    override fun jsonSerialize(): JSONObject {
        val base = super.jsonSerialize()
        try {
            // Writes the resolved URL, so a credential built without an explicit URL is read back
            // with the fallback as its explicit value.
            base.put(FIELD_AUTODISCOVERY_URL, autodiscoveryUrl)
            base.put(FIELD_REDIRECT_URL_PROFILE, redirectUrlProfile)
            base.put(FIELD_ENVIRONMENT, environment)
            return base
        } catch (e: JSONException) {
            throw IllegalStateException("Unable to serialize client credential", e)
        }
    }

    private fun logVerboseInformation() {
        SEIDMSLog.verbose(
            """
            [ClientCredential] clientId=$clientId
            redirectUri=$redirectUrl
            redirectUriProfile=$redirectUrlProfile
            autodiscoveryUrl=$autodiscoveryUrl
            applicationName=$applicationName
            environment=$environment
            clientSecret=${clientSecret?.let { "***" }}
            clientAuthenticationType=$clientAuthenticationType
            """.trimIndent()
        )
    }
}
