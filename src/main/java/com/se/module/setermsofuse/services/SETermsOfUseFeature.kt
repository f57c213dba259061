/*
 * Contract for one named terms-of-use feature. Setters pair a file path with a list of keys for
 * primary or secondary documents, getters take a single key, and the feature also holds a default
 * document, its configuration and the stored acceptance.
 */
package com.se.module.setermsofuse.services

import android.content.Context
import com.se.module.setermsofuse.SETermsOfUseAcceptance
import com.se.module.setermsofuse.configuration.FeatureConfiguration

/** A set of terms-of-use documents (primary and secondary) by key, with its stored acceptance. */
interface SETermsOfUseFeature {
    val name: String
    var featureConfig: FeatureConfiguration?
    fun getSETermsOfUseByKey(key: String): String?
    fun getSESecondaryTermsOfUseByKey(key: String): String?
    fun getIsPrimaryUser(context: Context): Boolean
    fun setSETermsOfUse(filePath: String, keyList: List<String>)
    fun setSESecondaryTermsOfUse(filePath: String, keyList: List<String>)
    fun setDefaultTermsOfUse(file: String)
    fun getDefaultTermsOfUse(): String?
    fun getAcceptanceData(): SETermsOfUseAcceptance?
}
