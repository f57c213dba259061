package com.se.module.semodulemanager.storage

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import kotlin.jvm.JvmStatic

/**
 * SEPersistentData Utility allows for persistent storage that is encrypted. Encrypted SharedPreferences of a given name
 * are designated using a name specification that appends a '_safe' suffix. The data represented by a SharedPreference
 * name and referenced by a SharedPreference key can be Locked. The Lock can specify a custom locker name or if
 * not provided the data stays writable. The Lock mechanism uses a reserved reference in a SharedPreference
 * that is identical to the key with a '_wlock' suffix appended. SEPersistentData allows for
 * encrypted storage without the need to specify SharedPreference file names, only the name of the record set.
 * The legacy SharedPreferences and Encrypted SharedPreferences work in tandem when the Legacy Enabled mode
 * is enabled, allowing write mode to modify the data records of both preference stores while read transactions
 * use the legacy records.
 */
object SEPersistentData {

    private const val LOCK_TAG = "_wlock"
    private const val ENCRYPTED_NAME_TAG = "_safe"
    private const val DEFAULT_KEY_ALIAS = "keyAlias_schneider"

    /**
     * Keyed by the encrypted file name, for example "settings_safe". It lives as long as this
     * object, so each file is opened once per process.
     */
    private val encryptedSharedPreferencesMap = mutableMapOf<String, SharedPreferences>()

    //Legacy unencrypted storage is enabled
    internal var isLegacyEnabled = false

