/*
 * Holds one month's revenue amount and count. The compact currency text of the amount is built
 * once, when the object is constructed.
 */
package com.se.module.seopportunities.ui.screens.dashboard.barchart

import com.se.module.seopportunities.utils.formatCurrencyCompact
import java.math.BigDecimal

data class MonthlyRevenue(
    val mon: Int,
    val year: Int,
    val amount: BigDecimal,
    val p2pCount: Int,
) {
    val formattedAmount: String = amount.toString().formatCurrencyCompact()
}
