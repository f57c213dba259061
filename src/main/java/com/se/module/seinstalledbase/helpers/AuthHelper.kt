package com.se.module.seinstalledbase.helpers

import android.content.Context
import com.se.module.seinstalledbase.SEInstalledBaseModule
import com.se.module.semodulemanager.bus.message.authentication.SEBusAuthentication
import com.se.module.semodulemanager.storage.SEPersistentData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

/** The signed-in user's token and locale, as the identity module keeps them in the shared preferences. */
internal object AuthHelper {
    private const val PREFERENCES = "ciam_userprofile_preferences"

    fun getAccessToken(context: Context): String =
        SEPersistentData.getString(context, PREFERENCES, "accessToken", "") ?: ""

    fun getCountryCode(context: Context): String =
        SEPersistentData.getString(context, PREFERENCES, "countryCode", "") ?: ""

    fun getLanguageCode(context: Context): String =
        SEPersistentData.getString(context, PREFERENCES, "languageCode", "") ?: ""

    /** Asks the identity module for a fresh token over the bus; falls back to the stored one. */
    suspend fun refreshUserAccessTokenAsync(context: Context): String = withContext(Dispatchers.Main) {
        val module = SEInstalledBaseModule.instance ?: return@withContext getAccessToken(context)
        suspendCancellableCoroutine { continuation ->
            SEBusAuthentication.getToken(module) { reply ->
                val token = reply.data?.get("accessToken") as? String
                if (continuation.isActive) continuation.resume(token ?: getAccessToken(context))
            }
        }
    }
}
