/*
 * Shares a bundled asset through a chooser. shareTermsOfUseAsset recreates an empty file in the
 * app's files directory, copies the asset bytes into it, wraps the file in a FileProvider content
 * URI and launches a chooser for the given intent action. The steps run in that order because the
 * URI is built from the finished file. IOExceptions from creating or copying the file are logged
 * against the privacy notice module instead of being thrown.
 */
package com.se.module.seprivacynotice.helpers

import android.content.Context
import android.content.Intent
import android.content.Intent.EXTRA_STREAM
import android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION
import android.content.Intent.createChooser
import androidx.core.content.FileProvider
import com.se.module.semodulemanager.bus.message.log.SEBusLog.Companion.logError
import com.se.module.semodulemanager.model.SEModule
import com.se.module.seprivacynotice.SEPrivacyNoticeModule.Companion.getInstance
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

internal object ShareHelper {

  /**
   * Appended to the application package name to form the FileProvider authority. For example,
   * package com.example gives com.example.seprivacynotice.provider, and getUriForFile accepts it
   * only if a provider is registered under that authority.
   */
  private const val providerSuffix = ".seprivacynotice.provider"
  private const val tag = "ShareHelper"

  @Throws(IOException::class)
  internal fun createFileInFilesDir(filename: String, context: Context) =
    with(File(context.filesDir, "")) {
      // Only the last path segment is kept, so an asset named docs/terms.pdf becomes terms.pdf
      // directly in filesDir. An existing file with that name is deleted first so the copy starts
      // from an empty file.
      with(File(this, filename.split("/").last())) file@{
        if (exists() && !delete()) throw IOException()
        if (!createNewFile()) throw IOException()
        return@file this
      }
    }

  @Throws(IOException::class)
  internal fun copyAssetToFile(assetName: String, file: File, context: Context) {
    with(ByteArray(1024)) buffer@{
      val input: InputStream = context.assets.open(assetName)
      input.use { _ ->
        val output: OutputStream = FileOutputStream(file)
        output.use { _ ->
          var length: Int
          // Each pass reads up to 1024 bytes and writes exactly the count read. The loop ends when
          // read returns -1 at the end of the stream.
          while (input.read(this@buffer).also { length = it } > 0)
            output.write(this@buffer, 0, length)
        }
      }
    }
  }

  internal fun createIntentForFile(
    file: File,
    intentAction: String,
    context: Context) =
      context.applicationContext.packageName.let {
        FileProvider.getUriForFile(context, "$it$providerSuffix", file)
      }.let {
        with(Intent(intentAction)) {
          // Lets the receiving app read the content URI. Assigning flags replaces any flags set
          // earlier.
          flags = FLAG_GRANT_READ_URI_PERMISSION
          putExtra(EXTRA_STREAM, it)
          // FileProvider derives the MIME type from the file extension.
          setDataAndType(it, context.contentResolver.getType(it))
        }
      }

  internal fun shareTermsOfUseAsset(assetName: String, intentAction: String, context: Context) =
    try {
      context.startActivity(
        createChooser(
          createFileInFilesDir(assetName, context).let {
            copyAssetToFile(assetName, it, context)
            createIntentForFile(it, intentAction, context)
          },
          null
        )
      )
    } catch (ioException: IOException) {
      logError(tag,"Share Failed $ioException", getInstance() as SEModule? )
    }
}
