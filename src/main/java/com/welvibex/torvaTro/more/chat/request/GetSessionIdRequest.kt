/*
 * Starts a chat by asking the Live Agent endpoint for a new session. Construction marks the
 * profile chat as initializing, and execute() sends a GET with fixed headers and no query
 * parameters. The response's affinity token, id and key are stored in the shared Session object,
 * and then a SendChatRequest is chained with the same context, chat and visitor.
 */
package com.welvibex.torvaTro.more.chat.request

import com.welvibex.torvaTro.base.MvpView
import com.welvibex.torvaTro.base.data.model.ProfileChat
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

/**
 * Requests a Live Agent session id, then calls SendChatRequest with the same context, profileChat
 * and visitor to send the visitor's chat.
 */
class GetSessionIdRequest(context: MvpView, profileChat: ProfileChat, visitor: ChatVisitor) : MakeHttpRequest(context, profileChat, visitor) {

    override val method: String
        get() = Constants.GET

    override val endPoint: String
        get() = Constants.GET_SESSION_ID_ENDPOINT

    override val headers: Map<String, String>
        get() {
            val headers = HashMap<String, String>()
            // The affinity header is sent as the literal text null because no token exists yet;
            // the token this call returns is what gets stored in Session.
            headers["X-LIVEAGENT-AFFINITY"] = "null"
            headers["X-LIVEAGENT-API-VERSION"] = "37"
            return headers
        }

    override val parameters: Map<String, String>
        get() = HashMap()

    override val callback: Callback
        get() = object : Callback {
            override fun onFailure(call: Call, e: IOException) {

            }

            override fun onResponse(call: Call, response: Response) {
                if (mContext == null)
                    return

                try {
                    // body!! throws if no body is delivered; string() reads the whole body and can
                    // throw IOException, which is caught below.
                    val responseString: String = response.body!!.string()
                    val responseJSON = JSONObject(responseString)
                    // getString throws JSONException when a key is missing, so the Session fields
                    // may be only partly set and no SendChatRequest is made.
                    Session.affinityToken = responseJSON.getString("affinityToken")
                    Session.sessionId = responseJSON.getString("id")
                    Session.sessionKey = responseJSON.getString("key")
                    // session id & affinity token are created, we can send chat now

                    SendChatRequest(mContext, mProfileChat, visitor).execute()
                } catch (e: JSONException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }

    init {
        // This runs after MakeHttpRequest's init, so the URL, headers and callback are already
        // captured when the status is set.
        mProfileChat.status = Session.STATUS_INIT
    }
}
