/*
 * Groups the monthly revenues of one quarter, taking the year from the first month and the total
 * as a BigDecimal sum.
 */
package com.se.module.seopportunities.ui.screens.dashboard.barchart

import com.se.module.seopportunities.utils.Quarter
import com.se.module.seopportunities.utils.formatCurrencyCompact
import java.math.BigDecimal

data class QuarterlyRevenue(
    val quarter: Quarter,
    val monthlyRevenues: List<MonthlyRevenue>
) {
    /**
     * monthlyRevenues must be non-empty, or reading the year throws.
     */
    val year: Int
        get() = monthlyRevenues[0].year


    val totalAmount: BigDecimal
        get() = monthlyRevenues.fold(BigDecimal.valueOf(0L)) { acc, monthlyRevenue ->
            acc + monthlyRevenue.amount
        }

    /**
     * This is computed once at construction, unlike the getters above, which recompute on every
     * read.
     */
    val formattedTotalAmount = totalAmount.toString().formatCurrencyCompact()
}
