/*
 * Writes a signed-in user's profile and tokens through SEPersistentData and removes them again on
 * request. Attributes decoded from an ID token are flattened into "ciam_userprofile_preferences",
 * and email, phone, federated id and class levels are also copied into "settings_preferences"
 * under fixed keys. Token writes and profile removal each end by posting an auth-state event,
 * carrying the tokens or null. The environment setting also lives in settings but is set and
 * removed apart from the profile.
 */
package com.se.module.seauth.core.profile

import android.content.Context
import com.se.module.seauth.core.exceptions.SEAuthException
import com.se.module.seauth.core.helpers.IdTokenHelper
import com.se.module.seauth.core.helpers.SEAuthBusHelper
import com.se.module.seauth.core.model.SEAuthStateToken
import com.se.module.semodulemanager.storage.SEPersistentData
import org.json.JSONObject

object ProfileStorage {
    /**
     * Second locker name cleared on removal alongside "seauth", so values written under either
     * name are wiped.
     */
    private const val OLD_IDMS_MODULE_LOCKER_NAME = "seidms"

    /**
     * The returned map is the flattened result of setContentToAuthPref over the decoded
     * attributes.
     */
    fun storeCustomAttrsIntoAuthPreferences(context: Context, idToken: String): Map<String, Any?> {
        val profileAttrs = IdTokenHelper.decodeCustomAttrsFromIDToken(idToken)
        val profile = setContentToAuthPref(context, profileAttrs)
        return profile
        }

    // Flattens nested JSON objects and stores every leaf value in the auth locker
    fun setContentToAuthPref(context: Context, json: JSONObject): MutableMap<String, Any?> {
            // Keys follow the JSONObject's iteration order, so when a nested object repeats a key,
            // whichever is visited last wins in both storage and the returned map.
            val iterator = json.keys()
            val profile: MutableMap<String, Any?> = mutableMapOf()
        while (iterator.hasNext()) {
            val key = iterator.next()
            val value = json.get(key)

            // Nested objects are recursed into and their leaves merged under their own keys; the
            // parent key itself is never stored.
            if (value is JSONObject) {
                profile.putAll(setContentToAuthPref(context, value))
            } else if (value is String) {
                SEPersistentData.putString(context, "ciam_userprofile_preferences", key, value, "seauth",true)
                setSettingsFromAuthData(context, key, value)
                profile.put(key, value)
            } else if (value is Boolean) {
                SEPersistentData.putBoolean(context, "ciam_userprofile_preferences", key, value, "seauth", true)
                profile.put(key, value)
            } else if (value is Int) {
                SEPersistentData.putInt(context, "ciam_userprofile_preferences", key, value, "seauth",true)
                profile.put(key, value)
            }

            else if (value is Long) {
                SEPersistentData.putLong(context, "ciam_userprofile_preferences", key, value, "seauth",true)
                profile.put(key, value)
            } else if (value is Float) {
                SEPersistentData.putFloat(context, "ciam_userprofile_preferences", key, value, "seauth",true)
                profile.put(key, value)
            } else if (value is Double) {
                // Doubles go through putFloat, so storage holds the narrowed Float while the
                // returned map keeps the Double.
                SEPersistentData.putFloat(context, "ciam_userprofile_preferences", key, value.toFloat(), "seauth",true)
                profile.put(key, value)
            } else if (value == JSONObject.NULL) {
                SEPersistentData.putString(context, "ciam_userprofile_preferences", key, null, "seauth",true)
                setSettingsFromAuthData(context, key, null)
                profile.put(key, null)
            } else {
                SEPersistentData.putString(context, "ciam_userprofile_preferences", key, value.toString(), "seauth",true)
                setSettingsFromAuthData(context, key, value.toString())
                profile.put(key, value.toString())
            }
        }
            return profile
    }

        fun storeAILs(context: Context, ails: String) {
            SEPersistentData.putString(context, "ciam_userprofile_preferences", "ail", ails, "seauth",true)
        }

        fun storeIdentityUserAttributes(context: Context, attributes: String) {
            SEPersistentData.putString(context, "ciam_userprofile_preferences", "identityUsersAttributes", attributes, "seauth",true)
        }

        /**
         * Only these five keys are copied; email and mobilePhone are lowercased first, and every
         * other key is ignored.
         */
        fun setSettingsFromAuthData(context: Context, oktaKey: String, data: String?) {
            when (oktaKey) {
                "email" -> {
                    SEPersistentData.putString(context, "settings_preferences", "seemail", data?.lowercase())
                }
                "mobilePhone" -> {
                    SEPersistentData.putString(context, "settings_preferences", "sephonenumber", data?.lowercase())
                }
                "federatedId" -> {
                    SEPersistentData.putString(context, "settings_preferences", "seuser_id", data)
                }
                "classLevel1" -> {
                    SEPersistentData.putString(context, "settings_preferences", "sebusiness_type", data)
                }
                "classLevel2" -> {
                    SEPersistentData.putString(context, "settings_preferences", "searea_focus", data)
                }
            }
        }

        /**
         * The refresh token may be null and is written as such; the event is posted only after all
         * three writes.
         */
        fun storeTokenIntoAuthPreferences(context: Context, authState: SEAuthStateToken) {
        SEPersistentData.putString(context, "ciam_userprofile_preferences", "idToken",authState.idToken, "seauth",true)
        SEPersistentData.putString(context, "ciam_userprofile_preferences", "accessToken",authState.accessToken, "seauth",true)
        SEPersistentData.putString(context, "ciam_userprofile_preferences", "refreshToken", authState.refreshToken, "seauth", true)
        SEAuthBusHelper.generateAuthStateChangedEvent(authState)
    }

    /**
     * Auth data goes first, then the settings copies; the environment key stays until
     * removeEnvironment.
     */
    fun removeProfileData(context: Context) {
        removeProfileFromAuthPreferences(context)
        removeProfileFromSettings(context)
    }

    /**
     * Clears both locker names, then posts a null auth state.
     */
    private fun removeProfileFromAuthPreferences(context: Context) {
        SEPersistentData.clear(context, "ciam_userprofile_preferences", OLD_IDMS_MODULE_LOCKER_NAME)
        SEPersistentData.clear(context, "ciam_userprofile_preferences", "seauth")
        SEAuthBusHelper.generateAuthStateChangedEvent(null)
    }

    /**
     * Removes the five settings keys that setSettingsFromAuthData can write.
     */
    private fun removeProfileFromSettings(context: Context) {
        SEPersistentData.remove(context, "settings_preferences", "seuser_id", "seauth")
        SEPersistentData.remove(context, "settings_preferences", "searea_focus", "seauth")
        SEPersistentData.remove(context, "settings_preferences", "sebusiness_type", "seauth")
        SEPersistentData.remove(context, "settings_preferences", "seemail", "seauth")
        SEPersistentData.remove(context, "settings_preferences", "sephonenumber", "seauth")
    }

        /**
         * For example 2 stores "preprod"; any value outside 0 to 3 throws SEAuthException before
         * anything is written.
         */
        fun setEnvironment(context: Context, environment: Int) {
            val identifier = when (environment) {
                0 -> "dev"
                1 -> "uat"
                2 -> "preprod"
                3 -> "prod"
                else -> throw SEAuthException("Invalid environment $environment")
            }
            SEPersistentData.putString(context, "settings_preferences", "seenvironment", identifier)
        }

    fun removeEnvironment(context: Context) {
        SEPersistentData.remove(context, "settings_preferences", "seenvironment")
    }

}
