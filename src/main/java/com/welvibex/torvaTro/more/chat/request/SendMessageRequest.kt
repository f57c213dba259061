/*
 * Posts one visitor message as a JSON text field to the send-message endpoint, using the shared
 * session headers. The message is added to the ChatActivity list only after a successful reply. A
 * 503 reply triggers ReSyncSessionRequest instead, and the message is not shown.
 */
package com.welvibex.torvaTro.more.chat.request

import android.util.Log
import com.welvibex.torvaTro.base.MvpView
import com.welvibex.torvaTro.base.data.model.ProfileChat
import com.welvibex.torvaTro.more.chat.Chat.ChatActivity
import com.welvibex.torvaTro.more.chat.Chat.ChatAdapter
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.Response
import java.io.IOException

class SendMessageRequest(context: MvpView, profileChat: ProfileChat, visitor: ChatVisitor, private val mMessage: String) : MakeHttpRequest(context, profileChat, visitor) {

    init {
        // Unlike SendChatRequest, the body is built without a try, since getContent here only does
        // string work.
        mRequestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                getContent())
    }

    override fun execute() {
        super.execute()
        // This is the same sequence bump as in SendChatRequest, so every executed request advances
        // the one counter in Session.
        com.welvibex.torvaTro.more.chat.request.Session.liveAgentSequence = com.welvibex.torvaTro.more.chat.request.Session.liveAgentSequence + 1
    }

    override fun getEndPoint(): String {
        return Constants.SEND_MESSAGE_ENDPOINT
    }

    override fun getMethod(): String {
        return Constants.POST
    }

    override fun getHeaders(): Map<String, String> {
        val params = HashMap<String, String>()
        params.put("X-LIVEAGENT-AFFINITY", com.welvibex.torvaTro.more.chat.request.Session.affinityToken!!)
        params.put("X-LIVEAGENT-API-VERSION", "37")
        params.put("X-LIVEAGENT-SESSION-KEY", com.welvibex.torvaTro.more.chat.request.Session.sessionKey!!)
        params.put("X-LIVEAGENT-SEQUENCE", com.welvibex.torvaTro.more.chat.request.Session.liveAgentSequence.toString())

        return params
    }

    override fun getParameters(): Map<String, String> {
        return HashMap()
    }

    override fun getCallback(): Callback {
        return object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Log.d("SendMessage", "Failure")
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response on every path, including the early returns below.
                response.use {
                if (mContext == null) return

                // A 503 reply resyncs the session and returns. Other non-2xx codes are only
                // logged.
                if (response.code() == 503) {
                    ReSyncSessionRequest(mContext!!, mProfileChat, visitor).execute()
                    return
                }
                Log.d("SendMessage", response.code().toString() + "")

                // The caller must be a ChatActivity for the cast below to succeed.
                if (response.isSuccessful) {
                    (mContext as ChatActivity).addNewMessage(mMessage, ChatAdapter.ChatViewHolder.TYPE_VISITOR)
                }
                }
            }
        }
    }

    override fun getContent(): String? {
        // Escape backslashes, quotes and control characters so the message fits inside the quoted text value
        val msg = mMessage
                .replace("\\", "\\\\")
                .replace("\"", "\\\"")
                .replace(Regex("[\\u0000-\\u001f]")) { String.format("\\u%04x", it.value[0].toInt()) }
        // For example, say "hi" becomes {"text": "say \"hi\""}.
        val body = "{\"text\": \"$msg\"}"
        return body
    }
}
