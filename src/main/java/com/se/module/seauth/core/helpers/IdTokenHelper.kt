/*
 * Decodes the payload segment of a JWT ID token from URL-safe Base64 into JSON, and reads its
 * custom_attributes object.
 */
package com.se.module.seauth.core.helpers

import android.util.Base64
import org.json.JSONException
import org.json.JSONObject

object IdTokenHelper {
    fun decodeCustomAttrsFromIDToken(idToken: String): JSONObject {
        return decodeIDToken(idToken).getJSONObject(CUSTOM_ATTRIBUTES_KEY)
    }

    @Throws(JSONException::class)
    fun decodeIDToken(idToken: String?): JSONObject {
        // A null token gives an empty JSONObject. A token without a dot fails at get(1) instead.
        val jwtBody = idToken?.split(".")?.dropLastWhile { it.isEmpty() }?.toTypedArray()?.get(1)
        val idTokenJsonObject = jwtBody?.let { String(Base64.decode(jwtBody, Base64.URL_SAFE), Charsets.UTF_8).let { str -> JSONObject(str) } }
        return idTokenJsonObject ?: JSONObject()
    }

    private const val CUSTOM_ATTRIBUTES_KEY = "custom_attributes"
}
