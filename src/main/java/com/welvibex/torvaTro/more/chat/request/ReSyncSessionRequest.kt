/*
 * Re-validates a chat session after the message poll gets a 503. It sends the SessionId with the
 * session key header. If the server reports the session as valid, it stores the returned key and
 * affinity token in Session and then runs ChasitorReSyncRequest.
 */
package com.welvibex.torvaTro.more.chat.request

import android.util.Log
import com.welvibex.torvaTro.base.MvpView
import com.welvibex.torvaTro.base.data.model.ProfileChat
import java.io.IOException
import java.util.HashMap
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

class ReSyncSessionRequest(context: MvpView,profileChat: ProfileChat,visitor: ChatVisitor)
    : MakeHttpRequest(context,profileChat,visitor) {

    override fun getEndPoint(): String {
        return Constants.RESYNC_SESSION_ENDPOINT
    }

    override fun getMethod(): String {
        return Constants.GET
    }

    override fun getHeaders(): Map<String, String> {
        val headers = HashMap<String,String>()
        headers["X-LIVEAGENT-API-VERSION"] = "37"
        // Session.sessionKey and Session.sessionId must already be set, or the !! throws while the
        // request is being built.
        headers["X-LIVEAGENT-SESSION-KEY"] = Session.sessionKey!!
        return headers
    }

    override fun getCallback(): Callback {
        return object : Callback {
            /**
             * Transport failures are ignored, so the re-sync chain just stops.
             */
            override fun onFailure(call: Call, e: IOException) {

            }

            override fun onResponse(call: Call,
                                    response: Response) {
                if (mContext == null)
                    return
                try {
                    // A missing isValid, key or affinityToken field throws JSONException, which is
                    // only logged.
                    val responseJSON = JSONObject(response.body()!!.string())
                        val isValid = responseJSON.getBoolean("isValid")
                        val key = responseJSON.getString("key")
                        val affinityToken = responseJSON.getString("affinityToken")
                        // If the session is not valid, nothing is stored and no further request
                        // follows.
                        if (isValid){
                            Session.affinityToken = affinityToken
                            Session.sessionKey = key
                            ChasitorReSyncRequest(mContext!!,mProfileChat,visitor).execute()
                        }
                    } catch (e: JSONException) {
                        Log.e("ReSyncSession",e.message,e)
                    }
            }

        }
    }

    override fun getParameters(): Map<String, String> {
         val params = HashMap<String,String>()
        params["SessionId"] = Session.sessionId!!
        return params
    }
}
