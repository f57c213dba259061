/*
 * Contract for a presenter that loads recommended apps for its view.
 */
package com.welvibex.torvaTro.mycorner.recommendedApps

import com.welvibex.torvaTro.base.Presenter

interface RecommendedAppsMVPPresenter : Presenter<RecommendedAppsMVPView> {
    fun loadRecommendedApps()
}
