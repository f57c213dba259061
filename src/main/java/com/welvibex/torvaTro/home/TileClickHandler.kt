/*
 * Wraps HomeFragment.onTileClicked as a function that takes the clicked HomeTile.
 */
package com.welvibex.torvaTro.home

import com.welvibex.torvaTro.base.model.HomeTile

internal class TilesClickListener(
	private val fragment: HomeFragment
) : Function1<HomeTile, Unit> {
	override fun invoke(tile: HomeTile) {
		fragment.onTileClicked(tile)
	}
}
