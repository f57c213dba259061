/*
 * Contract for a terms-of-use service. The service is itself a feature with its own terms maps,
 * and adds consultation and acceptance flows, a review screen, a registry of named features, and a
 * check of whether acceptance is needed.
 */
package com.se.module.setermsofuse.services

import android.content.Context
import com.se.module.exception.SEModuleException

/**
 * SETermsOfUseService Interface
 */
interface SETermsOfUseService : SETermsOfUseFeature {
    var acceptanceCallback: ((Result<Unit>) -> Unit)
    fun showTermsOfUseForConsultation(key: String, context: Context, featureName: String? = null)
    fun requireTermsOfUseAcceptance(key: String, context: Context, featureName: String? = null, callback: (Result<Unit>) -> Unit)
    fun reviewFeaturesTermsOfUseAcceptance(key: String, context: Context)
    @Throws(SEModuleException::class)
    fun addFeature(feature: SELocalStorageFeature)
    fun getFeature(featureName: String): SETermsOfUseFeature?
    fun getAllFeatures(): List<SETermsOfUseFeature>?
    fun isAcceptanceRequired(key: String): Boolean
}
