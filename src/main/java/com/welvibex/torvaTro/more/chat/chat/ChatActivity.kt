/*
 * Shows a live chat session. It restores the session node and visitor from the launching intent,
 * starts or re-targets the shared PullMessagesRequest, and lists the messages kept in Session
 * through ChatAdapter. Outgoing text goes through SendMessageRequest, and incoming messages arrive
 * through addNewMessage, which posts its work with runOnUiThread and raises a notification while
 * the screen is paused. The presenter and the ConnectivityReceiver are both attached in onResume
 * and detached in onPause. Ending the chat marks the node ended, stores it in Session and resets
 * the shared sequence counters.
 */
package com.welvibex.torvaTro.more.chat.Chat

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.AnimationDrawable
import android.net.ConnectivityManager
import android.os.Bundle
import android.support.v4.app.NotificationCompat
import android.support.v4.app.TaskStackBuilder
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.sydalio.android.Sydalio
import com.google.gson.Gson
import com.kinvey.android.Client
import com.kinvey.android.model.User
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category
import com.welvibex.torvaTro.analytics.AnalyticConstants.Label
import com.welvibex.torvaTro.analytics.AnalyticConstants.Page
import com.welvibex.torvaTro.analytics.AnalyticConstants.Value
import com.welvibex.torvaTro.analytics.GoogleAnalyticsTracker
import com.welvibex.torvaTro.base.BaseActivity
import com.welvibex.torvaTro.base.KClient
import com.welvibex.torvaTro.base.data.model.ProfileChat
import com.welvibex.torvaTro.catalog.CatalogActivity
import com.welvibex.torvaTro.more.chat.ConnectivityReceiver
import com.welvibex.torvaTro.more.chat.model.ChatMessage
import com.welvibex.torvaTro.more.chat.request.ChatVisitor
import com.welvibex.torvaTro.more.chat.request.EndChatRequest
import com.welvibex.torvaTro.more.chat.request.PullMessagesRequest
import com.welvibex.torvaTro.more.chat.request.SendMessageRequest
import com.welvibex.torvaTro.more.chat.request.Session
import com.welvibex.qrcode.tocase.R
import kotlinx.android.synthetic.main.activity_chat.*
import java.io.StringReader
import java.util.ArrayList

class ChatActivity : BaseActivity(), ChatMVPView {
    private val presenter = ChatPresenter()
    private var node: ProfileChat? = null
    private var visitor: ChatVisitor? = null
    var chatAdapter: ChatAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    private var receiver: ConnectivityReceiver? = null
    /**
     * True between onPause and onResume; addNewMessage reads it to decide whether to post a system
     * notification.
     */
    private var isChatActivityInBackground = false
    val instance: Client<User> = KClient.getInstance()

    /**
     * Once false, every menu rebuild removes the end-chat item, so the same session cannot be
     * ended again from the menu.
     */
    private var isEndChatVisible = true

