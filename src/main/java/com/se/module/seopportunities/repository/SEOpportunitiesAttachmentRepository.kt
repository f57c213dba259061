/*
 * Runs opportunity attachment calls against SEOpportunitiesApi on an IO dispatcher. Adding and
 * deleting return the API response directly, so any failure is thrown to the caller. Downloading
 * is a flow that emits Loading first, then either one Success holding the written file or one
 * Error built by the inherited apiCall under screen code OPP_111. flowOn moves the whole flow to
 * the IO dispatcher.
 */
package com.se.module.seopportunities.repository

import com.se.module.seopportunities.model.SEOpportunitiesApiResultState
import com.se.module.seopportunities.model.request.AddAttachmentRequest
import com.se.module.seopportunities.model.request.DeleteAttachmentRequest
import com.se.module.seopportunities.model.response.attachments.AddAttachmentResponse
import com.se.module.seopportunities.model.response.attachments.DeleteAttachmentResponse
import com.se.module.seopportunities.network.apis.SEOpportunitiesApi
import com.se.module.seopportunities.utils.DefaultDispatcherProvider
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.HttpException

/**
 * ioDispatcher defaults to the provider's io dispatcher and can be passed in to run the calls
 * elsewhere.
 */
class SEOpportunitiesAttachmentRepository(
    private val ioDispatcher: CoroutineDispatcher = DefaultDispatcherProvider().io,
    private val seOpportunitiesApi: SEOpportunitiesApi
) : ISEOpportunitiesAttachmentRepository, SEOpportunitiesBaseRepositoryImpl() {

    override suspend fun addOpportunityAttachment(
        addAttachmentRequest: AddAttachmentRequest
    ): AddAttachmentResponse = withContext(ioDispatcher) {
        seOpportunitiesApi.addOpportunityAttachment(addAttachmentRequest)
    }

    override suspend fun deleteOpportunityAttachment(
        id: String,
        deleteAttachmentRequest: DeleteAttachmentRequest
    ): DeleteAttachmentResponse = withContext(ioDispatcher) {
        seOpportunitiesApi.deleteOpportunityAttachment(id,deleteAttachmentRequest)
    }


    /**
     * The flow is cold: each collection repeats the download and rewrites the file.
     */
    override fun downloadOpportunityAttachment(
        bfoHeader: String,
        directoryPath: String,
        fileId: String,
        fileName: String
    ): Flow<SEOpportunitiesApiResultState<File>> = flow {
        emit(SEOpportunitiesApiResultState.Loading)
        // Any Throwable in this block, including the HttpException below, becomes an Error state;
        // cancellation is rethrown.
        val result = apiCall("OPP_111") {
            val file = File(directoryPath, fileName)

            // The file id is passed for both id arguments of the request
            val response = seOpportunitiesApi.downloadAttachment(
                bfoHeader,
                fileId,
                fileId
            )

            // Non-successful responses become HttpException so that handleError parses them.
            if (!response.isSuccessful) throw HttpException(response)

            // The file is only written when the response has a body
            response.body()?.byteStream()?.use { input ->
                file.outputStream().use { output ->
                    input.copyTo(output)
                }
            }
            file
        }
        emit(result)
    }.flowOn(ioDispatcher)
}
