/*
 * Persists one ConsentData as JSON under a single key in private shared preferences and reads it
 * back, with each save overwriting the previous value.
 */
package com.welvibex.consentmanagement

import android.content.Context
import com.google.gson.Gson
import com.welvibex.consentmanagement.models.ConsentData

class DataStorage(val context: Context) {

    companion object {
        const val PREF_NAME = "consent_prefs"
        const val PURPOSE_LIST = "PURPOSE_LIST"
    }

    fun saveConsent(userPurposes: ConsentData){
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // reporting no result.
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            .edit()
            .putString(PURPOSE_LIST, Gson().toJson(userPurposes))
            .apply()
    }

    fun getConsent(): ConsentData?{
        val json = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            .getString(PURPOSE_LIST, null)

        // Returns null when nothing has been saved yet.
        return json?.let{
            Gson().fromJson(json,ConsentData::class.java)
        }
    }
}
