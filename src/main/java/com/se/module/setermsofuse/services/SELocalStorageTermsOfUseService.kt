/*
 * Serves terms-of-use screens for the app-wide terms and for named features. With a null or empty
 * feature name, the service acts on its own maps under the empty name; otherwise it acts on a
 * registered SELocalStorageFeature. A file path is resolved by key, then the feature's document
 * status decides whether an acceptance or consultation activity is launched. Features live in a
 * name-keyed map filled at construction and by addFeature. One acceptanceCallback is shared across
 * calls, so a newer acceptance request replaces an earlier pending callback.
 */
package com.se.module.setermsofuse.services

import android.content.Context
import androidx.core.content.ContextCompat
import com.se.module.exception.SEModuleException
import com.se.module.setermsofuse.SETermsOfUseModule
import com.se.module.setermsofuse.activities.ReviewFeatureTermsOfUseAcceptanceActivity
import com.se.module.setermsofuse.activities.SETermsOfUseAcceptanceActivity
import com.se.module.setermsofuse.activities.SETermsOfUseConsultationActivity
import com.se.module.setermsofuse.activities.SETermsOfUseFeatureAcceptanceActivity
import com.se.module.setermsofuse.exceptions.FeatureNotFoundException
import com.se.module.setermsofuse.exceptions.NoSETermsOfUseAvailableException
import com.se.module.setermsofuse.exceptions.SEUnknownKeyException

/**
 * SETermsOfUseService
 * Implement getFeature, addFeature, getAllFeatures functions for managing features
 */
class SELocalStorageTermsOfUseService(termsOfUseMap: MutableMap<String, String>, features: List<SELocalStorageFeature> = mutableListOf()) : SELocalStorageFeature("", termsOfUseMap), SETermsOfUseService {

    /**
     * Must be assigned before it is invoked; requireTermsOfUseAcceptance sets it before launching
     * a screen or completing at once.
     */
    override lateinit var acceptanceCallback: (Result<Unit>) -> Unit

    /**
     * Built from the constructor list keyed by name; on duplicate names the later feature replaces
     * the earlier one, and insertion order is kept.
     */
    internal var featuresMap =
            mutableMapOf<String, SELocalStorageFeature>().apply {
                features.associateByTo(this) { feature ->
                    feature.name
                }
            }

    override fun showTermsOfUseForConsultation(key: String, context: Context, featureName: String?) {
        val feature = if (featureName.isNullOrEmpty()) {
            this
        } else {
            getFeature(featureName) ?: throw FeatureNotFoundException(featureName)
        }
        val filePath = feature.getSETermsOfUseByKey(key) ?: throw SEUnknownKeyException(key)
        val acceptanceData = feature.getAcceptanceData()

        // Consultation only shows an accepted document whose stored key and path still match the
        // current ones; any other case throws.
        if (acceptanceData != null && feature.getTermsOfUseDocumentStatus(filePath, key) == TermsOfUseDocumentStatus.UP_TO_DATE) {
            ContextCompat.startActivity(context, SETermsOfUseConsultationActivity.createIntent(context, acceptanceData.filePath, acceptanceData.key, featureName = feature.name, acceptanceDate = acceptanceData.date, version = acceptanceData.version), null)
        } else
            throw NoSETermsOfUseAvailableException("Terms of use not available for key \"$key\"")
    }

    override fun requireTermsOfUseAcceptance(key: String, context: Context, featureName: String?, callback: (Result<Unit>) -> Unit) {
        val feature = if (featureName.isNullOrEmpty()) {
            this
        } else {
            getFeature(featureName) ?: throw FeatureNotFoundException(featureName)
        }
        val filePath = feature.getSETermsOfUseByKey(key) ?: throw SEUnknownKeyException(key)
        val secondaryFilePath = feature.getSESecondaryTermsOfUseByKey(key) ?: ""
        val isPrimary = feature.getIsPrimaryUser(context)

        // Assigned after the lookups, so a lookup exception leaves any previous callback in place.
        acceptanceCallback = callback

        val status = feature.getTermsOfUseDocumentStatus(filePath, key)
        if (status != TermsOfUseDocumentStatus.UP_TO_DATE) {
            val activity = if (featureName != null && featureName.isNotEmpty()) {
                SETermsOfUseFeatureAcceptanceActivity.createIntent(context, featureName, filePath, isPrimaryUser = isPrimary, secondaryFilePath = secondaryFilePath, key = key)
            } else {
                // isDefaultTerms reports whether the key fell back to DEFAULT, and UPDATED status
                // tells the screen that an earlier version was accepted.
                val isDefaultTerms = feature.isDefaultFile(key)
                val isTermsAlreadyAccepted = status == TermsOfUseDocumentStatus.UPDATED
                // The privacy notice flag is true only when a module instance exists and its
                // config sets hasPrivacyNotice.
                SETermsOfUseAcceptanceActivity.createIntent(context, filePath, key, isDefaultTerms, isTermsAlreadyAccepted, SETermsOfUseModule.getInstance()?.config?.hasPrivacyNotice == true)
            }
            ContextCompat.startActivity(context, activity, null)
        } else {
            // The document is already accepted and unchanged, so the caller is notified
            // synchronously without any screen.
            acceptanceCallback.invoke(Result.success(Unit))
        }
    }

    override fun reviewFeaturesTermsOfUseAcceptance(key: String, context: Context) {
        ContextCompat.startActivity(context,
                ReviewFeatureTermsOfUseAcceptanceActivity.createIntent(context, key),
                null)
    }

    override fun getFeature(featureName: String): SELocalStorageFeature? {
        return featuresMap[featureName]
    }

    override fun getAllFeatures(): List<SETermsOfUseFeature> {
        return mutableListOf<SETermsOfUseFeature>().apply {
            // Builds a new list in insertion order, so callers cannot change the registry through
            // it.
            featuresMap.keys.forEach { featureName ->
                featuresMap[featureName]?.let { add(it) }
            }
        }
    }

    @Throws(SEModuleException::class)
    override fun addFeature(feature: SELocalStorageFeature) {
        // A feature with an empty name could never be reached through the request methods, which
        // treat an empty name as the service itself.
        if (feature.name.isEmpty()) {
            throw SEModuleException("Feature name is empty", "setermsofuse")
        } else if (featuresMap.containsKey(feature.name)) {
            throw SEModuleException("Feature '${feature.name}' already exists", "setermsofuse")
        }
        featuresMap[feature.name] = feature
    }

    override fun isAcceptanceRequired(key: String): Boolean {
        // Only the service's own terms are checked, never a feature's; with no stored acceptance,
        // acceptance is always required.
        val terms = getAcceptanceData() ?: return true
        // The current file for key is compared with the stored acceptance. An unknown key falls back
        // to the stored path.
        val filePath = getSETermsOfUseByKey(key) ?: terms.filePath
        // Example: with stored key "en", an unknown key "de" and no DEFAULT, the stored path is
        // used, but the key mismatch gives NEW, so the result is true.
        return getTermsOfUseDocumentStatus(filePath, key) != TermsOfUseDocumentStatus.UP_TO_DATE
    }
}
