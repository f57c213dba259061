/*
 * Suspending upload of a Uri's content to a remote URL, run on Dispatchers.IO unless another
 * dispatcher is given; it returns a String.
 */
package com.se.module.seinstalledbase.services.upload

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

interface ISEInstalledBaseFileUploader {
    suspend fun uploadFile(
        context: Context,
        uploadRemoteUrl: String,
        binaryFileUri: Uri,
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ): String
}
