/*
 * Binds an agent message row, showing the agent's name and text in views looked up once at
 * construction.
 */
package com.welvibex.torvaTro.more.chat.chat

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sydalio.android.Sydalio
import com.welvibex.torvaTro.utils.inflate
import com.welvibex.qrcode.tocase.R
import android.view.ViewGroup
import kotlinx.android.synthetic.main.item_chat_message.view.*

internal class HolderAgent(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_chat_message)) {
    private val username: TextView = itemView.txtAgent
    private val message: TextView = itemView.txtMessage
    
    // Sets both views on every call, since a reused holder would otherwise keep the previous row's
    // text.
    fun bind(message: Message) {
        Sydalio.setText(username, message.agentName)
        Sydalio.setText(this.message, message.message)
    }
}
