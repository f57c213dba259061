/*
 * Keys are plain strings turned into string preference keys on each call, so reads and writes with
 * the same string reach the same entry.
 */
package com.se.module.seinstalledbase.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** String values of the module's preferences DataStore (Apigee token, recent searches), by key. */
class SEInstalledBaseDataStore(private val dataStore: DataStore<Preferences>) {
    /**
     * The Flow emits the current value when collected and again after each change to the store; it
     * is null while the key is absent.
     */
    fun getData(key: String): Flow<String?> = dataStore.data.map { it[stringPreferencesKey(key)] }

    suspend fun setData(key: String, value: String) {
        // The edit is applied atomically and suspends until it is written, replacing any earlier
        // value.
        dataStore.edit { it[stringPreferencesKey(key)] = value }
    }
}
