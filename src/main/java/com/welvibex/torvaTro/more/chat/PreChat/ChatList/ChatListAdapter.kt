/*
 * Shows a fixed list of ProfileChat entries and greys out invalid ones. Each holder reports its
 * current adapter position on click. The adapter looks up that entry and passes it to listener
 * only when it is valid.
 */
package com.welvibex.torvaTro.more.chat.PreChat.ChatList

import android.support.v4.content.ContextCompat
import android.support.v7.widget.CardView
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import android.widget.TextView
import com.sydalio.android.Sydalio
import com.welvibex.torvaTro.base.data.model.ProfileChat
import com.welvibex.torvaTro.utils.inflate
import com.welvibex.qrcode.tocase.R

class ChatListAdapter(private val chatList: List<ProfileChat>) : RecyclerView.Adapter<ChatListAdapter.ChatListViewHolder>() {

    /** This listener is triggered when the user taps a valid chat item. */
    var listener: ((ProfileChat) -> Unit)? = null

    override fun getItemCount(): Int {
        return chatList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatListViewHolder {
        // The lookup happens at tap time, using the position the holder reports. Taps on invalid
        // entries are ignored here as well as disabled in bind.
        return ChatListViewHolder(parent) {
            chatList[it].let {
                if (it.isValid()) {
                    listener?.invoke(it)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: ChatListViewHolder, position: Int) {
        holder.bind(chatList[position])
    }

    class ChatListViewHolder(viewGroup: ViewGroup, listener: (Int) -> Unit) :
            RecyclerView.ViewHolder(viewGroup.inflate(R.layout.item_chat_list).also { Sydalio.localizeViewFromLayoutInflater(null, it) }) {
        private val title: TextView

        init {
            itemView.setOnClickListener { listener(adapterPosition) }
            this.title = itemView.findViewById(R.id.text_route_title)
        }

        // Property initializers and init blocks run in declaration order, so title is already set
        // here. Captured before any bind, this keeps the layout's original colour list so reused
        // holders can restore it.
        private val defaultTitleColors = title.textColors

        fun bind(chatItem: ProfileChat) {
            Sydalio.setText(title, chatItem.title)
            val context = itemView.context
            // Both branches set enabled state, background and title colour because a recycled
            // holder keeps whatever the previous bind applied.
            if (!chatItem.isValid()) {
                itemView.isEnabled = false
                (itemView as? CardView)?.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white_two))
                title.setTextColor(ContextCompat.getColor(context, R.color.cornflower_blue))
            } else {
                itemView.isEnabled = true
                (itemView as? CardView)?.setCardBackgroundColor(ContextCompat.getColor(context, com.torvaTro.login.R.color.white))
                title.setTextColor(defaultTitleColors)
            }

        }
    }
}
