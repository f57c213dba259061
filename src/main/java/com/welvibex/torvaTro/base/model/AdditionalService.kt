package com.welvibex.torvaTro.base.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A partner web service shown on Home (GET /collection/additional-services), stored in its own
 * table; js and css are injected into the page when it opens inside the app.
 */
@Parcelize
data class AdditionalService(
    var _id: String = "",
    var title: String? = null,
    var url: String? = null,
    var js: EnabledData? = null,
    var css: CSSInject? = null,
    var description: String? = null,
    var image: String? = null,
    var label: String? = null
) : Parcelable {
    /**
     * The page opens in the in-app web view only for the EZ selector account container (its URL
     * names that container); any other service opens in a custom tab.
     */
    fun shouldProceedToEzSelector(eZAccountContainer: String?): Boolean =
        !eZAccountContainer.isNullOrEmpty() && url?.contains(eZAccountContainer) == true
}
