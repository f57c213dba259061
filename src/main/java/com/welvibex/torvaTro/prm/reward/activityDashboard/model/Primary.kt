/*
 * Holds one named integer entry and its key; every field may be null.
 */
package com.welvibex.torvaTro.prm.reward.activityDashboard.model

data class Primary(
    val name: String?,
    val value:Int?,
    val key:String?
)
