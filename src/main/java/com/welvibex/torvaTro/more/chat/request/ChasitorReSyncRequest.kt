/*
 * Sends a chasitor resync request whose body carries the organization id, with API version,
 * affinity and session key headers read from the shared Session. Any response, whatever its
 * status, has its body closed and then starts a PullMessagesRequest with the same view, profile
 * and visitor. Failures are ignored, so no pull follows a failed call.
 */
package com.welvibex.torvaTro.more.chat.request

import com.welvibex.torvaTro.base.MvpView
import com.welvibex.torvaTro.base.data.model.ProfileChat
import com.welvibex.torvaTro.more.chat.request.Constants.API_VERSION
import com.welvibex.torvaTro.more.chat.request.Constants.X_LIVEAGENT_AFFINITY
import com.welvibex.torvaTro.more.chat.request.Constants.X_LIVEAGENT_API_VERSION
import com.welvibex.torvaTro.more.chat.request.Constants.X_LIVEAGENT_SESSION_KEY
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class ChasitorReSyncRequest(context: MvpView, profileChat: ProfileChat, visitor: ChatVisitor) :MakeHttpRequest(context,profileChat,visitor) {

    override fun getEndPoint(): String = Constants.CHASITOR_RESYNC_ENDPOINT

    override fun getMethod(): String = Constants.POST

    override fun getHeaders(): Map<String, String> {
        val headers = HashMap<String, String>()
        headers[X_LIVEAGENT_API_VERSION] = API_VERSION
        // Throws NullPointerException if Session holds no affinity token or session key, so both
        // must be set before this request is built.
        headers[X_LIVEAGENT_AFFINITY] = Session.affinityToken ?: throw NullPointerException()
        headers[X_LIVEAGENT_SESSION_KEY] = Session.sessionKey ?: throw NullPointerException()
        return headers
    }

    override fun getParameters(): Map<String, String> = HashMap()

    override fun getCallback(): Callback {
        return object : Callback{
            override fun onFailure(call: Call, e: IOException) {
            }

            override fun onResponse(call: Call, response: Response) {
                response.close()
                // The chained pull uses the same context, profile and visitor, so the message loop
                // resumes against the same chat.
                PullMessagesRequest(mContext,mProfileChat,visitor).execute()

            }

        }
    }

    /**
     * The body is a one-field JSON object; for an orgId of abc the result is {"organizationId":
     * "abc"}.
     */
    override fun getContent(): String? = "{\"organizationId\": \"${mProfileChat.orgId}\"}"

}
