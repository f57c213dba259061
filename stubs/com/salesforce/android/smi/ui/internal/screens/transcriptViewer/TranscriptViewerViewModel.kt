// Stand-in for the in-app messaging SDK's transcript model (the SDK is not served here): writes the conversation's
// entries into a PDF file (one line per entry) that the screen shows, saves and shares.
package com.salesforce.android.smi.ui.internal.screens.transcriptViewer

import android.content.Context
import android.graphics.Paint
import android.graphics.pdf.PdfDocument
import androidx.lifecycle.ViewModel
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.ui.internal.SMIGlobalState
import com.salesforce.android.smi.ui.internal.common.domain.extensions.displayName
import com.salesforce.android.smi.ui.internal.common.domain.extensions.rawText
import com.salesforce.android.smi.ui.internal.common.domain.extensions.saveMedia
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import java.io.File

internal class TranscriptViewerViewModel(private val globalState: SMIGlobalState) : ViewModel() {
    val transcriptState = MutableStateFlow<Result<File>>(Result.Empty)

    suspend fun retrieveTranscript(context: Context, title: String) {
        transcriptState.value = Result.Loading
        transcriptState.value = withContext(Dispatchers.IO) {
            runCatching {
                val lines = listOf(title) + globalState.conversationClient.entries.value.map { "${it.displayName}: ${it.rawText.orEmpty()}" }
                val doc = PdfDocument()
                val page = doc.startPage(PdfDocument.PageInfo.Builder(595, 842, 1).create())
                val paint = Paint().apply { textSize = 12f }
                lines.forEachIndexed { i, l -> page.canvas.drawText(l, 40f, 60f + i * 18f, paint) }
                doc.finishPage(page)
                val file = File(context.cacheDir, "transcript.pdf")
                file.outputStream().use { doc.writeTo(it) }
                doc.close()
                Result.Success(file)
            }.getOrElse { Result.Error(it) }
        }
    }
}

internal suspend fun File.saveTranscript(context: Context) = context.saveMedia(this)
