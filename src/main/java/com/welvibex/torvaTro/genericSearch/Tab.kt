/*
 * Holds a search result tab's display title and its analytics label and event.
 */
package com.welvibex.torvaTro.genericSearch

import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants

data class Tab(
    val title: String,
    val label:  AnalyticConstants.Label,
    val event55: A55Event
)