    private val analyticPage = Page.PAGE_CHAT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat)
        Sydalio.localizeContentView(this)

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener {
            onBackPressed()
            trackAction(Action.CANCEL)
        }

        // Cancel any notification registered by this app
        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(1)

        // Both an active Session.node and the node extra are needed; without either the screen
        // closes at once instead of reaching the !! uses below.
        if (Session.node == null || !intent.hasExtra(EXTRA_CHAT_NODE)) {
            finish()
            return
        }

        val nodeExtra = intent.getSerializableExtra(EXTRA_CHAT_NODE)
        // If the deserialized extra is not a ProfileChat instance, it is converted by writing it
        // to JSON with Gson and parsing that JSON into ProfileChat with the client's objectParser.
        node = if (nodeExtra is ProfileChat) nodeExtra else instance.objectParser.parseAndClose(StringReader(Gson().toJson(nodeExtra)), ProfileChat::class.java)
        // Opening the screen always marks the session established, which ConnectivityReceiver
        // checks before re-enabling sending.
        node!!.status = Session.STATUS_ESTABLISHED

        visitor = intent.getParcelableExtra(EXTRA_CHAT_VISITOR)

        title = node?.title

        // Created once per activity, but it only receives broadcasts while registered between
        // onResume and onPause.
        receiver = ConnectivityReceiver(this, node!!, visitor!!)
        with(PullMessagesRequest) {
            // If we know we are already pulling message then we simply set the new context (chat Activity instance) so that we can notify it about new messages
            if (!isPullingMessages())
                PullMessagesRequest(this@ChatActivity, node!!, visitor!!).execute()
            else
                setNewContext(this@ChatActivity)
        }

        // Messages live in Session across activity instances, so a reopened screen shows the
        // earlier history; with none stored, an empty list is used.
        val messages = Session.messages ?: ArrayList()
        chatAdapter = ChatAdapter(messages)
        layoutManager = LinearLayoutManager(this)

        with(recycler_view_chat) {
            adapter = chatAdapter
        }

        with(recycler_view_chat) {
            layoutManager = this@ChatActivity.layoutManager
        }

        // Starts at the newest message, the last adapter position; for an empty list the target is
        // -1.
        layoutManager!!.scrollToPosition(chatAdapter!!.itemCount - 1)

        // The typing indicator starts hidden; the call goes through the presenter.
        setTypingAnimation(false)

        edit_text_message.setOnClickListener {
            trackAction(Action.INPUT)
        }

        button_send.setOnClickListener {
            val msg = edit_text_message.text.toString().trim()
            // The field is cleared before the emptiness check, so whitespace-only input is dropped
            // without sending or tracking.
            Sydalio.setText(edit_text_message, "")
            if (msg.isNotEmpty()) {
                SendMessageRequest(this@ChatActivity, node!!, visitor!!, msg).execute()
                trackAction(Action.SEND)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        GoogleAnalyticsTracker.setScreenTracking(analyticPage)
    }

    override fun onResume() {
        super.onResume()
        presenter.attachView(this)
        isChatActivityInBackground = false
        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(1)
        // Must stay paired with the unregister in onPause, because unregistering a receiver that
        // is not registered throws.
        registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    override fun onPause() {
        super.onPause()
        presenter.detachView()
        isChatActivityInBackground = true
        unregisterReceiver(receiver)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        Sydalio.getMenuInflater(this, menuInflater).inflate(R.menu.chat_menu, menu)
        Sydalio.localizeMenu(null, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        return when (item.itemId) {
            // Ending needs confirmation; only the positive button calls leaveChat, and the dialog
            // is dismissed otherwise.
            R.id.end_chat -> {
                AlertDialog.Builder(this, R.style.DefaultDialogTheme)
                        .setMessage(Sydalio.getStringNoDefaultValue(this, R.string.end_chat_session))
                        .setPositiveButton(Sydalio.getStringNoDefaultValue(this, R.string.okButton), { _, _ ->
                            leaveChat()
                        })
                        .setNegativeButton(Sydalio.getStringNoDefaultValue(this, R.string.cancel), null)
                        .create()
                        .show()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // invalidateOptionsMenu in leaveChat makes this run again, which is how the end-chat item
        // disappears.
        if (!isEndChatVisible)
            menu?.removeItem(R.id.end_chat)

        return super.onPrepareOptionsMenu(menu)
    }

    private fun leaveChat() {
        // After the first run the status is ENDED, so a second call sends no further
        // EndChatRequest.
        if (node!!.status == Session.STATUS_ESTABLISHED) {
            isEndChatVisible = false
            invalidateOptionsMenu()
            EndChatRequest(this@ChatActivity, node!!, visitor!!).execute()
            // The local status and Session.node change right after the request is started, without
            // waiting for its result.
            node!!.status = Session.STATUS_ENDED
            Session.node = node
            setChatStatus(Sydalio.getStringNoDefaultValue(this, R.string.chat_ended_visitor), false)

            // Resets both sequence counters held in shared state, so the next session starts from
            // these values rather than this one's.
            Session.liveAgentSequence = 1
            PullMessagesRequest.setSequence(-1)
        }
    }

    override fun setChatStatus(message: String, enabled: Boolean) {
        // ConnectivityReceiver calls this from onReceive, so the UI work is posted to the UI
        // thread; enabled controls the send button's clicks and is passed on to the presenter.
        runOnUiThread {
            Sydalio.setText(text_chat_status, message)

            button_send.isClickable = enabled
            presenter.setChatStatus(enabled)
        }
    }

    override fun hideMessageSendingViews() {
        edit_text_message.visibility = View.GONE
        button_send.visibility = View.GONE
    }

    override fun showMessageSendingViews() {
        edit_text_message.visibility = View.VISIBLE
        button_send.visibility = View.VISIBLE
    }

    override fun notifyNewMessage(message: String) {
        // The notification reopens this chat with the same node and visitor, and its back stack
        // puts CatalogActivity underneath.
        val intent = Intent(this, ChatActivity::class.java)
        intent.putExtra(EXTRA_CHAT_NODE, node)
        intent.putExtra(EXTRA_CHAT_VISITOR, visitor)

        val nextIntent = Intent(this, CatalogActivity::class.java)
        val pending = TaskStackBuilder.create(this)
                .addNextIntent(nextIntent)
                .addNextIntent(intent)
                .getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT)

        val builder = android.support.v4.app.NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.icon_torvatro)
                .setContentTitle(Sydalio.getStringNoDefaultValue(this, R.string.chat_new_message))
                .setContentText(message)
                .setVibrate(longArrayOf(0, 500))
                .setContentIntent(pending)
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Id 1 is the same id cancelled in onCreate and onResume, so each new message replaces the
        // previous notification.
        notificationManager.notify(1, builder.build())
    }

    override fun setTypingAnimation(show: Boolean) {
        runOnUiThread {
            presenter.setTypingAnimation(show)
        }
    }

    override fun showAndStartTypingAnimation() {
        // The indicator image's drawable must be an AnimationDrawable, or the cast in the next
        // line throws.
        img_is_typing?.visibility = View.VISIBLE
        (img_is_typing?.drawable as AnimationDrawable).start()
    }

    override fun hideAndStopTypingAnimation() {
        (img_is_typing?.drawable as AnimationDrawable).stop()
        img_is_typing?.visibility = View.INVISIBLE
    }

    override fun addNewMessage(message: String, type: Int) {
        runOnUiThread {
            // The timestamp is the device time when the message is displayed, and a '\r' is
            // appended to every message text.
            chatAdapter?.add(ChatMessage(message + '\r', System.currentTimeMillis(), type))
            chatAdapter?.notifyDataSetChanged()
            // Keeps the list on the newest entry after each addition.
            layoutManager!!.scrollToPosition(chatAdapter!!.itemCount - 1)

            // notify new message on top of the notification bar
            if (isChatActivityInBackground) {
                notifyNewMessage(message)
            }
        }
    }

    private fun trackAction(action: Action) {
        // Every chat event uses the SUCCESS label and the UNDEFINED value; only the action
        // differs.
        GoogleAnalyticsTracker.setEventTracking(analyticPage, Category.CHAT.category, action.action, Label.SUCCESS.label, Value.UNDEFINED.value)
    }

    companion object {

        private const val EXTRA_CHAT_NODE = "extra.chat.node"
        private const val EXTRA_CHAT_VISITOR = "extra.chat.visitor"

        /**
         * Puts both extras that onCreate requires; the node is read back as a Serializable and the
         * visitor as a Parcelable.
         */
        fun newIntent(context: Context, node: ProfileChat, visitor: ChatVisitor): Intent {
            val intent = Intent(context, ChatActivity::class.java)
            intent.putExtra(EXTRA_CHAT_NODE, node)
            intent.putExtra(EXTRA_CHAT_VISITOR, visitor)
            return intent
        }
    }
}
