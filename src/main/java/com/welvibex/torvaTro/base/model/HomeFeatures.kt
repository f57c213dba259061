/*
 * Describes one home-screen tile and decides whether a given user may see it. The name links the
 * tile to a TilesFeature, and availableFor selects a FeatureAccessibility.
 */
package com.welvibex.torvaTro.base.model

import android.text.TextUtils

import com.fenmeria.UserManager
import com.welvibex.torvaTro.home.TilesFeature

class HomeFeatures() {
    var name: String = ""

    var title: String? = null
    var category: String? = null
    var availableFor: String? = null

    var isPrmRequired = false

    var ssoRequired = false

    var isNative = false

    var icon: String? = null

    var url: String? = null
    var targetAppName: String? = null

    constructor(tile: TilesFeature, isPRMRequired: Boolean) : this() {
        name = tile.featureName
        isPrmRequired = isPRMRequired
    }

    fun getTile(): TilesFeature? {
        return TilesFeature.values().firstOrNull { it.featureName == name }
    }

    /**
     * Rules apply in order: EASY_LABEL always shows, and the partner locator needs no PRM plus
     * guest access. Guests also need a non-empty url, while logged users pass when PRM is not
     * required or their PRM type is done or CTA.
     */
    fun isVisible(user: UserManager) = when {
        name == TilesFeature.EASY_LABEL.featureName -> true
        name == TilesFeature.PARTNER_LOCATOR.featureName -> !isPrmRequired && accessibility().guestCanSee
        user.isGuestUser -> !isPrmRequired && !TextUtils.isEmpty(url) && accessibility().guestCanSee
        else -> (!isPrmRequired || user.isPrmTypeDone || user.isPrmTypeCta) && accessibility().loggedCanSee
    }

    /**
     * A null or unmatched availableFor falls back to All.
     */
    fun accessibility() = FeatureAccessibility.values().find { it.key == availableFor } ?: FeatureAccessibility.All

}
