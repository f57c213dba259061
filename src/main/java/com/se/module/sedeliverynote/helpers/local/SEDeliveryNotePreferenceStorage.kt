package com.se.module.sedeliverynote.helpers.local

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SEDeliveryNotePreferenceStorage(private val context: Context) {
    suspend fun saveToDataStore(key: String, value: String) {
        context.getDataStore().edit { preferences ->
            preferences[stringPreferencesKey(key)] = value
        }
    }

    /**
     * Emits the stored value and every later change; a missing key emits an empty string, never
     * null.
     */
    fun getFromDataStore(key: String): Flow<String> {
        return context.getDataStore().data.map {
            it[stringPreferencesKey(key)] ?: ""
        }
    }
}
