/*
 * View side of the recommended-apps screen, which receives the loaded list for display.
 */
package com.welvibex.torvaTro.mycorner.recommendedApps

import com.welvibex.torvaTro.base.MvpView
import com.welvibex.torvaTro.base.data.model.RecommendedApp

interface RecommendedAppsMVPView : MvpView {
    fun showRecommendedApps(list: List<RecommendedApp>)
}
