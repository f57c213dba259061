/*
 * Reads the signed-in user's profile fields from one preferences file, one key per field. Every
 * getter goes through read, so any absent value comes back as an empty string. Login status is
 * derived from whether an access token is stored.
 */
package com.se.module.sesupport.helpers

import com.se.module.seconstants.userprofile.*
import com.se.module.semodulemanager.storage.SEPersistentData
import com.se.module.sesupport.SESupportModule

/** Reads the signed-in user's profile that the auth module stores in ciam_userprofile_preferences. */
internal object CIAMHelper {
    /**
     * Returns "" when the module instance or its app context is missing, or when the key has no
     * value, so callers test for empty rather than null.
     */
    private fun read(key: String): String {
        val context = SESupportModule.getInstance()?.appContext ?: return ""
        return SEPersistentData.getString(context, AUTH_USERPROFILE_PREF_FILE_NAME, key, "") ?: ""
    }

    val ciamAIL: String get() = read(AIL)
    fun getAccessToken() = read(ACCESS_TOKEN)
    /**
     * Any non-empty stored token counts as logged in. Its expiry or validity is not checked here.
     */
    fun isLoggedIn() = getAccessToken().isNotEmpty()
    fun getCiamAccountId() = read(ACCOUNT_ID)
    fun getCiamContactId() = read(CONTACT_ID)
    fun getFederatedId() = read(FEDERATED_ID)
    fun getIsInternal() = read(IS_INTERNAL)
    fun getUserCompany() = read(COMPANY_NAME)
    fun getUserEmail() = read(EMAIL)
    fun getUserFirstName() = read(FIRST_NAME)
    fun getUserLastName() = read(LAST_NAME)
    fun getUserPhone() = read(MOBILE_PHONE)
}
