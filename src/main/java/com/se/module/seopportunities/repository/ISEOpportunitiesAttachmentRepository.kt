/*
 * Defines the attachment operations that callers depend on instead of the network API. Upload and
 * delete suspend and return the parsed response. A download is exposed as a Flow of result states
 * ending in a File, so a collector can follow progress and the outcome rather than waiting on one
 * value.
 */
package com.se.module.seopportunities.repository

import com.se.module.seopportunities.model.SEOpportunitiesApiResultState
import com.se.module.seopportunities.model.request.AddAttachmentRequest
import com.se.module.seopportunities.model.request.DeleteAttachmentRequest
import com.se.module.seopportunities.model.response.attachments.AddAttachmentResponse
import com.se.module.seopportunities.model.response.attachments.DeleteAttachmentResponse
import java.io.File
import kotlinx.coroutines.flow.Flow

interface ISEOpportunitiesAttachmentRepository {

    suspend fun addOpportunityAttachment(addAttachmentRequest: AddAttachmentRequest): AddAttachmentResponse

    suspend fun deleteOpportunityAttachment(
        id: String,
        deleteAttachmentRequest: DeleteAttachmentRequest
    ): DeleteAttachmentResponse

    fun downloadOpportunityAttachment(
        bfoHeader: String,
        directoryPath: String,
        fileId: String,
        fileName: String
    ): Flow<SEOpportunitiesApiResultState<File>>
}
