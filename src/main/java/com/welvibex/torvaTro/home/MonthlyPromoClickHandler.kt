/*
 * Wraps HomeFragment.onMonthlyPromoClick as a function that takes the clicked MonthlyPromo; the
 * class is private to this file.
 */
package com.welvibex.torvaTro.home

import com.welvibex.torvaTro.base.model.MonthlyPromo

private class MonthlyPromoClickHandler(
	private val fragment: HomeFragment
) : Function1<MonthlyPromo, Unit> {
	override fun invoke(monthlyPromo: MonthlyPromo) {
		fragment.onMonthlyPromoClick(monthlyPromo)
	}
}
