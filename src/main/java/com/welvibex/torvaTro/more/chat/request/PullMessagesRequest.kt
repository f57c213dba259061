/*
 * Long-polls the chat messages endpoint, sending the last processed sequence as the ack, and hands
 * each returned event to whatever screen is in the shared mContext. execute skips chats already
 * ended and raises isPullingMessages, and the callback lowers it again. On 503 the session is
 * re-synced, and on 403 the counters are reset and a new session is requested. A 200 reply whose
 * sequence is newer than the stored one is handled message by message, and a fresh
 * PullMessagesRequest is then issued. When the chat is established from the connection fragment,
 * fails or ends, the handler returns and polling stops.
 */
package com.welvibex.torvaTro.more.chat.request

import android.util.Log
import com.sydalio.android.Sydalio
import com.welvibex.torvaTro.base.MvpView
import com.welvibex.torvaTro.base.data.model.ProfileChat
import com.welvibex.torvaTro.more.chat.Chat.ChatActivity
import com.welvibex.torvaTro.more.chat.Chat.ChatAdapter
import com.welvibex.torvaTro.more.chat.PreChat.ChatConnection.ChatConnectionFragment
import com.welvibex.qrcode.tocase.R
import java.io.IOException
import java.util.HashMap
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

class PullMessagesRequest (context: MvpView, profileChat: ProfileChat, visitor: ChatVisitor) :
    MakeHttpRequest(context, profileChat, visitor) {

    companion object {
        /**
         * Highest sequence handled so far, sent back as ack. At -1 the first batch with any
         * sequence of 0 or more is accepted. It is reset to -1 whenever the chat ends or the
         * session is lost.
         */
        var sequence = -1
        /**
         * Raised in execute and lowered by both onResponse and onFailure.
         */
        var isPullingMessages = false
        /**
         * Callbacks read mContext when the response arrives, so a poll already in flight reports
         * to the new screen.
         */
        fun setNewContext (newContext: MvpView) {
            mContext = newContext
        }
    }

    override fun execute() {
       // Polling an ended chat is refused here without touching isPullingMessages.
       if (mProfileChat.status == Session.STATUS_ENDED) {
           Log.d("PullMessages","Undesirable")
           return
       }

        isPullingMessages = true
        super.execute()
    }

    override fun getMethod(): String {
        return Constants.GET
    }

    override fun getEndPoint(): String {
        return Constants.GET_MESSAGES_ENDPOINT
    }

    override fun getHeaders(): Map<String, String> {
        val headers = HashMap<String, String>()
        // Both values must already be stored in Session, or the !! throws before any request is
        // sent.
        headers["X-LIVEAGENT-AFFINITY"] = Session.affinityToken!!
        headers["X-LIVEAGENT-API-VERSION"] = "37"
        headers["X-LIVEAGENT-SESSION-KEY"] = Session.sessionKey!!
        return headers
    }

    override fun getParameters(): Map<String, String> {
        val params = HashMap<String, String>()
        // With sequence 7 this sends ack=7. After a reset it sends ack=-1.
        params["ack"] = "" + sequence
        return params
    }

    override fun getCallback(): Callback {
        return object : Callback {


            override fun onResponse(call: Call,response: Response) {
               // Lowered before any early return, so every answered poll clears the flag.
               isPullingMessages = false
                if (mContext == null)
                    return
            // Service unavailable hands off to a session re-sync, and no new poll is started from
            // here.
            if (response.code() == 503) {
                response.close()
                ReSyncSessionRequest(mContext!!,mProfileChat,visitor).execute()
                return
            }
                // Forbidden means the session is gone. The chat is marked ended, the counters are
                // restarted and a new session id is fetched.
                if (response.code() == 403){
                    response.close()
                    setChatStatusToEnded()
                    Session.node = mProfileChat
                    if (mContext is ChatActivity)
                        (mContext as ChatActivity).setChatStatus(Sydalio.getStringNoDefaultValue(mContext as ChatActivity, R.string.chat_lost_session),false)

                    Session.liveAgentSequence = 1
                    sequence = -1
                    GetSessionIdRequest(mContext!!,mProfileChat,visitor).execute()
                    return
                }
                try {
                    val responseStr = response.body()!!.string()
                    if (response.code() ==200) {
                        val jObject = JSONObject(responseStr)
                        val messagesArray = jObject.getJSONArray("messages")
                        val ack: Int = jObject.getInt("sequence")
                        // Example: with stored sequence 5, a reply with sequence 5 is ignored, but
                        // the re-poll below still runs. A reply with sequence 6 is processed and
                        // stored.
                        if (ack>sequence) {
                            sequence= jObject.getInt("sequence")
                            for (i in 0 until messagesArray.length()){
                                val messageObject = messagesArray.getJSONObject(i)
                                Log.d("PullMessages",messageObject.getString("type"))

                                // When the chat connects while the connection fragment is showing,
                                // the app switches to ChatActivity. If ChatActivity is already
                                // showing, it clears the old messages instead.
                                if (messageObject.getString("type") == "ChatEstablished") {
                                    if(mContext is ChatConnectionFragment) {
                                       val fragment = mContext as ChatConnectionFragment
                                       if (fragment.activity == null)
                                           // A detached fragment ends the handler without issuing
                                           // another poll.
                                           return

                                        mProfileChat.status = Session.STATUS_ESTABLISHED
                                        Session.node = mProfileChat
                                        val activity = fragment.activity!!
                                        val intent = ChatActivity.newIntent(activity,mProfileChat, visitor)

                                        activity.startActivity(intent)

                                        val manager = activity.supportFragmentManager
                                        // If this fragment is the only one, its activity is
                                        // finished. Otherwise it is popped so the user returns to
                                        // the previous fragment.
                                        if (manager.fragments.size == 1)
                                            activity.finish()
                                        else
                                            activity.supportFragmentManager.popBackStack()
                                        // Returning here ends this polling chain.
                                        return
                                    }
                                    if (mContext is ChatActivity) {
                                        // This path does not return, so the remaining messages are
                                        // handled and polling continues.
                                        mProfileChat.status = Session.STATUS_ESTABLISHED
                                        Session.node = mProfileChat
                                        val adapter = ((mContext as ChatActivity).chatAdapter)
                                        adapter?.clear()
                                        (mContext as ChatActivity).setChatStatus("",true)
                                    }
                                }
                                 else if (messageObject.getString("type") == "ChatRequestFail" ) {
                                 // Only the connection fragment is offered a retry, and that runs
                                 // on the UI thread.
                                 if(mContext is ChatConnectionFragment) {
                                    val fragment = mContext as ChatConnectionFragment
                                     fragment.activity?.runOnUiThread {
                                         fragment.suggestRetry()
                                     }

                                }
                                // A failed request ends the chat and stops polling, whatever
                                // screen is current.
                                setChatStatusToEnded()
                                Session.node = mProfileChat
                                         Session.liveAgentSequence = 1
                                         sequence = -1
                                        return
                                } else if (messageObject.getString("type") == "AgentTyping") {
                                    (mContext as ChatActivity).setTypingAnimation(true)
                                } else if (messageObject.getString("type") == "AgentNotTyping") {
                                    (mContext as ChatActivity).setTypingAnimation(false)
                                } else if (messageObject.getString("type") == "ChatEnded" || messageObject.getString("type") == "AgentDisconnect")  {
                                    if (mContext is ChatActivity) {
                                        // A reason of "client" shows the visitor-ended text. Any
                                        // other or missing reason shows the agent-ended text.
                                        if (messageObject.has("reason") && messageObject.getString("reason") == "client") {
                                            (mContext as ChatActivity).setChatStatus(Sydalio.getStringNoDefaultValue(mContext as ChatActivity, R.string.chat_ended_visitor), false)
                                        } else {
                                            (mContext as ChatActivity).setChatStatus(Sydalio.getStringNoDefaultValue(mContext as ChatActivity, R.string.chat_ended_agent), false)

                                        }
                                    }
                                    Session.liveAgentSequence = 1
                                    sequence = -1
                                    setChatStatusToEnded()
                                    Session.node = mProfileChat
                                    // Returning skips the remaining messages and the re-poll.
                                    return
                                }
                                if (messageObject.getString("type")=="ChatMessage"){
                                    (mContext as ChatActivity).setTypingAnimation(false)
                                    // Missing message fields throw JSONException, which skips the
                                    // rest of the batch. The catch below then polls again.
                                    val incomingMessage = messageObject.getJSONObject("message").getString("text")
                                    Session.liveAgentName = messageObject.getJSONObject("message").getString("name")
                                    Session.liveAgentId = messageObject.getJSONObject("message").getString("agentId")
                                    (mContext as ChatActivity).addNewMessage(incomingMessage,ChatAdapter.ChatViewHolder.TYPE_AGENT)
                                }

                            }

                        }
                    }
                    // Keep polling for the next batch of messages
                    PullMessagesRequest(mContext!!,mProfileChat,visitor).execute()
                } catch (e: IOException) {
                    // Read or parse errors skip the re-poll inside the try, so a new poll is issued here.
                    e.printStackTrace()
                    // The new poll still acks the old sequence unless it was already advanced
                    // before the failure.
                    PullMessagesRequest(mContext!!,mProfileChat,visitor).execute()
                } catch (e: JSONException) {
                    e.printStackTrace()
                    PullMessagesRequest(mContext!!,mProfileChat,visitor).execute()
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                // A transport failure only lowers the flag, so polling stops until something calls
                // execute again.
                isPullingMessages = false
            }
        }

    }


}
