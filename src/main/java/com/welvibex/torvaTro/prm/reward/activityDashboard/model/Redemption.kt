/*
 * Describes one redeemed item, with each field held as a nullable string.
 */
package com.welvibex.torvaTro.prm.reward.activityDashboard.model

data class Redemption(
    val itemname:String?,
    val quantity: String?,
    val submissiondate: String?,
    var unitpoint:String?,
    val status: String?,
    val key:String?,
    val type:String?,
    val subcategory:String?

)
