package com.se.module.seidms.profile

import android.content.Context
import com.se.module.seidms.helpers.IdTokenHelper
import com.se.module.seidms.model.ClientEndpointsConfiguration
import com.se.module.seidms.model.SSOAuthStateToken
import com.se.module.seidms.utils.URLUtils
import com.se.module.semodulemanager.storage.SEPersistentData
import org.json.JSONObject

/**
 * Static class used for saving profile data into different shared preferences.
 */
internal object ProfileStorage {

    /**
     * This method will perform storing of profile into shared preferences.
     *
     * @param idToken ID token to decode the profile from.
     * @param context The context to save shared preferences.
     * @return [Map] of the stored profile values.
     */
    internal fun storeProfileIntoCIAMPreferences (idToken: String, context: Context): Map<String, Any?> {
        // Custom attributes are decoded from the ID token, then flattened and stored by
        // setContentToCIAMPref.
        val profileJson = IdTokenHelper.decodeCustomAttributesFromIDToken(idToken)
        return setContentToCIAMPref(context, profileJson)
    }

    /**
     * Parses JSON object and store values to shared preferences.
     *
     * @param context The context to save shared preferences.
     * @param json JSON object to iterate over.
     * @return [Map], containing pairs of mapping values.
     */
    internal fun setContentToCIAMPref (context: Context, json: JSONObject): Map<String, Any?> {
        val keys = json.keys()
        val result = mutableMapOf<String, Any?>()
        while (keys.hasNext()) {
            val key = keys.next()
            // Nested JSON objects are flattened into the same preferences file and result map. A
            // nested key that repeats an earlier key replaces its value in both places.
            val value = json[key]
            when (value) {
                is JSONObject -> result.putAll(setContentToCIAMPref(context, value))
                is String -> {
                    SEPersistentData.putString(
                        context,
                        "ciam_userprofile_preferences",
                        key,
                        value,
                        "seidms",
                        true
                    )
                    // Only string-valued entries are copied into settings. Boolean and numeric
                    // values reach the profile preferences alone.
                    setSettingsFromCIAMData(context, key, value)
                    result.put(key, value)
                }
                is Boolean -> {
                    SEPersistentData.putBoolean(
                        context,
                        "ciam_userprofile_preferences",
                        key,
                        value,
                        "seidms",
                        true
                    )
                    result.put(key, value)
                }
                is Int -> {
                    SEPersistentData.putInt(
                        context,
                        "ciam_userprofile_preferences",
                        key,
                        value,
                        "seidms",
                        true
                    )
                    result.put(key, value)
                }
                is Long -> {
                    SEPersistentData.putLong(
                        context,
                        "ciam_userprofile_preferences",
                        key,
                        value,
                        "seidms",
                        true
                    )
                    result.put(key, value)
                }
                is Float -> {
                    SEPersistentData.putFloat(
                        context,
                        "ciam_userprofile_preferences",
                        key,
                        value,
                        "seidms",
                        true
                    )
                    result.put(key, value)
                }
                is Double -> {
                    // Preferences have no double type, so the value is narrowed to Float. For
                    // example, 0.1234567890123 is stored as about 0.12345679. The returned map
                    // keeps the full Double.
                    SEPersistentData.putFloat(
                        context,
                        "ciam_userprofile_preferences",
                        key,
                        value.toFloat(),
                        "seidms",
                        true
                    )
                    result.put(key, value)
                }
                else -> {
                    // This branch covers JSON arrays and JSONObject.NULL. An array is stored as
                    // its JSON text, and JSON null is stored as a null string in both preferences
                    // and the result.
                    val valueToString = if (value == JSONObject.NULL) null else value.toString()
                    SEPersistentData.putString(
                        context,
                        "ciam_userprofile_preferences",
                        key,
                        valueToString,
                        "seidms",
                        true
                    )
                    setSettingsFromCIAMData(context, key, valueToString)
                    result.put(key, valueToString)
                }
            }
        }
        return result
    }

