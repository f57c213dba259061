/*
 * Shows the screen where the user waits to be connected to a chat agent. On view creation it
 * builds a ChatVisitor from the signed-in user's profile. If the shared Session already holds an
 * established chat equal to this one, it hands off to ChatActivity; otherwise it ends any other
 * open session and asks the presenter to check agent availability. The presenter answers through
 * setWaitingAgent, suggestRetry or failedConnectServer, which swap the image, the message and the
 * retry button. The chat arrives as JSON in the arguments, written by newInstance.
 */
package com.welvibex.torvaTro.more.chat.PreChat.ChatConnection

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.support.annotation.StringRes
import android.support.v4.content.ContextCompat
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.sydalio.android.Sydalio
import com.google.api.client.extensions.android.json.AndroidJsonFactory
import com.welvibex.torvaTro.BaseFragment
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category
import com.welvibex.torvaTro.analytics.AnalyticConstants.Page
import com.welvibex.torvaTro.analytics.AnalyticConstants.Value
import com.welvibex.torvaTro.base.KClient
import com.welvibex.torvaTro.base.data.model.ProfileChat
import com.welvibex.torvaTro.more.chat.Chat.ChatActivity
import com.welvibex.torvaTro.more.chat.request.ChatVisitor
import com.welvibex.torvaTro.more.chat.request.EndChatRequest
import com.welvibex.torvaTro.more.chat.request.PullMessagesRequest
import com.welvibex.torvaTro.more.chat.request.Session
import com.welvibex.torvaTro.utils.putGenericJson
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.qrcode.tocase.R

class ChatConnectionFragment : BaseFragment(), ChatConnectionMVPView {
    /**
     * Set in onViewCreated before the availability check and the retry listener use it.
     */
    private lateinit var visitor: ChatVisitor

    override fun getScreenName(): Page = Page.PAGE_CHAT_CONNECTION

    private var waitingForAgentAnimation: AnimationDrawable? = null
    private var presenter = ChatConnectionPresenter()

    /**
     * Parses the ProfileChat JSON stored by newInstance on first access, and throws if the
     * arguments are missing.
     */
    private val chatItem by lazy {
        AndroidJsonFactory.getDefaultInstance().fromString(arguments!!.getString(ARG_CHAT_ITEM),
                ProfileChat::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The status is set to established before this chat is compared with Session.node below.
        chatItem.status = Session.STATUS_ESTABLISHED
        val country = KClient.country

        val title = chatItem.title
        val userProfileFirstName = KClient.userFirstName
        val userProfileLastName = KClient.userLastName
        val userProfileMobileNumber = KClient.userPhone
        val userProfileEmail = KClient.userEmail
        // Each country field falls back to the country in KClient.details when KClient.country
        // lacks it.
        val userProfileCountryLanguage = country.languageAndroid ?: KClient.details?.country?.languageAndroid
        val userProfileCountry = country.name ?: KClient.details?.country?.name
        val userProfileCountryID = country.code ?: KClient.details?.country?.code

        visitor = ChatVisitor(title, userProfileFirstName, userProfileLastName, userProfileMobileNumber, userProfileEmail,
                userProfileCountryLanguage, userProfileCountry, userProfileCountryID)

        // if there is another session open
        if (Session.node != null) {
            // The chat is resumed only when the open session is established and equals this chat.
            // The activity is finished if this is its only fragment, and this fragment is popped
            // otherwise. The return skips the availability check.
            if (Session.node?.status == Session.STATUS_ESTABLISHED && Session.node == chatItem) {
                activity?.let {
                    startActivity(ChatActivity.newIntent(it, Session.node!!, visitor))
                    if (it.supportFragmentManager.fragments.size == 1) {
                        it.finish()
                    } else {
                        it.supportFragmentManager.popBackStack()
                    }
                }
                return
            } else {
                // Any other open session is ended and its counters reset: liveAgentSequence to 1
                // and PullMessagesRequest.sequence to -1, before a new check starts.
                EndChatRequest(this, Session.node!!, visitor).execute()
                Session.liveAgentSequence = 1
                PullMessagesRequest.sequence = -1
            }
        }

        // attachView must come before checkAvailability so the presenter's callbacks reach this
        // view; onDestroyView detaches it.
        presenter.attachView(this)
        presenter.checkAvailability(chatItem, visitor)

        // Retry repeats the check with the same chat and visitor, and logs a CHECK_AGAIN event.
        view.findViewById<Button>(R.id.button_retry)?.setOnClickListener {
            presenter.checkAvailability(chatItem, visitor)
            trackAction(chatItem)
        }

        baseActivity.setSupportActionBar(view.findViewById(R.id.chatConnectToolbar))
        baseActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        view.findViewById<Toolbar>(R.id.chatConnectToolbar).title = chatItem.title
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun setWaitingAgent() {
        requireView().findViewById<Button>(R.id.button_retry)?.setVisible(false)
        requireView().findViewById<ImageView>(R.id.img_waiting)?.apply {
            setImageDrawable(ContextCompat.getDrawable(activity!!,
                    R.drawable.waiting_for_agent))
        }

        requireView().findViewById<TextView>(R.id.text_connection_information)?.apply {
            val connectionInfo = Sydalio.getStringNoDefaultValue(this@ChatConnectionFragment, R.string.connecting_to_agent)
            Sydalio.setText(this, connectionInfo)
        }
        // The waiting_for_agent drawable set above is cast to AnimationDrawable and kept so that
        // showResponseError can stop it.
        waitingForAgentAnimation = requireView().findViewById<ImageView>(R.id.img_waiting)?.drawable as AnimationDrawable
        waitingForAgentAnimation?.start()
    }

    override fun suggestRetry() {
        showResponseError(R.string.agent_not_available)
    }

    override fun failedConnectServer() {
        showResponseError(R.string.failed_to_connect_to_server)
    }

    /**
     * Shared by both failure callbacks: it shows retry, stops the animation, shows the no_agent
     * image and the given message.
     */
    private fun showResponseError(@StringRes testId: Int) {
        requireView().findViewById<Button>(R.id.button_retry)?.setVisible(true)
        waitingForAgentAnimation?.stop()
        requireView().findViewById<ImageView>(R.id.img_waiting)?.apply {
            setImageDrawable(ContextCompat.getDrawable(activity!!,
                    R.drawable.no_agent))
        }

        requireView().findViewById<TextView>(R.id.text_connection_information)?.apply {
            val connectionInfo = Sydalio.getStringNoDefaultValue(this@ChatConnectionFragment, testId)
            Sydalio.setText(this, connectionInfo)
        }
    }

    private fun trackAction(profileChat: ProfileChat) {
        // An empty label is sent when the chat has no title.
        trackEvent(Category.CHAT,
                Action.CHECK_AGAIN,
                profileChat.title ?: "",
                Value.UNDEFINED)
    }

    override fun getViewId(): Int = R.layout.fragment_chat_connection

    companion object {

        private const val ARG_CHAT_ITEM = "arg.chat.item"

        /**
         * Stores the chat as JSON under ARG_CHAT_ITEM, which chatItem reads back.
         */
        fun newInstance(chat: ProfileChat): ChatConnectionFragment {
            val fragment = ChatConnectionFragment()
            val args = Bundle()
            args.putGenericJson(ARG_CHAT_ITEM, chat)
            fragment.arguments = args
            return fragment
        }
    }
}
