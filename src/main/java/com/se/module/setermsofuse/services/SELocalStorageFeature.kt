/*
 * Holds, for one named feature, maps from keys to terms-of-use file paths: a primary map that
 * falls back to a "DEFAULT" entry, and an optional secondary map with its own "DEFAULT" fallback.
 * Stored acceptance is read from DataStorage under the feature name. It is compared with a
 * requested path and key to classify the document as new, updated or up to date. Primary-user
 * status comes from saved user profile preferences.
 */
package com.se.module.setermsofuse.services

import android.content.Context
import com.se.module.semodulemanager.storage.SEPersistentData
import com.se.module.setermsofuse.SETermsOfUseAcceptance
import com.se.module.setermsofuse.configuration.FeatureConfiguration
import com.se.module.setermsofuse.storage.DataStorage

/**
 * SETermsOfUseFeature
 */
open class SELocalStorageFeature(override val name: String, internal var termsOfUseMap: MutableMap<String, String>, internal var termsOfUseSecondaryMap: MutableMap<String, String>? = null, override var featureConfig: FeatureConfiguration? = null) : SETermsOfUseFeature {
    /**
     * An exact key match wins, otherwise the "DEFAULT" entry is returned, and with neither the
     * result is null.
     */
    override fun getSETermsOfUseByKey(key: String): String? {
        return when {
            termsOfUseMap.containsKey(key) -> termsOfUseMap[key]
            termsOfUseMap.containsKey("DEFAULT") -> getDefaultTermsOfUse()
            else -> null
        }
    }

    /**
     * Same order as the primary lookup, but the result is always null while the secondary map
     * itself is null.
     */
    override fun getSESecondaryTermsOfUseByKey(key: String): String? {
        return when {
            termsOfUseSecondaryMap?.containsKey(key) == true -> termsOfUseSecondaryMap!![key]
            termsOfUseSecondaryMap?.containsKey("DEFAULT") == true -> termsOfUseSecondaryMap!!["DEFAULT"]
            else -> null
        }
    }

    /**
     * True when the saved "ail" value contains "Feature;Primary_Contact" or the saved "trustLevel"
     * contains "IstrustedAdmin"; a missing value defaults to empty and so counts as false.
     */
    override fun getIsPrimaryUser(context: Context): Boolean {
        val ail = SEPersistentData.getString(context, "ciam_userprofile_preferences",
                "ail", "")
        val trustLevel = SEPersistentData.getString(context, "ciam_userprofile_preferences",
                "trustLevel", "")
        return if (ail != null && ail.contains("Feature;Primary_Contact") ||
                trustLevel != null && trustLevel.contains("IstrustedAdmin")) {
            true
        } else {
            false
        }
    }


    override fun setSETermsOfUse(filePath: String, keyList: List<String>) {
        for (key in keyList) {
            termsOfUseMap[key] = filePath
        }
    }

    /**
     * Every key maps to the same path; when the secondary map is null, nothing is stored.
     */
    override fun setSESecondaryTermsOfUse(filePath: String, keyList: List<String>) {
        for (key in keyList) {
            termsOfUseSecondaryMap?.set(key, filePath)
        }
    }

    override fun setDefaultTermsOfUse(file: String) {
        termsOfUseMap["DEFAULT"] = file
    }

    override fun getDefaultTermsOfUse(): String? {
        return termsOfUseMap["DEFAULT"]
    }

    override fun getAcceptanceData(): SETermsOfUseAcceptance? {
        return DataStorage.getTerms(name)
    }

    /**
     * Called to delete SETermsOfUseFeature terms of use list
     */
    fun reset() {
        // Only the in-memory maps are cleared; acceptance held in DataStorage is left as it is.
        termsOfUseMap.clear()
        termsOfUseSecondaryMap?.clear()
    }

    /**
     * A key mismatch counts as NEW even when the path matches. For example, with stored key "en"
     * and path "a", asking for ("b", "en") gives UPDATED and ("a", "fr") gives NEW.
     */
    fun getTermsOfUseDocumentStatus(termsPath: String, key: String): TermsOfUseDocumentStatus {
        val terms = DataStorage.getTerms(name)
        return if (terms == null || key != terms.key) {
            TermsOfUseDocumentStatus.NEW
        } else if (termsPath != terms.filePath) {
            TermsOfUseDocumentStatus.UPDATED
        } else {
            TermsOfUseDocumentStatus.UP_TO_DATE
        }
    }

    fun isDefaultFile(key: String): Boolean {
        // True when the key resolves to the DEFAULT entry: DEFAULT exists and the key is either
        // absent from the map or is "DEFAULT" itself.
        return termsOfUseMap.containsKey("DEFAULT") && (!termsOfUseMap.containsKey(key) || key == "DEFAULT")
    }

    /**
     * Returns the live map, so changes made by callers alter this feature's lookups.
     */
    fun getSETermsOfUseMap(): MutableMap<String, String> = termsOfUseMap

}
