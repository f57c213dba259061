/*
 * Base class for the chat HTTP calls. The constructor reads each subclass's method, endpoint,
 * headers, parameters and callback once and keeps them in the m-prefixed fields. execute() builds
 * an OkHttp request from those fields and queues it on the shared client, and results arrive
 * asynchronously in the subclass callback. The companion mContext is a single slot shared by every
 * request and is overwritten by each new instance.
 */
package com.welvibex.torvaTro.more.chat.request

import android.net.Uri
import com.welvibex.torvaTro.base.MvpView
import com.welvibex.torvaTro.base.data.model.ProfileChat
import okhttp3.Callback
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONException

abstract class MakeHttpRequest(context: MvpView, profileChat: ProfileChat, visitor: ChatVisitor) {

    var mUrl: String
    var mMethod: String
    var mHeaders: Map<String, String>
    var mParameters: Map<String, String>
    var mCallback: Callback
    var mRequestBody: RequestBody? = null
    protected var mProfileChat: ProfileChat = profileChat
    protected var visitor: ChatVisitor = visitor

    protected abstract val callback: Callback

    protected abstract val method: String

    protected abstract val parameters: Map<String, String>

    protected abstract val headers: Map<String, String>

    open val content: String?
        @Throws(JSONException::class)
        get() = null

    protected abstract val endPoint: String

    fun setChatStatusToEnded() {
        mProfileChat.status = Session.STATUS_ENDED
        Session.messages = null
    }

    open fun execute() {
        try {
            val uriBuilder = Uri.parse(mUrl).buildUpon()

            for ((key, value) in mParameters) {
                uriBuilder.appendQueryParameter(key, value)
            }

            val requestBuilder = Request.Builder().url(uriBuilder.build().toString())
            for ((key, value) in mHeaders) {
                requestBuilder.header(key, value)
            }
            // Only POST sets a method and body; for any other value the builder keeps OkHttp's
            // default GET, and mRequestBody is ignored.
            if (mMethod.equals("POST")) {
                requestBuilder.method(mMethod, mRequestBody)
            }
            val request = requestBuilder.build()
            // An invalid URL or header makes the builder throw IllegalArgumentException, which is
            // only printed, so no callback runs.
            Constants.HTTP_CLIENT.newCall(request).enqueue(mCallback)
        } catch (ex: IllegalArgumentException) {
            ex.printStackTrace()
        }

    }

    init {
        // pod must be non-null or !! throws. A pod ending in "/" gets endPoint appended directly;
        // otherwise one "/" is inserted between them.
        mUrl = if (mProfileChat.pod!!.endsWith("/")) mProfileChat.pod + endPoint else mProfileChat.pod + "/" + endPoint
        // These abstract getters run during base construction, so overrides must not depend on
        // subclass fields that are initialized later.
        mMethod = method
        mHeaders = headers
        mParameters = parameters
        mCallback = callback
        mContext = context
    }

    companion object {
        lateinit var mContext: MvpView
    }

}
