package com.welvibex.torvaTro.home

import com.welvibex.torvaTro.base.model.AdditionalService

/**
 * Click callback passed as a plain function; forwards each service tile to the fragment.
 */
private class AdditionalServiceClickHandler(
	private val fragment: HomeFragment
) : Function1<AdditionalService, Unit> {
	override fun invoke(tile: AdditionalService) {
		fragment.onAdditionalServiceClicked(tile)
	}
}
