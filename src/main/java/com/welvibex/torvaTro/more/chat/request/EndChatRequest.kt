/*
 * Ends the chat by posting a client-reason body with affinity, session key, API version and
 * sequence headers. Building the object already stops message pulling, before anything is sent. On
 * any response it marks the chat ended, resets both sequence counters, stores the profile as
 * Session.node and closes the body. Failures are ignored, so these resets only happen after a
 * response arrives.
 */
package com.welvibex.torvaTro.more.chat.request

import com.welvibex.torvaTro.base.MvpView
import com.welvibex.torvaTro.base.data.model.ProfileChat
import com.welvibex.torvaTro.more.chat.request.Constants.API_VERSION
import com.welvibex.torvaTro.more.chat.request.Constants.X_LIVEAGENT_AFFINITY
import com.welvibex.torvaTro.more.chat.request.Constants.X_LIVEAGENT_API_VERSION
import com.welvibex.torvaTro.more.chat.request.Constants.X_LIVEAGENT_SEQUENCE
import com.welvibex.torvaTro.more.chat.request.Constants.X_LIVEAGENT_SESSION_KEY
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.Response

class EndChatRequest (context: MvpView, profileChat: ProfileChat, visitor: ChatVisitor) : MakeHttpRequest(context,profileChat,visitor) {

    init {
        // The body is built once here from the constant getContent, using the older
        // create(MediaType, String) form.
        mRequestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getContent())
	    // Cleared at construction, so pulling stops even if execute is never called or the request
	    // fails.
	    PullMessagesRequest.pullingMessages = false
    }

    override fun getEndPoint(): String {
        return Constants.END_CHAT_ENDPOINT
    }

    override fun getMethod(): String {
        return Constants.POST
    }

    override fun getHeaders(): Map<String, String> {
        val headers = HashMap<String, String>()
        headers[X_LIVEAGENT_AFFINITY] = Session.affinityToken ?: throw NullPointerException()
        headers[X_LIVEAGENT_API_VERSION] = API_VERSION
        headers[X_LIVEAGENT_SESSION_KEY] = Session.sessionKey ?: throw NullPointerException()
        // The current sequence is sent as decimal text, so 3 becomes "3".
        headers[X_LIVEAGENT_SEQUENCE] = Session.liveAgentSequence.toString()
        return headers
    }

    override fun getParameters(): Map<String, String> = HashMap()

    override fun getContent(): String? = "{\"reason\": \"client\"}"

    override fun getCallback(): Callback {
        return object : Callback{
            override fun onFailure(call: Call, e: IOException) {
            }

            override fun onResponse(call: Call, response: Response) {
                setChatStatusToEnded()
                // After a response, liveAgentSequence goes back to 1 and the pull sequence to -1.
                Session.liveAgentSequence = 1
                PullMessagesRequest.sequence = -1
                Session.node = mProfileChat
                // The body is closed only after the shared state has been updated.
                response.close()
            }
        }
    }
}
