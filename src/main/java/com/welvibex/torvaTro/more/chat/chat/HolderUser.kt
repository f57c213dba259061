/*
 * Binds a user message row with a caption line and the message text.
 */
package com.welvibex.torvaTro.more.chat.chat

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sydalio.android.Sydalio
import com.welvibex.torvaTro.utils.inflate
import com.welvibex.qrcode.tocase.R
import android.view.ViewGroup
import kotlinx.android.synthetic.main.item_chat_message_user.view.*

internal class HolderUser(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_chat_message_user)) {
    private val username: TextView = itemView.txtUser
    private val message: TextView = itemView.txtUserMessage
    
    fun bind(message: Message) {
        // The caption comes from a string resource formatted with an empty argument, so it is the
        // same for every row and never uses the Message's fields.
        Sydalio.setText(username, Sydalio.getString(R.string.chat_user_messages_caption, ""))
        Sydalio.setText(this.message, message.message)
    }
}
