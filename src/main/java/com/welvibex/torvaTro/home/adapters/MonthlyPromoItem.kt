/*
 * Plain value holder that pairs a title and a click string with a resource id.
 */
package com.welvibex.torvaTro.home.adapters

data class MonthlyPromoItem(
    val title: String,
    val click: String,
    val resId: Int,
)
