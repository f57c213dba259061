/*
 * Hosts the chat screens in a single container and picks the root fragment at creation. The order
 * is: an already connected ChatManager chat, then a single chat passed in the intent, then a list
 * passed in the intent, then the user's stored chat list. If none of these exist, the activity
 * finishes. A back press is offered first to the topmost fragment when it implements OnBackable.
 * openConnectScreen pushes a chat, with animation, above whatever is showing.
 */
package com.welvibex.torvaTro.more.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sydalio.android.Sydalio
import com.fenmeria.UserManager
import com.welvibex.torvaTro.base.BaseActivity
import com.welvibex.torvaTro.base.model.ProfileChat
import com.welvibex.torvaTro.more.chat.chat.ChatFragment
import com.welvibex.torvaTro.more.chat.chatlist.ChatListFragment
import com.welvibex.qrcode.tocase.R
import javax.inject.Inject

class Chat2Activity : BaseActivity() {

    @Inject
    lateinit var user: UserManager

    /**
     * Read lazily from the extras written by the matching newIntent overload, and null when the
     * activity was started without them.
     */
    private val chat by lazy { intent.getParcelableExtra<ProfileChat>(EXTRA_CHAT) }
    private val chats by lazy { intent.getParcelableArrayListExtra<ProfileChat>(EXTRA_CHATS) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run before user is read in the fallback branch below.
        appComponent()?.inject(this)
        setContentView(R.layout.activity_chat_list)
        // A live connection overrides any intent extras. If it is connected but ChatManager.chat
        // is null, nothing is pushed and the activity stays open with an empty container.
        if (ChatManager.isConnected) {
            ChatManager.chat?.let {
                pushRoot(R.id.container, ChatFragment.newInstance(it))
            }
        } else if (chat != null) {
            pushRoot(R.id.container, ChatFragment.newInstance(chat!!))
        } else if (chats != null) {
            openChatList(chats!!)
        } else {
            val ulist = user.getChat()
            if (!ulist.isNullOrEmpty()) {
                openChatList(ulist!!)
            } else {
                // With no chat to show from any source, the screen closes at once.
                finish()
            }
        }

    }

    override fun onBackPressed() {
        // Only the last fragment in the manager's list is asked, so a fragment lower down never
        // sees the back press.
        val fragment = supportFragmentManager.fragments.lastOrNull()
        if (fragment != null && fragment is OnBackable) {
            if (!fragment.onFragmentBack()) {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    private fun openChatList(chatList: List<ProfileChat>) {
        pushRoot(R.id.container, ChatListFragment.newInstance(chatList))
    }

    fun openConnectScreen(chatData: ProfileChat) {
        pushAnimated(R.id.container, ChatFragment.newInstance(chatData), true)
    }

    companion object {

        fun newIntent(activity: Context, chat: ProfileChat): Intent {
            val intent = Intent(activity, Chat2Activity::class.java)
            intent.putExtra(EXTRA_CHAT, chat)
            return intent
        }

        fun newIntent(activity: Context, chats: List<ProfileChat>): Intent {
            val intent = Intent(activity, Chat2Activity::class.java)
            // The list is copied into an ArrayList because putParcelableArrayListExtra accepts
            // only that type.
            intent.putParcelableArrayListExtra(EXTRA_CHATS, ArrayList(chats))
            return intent
        }

        private const val EXTRA_CHAT = "chat"
        private const val EXTRA_CHATS = "chats"

    }

    /**
     * Wrapped so string lookups in this screen go through Sydalio.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(Sydalio.wrap(newBase))
    }
}
