/*
 * Holds tokens and client-credential JSON strings in one insertion-ordered string map keyed by
 * client ID, and converts that map to and from a flat JSON object. Credential entries share the
 * map under the client ID plus a fixed suffix. storedTokensEntries filters them out by that suffix
 * text, while serialization writes every entry. A storage is created empty or rebuilt by
 * jsonDeserialize, filled by addToken and addClientCredentialsJsonString, then written with
 * jsonSerializeString.
 */
package com.se.module.seidms.model

import com.se.module.seidms.helpers.SEIDMSLog
import org.json.JSONException
import org.json.JSONObject
import java.util.Arrays

class TokenStorage {

    companion object {
        private const val KEY_OPTIONS_CLIENT_CREDENTIALS = "_KEY_OPTIONS_CLIENT_CREDENTIALS"

        @Throws(JSONException::class)
        fun jsonDeserialize(jsonString: String?): TokenStorage {
            // Null or empty input yields an empty storage, while malformed JSON throws
            // JSONException from the JSONObject constructor.
            if (jsonString != null && jsonString.isNotEmpty()) {
                val parsedJSON = JSONObject(jsonString)
                val parsedTokensMap: MutableMap<String, String> = LinkedHashMap()
                for (key in parsedJSON.keys()) {
                    // A key whose value cannot be read is logged and skipped, so the remaining
                    // keys still load.
                    try {
                        val token = parsedJSON.get(key) as String
                        parsedTokensMap[key] = token
                    } catch (jsonException: JSONException) {
                        SEIDMSLog.error(
                            "[TokenStorage] Failed to get value for " + key
                                    + " from JSONObject. " + Arrays.toString(jsonException.stackTrace)
                        )
                    }
                }
                return TokenStorage(parsedTokensMap)
            }
            return TokenStorage()
        }
    }

    private var mTokensMap: MutableMap<String, String>

    /**
     * Exposes the same backing map rather than a copy, so later adds are visible through it.
     */
    val tokensMap: Map<String, String>
        get() = mTokensMap

    constructor() {
        mTokensMap = LinkedHashMap()
    }

    private constructor(tokensMap: MutableMap<String, String>) {
        mTokensMap = tokensMap
    }

    fun addToken(clientId: String, token: String) {
        mTokensMap[clientId] = token
    }

    fun addClientCredentialsJsonString(clientId: String, ccJsonString: String) {
        // Example: clientId "abc" stores its credentials under
        // "abc_KEY_OPTIONS_CLIENT_CREDENTIALS", beside its token under "abc". Repeating either add
        // for the same clientId replaces the earlier value.
        mTokensMap[getClientCredentialsStorageKey(clientId)] = ccJsonString
    }

    fun getClientCredentialsJsonString(clientId: String): String? {
        val clientCredentials = mTokensMap[getClientCredentialsStorageKey(clientId)]
        return clientCredentials
    }

    val firstStoredClientId: String
        get() = mTokensMap.entries.first().key

    val storedTokensEntries: List<Map.Entry<String, String>>
        get() {
            val entries: MutableList<MutableMap.MutableEntry<String, String>> = ArrayList()
            for (entry in mTokensMap.entries) {
                // Any key containing this text is excluded, which drops every entry written by
                // addClientCredentialsJsonString.
                if (!entry.key.contains("KEY_OPTIONS_CLIENT_CREDENTIALS")) {
                    entries.add(entry)
                }
            }
            return entries
        }

    fun jsonSerialize(): JSONObject {
        val jsonObject = JSONObject()
        for (key in mTokensMap.keys) {
            try {
                jsonObject.put(key, mTokensMap[key])
            } catch (e: JSONException) {
                // it should never occur, from the implementation,
                // if it happens, it is a bug
                throw IllegalStateException(
                    "JSONException thrown in violation of contract",
                    e
                )
            }
        }
        return jsonObject
    }

    fun jsonSerializeString(): String {
        return jsonSerialize().toString()
    }

    override fun toString(): String {
        return "TokenStorage{" + "TokensMap=" + mTokensMap + '}'
    }

    private fun getClientCredentialsStorageKey(tokenType: String): String {
        return tokenType + KEY_OPTIONS_CLIENT_CREDENTIALS
    }
}