    /**
     * Returns the Encrypted Shared Preferences file of the given name, creating and caching it on first use
     */
    @Synchronized
    internal fun getEncryptedSharedPreferences(context: Context, name: String): SharedPreferences {
        // Stores are cached by file name and built only once. If building throws, getOrPut stores
        // nothing, so the next call tries again.
        return encryptedSharedPreferencesMap.getOrPut(name) {
            val keyAlias = getOrCreateMasterKeyAlias(context)
            val masterKey = MasterKey.Builder(context, keyAlias).setKeyScheme(
                MasterKey.KeyScheme.AES256_GCM
            )
                .build()
            // Keys are encrypted with deterministic AES256-SIV so the same plain key always maps
            // to the same stored entry and can be looked up. Values use AES256-GCM.
            return@getOrPut EncryptedSharedPreferences.create(
                context,
                name,
                masterKey,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        }

    }


    /** Returns a boolean checking for the existence of a reference key in a specific Encrypted Shared Preference
     * or in the Legacy Shared Preferences should Legacy Support get enabled.
     * @param context Context supporting your applicationId.
     * @param name String defining the name of your record set used by both Shared Preferences and Encrypted Shared Preferences.
     * @param key String defining the reference lookup key.
     * @return Boolean whether the reference key was found.
     */
    @JvmStatic
    fun contains(context: Context, name: String, key: String): Boolean {
        // Presence is checked only in the store that reads use, so a key held only in the other
        // store reports false.
        return if (isLegacyEnabled) {
            context.getSharedPreferences(name, Context.MODE_PRIVATE).contains(key)
        } else {
            val sp = getEncryptedSharedPreferences(context, getEncryptedName(name))
            sp.contains(key)
        }
    }

    /**
     * Put a String value in the Encrypted Shared Preferences data store.
     *
     * @param context Context supporting your applicationId.
     * @param name String defining the name of your record set used by both Shared Preferences and Encrypted Shared Preferences.
     * @param key String defining the reference lookup key.
     * @param data String defining the resource data.
     * @param locker String defining a custom locker name
     * @param toLock Boolean specifying whether the writer should prevent others from writing to the reference / key.
     * @return boolean getting true when the update was successful or is false if resource is locked.
     */
    @JvmStatic
    fun putString(
        context: Context,
        name: String,
        key: String,
        data: String?,
        locker: String? = "",
        toLock: Boolean = false
    ): Boolean {
        val lockKey = getLockKey(key)
        val sharedPreferencesToUpdate =
            getSharedPreferencesToUpdate(context, lockKey, locker, getEncryptedName(name), name)

        // The value and the lock change are two separate apply() calls on the same store, queued
        // in that order.
        sharedPreferencesToUpdate.forEach { sp ->
            //Set the new value
            sp.edit().putString(key, data).apply()
            //Lock or unlock the resource
            modifyLock(toLock, sp, lockKey, locker)
        }
        // True means the key was not locked against this locker and the name was not empty, not
        // that the write reached disk; apply() saves asynchronously.
        return sharedPreferencesToUpdate.size >= 1
    }
    /**
     * Put a Set of String values in the Encrypted Shared Preferences data store.
     *
     * @param context Context supporting your applicationId.
     * @param name String defining the name of your record set used by both Shared Preferences and Encrypted Shared Preferences.
     * @param key String defining the reference lookup key.
     * @param data Set of String defining the resource data.
     * @param locker String defining a custom locker name
     * @param toLock Boolean specifying whether the writer should prevent others from writing to the reference / key.
     * @return boolean getting true when the update was successful or is false if resource is locked.
     */
    @JvmStatic
    fun putStringSet(
        context: Context,
        name: String,
        key: String,
        data: Set<String>?,
        locker: String? = "",
        toLock: Boolean = false
    ): Boolean {

        val lockKey = getLockKey(key)
        val sharedPreferencesToUpdate =
            getSharedPreferencesToUpdate(context, lockKey, locker, getEncryptedName(name), name)

        sharedPreferencesToUpdate.forEach { sp ->
            //Set the new value
            sp.edit().putStringSet(key, data).apply()
            //Lock or unlock the resource
            modifyLock(toLock, sp, lockKey, locker)
        }
        return sharedPreferencesToUpdate.size >= 1
    }

    /**
     * Put a integer value in the Encrypted Shared Preferences data store.
     *
     * @param context Context supporting your applicationId.
     * @param name String defining the name of your record set used by both Shared Preferences and Encrypted Shared Preferences.
     * @param key String defining the reference lookup key.
     * @param data Integer defining the resource data.
     * @param locker String defining a custom locker name
     * @param toLock Boolean specifying whether the writer should prevent others from writing to the reference / key.
     * @return boolean getting true when the update was successful or is false if resource is locked.
     */

    @JvmStatic
    fun putInt(
        context: Context,
        name: String,
        key: String,
        data: Int,
        locker: String? = "",
        toLock: Boolean = false
    ): Boolean {

        val lockKey = getLockKey(key)
        val sharedPreferencesToUpdate =
            getSharedPreferencesToUpdate(context, lockKey, locker, getEncryptedName(name), name)

        sharedPreferencesToUpdate.forEach { sp ->
            //Set the new value
            sp.edit().putInt(key, data).apply()
            //Lock or unlock the resource
            modifyLock(toLock, sp, lockKey, locker)
        }
        return sharedPreferencesToUpdate.size >= 1
    }
    /**
     * Put a long value in the Encrypted Shared Preferences data store.
     *
     * @param context Context supporting your applicationId.
     * @param name String defining the name of your record set used by both Shared Preferences and Encrypted Shared Preferences.
     * @param key String defining the reference lookup key.
     * @param data Long defining the resource data.
     * @param locker String defining a custom locker name
     * @param toLock Boolean specifying whether the writer should prevent others from writing to the reference / key.
     * @return boolean getting true when the update was successful or is false if resource is locked.
     */
    @JvmStatic
    fun putLong(
        context: Context,
        name: String,
        key: String,
        data: Long,
        locker: String? = "",
        toLock: Boolean = false
    ): Boolean {

        val lockKey = getLockKey(key)
        val sharedPreferencesToUpdate =
            getSharedPreferencesToUpdate(context, lockKey, locker, getEncryptedName(name), name)

        sharedPreferencesToUpdate.forEach { sp ->
            //Set the new value
            sp.edit().putLong(key, data).apply()
            //Lock or unlock the resource
            modifyLock(toLock, sp, lockKey, locker)

        }
        return sharedPreferencesToUpdate.size >= 1
    }

    /**
     * Put a float value in the Encrypted Shared Preferences data store.
     *
     * @param context Context supporting your applicationId.
     * @param name String defining the name of your record set used by both Shared Preferences and Encrypted Shared Preferences.
     * @param key String defining the reference lookup key.
     * @param data Float defining the resource data.
     * @param locker String defining a custom locker name
     * @param toLock Boolean specifying whether the writer should prevent others from writing to the reference / key.
     * @return boolean getting true when the update was successful or is false if resource is locked.
     */
    @JvmStatic
    fun putFloat(
        context: Context,
        name: String,
        key: String,
        data: Float,
        locker: String? = "",
        toLock: Boolean = false
    ): Boolean {

        val lockKey = getLockKey(key)
        val sharedPreferencesToUpdate =
            getSharedPreferencesToUpdate(context, lockKey, locker, getEncryptedName(name), name)

        sharedPreferencesToUpdate.forEach { sp ->
            //Set the new value
            sp.edit().putFloat(key, data).apply()
            //Lock or unlock the resource
            modifyLock(toLock, sp, lockKey, locker)

        }
        return sharedPreferencesToUpdate.size >= 1
    }
    /**
     * Put a boolean value in the Encrypted Shared Preferences data store.
     *
     * @param context Context supporting your applicationId.
     * @param name String defining the name of your record set used by both Shared Preferences and Encrypted Shared Preferences.
     * @param key String defining the reference lookup key.
     * @param data Boolean defining the resource data.
     * @param locker String defining a custom locker name
     * @param toLock Boolean specifying whether the writer should prevent others from writing to the reference / key.
     * @return boolean getting true when the update was successful or is false if resource is locked.
     */
    @JvmStatic
    fun putBoolean(
        context: Context,
        name: String,
        key: String,
        data: Boolean,
        locker: String? = "",
        toLock: Boolean = false
    ): Boolean {

        val lockKey = getLockKey(key)
        val sharedPreferencesToUpdate =
            getSharedPreferencesToUpdate(context, lockKey, locker, getEncryptedName(name), name)

        sharedPreferencesToUpdate.forEach { sp ->
            //Set the new value
            sp.edit().putBoolean(key, data).apply()
            //Lock or unlock the resource
            modifyLock(toLock, sp, lockKey, locker)
        }
        return sharedPreferencesToUpdate.size >= 1

    }

    /**
     * Get the String Value associated with the requested key.
     *
     * @param context Context supporting your applicationId.
     * @param name String defining the name of your record set used by both Shared Preferences and Encrypted Shared Preferences.
     * @param key String defining a single resource lookup identifier.
     * @param defaultValue String defining a default value should the resource have no value associated with reference key.
     */
    @JvmStatic
    fun getString(context: Context, name: String, key: String, defaultValue: String?): String? {
        var legacyValue: String? = null
        val encryptedName = getEncryptedName(name)
        val spToRead = getSharedPreferencesToRead(context, encryptedName, name)
        spToRead?.let {
            legacyValue = it.getString(key, defaultValue)
        }
        // With legacy off, the value comes from the encrypted store and the read also deletes this
        // key from the legacy file. Each read therefore drains the old unencrypted copy.
        return if (!isLegacyEnabled) {
            // This deletion is queued with apply(), so it reaches disk asynchronously after the
            // value is returned.
            context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().remove(key).apply()
            legacyValue
        } else {
            val encryptedValue = getEncryptedSharedPreferences(context, encryptedName)
            legacyValue?.let {
                encryptedValue.edit().putString(key, legacyValue).apply()
            } ?: encryptedValue.edit().remove(key).apply()
            legacyValue
        }
    }
    /**
     * Get the Float Value associated with the requested key.
     *
     * @param context Context supporting your applicationId.
     * @param name String defining the name of your record set used by both Shared Preferences and Encrypted Shared Preferences.
     * @param key String defining a single resource lookup identifier.
     * @param defaultValue Float defining a default value should the resource have no value associated with reference key.
     */
    @JvmStatic
    fun getFloat(context: Context, name: String, key: String, defaultValue: Float): Float {
        var legacyValue: Float? = null
        val encryptedName = getEncryptedName(name)
        val spToRead = getSharedPreferencesToRead(context, encryptedName, name)
        spToRead?.let {
            legacyValue = it.getFloat(key, defaultValue)
        }
        // In legacy mode legacyValue is null only when the name is empty, because getFloat already
        // substitutes the default. The elvis then falls back to the default.
        if (!isLegacyEnabled) {
            context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().remove(key).apply()

        } else {
            val encryptedValue = getEncryptedSharedPreferences(context, encryptedName)
            legacyValue?.let {
                encryptedValue.edit().putFloat(key, it).apply()
            } ?: encryptedValue.edit().remove(key).apply()
        }
        // With legacy off the encrypted store is always returned, so the fallback is reached only
        // in legacy mode with an empty name.
        return legacyValue ?: defaultValue

    }

    /**
     * Get the Long Value associated with the requested key.
     *
     * @param context Context supporting your applicationId.
     * @param name String defining the name of your record set used by both Shared Preferences and Encrypted Shared Preferences.
     * @param key String defining a single resource lookup identifier.
     * @param defaultValue Long defining a default value should the resource have no value associated with reference key.
     */
    @JvmStatic
    fun getLong(context: Context, name: String, key: String, defaultValue: Long): Long {
        var legacyValue: Long? = null
        val encryptedName = getEncryptedName(name)
        val spToRead = getSharedPreferencesToRead(context, encryptedName, name)
        spToRead?.let {
            legacyValue = it.getLong(key, defaultValue)
        }
        if (!isLegacyEnabled) {
            context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().remove(key).apply()
        } else {
            val encryptedValue = getEncryptedSharedPreferences(context, encryptedName)
            legacyValue?.let {
                encryptedValue.edit().putLong(key, it).apply()
            } ?: encryptedValue.edit().remove(key).apply()
        }
        return legacyValue ?: defaultValue
    }

    /**
     * Get the StringSet Values associated with the requested key
     *
     * @param context Context supporting your applicationId.
     * @param name String defining the name of your record set used by both Shared Preferences and Encrypted Shared Preferences.
     * @param key String defining a single resource lookup identifier.
     * @param defaultValue Set of Strings defining a default value should the resource have no value associated with reference key.
     */
    @JvmStatic
    fun getStringSet(
        context: Context,
        name: String,
        key: String,
        defaultValue: Set<String>?
    ): Set<String>? {
        var legacyValue: Set<String>? = null
        val encryptedName = getEncryptedName(name)
        val spToRead = getSharedPreferencesToRead(context, encryptedName, name)
        spToRead?.let {
            // The default set is returned as is when the key is missing. A set returned by
            // SharedPreferences must not be modified by the caller.
            legacyValue = it.getStringSet(key, defaultValue)
        }
        return if (!isLegacyEnabled) {
            context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().remove(key).apply()
            legacyValue
        } else {
            val encryptedValue = getEncryptedSharedPreferences(context, encryptedName)
            // In legacy mode the set read is copied to the encrypted store; a null result removes
            // the encrypted entry.
            legacyValue?.let {
                encryptedValue.edit().putStringSet(key, legacyValue).apply()
            } ?: encryptedValue.edit().remove(key).apply()

            legacyValue
        }
    }

    /**
     * Get the Integer Value associated with the requested key.
     *
     * @param context Context supporting your applicationId.
     * @param name String defining the name of your record set used by both Shared Preferences and Encrypted Shared Preferences.
     * @param key String defining a single resource lookup identifier.
     * @param defaultValue Integer defining a default value should the resource have no value associated with reference key.
     */
    @JvmStatic
    fun getInt(context: Context, name: String, key: String, defaultValue: Int): Int {
        var legacyValue: Int? = null
        val encryptedName = getEncryptedName(name)
        val spToRead = getSharedPreferencesToRead(context, encryptedName, name)
        spToRead?.let {
            legacyValue = it.getInt(key, defaultValue)
        }
        if (!isLegacyEnabled) {
            context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().remove(key).apply()
        } else {
            val encryptedValue = getEncryptedSharedPreferences(context, encryptedName)
            legacyValue?.let {
                encryptedValue.edit().putInt(key, it).apply()
            } ?: encryptedValue.edit().remove(key).apply()
        }
        return legacyValue ?: defaultValue
    }
    /**
     * Get the Boolean Value associated with the requested key.
     *
     * @param context Context supporting your applicationId.
     * @param name String defining the name of your record set used by both Shared Preferences and Encrypted Shared Preferences.
     * @param key String defining a single resource lookup identifier.
     * @param defaultValue Boolean defining a default value should the resource have no value associated with reference key.
     */
    @JvmStatic
    fun getBoolean(
        context: Context,
        name: String,
        key: String,
        defaultValue: Boolean
    ): Boolean {
        var legacyValue: Boolean? = null
        val encryptedName = getEncryptedName(name)
        val spToRead = getSharedPreferencesToRead(context, encryptedName, name)
        spToRead?.let {
            legacyValue = it.getBoolean(key, defaultValue)
        }
        if (!isLegacyEnabled) {
            context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().remove(key).apply()
        } else {
            val encryptedValue = getEncryptedSharedPreferences(context, encryptedName)
            legacyValue?.let {
                encryptedValue.edit().putBoolean(key, it).apply()
            } ?: encryptedValue.edit().remove(key).apply()
        }

        return legacyValue ?: defaultValue
    }

    /**
     * Get all the resource name/value key pairs of the Shared Preferences used for reading: the legacy one when
     * legacy support is enabled, otherwise the encrypted one.
     *
     * @param context Context supporting your applicationId.
     * @param name String defining the name of your record set used by both Shared Preferences and Encrypted Shared Preferences.
     * @return Map of String as Key entries with associated Object Values, or null when nothing can be read.
     */
    @JvmStatic
    fun getAll(context: Context, name: String): Map<String, *>? {
        val encryptedName = getEncryptedName(name)
        val spToRead = getSharedPreferencesToRead(context, encryptedName, name)
        // The map includes the "_wlock" lock entries next to the data. It is null only in legacy
        // mode when the name is empty.
        return spToRead?.all
    }

    /**
     * Remove a resource value identified by the provided key.
     *
     * @param context Context supporting your applicationId.
     * @param name String defining the name of your record set used by both Shared Preferences and Encrypted Shared Preferences.
     * @param key String defining a single resource lookup identifier.
     * @param locker String defining a custom locker name used to access the resource.
     * @return Boolean true when you successfully removed the resource otherwise false
     */
    @JvmStatic
    fun remove(context: Context, name: String, key: String, locker: String = ""): Boolean {

        val encryptedName = getEncryptedName(name)
        val lockKey = getLockKey(key)
        val securedSharedPref = getEncryptedSharedPreferences(context, encryptedName)
        val legacySharedPref = context.getSharedPreferences(name, Context.MODE_PRIVATE)
        // A null stored lock is treated as no lock.
        val legacyLocker = legacySharedPref.getString(lockKey, "") ?: ""
        val encryptLocker = securedSharedPref.getString(lockKey, "") ?: ""

        // The lock check follows the current mode, but the key and its lock are removed from both
        // stores so no stale copy is left in either. The default empty locker can only remove
        // unlocked keys.
        return if (isWritable(legacyLocker, encryptLocker, locker)) {
            securedSharedPref.edit().remove(key).apply()
            securedSharedPref.edit().remove(lockKey).apply()
            legacySharedPref.edit().remove(key).apply()
            legacySharedPref.edit().remove(lockKey).apply()
            true
        } else {
            false
        }
    }
    /**
     * Remove Lock status assigned to the specified resource key identifier.
     *
     * @param context Context supporting your applicationId.
     * @param key String defining a single resource lookup identifier.
     * @param name String defining the name of your record set used by both Shared Preferences and Encrypted Shared Preferences.
     */
    @JvmStatic
    fun forceUnlock(context: Context, key: String, name: String) {
        // Lock entries are removed from both stores without checking who holds them. Note that the
        // parameters come in the order key, name, unlike the other methods.
        val sp = getEncryptedSharedPreferences(context, getEncryptedName(name))
        val spLegacy = context.getSharedPreferences(name, Context.MODE_PRIVATE)
        val lockKey = getLockKey(key)

        sp.edit().remove(lockKey).apply()
        spLegacy.edit().remove(lockKey).apply()
    }
    /**
     * Remove all data within specified Encrypted Shared Preferences and also related legacy Shared Preferences.
     * Nothing is removed if any entry is locked by another locker.
     *
     * @param context Context supporting your applicationId.
     * @param name String defining the name of your record set used by both Shared Preferences and Encrypted Shared Preferences.
     * @param locker String defining a custom locker name used to access the shared resource.
     */
    @JvmStatic
    fun clear(context: Context, name: String, locker: String = "") {

        val encryptedSharedPreferences = getEncryptedSharedPreferences(context, getEncryptedName(name))
        val legacySharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

        // All-or-nothing: the first locked entry returns from the whole method before anything is
        // cleared. Legacy entries are checked only in legacy mode, but both stores are cleared in
        // every mode. Lock entries are part of the map too; each one is checked against its own
        // "_wlock" key, which is normally absent.
        aggregateAllValues(legacySharedPreferences, encryptedSharedPreferences).let { map ->
            for (entry in map) {
                val lockKey = getLockKey(entry.key)
                val legacyLocker = legacySharedPreferences.getString(lockKey, "") ?: ""
                val encryptLocker = encryptedSharedPreferences.getString(lockKey, "") ?: ""
                if (!isWritable(legacyLocker, encryptLocker, locker)) {
                    return
                }
            }
        }

        // Both stores are cleared, including lock entries, so every lock in the record set is
        // dropped along with the data.
        encryptedSharedPreferences.edit().clear().apply()
        legacySharedPreferences.edit().clear().apply()
    }

    //Aggregate all values to a single map. If legacy support is on the two stores key values are aggregated into the map
    private fun aggregateAllValues(
        legacySharedPreferences: SharedPreferences,
        encryptedSharedPreferences: SharedPreferences
    ): Map<String, *> {
        // Encrypted entries come first, so in legacy mode a legacy value replaces the encrypted
        // value under the same key.
        val allEntries: MutableMap<String, Any?> = encryptedSharedPreferences.all.toMutableMap()
        if (isLegacyEnabled) {
            allEntries.putAll(legacySharedPreferences.all)
        }
        return allEntries
    }

    //Convert the storage key into a lock specific key
    private fun getLockKey(key: String): String = "$key$LOCK_TAG"

    //Convert the storage name into a secured resource name
    internal fun getEncryptedName(name: String): String {
        // For example "settings" becomes "settings_safe", the file name of the encrypted store.
        // The legacy store keeps the bare name.
        return "$name$ENCRYPTED_NAME_TAG"
    }

    /**
     * Return or store default masterKeyAlias via SharedPreferences
     */
    private fun getOrCreateMasterKeyAlias(context: Context): String {
        val securePreferencesName = "semaster_key_preferences"
        val preferences =
            context.getSharedPreferences(securePreferencesName, Context.MODE_PRIVATE)

        // The alias is kept in a plain, unencrypted preferences file. A stored non-empty alias is
        // always reused; a missing or empty one is replaced by the default and saved. Changing the
        // stored alias would point the master key at a different keystore entry.
        preferences.getString("semaster_key_alias", "")?.let { masterKey ->
            if (masterKey.isNotEmpty()) return masterKey
        }

        preferences.edit().putString("semaster_key_alias", DEFAULT_KEY_ALIAS).apply()
        return DEFAULT_KEY_ALIAS
    }
    //Identify if resource is write restricted
    internal fun isWritable(legacyLocker: String, encryptLocker: String, locker: String?): Boolean {
        // Only the store that reads are served from is consulted: the legacy lock in legacy mode,
        // otherwise the encrypted one. Writing is allowed when there is no lock or the lock names
        // this locker. A null locker can therefore only write unlocked keys.
        return if (isLegacyEnabled) {
            //If the locker name is empty, there is no lock or the lock used is the current locker name then we can write
            return legacyLocker.isEmpty() || legacyLocker == locker
        } else {
            encryptLocker.isEmpty() || encryptLocker == locker
        }
    }

    //Get Shared Preferences that can be written to. It is possible to have the 'Encrypted' and 'Legacy' Shared Preferences
    internal fun getSharedPreferencesToUpdate(
        context: Context,
        lockKey: String,
        locker: String? = "",
        preferenceFileName: String, legacyPreferencesFileName: String = ""
    ): MutableList<SharedPreferences> {
        val listSharedPreferences = mutableListOf<SharedPreferences>()

        // An empty legacy name returns an empty list, so every put reports false and writes
        // nothing. The put methods pass the caller's name here, so an empty record set name can
        // never be written.
        if (legacyPreferencesFileName.isNotEmpty()) {
            val encryptedRegistry = getEncryptedSharedPreferences(context, preferenceFileName)
            val legacyRegistry =
                context.getSharedPreferences(legacyPreferencesFileName, Context.MODE_PRIVATE)
            // A missing lock reads as an empty string, which isWritable treats as unlocked.
            val legacyLocker = legacyRegistry.getString(lockKey, "") ?: ""
            val encryptLocker = encryptedRegistry.getString(lockKey, "") ?: ""

            // The encrypted store is always updated first. The legacy store is added second and
            // only in legacy mode, so a locked key leaves both stores untouched.
            if (isWritable(legacyLocker, encryptLocker, locker)) {
                listSharedPreferences.add(encryptedRegistry)

                if (isLegacyEnabled) {
                    listSharedPreferences.add(legacyRegistry)
                }
            }
        }
        return listSharedPreferences
    }

    //Get Shared Preferences that can be read. If legacy storage is enable the legacy Shared Preferences is retrieved. Otherwise the
    //Encrypted Shared Preferences is returned
    internal fun getSharedPreferencesToRead(
        context: Context, preferenceFileName: String,
        legacyPreferencesFileName: String = ""
    ): SharedPreferences? {

        // Legacy mode reads only the legacy file and needs a non-empty name; otherwise the result
        // is null. With legacy off the encrypted file is always returned.
        return if (isLegacyEnabled) {
            if (legacyPreferencesFileName.isNotEmpty()) {
                context.getSharedPreferences(
                    legacyPreferencesFileName,
                    Context.MODE_PRIVATE
                )
            } else null

        } else {
            getEncryptedSharedPreferences(
                context,
                preferenceFileName
            )
        }
    }

    //Lock the Shared Preference based on the locker defined. If the locker name is empty then Shared Preference is marked as writeable
    private fun modifyLock(
        toLock: Boolean,
        sp: SharedPreferences,
        lockKey: String,
        locker: String?
    ) {
        // Any write that does not both ask to lock and name a locker removes the lock, so a holder
        // that writes again with toLock false releases its own lock. For example, locker "A" with
        // toLock true stores "token_wlock" = "A"; a later write by "A" with toLock false clears
        // it.
        if (toLock && !locker.isNullOrEmpty()) {
            sp.edit().putString(lockKey, locker).apply()
        } else {
            //We are writable
            sp.edit().remove(lockKey).apply()
        }
    }
    /**
     * Register a callback to be invoked when a change happens to a preference.
     *
     * @param context Context supporting your applicationId.
     * @param listener SharedPreferences.OnSharedPreferenceChangeListener for callback on specified name
     * @param name String representing the Shared Preference or Encrypted Shared Preference name.
     */
    @JvmStatic
    fun registerChangeListener(
        context: Context, name: String,
        listener: SharedPreferences.OnSharedPreferenceChangeListener
    ) {
        val spLegacy = context.getSharedPreferences(name, Context.MODE_PRIVATE)
        // The listener is attached only to the store matching the current mode. Unregister under
        // the same mode, or the call targets the other store. Android holds these listeners
        // weakly, so the caller must keep a strong reference.
        if (isLegacyEnabled) {
            spLegacy.registerOnSharedPreferenceChangeListener(listener)
        } else {
            val spEncrypted =
                getEncryptedSharedPreferences(context, getEncryptedName(name))
            spEncrypted.registerOnSharedPreferenceChangeListener(listener)
        }

    }

    /**
     * Unregister a callback to be invoked when a change happens to a preference.
     *
     * @param context Context supporting your applicationId.
     * @param listener SharedPreferences.OnSharedPreferenceChangeListener for callback on specified name
     * @param name String representing the Shared Preference or Encrypted Shared Preference name.
     */
    @JvmStatic
    fun unregisterChangeListener(
        context: Context,
        name: String, listener: SharedPreferences.OnSharedPreferenceChangeListener
    ) {

        // This must run under the same mode as the matching register call to reach the store the
        // listener was attached to.
        if (isLegacyEnabled) {
            context.getSharedPreferences(name, Context.MODE_PRIVATE)
                .unregisterOnSharedPreferenceChangeListener(listener)
        } else {
            (getEncryptedSharedPreferences(context, getEncryptedName(name)))
                .unregisterOnSharedPreferenceChangeListener(listener)
        }

    }
}
