/*
 * Rewrites each outgoing request's URL for the endpoint named in its APIOptions and times the
 * exchange for analytics. intercept fetches the options that CallAdapterWrapper stored in
 * RetrofitRequests and builds a copy of the request with the placeholder segment replaced. It
 * proceeds with that copy and reports the elapsed time with a success or failure label unless the
 * request name is IGNORE. The remaining helpers split long log text and inspect bodies.
 */
package com.welvibex.torvaTro.kinvey

import android.util.Log
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.GoogleAnalyticsTracker
import com.welvibex.torvaTro.analytics.RequestName
import java.io.EOFException
import java.io.IOException
import java.nio.charset.Charset
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer

//In which endpoints did these request are dispatched can be changed according to their nature, QA / Delete / Update / create
//and this interceptor will be responsible of this change
class KinveyInterceptor : Interceptor {

    private val TAG = KinveyInterceptor::class.java.simpleName

    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
        val request = chain.request()
        // The !! throws a NullPointerException for a request whose options were never stored,
        // before any timing starts.
        val options = RetrofitRequests.get(request)!!
        val newRequest = updateRequestEndpoint(request, options.endpoint)

        val startTime = System.currentTimeMillis()
        try {
            logd(options, newRequest)

            val response = chain.proceed(newRequest)

            logd(response)

            if (options.name != RequestName.IGNORE) {
                val responseCode : Int = response.code;
                // Only codes 200 through 230 count as success; for example, 204 is labelled
                // SUCCESS, while 304 or 404 is labelled FAILURE.
                val requestStatus = if (responseCode in 200..230){
                    AnalyticConstants.Label.SUCCESS
                }else{
                    AnalyticConstants.Label.FAILURE
                }
                GoogleAnalyticsTracker.setTimeTracking(options.category, System.currentTimeMillis() - startTime, options.name, requestStatus)
            }
            return response
        } catch (exception: Exception) {
            logd(exception)
            if (options.name != RequestName.IGNORE) {
                GoogleAnalyticsTracker.setTimeTracking(options.category, System.currentTimeMillis() - startTime, options.name,AnalyticConstants.Label.FAILURE)
            }
            throw exception
        }
    }

    /**
     * Copies scheme, credentials, host, port, query and fragment, and rebuilds the path one
     * segment at a time; with BLOB, /%endpoint%/key/files/ becomes /blob/key/files/. Method, body,
     * headers and tag are carried over, so only the URL differs.
     */
    private fun updateRequestEndpoint(request: Request, endpoint: KinveyEndpoint): Request {
        val url = request.url
        val httpUrl = HttpUrl.Builder()
                .scheme(url.scheme)
                .username(url.username)
                .password(url.password)
                .host(url.host)
                .port(url.port)
                .encodedQuery(url.encodedQuery)
                .fragment(url.fragment)
        for (path in url.pathSegments) {
            if (KINVEY_ENDPOINT == path) {
                httpUrl.addPathSegment(endpoint.endpoint)
            } else {
                httpUrl.addPathSegment(path)
            }
        }
        val newUrl = httpUrl.build()


        return Request.Builder()
                .url(newUrl)
                .method(request.method, request.body)
                .tag(request.tag())
                .headers(request.headers)
                .build()
    }

    private fun logd(options: APIOptions, request: Request) {}

    private fun logd(response: Response) {}

    private fun logd(exception: Exception) {}

    private fun logd(s: String) {
        if (s.length > 1000) {
            // For a 2500-character string, chunkCount is 2, so the loop logs characters 0 to 1000,
            // then 1000 to 2000, then the last 500 through the open-ended substring.
            val chunkCount = s.length / 1000     // integer division
            for (i in 0..chunkCount) {
                val max = 1000 * (i + 1)
                if (max >= s.length) {
                    Log.d(TAG, s.substring(1000 * i))
                } else {
                    Log.d(TAG, s.substring(1000 * i, max))
                }
            }
        } else {
            Log.d(TAG, s)
        }
    }

    private val UTF8 = Charset.forName("UTF-8")

    /**
     * Samples at most the first 64 bytes and 16 code points. A control character other than
     * whitespace, or a multi-byte sequence cut off by the sample, marks the buffer as not plain
     * text.
     */
    private fun isPlaintext(buffer: Buffer): Boolean {
        try {
            val prefix = Buffer()
            val byteCount = if (buffer.size < 64) buffer.size else 64
            buffer.copyTo(prefix, 0, byteCount)
            for (i in 0..15) {
                if (prefix.exhausted()) {
                    break
                }
                val codePoint = prefix.readUtf8CodePoint()
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false
                }
            }
            return true
        } catch (e: EOFException) {
            return false // Truncated UTF-8 sequence.
        }

    }

    /**
     * Writes the body into a fresh buffer and decodes it as UTF-8, returning a fixed message when
     * writing throws IOException.
     */
    private fun bodyToString(request: Request): String {
        return try {
            val copy = request.newBuilder().build()
            val buffer = Buffer()
            copy.body!!.writeTo(buffer)
            buffer.readUtf8()
        } catch (e: IOException) {
            "did not work"
        }

    }

    companion object {
        /**
         * Placeholder path segment in the base URL; updateRequestEndpoint replaces it wherever it
         * appears.
         */
        val KINVEY_ENDPOINT = "%endpoint%"
    }

}
