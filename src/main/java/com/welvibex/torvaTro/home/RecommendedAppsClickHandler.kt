/*
 * Wraps HomeFragment.onRecommendedAppsClicked as a function that takes the clicked RecommendedApp,
 * so it can be used wherever a click lambda fits.
 */
package com.welvibex.torvaTro.home

import com.welvibex.torvaTro.base.model.RecommendedApp

internal class RecommendedAppsClickListener(
	private val fragment: HomeFragment
) : Function1<RecommendedApp, Unit> {
	override fun invoke(recommendedApp: RecommendedApp) {
		fragment.onRecommendedAppsClicked(recommendedApp)
	}
}
