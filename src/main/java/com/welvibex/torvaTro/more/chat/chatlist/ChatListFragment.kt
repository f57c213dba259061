/*
 * Shows a drill-down menu of ProfileChat items and keeps every level shown so far on a stack.
 * Choosing an item that has children pushes that child list and rebuilds the adapter, while
 * choosing a leaf hands it to the hosting Chat2Activity to open the connect screen. onFragmentBack
 * pops one level at a time, and the bottom of the stack is always the list passed to newInstance.
 */
package com.welvibex.torvaTro.more.chat.chatlist

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.base.model.ProfileChat
import com.welvibex.torvaTro.more.chat.Chat2Activity
import com.welvibex.torvaTro.more.chat.OnBackable
import com.welvibex.torvaTro.utils.ClickBus
import com.welvibex.qrcode.tocase.R
import java.util.Stack

class ChatListFragment : BaseToolbarFragment(), OnBackable {

    private val bus = ClickBus()

    /**
     * The top of the stack is the list currently on screen.
     */
    private val chatStates = Stack<List<ProfileChat>>()

    override val screenName = AnalyticConstants.Page.PAGE_CHAT_LIST

    override val contentViewId: Int
        get() = R.layout.fragment_chat_list

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setDisplayHomeAsUpEnabled()

        // This needs the arguments set by newInstance; a missing bundle or list throws here.
        val initialChatItems = arguments!!.getParcelableArrayList<ProfileChat>(KEY_CHAT_LIST)!!
        chatStates.push(initialChatItems)
        initAdapter(initialChatItems)

        setTitle(R.string.text_chat)
    }

    private fun initAdapter(list: List<ProfileChat>) {
        val adapter = ChatListAdapter(list)
        adapter.listener = { chat -> chatClick(chat) }
        // Because of view!!, this may only run after the fragment's view has been created.
        val recycler = view!!.findViewById<RecyclerView>(R.id.chatRecycler)
        recycler.adapter = adapter
    }

    private fun chatClick(chat: ProfileChat) {
        // The handling runs through bus.proposeClick rather than directly.
        bus.proposeClick {
            val subItems = chat.children
            if (!subItems.isNullOrEmpty()) {
                chatStates.push(subItems)
                initAdapter(subItems)
            } else {
                (activity as Chat2Activity).openConnectScreen(chat)
            }
        }
    }

    /**
     * Example: root, then A, then A1 gives a stack size of 3; back shows A (size 2), back again
     * shows root (size 1), and a further back returns false so the caller handles it.
     */
    override fun onFragmentBack(): Boolean {
        return if (chatStates.size > 1) {
            chatStates.pop()
            val topList = chatStates.peek()
            initAdapter(topList)
            true
        } else {
            false
        }
    }

    companion object {
        private const val KEY_CHAT_LIST = "chat_list"

        fun newInstance(chatList: List<ProfileChat>) = ChatListFragment().apply {
            arguments = Bundle()
            // The list is copied into an ArrayList because putParcelableArrayList only accepts an
            // ArrayList.
            arguments!!.putParcelableArrayList(KEY_CHAT_LIST, ArrayList(chatList))
        }
    }
}
