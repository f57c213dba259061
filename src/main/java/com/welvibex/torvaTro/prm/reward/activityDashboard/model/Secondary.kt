/*
 * Has the same fields as Primary: one named integer entry with a key, all nullable.
 */
package com.welvibex.torvaTro.prm.reward.activityDashboard.model

data class Secondary(
    val name: String?,
    val value:Int?,
    val key:String?
)
