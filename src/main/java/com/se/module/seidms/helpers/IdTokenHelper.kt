package com.se.module.seidms.helpers

import android.util.Base64
import org.json.JSONException
import org.json.JSONObject

/**
 * Reads user details from the payload of an ID token.
 */
object IdTokenHelper {
    private const val CUSTOM_ATTRIBUTES_KEY = "custom_attributes"

    /**
     * Derive FirstName from the response data
     * @param idToken the ID token
     */
    @Throws(JSONException::class)
    fun getFirstNameFrom(idToken: String): String {
        // Throws JSONException when the payload has no custom_attributes object or no firstName in
        // it.
        val customAttributes = decodeCustomAttributesFromIDToken(idToken)
        return customAttributes.getString("firstName")
    }

    /**
     * Derive full name by joining first name and last name from the response data
     * @param idToken the ID token
     */
    @Throws(JSONException::class)
    fun getFullName(idToken: String): String {
        val customAttributes = decodeCustomAttributesFromIDToken(idToken)
        // Both names are required, and they are joined by one space: "Ana" and "Lee" give "Ana
        // Lee".
        return "${customAttributes.getString("firstName")} ${customAttributes.getString("lastName")}"
    }

    /**
     * Derive email from the response data
     * @param idToken the ID token
     */
    @Throws(JSONException::class)
    fun getDisplayName(idToken: String): String {
        val customAttributes = decodeCustomAttributesFromIDToken(idToken)
        // The value returned is the email attribute of custom_attributes.
        return customAttributes.getString("email")
    }

    /**
     * Provides the FederationId from the id token, if exists
     * @param idToken the ID token
     */
    @Throws(JSONException::class)
    fun getFederatedId(idToken: String): String? {
        val content = decodeIDToken(idToken)
        val customAttributes = content.getJSONObject(CUSTOM_ATTRIBUTES_KEY)
        // Checked in this order: federatedId, then FederatedId inside custom_attributes, then
        // FederatedId at the payload's top level. A missing custom_attributes still throws before
        // any of these.
        return when {
            customAttributes.has("federatedId") -> customAttributes.getString("federatedId")
            customAttributes.has("FederatedId") -> customAttributes.getString("FederatedId")
            content.has("FederatedId") -> content.getString("FederatedId")
            else -> null
        }
    }

    /**
     * @return {JSONobject} the decoded string ID token with key custom_attributes
     * @throws JSONException if the decoded string isn't well-formed JSON or the custom attributes can't be found
     */
    fun decodeCustomAttributesFromIDToken(idToken: String): JSONObject {
        val content = decodeIDToken(idToken)
        return content.getJSONObject(CUSTOM_ATTRIBUTES_KEY)
    }

    /**
     * @param idToken Id token data
     * @return JSONObject containing the whole decoded token data
     * @throws Exception when token not decoded or well-formed Json
     */
    @Throws(JSONException::class)
    private fun decodeIDToken(idToken: String?): JSONObject {
        // A null token leaves content empty, so JSONObject rejects it with JSONException.
        var content = ""
        idToken?.let {
            // Only the second dot-separated part, the payload, is decoded, and the token needs at
            // least two parts. Trailing empty parts are dropped first, so "h.p." splits to ["h",
            // "p"].
            content = it.split('.')
                .dropLastWhile(String::isEmpty)
                .toTypedArray()
                .run {
                    Base64.decode(this[1], Base64.URL_SAFE).toString(charset("UTF-8"))
                }
        }
        return JSONObject(content)
    }

}
