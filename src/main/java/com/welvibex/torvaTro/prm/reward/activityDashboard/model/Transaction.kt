/*
 * Records one points transaction, with each field, including points and currency, held as a
 * nullable string.
 */
package com.welvibex.torvaTro.prm.reward.activityDashboard.model

data class Transaction(
    val transactionId:String?,
    val transactionDate: String?,
    val points: String?,
    var purchaseValue:String?,
    val type:String?,
    val key:String?,
    val currency:String?,
    val activityOwner:String?,
    val activityRecordId:String?
)
