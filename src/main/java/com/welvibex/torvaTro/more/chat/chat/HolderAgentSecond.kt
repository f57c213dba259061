/*
 * Binds an agent message row that shows only the text, with no agent name, unlike HolderAgent.
 */
package com.welvibex.torvaTro.more.chat.chat

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sydalio.android.Sydalio
import com.welvibex.torvaTro.utils.inflate
import com.welvibex.qrcode.tocase.R
import android.view.ViewGroup
import kotlinx.android.synthetic.main.item_chat_message_second.view.*

internal class HolderAgentSecond(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_chat_message_second)) {
    private val message: TextView = itemView.txtMessage
    
    // agentName and timestamp of the Message are ignored; only message reaches the view.
    fun bind(message: Message) {
        Sydalio.setText(this.message, message.message)
    }
}
