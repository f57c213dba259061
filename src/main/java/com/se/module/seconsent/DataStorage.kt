/*
 * Persists consent state through SEPersistentData in two stores. One store, consent_prefs, holds
 * ConsentData as Gson JSON plus a first-logged-in flag. The other, seconsent_preferences, holds a
 * purpose list that is also broadcast on SEBus. removeAllConsents clears both stores.
 */
package com.se.module.seconsent

import android.content.Context

import com.google.gson.Gson
import com.se.module.seconsent.models.ConsentData
import com.se.module.seconsent.models.SEPurpose
import com.se.module.semodulemanager.bus.SEBus
import com.se.module.semodulemanager.bus.message.SEBusMessage
import com.se.module.semodulemanager.storage.SEPersistentData

object DataStorage {
    const val PREF_NAME = "consent_prefs"
    const val PURPOSE_LIST = "PURPOSE_LIST"
    const val IS_FIRST_LOGGED_IN_CONSENT = "IS_FIRST_LOGGED_IN_CONSENT"

    /**
     * Returns null when nothing has been saved under PURPOSE_LIST; otherwise it rebuilds the
     * ConsentData from the JSON written by saveConsent.
     */
    fun getConsent(context: Context): ConsentData? {
        val userPurposesGson = SEPersistentData.getString(context, PREF_NAME, PURPOSE_LIST, null)
        return if (userPurposesGson != null) {
            Gson().fromJson(userPurposesGson, ConsentData::class.java)
        } else {
            null
        }
    }

    /**
     * Writes the list to the separate seconsent_preferences store before publishing it.
     * Subscribers to seconsent.storedconsents.changed get the same JSON string, not the objects.
     */
    fun saveConsentForSharing(context: Context, sePurposes: List<SEPurpose>) {
        val gson = Gson().toJson(sePurposes)
        SEPersistentData.putString(context, "seconsent_preferences", "stored_consent", gson)
        SEBus.publish(
            SEBusMessage(
                topic = "seconsent.storedconsents.changed",
                data = mutableMapOf("stored_consent" to gson)
            )
        )
    }

    fun saveConsent(context: Context, userPurposes: ConsentData) {
        SEPersistentData.putString(context, PREF_NAME, PURPOSE_LIST, Gson().toJson(userPurposes))
    }

    /**
     * Returns true when no value has been stored yet.
     */
    fun getIsFirstLoggedInConsent(context: Context): Boolean {
        return SEPersistentData.getBoolean(context, PREF_NAME, IS_FIRST_LOGGED_IN_CONSENT, true)
    }

    fun setIsFirstLoggedInConsent(context: Context, isFirstLoggedInConsent: Boolean) {
        SEPersistentData.putBoolean(context, PREF_NAME, IS_FIRST_LOGGED_IN_CONSENT, isFirstLoggedInConsent)
    }

    /**
     * Both stores are cleared, so a later getConsent returns null.
     */
    fun removeAllConsents(context: Context) {
        SEPersistentData.clear(context, PREF_NAME)
        SEPersistentData.clear(context, "seconsent_preferences")
    }
}
