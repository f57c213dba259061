/*
 * Shows a list of ProfileChat entries as clickable rows and greys out the ones that fail
 * isValid(). Each holder reports a click as a position, the adapter looks that position up in
 * chatList and passes the item to listener only if it is valid, and bind sets the title and the
 * enabled or disabled look of each row.
 */
package com.welvibex.torvaTro.more.chat.chatlist

import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.sydalio.android.Sydalio
import com.welvibex.torvaTro.base.model.ProfileChat
import com.welvibex.torvaTro.utils.inflate
import com.welvibex.qrcode.tocase.R

class ChatListAdapter(private val chatList: List<ProfileChat>) : RecyclerView.Adapter<ChatListAdapter.ChatListViewHolder>() {
    var listener: ((ProfileChat) -> Unit)? = null

    override fun getItemCount(): Int = chatList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatListViewHolder {
        return ChatListViewHolder(parent) { pos ->
            val item = chatList[pos]
            if (item.isValid()) {
                listener?.invoke(item)
            }
        }
    }

    override fun onBindViewHolder(holder: ChatListViewHolder, position: Int) {
        holder.bind(chatList[position])
    }

    class ChatListViewHolder(viewGroup: ViewGroup, listener: (Int) -> Unit) : RecyclerView.ViewHolder(
        viewGroup.inflate(R.layout.item_chat_list)) {

        init {
            // The holder only knows adapterPosition; the adapter turns it back into an item from
            // chatList.
            itemView.setOnClickListener { listener(adapterPosition) }
        }

        private val title: TextView = itemView.findViewById(R.id.text_route_title)
        /**
         * These colours are captured once, before any bind changes them, so a recycled row that
         * last showed an invalid item can go back to the layout's own text colours.
         */
        private val defaultTitleColors = title.textColors

        fun bind(chatItem: ProfileChat) {
            Sydalio.setText(title, chatItem.title)
            val context = itemView.context
            // The background changes only when the row's root view is a CardView; otherwise only
            // the enabled state and the text colour change.
            val cardView = itemView as? CardView
            if (!chatItem.isValid()) {
                itemView.isEnabled = false
                cardView?.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white_two))
                title.setTextColor(ContextCompat.getColor(context, R.color.cornflower_blue))
            } else {
                itemView.isEnabled = true
                cardView?.setCardBackgroundColor(ContextCompat.getColor(context, com.welvibex.uicomponent.R.color.white))
                title.setTextColor(defaultTitleColors)
            }
        }
    }
}
