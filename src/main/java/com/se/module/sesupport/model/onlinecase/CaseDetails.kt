/*
 * Holds one online support case's fields, with Gson mapping quantity by its serialized name, and
 * derives the actions the case allows. Status and follow-up stage are compared without regard to
 * case, while the account check needs an exact match with the caller's account ID.
 */
package com.se.module.sesupport.model.onlinecase

import com.google.gson.annotations.SerializedName
import com.se.module.sesupport.helpers.DateHelper
import java.util.Date

data class CaseDetails(
    val subject: String?,
    val serviceLineName: String,
    val serviceLineId: String,
    val serviceContractName: String,
    val serviceContractid: String,
    val salesOrderNumber: String?,
    val productRange: String,
    val productFamily: String,
    val priority: String,
    val paHotCase: String,
    val paAccountName: String,
    val origin: String,
    val lastModifiedDate: String,
    val installedProductName: String,
    val installedProductId: String,
    val installedAtAccountName: String,
    val installedAtAccountId: String,
    val firstLogicalResponseTargetDate: String,
    val customerStatus: String,
    val customerRequest: String?,
    val createdDate: String,
    val contractNumberName: String,
    val contractId: String,
    val contactName: String,
    val contactId: String,
    val commercialReference: String,
    val closedDate: String,
    val caseResolvingAgentName: String,
    val caseResolvingAgentId: String,
    val caseNumber: String,
    val caseId: String,
    val caseBU: String,
    val autoFollowUpStage: String,
    val answerProvidedToCustomer: String?,
    val accountSEAccountId: String,
    val accountName: String,
    val accountId: String,
    @SerializedName("quantity") val quantity: String?
) {
    companion object {
        /**
         * Kept in lower case because it is compared against the lowercased stage, so "Auto Closure
         * In Progress" also matches.
         */
        private const val AUTO_CLOSURE_IN_PROGRESS = "auto closure in progress"
    }

    val isCaseClosed: Boolean
        get() = customerStatus.equals("closed", true)

    /**
     * Parsing is left to DateHelper, and the nullable result means callers must handle a missing
     * date.
     */
    fun closedDateAsDate(): Date? = DateHelper.parseIsoDate(closedDate)

    /**
     * For an open case whose account matches, this and isAutoFollowUp are mutually exclusive,
     * because they differ only in the stage test.
     */
    fun canAddCommentsAndRequestClosure(ciamAccountId: String): Boolean =
        customerStatus.lowercase() != "closed" &&
                autoFollowUpStage.lowercase() != AUTO_CLOSURE_IN_PROGRESS &&
                accountId == ciamAccountId

    /**
     * Ignores the follow-up stage, so attachments stay allowed during auto closure.
     */
    fun canAddAttachments(ciamAccountId: String): Boolean =
        customerStatus.lowercase() != "closed" && accountId == ciamAccountId

    fun isAutoFollowUp(ciamAccountId: String): Boolean =
        customerStatus.lowercase() != "closed" &&
                autoFollowUpStage.lowercase() == AUTO_CLOSURE_IN_PROGRESS &&
                accountId == ciamAccountId
}
