/*
 * Downloads a file from the convergence files API using the stored access token and saves it in
 * the temporary PDF folder under the endpoint's name. Callers run it off the main thread and pass
 * the main dispatcher. The result then goes back on that dispatcher: the block gets the saved
 * file, or the fragment's handleServerIssue runs.
 */
package com.se.module.seelectricianrewards.invoice.ui.fragments

import com.se.module.seelectricianrewards.network.SEElectricianRewardsOkhttpClientBuilder
import com.se.module.seelectricianrewards.utils.Helpers
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

private suspend fun SEElectricianRewardsViewInvoiceFragment.downloadPDF(endPoint: String,dispatcherMain : CoroutineDispatcher, block : (File?) -> Unit) {
    // For example, the endpoint "a.pdf" gives "/api/v1/convergence/files/a.pdf", and the file is
    // saved as a.pdf.
    val urlPath = "/api/v1/convergence/files/" + endPoint

    val headers = mapOf("Authorization" to Helpers.getPersistentData("jwt_access_token"))

    val response = SEElectricianRewardsOkhttpClientBuilder.apiRequest(
        urlPath,
        headers,
        null,
        null,
        "get"
    )

    if (response == null) {
        withContext(dispatcherMain) {
            with(this@downloadPDF) { handleServerIssue() }
        }
    } else {
        if (response.isSuccessful) {
            // A successful response with no body returns quietly, so neither block nor
            // handleServerIssue runs.
            val inputStream = response.body?.byteStream() ?: return
            val file = File(Helpers.getTempPDFStorageFilePath(requireContext()), endPoint)
            try {
                Helpers.copyInputStreamToFile(inputStream, file)
            } finally {
                inputStream.close()
                response.close()
            }
            withContext(dispatcherMain) {
                block(file)
            }
        } else {
            response.close()
            withContext(dispatcherMain) {
                with(this@downloadPDF) { handleServerIssue() }
            }
        }
    }
}
