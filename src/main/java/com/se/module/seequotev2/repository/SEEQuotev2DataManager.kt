/*
 * Hands out one shared repository and rebuilds it when isBackendV2Country() changes its answer, so
 * callers should read repository each time rather than keep a copy.
 */
package com.se.module.seequotev2.repository

import com.se.module.seequotev2.helper.isBackendV2Country
import com.se.module.seequotev2.repository.dataSource.network.SEEQuotev2RetrofitBuilder
import com.se.module.seequotev2.repository.dataSource.preference.SEEQuotev2AppPreference

/** Hands out the repository for the module's country: the backend V2 one for SE/ES/FR, the v1 one elsewhere. */
object SEEQuotev2DataManager {
    /**
     * The repository paired with the isBackendV2Country() result it was built for.
     */
    private var current: Pair<Boolean, SEEQuoteV2ProjectConfigurationRepo>? = null

    val repository: SEEQuoteV2ProjectConfigurationRepo
        /**
         * Synchronized so that two threads can't both build a repository and overwrite current one
         * after the other.
         */
        @Synchronized get() {
            val v2 = isBackendV2Country()
            current?.takeIf { it.first == v2 }?.let { return it.second }
            val pref = SEEQuotev2AppPreference()
            val repo = with(SEEQuotev2RetrofitBuilder) {
                if (v2) SEEQuoteV2ProjectConfigurationV2BackendCountryRepoImpl(GW_EDESIGN_INSTANCE, SE_INSTANCE, pref)
                else SEEQuoteV2ProjectConfigurationRepoImpl(GW_EDESIGN_INSTANCE, EDESIGN_INSTANCE, SE_INSTANCE, pref)
            }
            current = v2 to repo
            return repo
        }
}
