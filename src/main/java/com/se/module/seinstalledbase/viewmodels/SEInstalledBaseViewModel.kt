/*
 * Gives subclass ViewModels a shared API base URL, read once from the module's service
 * configuration when each instance is created.
 */
package com.se.module.seinstalledbase.viewmodels

import androidx.lifecycle.ViewModel
import com.se.module.seinstalledbase.SEInstalledBaseModule

open class SEInstalledBaseViewModel: ViewModel() {
    /**
     * Any null along the module, service or config chain falls back to the literal default URL.
     */
    val apigeeBaseUrl: String =
        SEInstalledBaseModule.instance?.seInstalledBaseService?.apigeeConfig?.baseApiUrl ?: "https://api.example"
}
