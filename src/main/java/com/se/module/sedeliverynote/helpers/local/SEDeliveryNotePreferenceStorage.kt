/*
 * Reads and writes string values by key in one app-wide Preferences DataStore file; saves suspend
 * until the edit is committed, while reads return a Flow that emits again on every change.
 */
package com.se.module.sedeliverynote.helpers.local

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.map

private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "sedeliverynote_preferences")

class SEDeliveryNotePreferenceStorage(private val context: Context) {
    suspend fun saveToDataStore(key: String, value: String) {
        context.dataStore.edit { preferences ->
            preferences[stringPreferencesKey(key)] = value
        }
    }

    fun getFromDataStore(key: String): Flow<String> {
        return context.dataStore.data.map {
            // An absent key emits "" rather than null, so callers cannot tell an unset key from an
            // empty value.
            it[stringPreferencesKey(key)] ?: ""
        }
    }
}
