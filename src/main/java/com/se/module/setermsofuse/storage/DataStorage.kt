/*
 * Stores one terms-of-use acceptance record per feature in the preference store PREF_NAME through
 * SEPersistentData, building each key by adding the feature name to a base key. saveTerms writes
 * five fields plus a first-acceptance flag, and getTerms reads them back. deleteFeatureTermsOfUse
 * removes the five fields but keeps the flag, so getIsFirstAccepted still returns true after a
 * delete. Every method dereferences SETermsOfUseModule.instance with !!, so the module must exist
 * first or a NullPointerException is thrown.
 */
package com.se.module.setermsofuse.storage

import com.se.module.semodulemanager.storage.SEPersistentData
import com.se.module.setermsofuse.SETermsOfUseAcceptance
import com.se.module.setermsofuse.SETermsOfUseModule

object DataStorage {
    const val PREF_NAME = "se_terms_of_use_prefs"

    fun saveTerms(featureName: String?, data: SETermsOfUseAcceptance) {
        val module = SETermsOfUseModule.instance!!
        SEPersistentData.putLong(module.context, PREF_NAME, getStorageKey("setermsofuse_acceptance_date", featureName), data.date)
        SEPersistentData.putString(module.context, PREF_NAME, getStorageKey("setermsofuse_key", featureName), data.key)
        SEPersistentData.putString(module.context, PREF_NAME, getStorageKey("setermsofuse_file_path", featureName), data.filePath)
        SEPersistentData.putString(module.context, PREF_NAME, getStorageKey("setermsofuse_file_name", featureName), data.fileName)
        SEPersistentData.putString(module.context, PREF_NAME, getStorageKey("setermsofuse_version", featureName), data.version)
        // Set to true on every save, and no method here resets it.
        SEPersistentData.putBoolean(module.context, PREF_NAME, getStorageKey("first_time_accepted", featureName), true)
    }

    fun getTerms(featureName: String?) : SETermsOfUseAcceptance? {
        val module = SETermsOfUseModule.instance!!
        val date = SEPersistentData.getLong(module.context, PREF_NAME, getStorageKey("setermsofuse_acceptance_date", featureName), 0L)
        val key = SEPersistentData.getString(module.context, PREF_NAME, getStorageKey("setermsofuse_key", featureName), null)
        val filePath = SEPersistentData.getString(module.context, PREF_NAME, getStorageKey("setermsofuse_file_path", featureName), null)
        val fileName = SEPersistentData.getString(module.context, PREF_NAME, getStorageKey("setermsofuse_file_name", featureName), null)
        val version = SEPersistentData.getString(module.context, PREF_NAME, getStorageKey("setermsofuse_version", featureName), null)
        // A record counts as present only when key, file path and file name are all non-empty; a
        // missing date reads as 0L and a null version does not reject the record.
        return if (key.isNullOrEmpty() || filePath.isNullOrEmpty() || fileName.isNullOrEmpty()) {
            null
        } else {
            SETermsOfUseAcceptance(date, fileName, filePath, key, version)
        }
    }

    /**
     * A null or empty feature name uses the bare key; otherwise spaces become underscores, e.g.
     * "setermsofuse_key" with "my feature" gives "setermsofuse_key_my_feature".
     */
    fun getStorageKey(key: String, featureName: String?): String =
        if (featureName.isNullOrEmpty()) key else "${key}_${featureName.replace(" ", "_")}"

    fun deleteFeatureTermsOfUse(featureName: String) {
        val module = SETermsOfUseModule.instance!!
        SEPersistentData.remove(module.context, PREF_NAME, getStorageKey("setermsofuse_acceptance_date", featureName))
        SEPersistentData.remove(module.context, PREF_NAME, getStorageKey("setermsofuse_key", featureName))
        SEPersistentData.remove(module.context, PREF_NAME, getStorageKey("setermsofuse_file_path", featureName))
        SEPersistentData.remove(module.context, PREF_NAME, getStorageKey("setermsofuse_file_name", featureName))
        SEPersistentData.remove(module.context, PREF_NAME, getStorageKey("setermsofuse_version", featureName))
    }

    fun getIsFirstAccepted(featureName: String) : Boolean {
        val module = SETermsOfUseModule.instance!!
        return SEPersistentData.getBoolean(module.context, PREF_NAME, getStorageKey("first_time_accepted", featureName), false)
    }

}
