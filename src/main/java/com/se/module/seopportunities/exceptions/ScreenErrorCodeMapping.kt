/*
 * Holds fixed error code strings, one per API operation, numbered OPP_101 to OPP_111.
 */
package com.se.module.seopportunities.exceptions

/**
 * The values are const Strings, so any of them can be passed as the screenCode that becomes
 * displayErrorCode in the API exceptions.
 */
object ScreenErrorCodeMapping {
    const val overviewAPI = "OPP_101"
    const val myOppsRecordsAPI = "OPP_102"
    const val opportunityDetailAPI = "OPP_103"
    const val opportunityAcceptRejectAPI = "OPP_104"
    const val opportunityPaginatedRecordsAPI = "OPP_105"
    const val opportunityFilterSortAPI = "OPP_106"
    const val opportunityUploadAttachmentAPI = "OPP_107"
    const val opportunityDeleteAttachmentAPI = "OPP_108"
    const val opportunitySaveRecordAPI = "OPP_109"
    const val opportunityConfigInfoAPI = "OPP_110"
    const val opportunityDownloadAttachmentAPI = "OPP_111"
}
