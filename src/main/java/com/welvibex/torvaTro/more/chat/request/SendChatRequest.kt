/*
 * Opens a chat session by POSTing visitor, deployment and session details to the chat request
 * endpoint, with the session headers read from Session. The JSON body is built once, at
 * construction, so it carries the Session values of that moment. When the server answers with the
 * exact text "OK", the profile becomes Session.node with status STATUS_INIT, and message polling
 * starts unless it is already running. A ChatConnectionFragment caller also gets a 30-second check
 * that ends the chat and offers a retry if it is still not established.
 */
package com.welvibex.torvaTro.more.chat.request

import android.os.Handler
import com.welvibex.torvaTro.base.MvpView
import com.welvibex.torvaTro.base.data.model.ProfileChat
import com.welvibex.torvaTro.more.chat.PreChat.ChatConnection.ChatConnectionFragment
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

class SendChatRequest(context: MvpView, profileChat: ProfileChat, visitor: ChatVisitor) : MakeHttpRequest(context, profileChat, visitor) {

    /**
     * If building the body throws a JSONException, the trace is printed and mRequestBody is not
     * assigned here.
     */
    init {
        try {
            mRequestBody = RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"),
                    getContent()
            )
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    override fun execute() {
        super.execute()
        // The shared sequence is raised after super.execute() returns, so headers built later by
        // either request class carry the next number. It starts at 1 in Session.
        com.welvibex.torvaTro.more.chat.request.Session.liveAgentSequence = com.welvibex.torvaTro.more.chat.request.Session.liveAgentSequence + 1
    }

    override fun getMethod(): String {
        return Constants.POST
    }

    override fun getEndPoint(): String {
        return Constants.SEND_CHAT_REQUEST_ENDPOINT
    }

    override fun getHeaders(): Map<String, String> {
        val params = HashMap<String, String>()
        // The !! means that building headers before affinityToken and sessionKey are set throws a
        // NullPointerException.
        params.put("X-LIVEAGENT-AFFINITY", com.welvibex.torvaTro.more.chat.request.Session.affinityToken!!)
        params.put("X-LIVEAGENT-API-VERSION", "37")
        params.put("X-LIVEAGENT-SESSION-KEY", com.welvibex.torvaTro.more.chat.request.Session.sessionKey!!)
        params.put("X-LIVEAGENT-SEQUENCE", com.welvibex.torvaTro.more.chat.request.Session.liveAgentSequence.toString())
        return params
    }

    override fun getParameters(): Map<String, String> {
        val params = HashMap<String, String>()
        return params
    }

    override fun getContent(): String? {
        val jo = JSONObject()
        // JSONObject.put with a null value removes the key, so a missing sessionId or liveAgentId
        // leaves that field out of the body.
        jo.put("sessionId", com.welvibex.torvaTro.more.chat.request.Session.sessionId)
        jo.put("organizationId", mProfileChat.orgId)
        jo.put("deploymentId", mProfileChat.deploymentId)
        jo.put("buttonId", mProfileChat.buttonId)
        jo.put("agentId", com.welvibex.torvaTro.more.chat.request.Session.liveAgentId)
        jo.put("userAgent", System.getProperty("http.agent"))
        jo.put("language", visitor.getLanguage())
        jo.put("screenResolution", "")
        jo.put("prechatDetails", visitor.getPreChatDetails())
        jo.put("prechatEntities", visitor.getPreChatEntities())
        jo.put("receiveQueueUpdates", true)
        jo.put("isPost", true)
        jo.put("visitorName", visitor.getFirstName())
        return jo.toString()
    }

    override fun getCallback(): Callback {
        return object : Callback {
            override fun onFailure(call: Call, e: IOException) {
            }

            override fun onResponse(call: Call, response: Response) {
                // A callback that arrives after the caller is gone does nothing.
                if (mContext == null) return
                try {
                    val body = response.body()
                    val sResponse = body!!.string()
                    // Only the exact body "OK" counts as success. Any other text, including an
                    // error body, is ignored without a message.
                    if (sResponse == "OK") {
                        mProfileChat.status = com.welvibex.torvaTro.more.chat.request.Session.STATUS_INIT
                        com.welvibex.torvaTro.more.chat.request.Session.node = mProfileChat

                        // The isPullingMessages guard keeps a second poller from starting while
                        // one is already running.
                        if (!PullMessagesRequest.isPullingMessages()) {
                            val pullMessages = PullMessagesRequest(mContext!!, mProfileChat, visitor)
                            pullMessages.execute()
                        }

                        val currentContext = mContext

                        if (currentContext is ChatConnectionFragment) {
                            val mFragment = currentContext

                            val activity = mFragment.activity
                            activity?.runOnUiThread {
                                // The Handler is created inside runOnUiThread, so it is tied to
                                // the main thread and the delayed check runs there.
                                val mHandler = Handler()
                                // If no agent has picked up the chat after 30 seconds, end it and offer a retry
                                mHandler.postDelayed({
                                    // Session.node is read when the timer fires, not captured now.
                                    // If its status was set to STATUS_ESTABLISHED in the meantime,
                                    // the chat is neither ended nor offered for retry.
                                    if (com.welvibex.torvaTro.more.chat.request.Session.node != null) {
                                        val isNotEstablished = com.welvibex.torvaTro.more.chat.request.Session.node!!.status != com.welvibex.torvaTro.more.chat.request.Session.STATUS_ESTABLISHED
                                        if (isNotEstablished ) {
                                            EndChatRequest(mContext!!, mProfileChat, visitor).execute()
                                            mFragment.suggestRetry()
                                        }
                                    }
                                }, 30000)
                            }
                        }
                    }
                } catch (ex: IOException) {
                    // Only failures while reading the body are caught here. Network failures go to
                    // onFailure, which does nothing.
                    ex.printStackTrace()
                }

            }
        }
    }
}
