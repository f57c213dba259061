/*
 * Wraps a Preferences DataStore with string reads and writes by key name, key-presence checks and
 * a full clear, all through one process-wide instance. getInstance uses its argument only on the
 * first call and later calls return the same object. Reads are Flows that emit again whenever the
 * stored preferences change.
 */
package com.se.module.seopportunities.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import android.content.Context
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SEOpportunitiesDataStore(private val dataStore: DataStore<Preferences>) {

    // Blank values are ignored and leave the store untouched
    suspend fun setData(key: String, value: String) {
        if (value.isNotBlank()) {
            dataStore.edit { preferences ->
                preferences[stringPreferencesKey(key)] = value
            }
        }
    }

    /**
     * Emits null while the key is absent.
     */
    fun getData(key: String): Flow<String?> {
        return dataStore.data.map { preferences ->
            preferences[stringPreferencesKey(key)]
        }
    }

    fun hasKeyExist(key: Preferences.Key<*>): Flow<Boolean> {
        return dataStore.data.map { preferences ->
            preferences.contains(key)
        }
    }

    suspend fun clearDataStore() {
        dataStore.edit {
            // Removes every entry at once, token and search history included.
            it.clear()
        }
    }

    companion object {
        @Volatile
        private var INSTANCE: SEOpportunitiesDataStore? = null
        fun getInstance(
            dataStore: DataStore<Preferences>
        ):SEOpportunitiesDataStore {
            // The volatile field lets the fast path skip the lock, and the second null check
            // inside stops two threads from each creating an instance.
            return INSTANCE ?: synchronized(lock = this) {
                INSTANCE ?: SEOpportunitiesDataStore(dataStore).also {
                    INSTANCE = it
                }
            }
        }

        //Key
        const val SEOPPORTUNITIES_OPPORTUNITY_SEARCH_RECENT_HISTORY: String = "OPPORTUNITY_SEARCH_RECENT_HISTORY"
        const val SEOPPORTUNITIES_APIGEE_TOKEN_KEY: String = "APIGEE_ACCESS_TOKEN"
    }
}

private val Context.seOpportunitiesDataStore by preferencesDataStore(name = "seopportunities")

/** The module's one preferences store (token, search history). */
fun getDataStore(context: Context): DataStore<Preferences> = context.applicationContext.seOpportunitiesDataStore
