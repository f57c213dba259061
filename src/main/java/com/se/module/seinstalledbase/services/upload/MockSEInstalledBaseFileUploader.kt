/*
 * Uploads nothing: uploadFile suspends for six seconds on the caller's context and then returns
 * the current time in milliseconds as a string, used as the file id.
 */
package com.se.module.seinstalledbase.services.upload

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay

class MockSEInstalledBaseFileUploader : ISEInstalledBaseFileUploader {
    override suspend fun uploadFile(
        context: Context,
        uploadRemoteUrl: String,
        binaryFileUri: Uri,
        dispatcher: CoroutineDispatcher
    ): String {
        // simulating the file upload
        delay(6000)

        // returning mock fileId
        return System.currentTimeMillis().toString()
    }
}
