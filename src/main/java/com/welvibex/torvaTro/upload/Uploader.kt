package com.welvibex.torvaTro.upload

import android.net.Uri
import com.welvibex.torvaTro.TorvaTroApplication
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.GoogleAnalyticsTracker
import com.welvibex.torvaTro.analytics.RequestName
import com.welvibex.torvaTro.analytics.TimingCategory
import com.welvibex.torvaTro.base.model.UploadFirstAPIResponse
import com.welvibex.torvaTro.base.model.network.UploadUrlResponse
import com.welvibex.torvaTro.kinvey.logd
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.internal.closeQuietly
import okio.BufferedSink
import okio.Source
import okio.source

/**
 * Provides functionality to upload files.
 */
object Uploader {
	internal val client = OkHttpClient()

	/**
	 * Uploads the file at the given uri to the upload url of uploadInfo.
	 * Uses PUT.
	 * If a requestName is provided, it is used for time tracking with Google Analytics.
	 * @throws IOException on unexpected response code
	 */
	suspend fun uploadFile(uploadInfo: UploadUrlResponse, contentType: String, requestName: RequestName?, uri: Uri): String
		= withContext(Dispatchers.IO) {
		// The blocking execute runs on the IO dispatcher. Each path resumes the continuation once,
		// and an exception thrown by execute propagates from here.
		suspendCoroutine { continuation ->
			val uploadStartTime = System.currentTimeMillis()
			// This per-call client has 3-minute connect, write and read timeouts, unlike the
			// shared client's OkHttp defaults.
			val client = OkHttpClient().newBuilder()
					.connectTimeout(3, TimeUnit.MINUTES)
					.writeTimeout(3, TimeUnit.MINUTES)
					.readTimeout(3, TimeUnit.MINUTES)
					.build()
			val uploadUrl = uploadInfo.uploadUrl
			val mediaType = contentType.toMediaTypeOrNull()
			val inputStream = TorvaTroApplication.instance.contentResolver.openInputStream(uri)
			try {
			// The provider's size when known; -1 (sent chunked) only when it cannot tell.
			val length = runCatching {
				TorvaTroApplication.instance.contentResolver.openAssetFileDescriptor(uri, "r")?.use { afd ->
					if (afd.length >= 0) afd.length else afd.parcelFileDescriptor.statSize
				}
			}.getOrNull() ?: -1L
			// Both values are asserted non-null, so an unparsable content type or a uri that
			// cannot be opened throws NullPointerException.
			val requestBody = createRequestBody(mediaType!!, inputStream!!, length)
			client.newCall(Request.Builder().url(uploadUrl).put(requestBody).build())
				.execute()
				.use { response ->
					requestName?.run {
						// The recorded time spans from request start to response and is labelled
						// SUCCESS or FAILURE by status code.
						GoogleAnalyticsTracker.setTimeTracking(TimingCategory.CATEGORY_ADD, System.currentTimeMillis() - uploadStartTime, this, if (response.isSuccessful) AnalyticConstants.Label.SUCCESS else AnalyticConstants.Label.FAILURE)
					}
					if (response.isSuccessful) {
						logd("uploadFile successful: ${uploadInfo.id}")
						continuation.resume(uploadInfo.id)
					} else {
						// Any non-2xx status becomes an IOException carrying the code.
						continuation.resumeWithException(IOException("Unexpected code ${response.code}"))
					}
					response.body?.close()
				}
			} finally {
				inputStream?.close()
			}
		}
	}
	/**
	 * Uploads the file at the given uri to the upload url of uploadInfo.
	 * Uses PUT.
	 * Returns the response code and body, or the exception that occurred.
	 */
	suspend fun uploadFileProgram(uploadInfo: UploadFirstAPIResponse,  contentType: String, requestName: String?, uri: Uri): UploadResult
			= withContext(Dispatchers.IO) {
		try {
			// A missing url throws here and is returned as Failure by the catch below.
			val uploadUrl = uploadInfo.uploadUrl ?: throw IllegalArgumentException("uploadUrl missing")
			val file = File(uri.path!!)
			val mediaType = contentType.toMediaTypeOrNull()
			val requestBody = file.asRequestBody(mediaType)

			val request = Request.Builder()
					.url(uploadUrl)
					.put(requestBody)
					.build()

			// Success holds any status, including errors, so callers must check code.
			client.newCall(request).execute().use { response ->
				UploadResult.Success(response.code, response.body?.string())
			}
		} catch (e: Exception) {
			UploadResult.Failure(e)
		}

	}


	class UploadFileSizeException : Exception("File size is too big")

	internal fun createRequestBody(mediaType: MediaType, inputStream: InputStream, length: Long) = object : RequestBody() {
		override fun contentType(): MediaType? {
			return mediaType
		}

		override fun contentLength(): Long {
			// The size reported by the content provider; -1 means unknown (sent chunked).
			return length
		}

		override fun writeTo(sink: BufferedSink) {
			var source: Source? = null
			try {
				// Closing this source also closes inputStream.
				source = inputStream.source()
				sink.writeAll(source)
				sink.emit()
			} finally {
				source?.closeQuietly()
			}
		}
	}

	const val CART_FILE_MAX_SIZE_MB = 50

	const val CART_FILE_MAX_SIZE_MB_PROJECT_BRICK= 5
}
