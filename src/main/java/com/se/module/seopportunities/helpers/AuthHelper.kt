/*
 * Reads the user's profile fields from one persistent preference store and refreshes the token
 * over the module bus. Missing keys read as empty strings.
 */
package com.se.module.seopportunities.helpers

import android.content.Context
import com.se.module.exception.SEModuleException
import com.se.module.semodulemanager.bus.message.authentication.SEBusAuthentication
import com.se.module.semodulemanager.storage.SEPersistentData
import com.se.module.seopportunities.SEOpportunitiesModule
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/** The signed-in user's profile and IDMS token, as the auth module keeps them. */
internal object AuthHelper {
    private const val PROFILE = "ciam_userprofile_preferences"

    /**
     * getString may give null; ?: turns that into an empty string too.
     */
    private fun profile(context: Context, key: String) = SEPersistentData.getString(context, PROFILE, key, "") ?: ""

    fun getAccessToken(context: Context) = profile(context, "accessToken")
    fun getUserFederatedId(context: Context) = profile(context, "federatedId")
    fun getUserFirstName(context: Context) = profile(context, "firstName")
    fun getUserMiddleName(context: Context) = profile(context, "middleName")
    fun getUserLastName(context: Context) = profile(context, "lastName")

    /** Asks the auth module for a fresh token; the reply also updates the stored profile. */
    suspend fun refreshUserAccessTokenAsync(context: Context): String = withContext(Dispatchers.Main) {
        // Suspends on the main thread until the bus reply arrives; SEOpportunitiesModule.instance
        // must be set, as !! throws otherwise.
        suspendCancellableCoroutine { cont ->
            SEBusAuthentication.forceRefreshToken(SEOpportunitiesModule.instance!!) { reply ->
                val error = reply.data?.get("seError") as? SEModuleException
                // An error in the reply wins. Otherwise the reply's token is returned, or, when
                // the reply has none, the stored token is read again.
                if (error != null) cont.resumeWithException(error)
                else cont.resume((reply.data?.get("accessToken") as? String) ?: getAccessToken(context))
            }
        }
    }
}
