/*
 * Hosts chat navigation in a single fragment container. It shows either a connection fragment for
 * a chat passed in the intent or the profile's chat list. Tapping a list item pushes either a
 * nested list or that chat's connection screen. Every screen goes on the back stack, and pressing
 * back on the first one closes the activity.
 */
package com.welvibex.torvaTro.more.chat.PreChat

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.sydalio.android.Sydalio
import com.welvibex.torvaTro.base.BaseActivity
import com.welvibex.torvaTro.base.KClient
import com.welvibex.torvaTro.base.data.model.ProfileChat
import com.welvibex.torvaTro.more.chat.PreChat.ChatConnection.ChatConnectionFragment
import com.welvibex.torvaTro.more.chat.PreChat.ChatList.ChatListFragment
import com.welvibex.torvaTro.utils.extractGenericJsonExtra
import com.welvibex.torvaTro.utils.putGenericJsonExtra
import com.welvibex.qrcode.tocase.R

class PreChatActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat_list)


        Sydalio.localizeContentView(this)

        // A recreated activity gets its fragments back from the restored back stack.
        if (savedInstanceState != null) return

        if(intent.hasExtra(EXTRA_CHAT))
        {
            openChatConnectionFragment(intent.extractGenericJsonExtra(EXTRA_CHAT))
        }
        else
        {
            // If the client details or their chat list are null, no fragment is added and the
            // container stays empty.
            openChatListFragment(KClient.getDetails()?.profile?.chat)
        }
    }

    companion object {
        private val EXTRA_CHAT = "chat"


        /**
         * The chat is stored as a JSON extra under EXTRA_CHAT, so onCreate opens its connection
         * fragment instead of the list.
         */
        fun newIntent(context: Context, chatItem: ProfileChat): Intent {
            val intent = Intent(context, PreChatActivity::class.java)
            intent.putGenericJsonExtra(EXTRA_CHAT, chatItem)
            return intent
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
    private fun openChatListFragment(profileChatList: List<ProfileChat>?) {
        if (profileChatList != null) {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.container, ChatListFragment.newInstance(profileChatList))
                    .addToBackStack(null)
                    .commit()
        }
    }

    private fun openChatConnectionFragment(chatItem: ProfileChat?) {
        if (chatItem != null) {

            supportFragmentManager.beginTransaction()
                    .replace(R.id.container, ChatConnectionFragment.newInstance(chatItem))
                    .addToBackStack(null)
                    .commit()
        }
    }

    override fun onBackPressed() {

        val fm = supportFragmentManager

        // Every fragment is added with addToBackStack, so a count of 1 means the first screen is
        // showing, and popping it would leave a blank container.
        if (fm.backStackEntryCount == 1) {
            finish()

        } else {
            super.onBackPressed()
        }
    }

    fun onChatListItemClicked(profileChat: ProfileChat) {

        // An item with a non-empty children list is treated as a folder; an item with null or
        // empty children opens its own connection screen.
        if (profileChat.children != null && !profileChat.children!!.isEmpty()) {
            openChatListFragment(profileChat.children)
        } else {
            openChatConnectionFragment(profileChat)
        }
    }

}
