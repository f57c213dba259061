/*
 * Hosts the chat screens: on creation it reads the profile's chat list from KClient, closes itself
 * when there is none, and otherwise chooses a screen from the shared ChatService.status. In the
 * disconnected case it places a ChatListFragment in the container under a fixed tag. The back key
 * is offered first to that tagged fragment through OnBackable, so nested chat lists can step back
 * one level before the activity handles it.
 */
package com.welvibex.torvaTro.more.chat.v2

import android.os.Bundle
import android.support.v4.app.Fragment
import com.sydalio.android.Sydalio
import com.welvibex.torvaTro.base.BaseActivity
import com.welvibex.torvaTro.base.KClient
import com.welvibex.torvaTro.base.data.model.ProfileChat
import com.welvibex.torvaTro.more.chat.v2.chatlist.ChatListFragment
import com.welvibex.torvaTro.more.chat.v2.chatlist.OnBackable
import com.welvibex.qrcode.tocase.R

class Chat2Activity : BaseActivity() {

    companion object {
        /**
         * Tag under which the chat list fragment is added, so onBackPressed can find it again.
         */
        private const val TAG = "current"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat_list)
        Sydalio.localizeContentView(this)

        val chats = KClient.details?.profile?.chat

        // A null or empty list finishes the activity before the service status is read, so no
        // fragment is ever added.
        if (chats == null || chats.isEmpty()) {
            finish()
            return
        }

        when (ChatService.status) {
            ChatServiceStatus.DISCONNECTED -> openChatList(chats)
            ChatServiceStatus.CONNECTING -> openConnectScreen()
            ChatServiceStatus.CONNECTED -> openChatScreen()
        }
    }

    private fun openConnectScreen() {

    }

    private fun openChatScreen() {

    }

    private fun openChatList(list: ArrayList<ProfileChat>) {
        supportFragmentManager
                .beginTransaction()
                .replace(com.torvaTro.login.R.id.container, ChatListFragment.newInstance(list), TAG)
                .commit()
    }

    override fun onBackPressed() {
        val fragmentByTag = supportFragmentManager.findFragmentByTag(TAG)
        // onFragmentBack returns true when it consumed the key by popping a level; otherwise the
        // default back behaviour runs.
        if (fragmentByTag is OnBackable && fragmentByTag.onFragmentBack()){
            return
        } else {
            super.onBackPressed()
        }
    }
}
