/*
 * Holds two home screen flags, both false by default, and an optional list of monthly promos.
 */
package com.welvibex.torvaTro.base.model

data class HomeScreenConfig(var isHomeScreenPrimary: Boolean = false,
                            var isHomeScreenPrimaryForGuest: Boolean = false,
                            var monthlyPromo: List<MonthlyPromo>? = null)
