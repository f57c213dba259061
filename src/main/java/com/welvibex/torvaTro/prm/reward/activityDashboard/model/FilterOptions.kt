/*
 * One filter choice with a label, a key and an optional row count; Serializable like the tab type.
 */
package com.welvibex.torvaTro.prm.reward.activityDashboard.model

import java.io.Serializable

data class FilterOptions(
    val rowCount: Int?,
    val label: String?,
    val key: String?
) : Serializable
