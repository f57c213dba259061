/*
 * Answers attachment add and delete calls with fixed JSON bodies that Gson parses into the
 * response models. Both calls run on the injected IO dispatcher and can wait briefly first.
 * Request arguments are ignored, so every call returns the same result.
 */
package com.se.module.seopportunities.repository.mock

import com.google.gson.Gson
import com.se.module.seopportunities.model.SEOpportunitiesApiResultState
import com.se.module.seopportunities.model.request.AddAttachmentRequest
import com.se.module.seopportunities.model.request.DeleteAttachmentRequest
import com.se.module.seopportunities.model.response.attachments.AddAttachmentResponse
import com.se.module.seopportunities.model.response.attachments.DeleteAttachmentResponse
import com.se.module.seopportunities.repository.ISEOpportunitiesAttachmentRepository
import com.se.module.seopportunities.utils.DefaultDispatcherProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import java.io.File

class MockSEOpportunitiesAttachmentRepository(
    private val ioDispatcher: CoroutineDispatcher = DefaultDispatcherProvider().io,
    private val delay: Boolean = true,
): ISEOpportunitiesAttachmentRepository {
    override suspend fun addOpportunityAttachment(addAttachmentRequest: AddAttachmentRequest): AddAttachmentResponse =
        withContext(ioDispatcher) {
            // delay suspends the coroutine rather than blocking the IO thread, so cancelling the
            // caller during the pause stops the call.
            if (delay) delay(50)
            val mockAttachmentRequest = """
            {
                "id": "06878000001pUmWAAU",
                "success": true,
                "errors": [
                ]
            }
        """.trimIndent()
            // Gson maps the keys "id", "success" and "errors" onto AddAttachmentResponse fields by
            // name, so renaming a field there would leave it unset here.
            Gson().fromJson(mockAttachmentRequest, AddAttachmentResponse::class.java)
        }

    override suspend fun deleteOpportunityAttachment(id: String, deleteAttachmentRequest: DeleteAttachmentRequest): DeleteAttachmentResponse =
        withContext(ioDispatcher) {
            if (delay) delay(50)
            // trimIndent drops the blank first and last lines and the shared indent, and Gson
            // ignores whitespace, so only the keys and values inside the braces matter.
            val mockAttachmentRequest = """
            
            {
                "isSuccess": true,
                "fileSalesforceId": "06878000001pVMyAAM",
                "errorMessages": []
            }
            
        """.trimIndent()
            // A fresh Gson is built on each call, and the parsed response carries the fixed file
            // id and an empty error list.
            Gson().fromJson(mockAttachmentRequest, DeleteAttachmentResponse::class.java)
        }

    override fun downloadOpportunityAttachment(bfoHeader: String, directoryPath: String, fileId: String, fileName: String): Flow<SEOpportunitiesApiResultState<File>> {
        TODO("Not yet implemented")
    }
}
