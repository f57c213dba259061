/*
 * Holds one auto-earn record with every field nullable; points and amount arrive as strings, while
 * transaction name, id and rejection reason are typed Any?, so readers must check or cast them.
 */
package com.welvibex.torvaTro.prm.reward.activityDashboard.model

data class AutoEarn(
    val approvalRejectionDate: String?,
    val modifiedDate: String?,
    val transactionName: Any?,
    val transactionId: Any?,
    val firstApproved: String?,
    val rejectionReason: Any?,
    val totalPoints: String?,
    val totalAmount: String?,
    val status: String?,
    val key: String?,
    val source: String?,
    val invoiceUploadDate: String?,
    val invoiceNumber: String?,
    val invoiceDate: String?,
    val id: String?
)
