/*
 * Shows the chat connection screen for a single ProfileChat. newInstance stores the chat in the
 * fragment arguments, and the lazy chat property parses it back from a JSON string under the same
 * key on first access. The base toolbar fragment takes its layout and analytics screen name from
 * the two overrides.
 */
package com.welvibex.torvaTro.more.chat.v2.connection

import android.os.Bundle
import android.view.View

import com.google.api.client.extensions.android.json.AndroidJsonFactory
import com.google.api.client.json.JsonFactory
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.base.data.model.ProfileChat
import com.welvibex.torvaTro.utils.putGenericJson
import com.welvibex.qrcode.tocase.R

class ConnectionFragment : BaseToolbarFragment() {
    companion object {
        private const val EXTRA_CHAT = "chat"
        fun newInstance(chat: ProfileChat): ConnectionFragment {
            return ConnectionFragment().apply {
                arguments = Bundle()
                arguments!!.putGenericJson(EXTRA_CHAT, chat)
            }
        }
    }

    private val chat by lazy {
        val factory: JsonFactory = AndroidJsonFactory.getDefaultInstance()
        // Runs once, on first read; arguments!! throws if the fragment was created without
        // newInstance.
        factory.fromString(arguments!!.getString(EXTRA_CHAT), ProfileChat::class.java)
    }

    override fun getContentViewId() = R.layout.fragment_chat_connection_v2

    override fun getScreenName() = AnalyticConstants.Page.PAGE_CHAT_CONNECTION

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }
}
