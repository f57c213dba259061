/*
 * Shows chats passed in as JSON arguments and hands the tapped one to the hosting PreChatActivity.
 * newInstance serializes the list into the arguments bundle, and onViewCreated parses it back into
 * a ChatListAdapter. A selection notifies the activity first, then records an analytics event. The
 * view's toolbar becomes the action bar with up navigation.
 */
package com.welvibex.torvaTro.more.chat.PreChat.ChatList

import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.View
import com.google.api.client.extensions.android.json.AndroidJsonFactory
import com.welvibex.torvaTro.BaseFragment
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.base.data.model.ProfileChat
import com.welvibex.torvaTro.more.chat.PreChat.PreChatActivity
import com.welvibex.torvaTro.utils.putGenericJson
import com.welvibex.qrcode.tocase.R

class ChatListFragment : BaseFragment() {
    companion object {
        private val KEY_CHAT_LIST = "chat_list"

        fun newInstance(chatList: List<ProfileChat>): ChatListFragment {
            val f = ChatListFragment()
            f.arguments = Bundle().apply {
                putGenericJson(KEY_CHAT_LIST, chatList)
            }
            return f
        }
    }

    override val screenName: AnalyticConstants.Page
        get() = AnalyticConstants.Page.PAGE_CHAT_LIST

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requires creation through newInstance; without arguments the non-null assertion throws.
        val jp = AndroidJsonFactory.getDefaultInstance().createJsonParser(this.arguments!!.getString(KEY_CHAT_LIST))
        // Element type is given separately so the JSON array is read back as ProfileChat objects
        // rather than untyped maps.
        val profilechats = jp.parseArray<ProfileChat>(List::class.java, ProfileChat::class.java)
        val list = profilechats.toList()

        val adapter = ChatListAdapter(list)
        adapter.listener = { profileChat: ProfileChat ->
            (activity as PreChatActivity).onChatListItemClicked(profileChat)
            trackAction(profileChat)
        }

        view.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        baseActivity.setSupportActionBar(view.findViewById<Toolbar>(R.id.chatListToolbar))
        baseActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun trackAction(profileChat: ProfileChat) {
        // A chat without a title is logged with an empty label.
        trackEvent(AnalyticConstants.Category.CHAT, AnalyticConstants.Action.VIEW, profileChat.title ?: "", AnalyticConstants.Value.SELECT)
    }

    override val viewId: Int
        get() = R.layout.fragment_chat_routing
}