    /**
     * Sets ID token profile values into settings preferences.
     *
     * @param context The context to save shared preferences.
     * @param ciamKey Key of the value in the JSON object.
     * @param data Data fetched from JSON object.
     */
    internal fun setSettingsFromCIAMData(context: Context, ciamKey: String, data: String?) {
        // Only these five keys are mirrored into settings, and any other key is ignored. Phone and
        // email are lowercased, the rest are copied unchanged, and null data stays null.
        when(ciamKey) {
            "mobilePhone" -> {
                val phone = data?.lowercase()
                SEPersistentData.putString(
                    context,
                    "settings_preferences",
                    "sephonenumber",
                    phone
                )
            }
            "classLevel1" -> {
                SEPersistentData.putString(
                    context,
                    "settings_preferences",
                    "sebusiness_type",
                    data
                )
            }
            "classLevel2" -> {
                SEPersistentData.putString(
                    context,
                    "settings_preferences",
                    "searea_focus",
                    data
                )
            }
            "federatedId" -> {
                SEPersistentData.putString(
                    context,
                    "settings_preferences",
                    "seuser_id",
                    data
                )
            }
            "email" -> {
                val email = data?.lowercase()
                SEPersistentData.putString(
                    context,
                    "settings_preferences",
                    "seemail",
                    email
                )
            }
        }
    }

    /**
     * Clear all profile data from shared preferences.
     *
     * @param context The context to remove the shared preferences.
     */
    fun removeProfileData(context: Context) {
        removeProfileFromCIAMPreferences(context)
        removeProfileFromSettings(context)
    }

    /**
     * Clears all CIAM profile preferences, including profile values, tokens and cookie details.
     *
     * @param context The context to remove the shared preferences.
     */
    fun removeProfileFromCIAMPreferences(context: Context) {
        // This clears the whole file, so the tokens and cookie values stored by the methods below
        // go too.
        SEPersistentData.clear(context, "ciam_userprofile_preferences", "seidms")
    }

    /**
     * Removes keys that are need for application settings.
     * Please see [setSettingsFromCIAMData].
     *
     * @param context The context to remove the shared preferences.
     */
    fun removeProfileFromSettings(context: Context) {
        // These are exactly the five keys written by setSettingsFromCIAMData. A key added there
        // needs a matching removal here.
        SEPersistentData.remove(context, "settings_preferences", "seuser_id", "seidms")
        SEPersistentData.remove(context, "settings_preferences", "searea_focus", "seidms")
        SEPersistentData.remove(context, "settings_preferences", "sebusiness_type", "seidms")
        SEPersistentData.remove(context, "settings_preferences", "seemail", "seidms")
        SEPersistentData.remove(context, "settings_preferences", "sephonenumber", "seidms")
    }

    /**
     * The tokens share the profile preferences file, so removeProfileFromCIAMPreferences also
     * removes them.
     */
    fun storeTokenIntoCIAMPreferences(context: Context, ssoAuthStateToken: SSOAuthStateToken) {
        SEPersistentData.putString(
            context, "ciam_userprofile_preferences",
            "idToken", ssoAuthStateToken.idToken,
            "seidms", true
        )

        SEPersistentData.putString(
            context, "ciam_userprofile_preferences",
            "accessToken", ssoAuthStateToken.accessToken,
            "seidms", true
        )

        SEPersistentData.putString(
            context, "ciam_userprofile_preferences",
            "refreshToken", ssoAuthStateToken.refreshToken,
            "seidms",true
        )
    }

    /**
     * This function saves cookie details.
     *
     * @param endpointsConfiguration Client endpoints configuration; the cookie domain is taken from its authorization endpoint.
     * @param path Optional attribute typically set to the value ("/").
     * If landing page is located in a nested directory it's possible to set the path to directory of the page.
     * @param secure Safe transmission of the cookie over the Internet.
     * If this attribute is set then the cookie will transmit only over HTTPS.
     * @param version Version of the cookie specification.
     */
    fun storeCookieIntoCIAMPreferences(
        context: Context,
        endpointsConfiguration: ClientEndpointsConfiguration,
        path: String,
        version: Int,
        secure: Boolean
    ) {
        // The cookie domain is derived from the authorization endpoint, not from a separate
        // setting.
        SEPersistentData.putString(
            context, "ciam_userprofile_preferences", "ciamCookieDomain",
            URLUtils.getDomainName(endpointsConfiguration.authorizationEndpoint), "seidms", true
        )

        SEPersistentData.putString(
            context, "ciam_userprofile_preferences", "ciamCookiePath", path,
            "seidms", true
        )

        SEPersistentData.putBoolean(
            context, "ciam_userprofile_preferences", "ciamCookieSecure", secure,
            "seidms", true
        )

        SEPersistentData.putInt(
            context, "ciam_userprofile_preferences", "ciamCookieVersion", version,
            "seidms", true
        )

        // The cookie name depends on the region: "iPlanetDirectoryPro" when isChina is true,
        // otherwise "sid".
        SEPersistentData.putString(context, "ciam_userprofile_preferences", "ciamCookieName",
            if (endpointsConfiguration.isChina) "iPlanetDirectoryPro" else "sid",
            "seidms", true
        )
    }
}
