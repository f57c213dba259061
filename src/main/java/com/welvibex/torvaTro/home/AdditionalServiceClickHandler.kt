/*
 * Adapts HomeFragment's additional-service click handling into a function value that takes the
 * clicked AdditionalService.
 */
package com.welvibex.torvaTro.home

import com.welvibex.torvaTro.base.model.AdditionalService

internal class AdditionalServicesClickListener(
	private val fragment: HomeFragment
) : Function1<AdditionalService, Unit> {
	override fun invoke(tile: AdditionalService) {
		fragment.onAdditionalServiceClicked(tile)
	}
}
