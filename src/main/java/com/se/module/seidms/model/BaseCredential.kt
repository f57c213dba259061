/*
 * Holds an OAuth client's id, redirect URL, application name, optional secret and authentication
 * type, and converts them to and from a JSON object with fixed field names. jsonDeserialize reads
 * what jsonSerialize writes, and toString returns that serialized JSON text.
 */
package com.se.module.seidms.model

import org.json.JSONException
import org.json.JSONObject

/**
 * Base client credential, serializable to and from JSON.
 */
open class BaseCredential(
    val clientId: String,
    val redirectUrl: String,
    val applicationName: String,
    val clientSecret: String?,
    val clientAuthenticationType: String = "client_secret_post"
) {

    companion object {
        private const val FIELD_CLIENT_ID: String = "ClientId"
        private const val FIELD_REDIRECT_URL: String = "RedirectUrl"
        private const val FIELD_APPLICATION_NAME: String = "ApplicationName"
        private const val FIELD_CLIENT_SECRET: String = "ClientSecret"
        private const val FIELD_CLIENT_AUTHENTICATION: String = "ClientAuthenticationType"

        @Throws(JSONException::class)
        fun jsonDeserialize(jsonString: String): BaseCredential {
            val base = JSONObject(jsonString)
            val id: String = base.getString(FIELD_CLIENT_ID)
            val redirect: String = base.getString(FIELD_REDIRECT_URL)
            val name: String = base.getString(FIELD_APPLICATION_NAME)
            // A missing ClientSecret key becomes null, which matches serialization, where putting
            // a null secret leaves the key out.
            val secret: String? = if (base.has(FIELD_CLIENT_SECRET)) base.getString(FIELD_CLIENT_SECRET) else null
            val authentication: String = base.getString(FIELD_CLIENT_AUTHENTICATION)
            return BaseCredential(id, redirect, name, secret, authentication)
        }
    }

    /**
     * Open so subclasses can add their own fields to the object built here; a JSONException from
     * put is rethrown as IllegalStateException.
     */
    open fun jsonSerialize(): JSONObject {
        val base = JSONObject()
        try {
            base.put(FIELD_CLIENT_ID, clientId)
            base.put(FIELD_REDIRECT_URL, redirectUrl)
            base.put(FIELD_APPLICATION_NAME, applicationName)
            base.put(FIELD_CLIENT_SECRET, clientSecret)
            base.put(FIELD_CLIENT_AUTHENTICATION, clientAuthenticationType)
            return base
        } catch (e: JSONException) {
            throw IllegalStateException("Unable to serialize client credential", e)
        }
    }

    override fun toString(): String {
        val request = jsonSerialize()
        return request.toString()
    }

}
