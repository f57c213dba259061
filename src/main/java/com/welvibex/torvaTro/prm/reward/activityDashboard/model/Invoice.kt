/*
 * Invoice record for the activity history; every field, including amounts, points and dates, is a
 * nullable String, so callers must null-check and parse values themselves.
 */
package com.welvibex.torvaTro.prm.reward.activityDashboard.model

data class Invoice(
    val approvalRejectionDate: String?,
    val modifiedDate: String?,
    val transactionName: String?,
    val transactionId: String?,
    val firstApproved: String?,
    val rejectionReason: String?,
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
