/*
 * Works out which user ID the consent data is keyed by, reading two shared-preference stores.
 * getValidUserId prefers SEConsentModule.fixedUserId. Failing that, a saved access token from
 * AuthHelper selects the logged-in path: an email or phone number from the settings store, picked
 * by the identity type in the user-profile store. Without a token, the stored guest ID is used.
 */
package com.se.module.seconsent.helpers

import android.content.Context
import com.se.module.seconsent.SEConsentModule
import com.se.module.seconsent.exceptions.SEMissingUserIDException
import com.se.module.seconstants.userprofile.IdentityTypeValue
import com.se.module.semodulemanager.storage.SEPersistentData

object UserIdManagementHelper {

    /**
     * Example: fixedUserId null, token "abc" and no stored identifier throws
     * SEMissingUserIDException. It does not fall back to the guest ID, because the guest branch
     * runs only when the token is empty.
     */
    internal fun getValidUserId(context: Context) : String {
        var validUserId: String? = SEConsentModule.fixedUserId
        val savedAccessToken = getUserAccessToken()
        if (validUserId.isNullOrEmpty() && savedAccessToken.isNotEmpty()) {
            validUserId = getUserIdentifier(context)
            if (validUserId.isNullOrEmpty()) {
                throw SEMissingUserIDException("User is logged-in but no valid user identifier (email or mobile) found")
            }
        }
        if (validUserId.isNullOrEmpty() && savedAccessToken.isEmpty()) {
            validUserId = getSESettingsData(context, "seguest_userid")
            if (validUserId.isNullOrEmpty()) {
                throw SEMissingUserIDException("User is guest and no valid guest user ID was found")
            }
        }
        SEConsentLog.debug("UserIdManagementHelper: validUserId=$validUserId")
        // The !! holds because each branch that leaves the ID empty throws, and a non-empty
        // fixedUserId skips both branches.
        return validUserId!!
    }

    /**
     * Get the current logged-in user identifier if it exists
     */
    private fun getUserIdentifier(context: Context): String? {
        val identityType = getAuthPersistentData(context, "identityType")
        return when(IdentityTypeValue.fromString(identityType)) {
            IdentityTypeValue.EMAIL -> getSESettingsData(context, "seemail")
            IdentityTypeValue.MOBILE -> getSESettingsData(context, "sephonenumber")
            // DUAL identities resolve to the email, never the phone number.
            IdentityTypeValue.DUAL -> getSESettingsData(context, "seemail")
            else -> {
                if (!identityType.isNullOrEmpty())
                    SEConsentLog.warn("An identity type was found but it is unknown: $identityType")
                // For an unknown or missing type, try the email, then the phone number. takeIf
                // turns empty strings into null so an empty email falls through, and null is
                // returned if both are empty.
                getSESettingsData(context, "seemail").takeIf { !it.isNullOrEmpty() }
                    ?: getSESettingsData(context, "sephonenumber").takeIf { !it.isNullOrEmpty() }
            }
        }
    }

    /**
     * Get a specific string data from the user profile SharedPref
     */
    internal fun getAuthPersistentData(context: Context, key: String) : String? {
        val result = SEPersistentData.getString(context, "ciam_userprofile_preferences", key, null)
        // A stored "null" string is treated as empty
        return if (result == "null")
            ""
        else
            result
    }

    /**
     * Get a specific string data from the SESettings SharedPref
     */
    internal fun getSESettingsData(context: Context, key: String) : String? {
        val result = SEPersistentData.getString(context, "settings_preferences", key, null)
        // Same "null"-to-empty mapping as getAuthPersistentData but on the settings store; an
        // absent key still returns null.
        return if (result == "null")
            ""
        else
            result
    }

    /**
     * Return the current User access token.
     */
    internal fun getUserAccessToken(): String {
        return AuthHelper.getSavedAccessToken()
    }
}
