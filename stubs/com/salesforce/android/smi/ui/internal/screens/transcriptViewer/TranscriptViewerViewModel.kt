// Stand-in for the in-app messaging SDK's transcript model (the SDK is not served here): downloads the conversation's
// transcript (a PDF the conversation service renders) into a file that the screen shows, saves and shares.
package com.salesforce.android.smi.ui.internal.screens.transcriptViewer

import android.content.Context
import androidx.lifecycle.ViewModel
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.ui.internal.SMIGlobalState
import com.salesforce.android.smi.ui.internal.common.domain.extensions.saveMedia
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import java.io.File

internal class TranscriptViewerViewModel(private val globalState: SMIGlobalState) : ViewModel() {
    val transcriptState = MutableStateFlow<Result<File>>(Result.Empty)

    suspend fun retrieveTranscript(context: Context, @Suppress("UNUSED_PARAMETER") title: String) {
        transcriptState.value = Result.Loading
        transcriptState.value = when (val r = globalState.conversationClient.transcript()) {
            is Result.Success -> withContext(Dispatchers.IO) { Result.Success(File(context.cacheDir, "transcript.pdf").apply { writeBytes(r.data) }) }
            is Result.Error -> r
            else -> Result.Error(IllegalStateException("no transcript"))
        }
    }
}

internal suspend fun File.saveTranscript(context: Context) = context.saveMedia(this)
