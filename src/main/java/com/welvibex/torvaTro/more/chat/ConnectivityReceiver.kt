/*
 * Reacts to connectivity broadcasts for an open chat screen. When the network drops it shows a
 * no-internet status on the ChatActivity and disables sending. When the network returns while the
 * session is established, it re-enables sending and restarts message pulling if pulling was
 * interrupted. The needPullingMessages flag carries the lost-connection state from one broadcast
 * to the next.
 */
package com.welvibex.torvaTro.more.chat

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import com.sydalio.android.Sydalio
import com.welvibex.torvaTro.base.MvpView
import com.welvibex.torvaTro.base.data.model.ProfileChat
import com.welvibex.torvaTro.more.chat.Chat.ChatActivity
import com.welvibex.torvaTro.more.chat.request.ChatVisitor
import com.welvibex.torvaTro.more.chat.request.PullMessagesRequest
import com.welvibex.torvaTro.more.chat.request.Session
import com.welvibex.qrcode.tocase.R

class ConnectivityReceiver(
        private val mContext: MvpView,
        private val mProfileChat: ProfileChat,
        private val visitor: ChatVisitor
) : BroadcastReceiver() {

    private var needPullingMessages = false

    override fun onReceive(context: Context, intent: Intent) {

        val conn = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = conn.activeNetworkInfo

        // Only a disconnected broadcast sets the flag true, so repeated connected broadcasts never
        // start extra pulls; mContext must be a ChatActivity or the cast throws.
        needPullingMessages = if (networkInfo == null || !networkInfo.isConnectedOrConnecting) {
            (mContext as ChatActivity).setChatStatus(Sydalio.getStringNoDefaultValue(context, R.string.err_no_internet), false)
            true
        } else {
            if (mProfileChat.status == Session.STATUS_ESTABLISHED) {
                (mContext as ChatActivity).setChatStatus("", true)
                // A pull still running, per the shared static check, is not started a second time.
                if (needPullingMessages && !PullMessagesRequest.isPullingMessages()) {
                    PullMessagesRequest(mContext, mProfileChat, visitor).execute()
                }
            }
            false
        }
    }

}
