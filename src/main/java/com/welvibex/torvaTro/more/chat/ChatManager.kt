/*
 * A singleton that drives one live-chat session through the chat SDK, from checking agent
 * availability to ending the session. connect() stores the chat and visitor and walks the chat's
 * button ids one at a time. It asks each button for availability until one has agents, then builds
 * a client and attaches the session, agent and file-transfer listeners. UI callbacks are
 * registered with setupListeners() and dropped with clearListeners(); when none is set, incoming
 * messages become system notifications. Every piece of session state lives in the object's fields,
 * and close() resets them for the next connect().
 */
package com.welvibex.torvaTro.more.chat

import android.app.AlertDialog
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater

import androidx.core.app.NotificationCompat

import com.sydalio.android.Sydalio
import com.salesforce.android.chat.core.AgentListener
import com.salesforce.android.chat.core.ChatClient
import com.salesforce.android.chat.core.ChatConfiguration
import com.salesforce.android.chat.core.ChatCore
import com.salesforce.android.chat.core.FileTransferAssistant
import com.salesforce.android.chat.core.FileTransferRequestListener
import com.salesforce.android.chat.core.SessionStateListener
import com.salesforce.android.chat.core.model.AgentInformation
import com.salesforce.android.chat.core.model.AvailabilityState
import com.salesforce.android.chat.core.model.ChatEndReason
import com.salesforce.android.chat.core.model.ChatMessage
import com.salesforce.android.chat.core.model.ChatSessionState
import com.salesforce.android.chat.core.model.FileTransferStatus
import com.welvibex.torvaTro.TorvaTroApplication.Companion.getInstance
import com.welvibex.torvaTro.base.model.ProfileChat
import com.welvibex.torvaTro.more.chat.chat.Message
import com.welvibex.torvaTro.more.chat.model.ChatVisitor
import com.welvibex.torvaTro.utils.getSydalioBoldString
import com.welvibex.torvaTro.utils.getSydalioString
import com.welvibex.torvaTro.widget.MaterialEditText
import com.welvibex.qrcode.tocase.R

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.LinkedList

object ChatManager {

    private var client: ChatClient? = null
    private var visitor: ChatVisitor? = null
    private var fileTransfer: FileTransferAssistant? = null
    /**
     * Newest first: both sendMessage and incoming agent messages use addFirst, so index 0 is the
     * latest message.
     */
    private val messages = LinkedList<Message>()
    private var state = ChatState.DISCONNECTED
    private var chat: ProfileChat? = null
    private var username = ""
    private var agentname = ""
    /**
     * Index passed to chat.getButtonID(); it only moves forward during one availability walk and
     * goes back to 0 in connect() and close().
     */
    private var currentButton = 0
    /**
     * Only the status of the most recently checked button is kept, so it decides which "not
     * available" callback fires when the walk runs out of buttons.
     */
    private var lastAvailabilityStatus =
        AvailabilityState.Status.Unknown
    private var fileTransferRequestListener: ChatFileTransferListener? =
        null

    private var agentJoin: ((agentName: String) -> Unit)? = null
    private var agentIsTyping: ((typing: Boolean) -> Unit)? = null
    private var newMessage: ((msg: Message) -> Unit)? = null
    private var chatNotAvailable: (() -> Unit)? = null
    private var agentNotAvailable: (() -> Unit)? = null
    private var chatEndedByAgent: (() -> Unit)? = null
    private var preConnectHook: ((chat: ProfileChat, onContinue: () -> Unit) -> Unit)? = null

    interface ChatFileTransferListener {
        fun fileTransferEnabled(isEnabled: Boolean)
        fun fileTransferError()
        fun fileTransferSuccess()
    }

    /**
     * Calls onFinish(true) right away if the chat already has a non-blank topic. Otherwise it
     * shows a dialog that cannot be cancelled; Send writes the typed text into chat.topic and
     * reports true, and Cancel reports false without touching the topic.
     */
    fun feelTopicIfNeeded(context: Context, chat: ProfileChat, onFinish: (Boolean) -> Unit) {
        if (!chat.topic.isNullOrBlank()) {
            onFinish(true)
            return
        }

        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.dialog_chat_topic, null, false)
        val topic = view.findViewById<MaterialEditText>(R.id.chatTopicEditText)
        topic.setHint(getSydalioString(R.string.emailFormMessageCategoryTitle))
        topic.setWarning(R.string.chat_user_topic_error_message)
        topic.showErrorAsHint()
        topic.showWarning(true)

        val alertDialog = AlertDialog.Builder(context).setTitle(
            getSydalioBoldString(R.string.chat_user_topic_title)
        ).setView(view).setPositiveButton(getSydalioBoldString(R.string.send)) { _, _ ->
            chat.topic = topic.text
            onFinish(true)
        }.setNegativeButton(getSydalioBoldString(com.welvibex.uicomponent.R.string.cancel)) { _, _ ->
            onFinish(false)
        }.setCancelable(false).show()

        // The positive button can only be fetched after show(), and it starts disabled so an empty
        // topic cannot be sent.
        val send = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
        send?.isEnabled = false

        // The topic must have at least 10 characters before it can be sent
        topic.afterTextChanged {
            // The text length is re-read from the field on every change. For example, 9 characters
            // keep the warning and leave Send disabled, while 10 hide the warning and enable it.
            if (it != null) {
                topic.showWarning(topic.text.length < 10)
                send?.isEnabled = topic.text.length >= 10
            }
        }
    }

    /**
     * Resets the button index and last status before the walk. State stays CONNECTING until
     * onAgentJoined sets CONNECTED, or until a failure path calls close().
     */
    fun connect(chat: ProfileChat, visitor: ChatVisitor, username: String = "") {
        state = ChatState.CONNECTING
        currentButton = 0
        this.username = username
        ChatManager.chat = chat
        ChatManager.visitor = visitor
        lastAvailabilityStatus =
            AvailabilityState.Status.Unknown
        checkAvailability()
    }

    /**
     * Matches on the chat's primary buttonId, not on the fallback button the session may actually
     * be using.
     */
    fun checkCurrentChat(chat: ProfileChat) = isConnected() && chat.buttonId == this.chat?.buttonId

    fun checkCurrentChat(chats: List<ProfileChat>): Boolean {
        // A candidate with a null buttonId never matches, because the let yields null and null ==
        // true is false.
        return isConnected() && chats.any { chat -> chat.buttonId?.let { it == this.chat?.buttonId } == true }
    }

    /**
     * A one-shot availability probe for the chat's primary button only. It does not touch the
     * manager's fields or try fallback buttons, and an invalid configuration reports error() at
     * once.
     */
    fun checkChat(chat: ProfileChat, success: (chat: ProfileChat) -> Unit, error: () -> Unit) {

        val configuration = try {
            ChatConfiguration.Builder(chat.orgId, chat.buttonId, chat.deploymentId, chat.pod)
                .build()
        } catch (e: IllegalArgumentException) {
            error()
            return
        }

        ChatCore.configureAgentAvailability(configuration).check()
            .onResult { _, availabilityState: AvailabilityState ->
                when (availabilityState.status) {
                    AvailabilityState.Status.AgentsAvailable -> success(chat)
                    else -> error()
                }
            }
            .onError { _, _ -> error() }
    }

    /**
     * A builder that rejects the current button's parameters is treated like an unavailable
     * button, and the walk moves on to the next one.
     */
    private fun checkAvailability() {
        chat?.let { chat ->
            val configuration = try {
                ChatConfiguration.Builder(
                    chat.orgId,
                    chat.getButtonID(currentButton),
                    chat.deploymentId,
                    chat.pod
                ).build()
            } catch (e: IllegalArgumentException) {
                tryNextAvailability()
                return
            }
            // The status is recorded before branching, so tryNextAvailability can tell "no agents"
            // apart from any other outcome.
            ChatCore.configureAgentAvailability(configuration).check()
                .onResult { _, availabilityState: AvailabilityState ->
                    lastAvailabilityStatus = availabilityState.status
                    when (availabilityState.status) {
                        AvailabilityState.Status.AgentsAvailable -> {
                            connectToChat()
                        }
                        else -> {
                            tryNextAvailability()
                        }
                    }
                }
                .onError { _, _ -> tryNextAvailability() }
        }
    }

    /**
     * Advances only if a next button id exists. With two buttons, a failure on index 0 retries
     * with index 1, and a failure on index 1 ends the walk.
     */
    private fun tryNextAvailability() {
        chat?.let { chat ->
            if (chat.getButtonID(currentButton + 1) != null) {
                currentButton++
                checkAvailability()
            } else {
                // agentNotAvailable is chosen only when the last button answered NoAgentsAvailable
                // and that callback is set. An error, an invalid configuration or an unset
                // callback falls back to chatNotAvailable.
                if (lastAvailabilityStatus ==
                    AvailabilityState.Status.NoAgentsAvailable && agentNotAvailable != null
                ) {
                    agentNotAvailable?.invoke()
                } else {
                    chatNotAvailable?.invoke()
                }

                // close() runs after the callback, so the callback can still read getChat() and
                // getAgentName() before they are cleared.
                close()
            }
        }
    }

    private fun connectToChat() {

        // Wrapped in a function so preConnectHook can defer the real connection. If the hook never
        // calls it, no client is created and the state stays CONNECTING.
        val onContinue = fun() {
            chat?.let { chat ->
                visitor?.topic = chat.topic ?: ""

                // Reuses the button index that reported agents available, and adds the visitor's
                // name, entities and user data to the configuration.
                val configuration = ChatConfiguration.Builder(
                    chat.orgId, chat.getButtonID(currentButton), chat.deploymentId, chat.pod
                )
                    .visitorName(username)
                    .chatEntities(visitor?.chatEntities)
                    .chatUserData(visitor?.chatUserData ?: emptyList())
                    .build()
                // The three listeners are attached only once the client exists. A client creation
                // error is reported as chatNotAvailable and the session is reset.
                ChatCore.configure(configuration)
                    .createClient(getInstance())
                    .onResult { _, chatClient: ChatClient ->
                        client = chatClient
                        chatClient.addSessionStateListener(sessionListener)
                        chatClient.addFileTransferRequestListener(fileTransferListener)
                        chatClient.addAgentListener(agentListener)
                    }
                    .onError { _, _ ->
                        chatNotAvailable?.invoke()
                        close()
                    }
            }
        }

        // The hook receives the current chat plus the continuation and decides when, or whether,
        // to proceed.
        if (preConnectHook != null && chat != null) {
            preConnectHook!!.invoke(chat!!, onContinue)
        } else
            onContinue()
    }

    /**
     * All callbacks are required here, and they replace any earlier set. They should be registered
     * before connect() so the pre-connect hook applies to that connection.
     */
    fun setupListeners(
        preConnectHook: (chat: ProfileChat, onContinue: () -> Unit) -> Unit,
        agentJoin: ((agentName: String) -> Unit),
        agentIsTyping: ((typing: Boolean) -> Unit),
        newMessage: ((msg: Message) -> Unit),
        chatNotAvailable: (() -> Unit),
        agentNotAvailable: (() -> Unit),
        chatEndedByAgent: (() -> Unit),
        filetransfer: ChatFileTransferListener
    ) {

        this.preConnectHook = preConnectHook
        this.agentJoin = agentJoin
        this.agentIsTyping = agentIsTyping
        this.newMessage = newMessage
        this.chatNotAvailable = chatNotAvailable
        this.agentNotAvailable = agentNotAvailable
        this.chatEndedByAgent = chatEndedByAgent
        fileTransferRequestListener = filetransfer
    }

    /**
     * Returns the same list the manager mutates, newest message first. close() empties it.
     */
    fun getChatHistory(): List<Message> = messages

    fun getAgentName() = agentname

    fun isConnected() = state == ChatState.CONNECTED

    fun getChat() = chat

    /**
     * True from the agent's file-transfer request until close(). Status changes do not clear the
     * stored assistant.
     */
    fun isFileTransferEnable() = fileTransfer != null

    /**
     * The message is recorded locally even when there is no client yet.
     */
    fun sendMessage(message: Message) {
        messages.addFirst(message)
        client?.sendChatMessage(message.message)
    }

    /**
     * A missing byte array or an empty extension is reported as an error straight away. When no
     * file-transfer assistant exists, the safe-call chain does nothing and no callback fires.
     */
    fun transferFile(bytesarray: ByteArray?, fileExtension: String?) {
        if (bytesarray == null || TextUtils.isEmpty(fileExtension)) {
            fileTransferRequestListener?.fileTransferError()
            return
        }

        try {
            // The success and error callbacks are moved onto the Android main thread before the UI
            // listener is notified.
            fileTransfer?.uploadFile(bytesarray, fileExtension)?.onResult { _, _ ->
                Observable.just("").observeOn(AndroidSchedulers.mainThread()).subscribe {
                    fileTransferRequestListener?.fileTransferSuccess()
                }
            }?.onError { _, _ ->
                Observable.just("").observeOn(AndroidSchedulers.mainThread()).subscribe {
                    fileTransferRequestListener?.fileTransferError()
                }
            }
        } catch (e: Exception) {
            fileTransferRequestListener?.fileTransferError()
        }
    }

    /**
     * Only the callbacks are dropped, and the session keeps running. After this, incoming agent
     * messages are posted as notifications instead.
     */
    fun clearListeners() {
        preConnectHook = null
        agentJoin = null
        agentIsTyping = null
        newMessage = null
        chatNotAvailable = null
        agentNotAvailable = null
        chatEndedByAgent = null
        fileTransferRequestListener = null
    }

    /**
     * Ends the SDK session and returns every field to its initial value. The chat's topic is
     * blanked before the reference is dropped, so feelTopicIfNeeded asks for a topic again next
     * time. The callbacks are left registered.
     */
    fun close() {
        client?.endChatSession()
        fileTransfer = null
        messages.clear()
        state = ChatState.DISCONNECTED
        chat?.topic = ""
        chat = null
        username = ""
        agentname = ""
        currentButton = 0
        client = null
        visitor = null

    }

    private val fileTransferListener = object : FileTransferRequestListener {
        override fun onFileTransferRequest(fileTransferAssistant: FileTransferAssistant?) {
            // The assistant is kept for transferFile, and the UI is told that uploads are now
            // possible.
            fileTransfer = fileTransferAssistant
            fileTransferRequestListener?.fileTransferEnabled(true)


            sendNotification(
                Sydalio.getString(R.string.text_chat, ""),
                Sydalio.getString(R.string.chat_notification_file_requested, "")
            )
        }

        override fun onFileTransferStatusChanged(fileTransferStatus: FileTransferStatus?) {
            // Canceled and Completed both turn the upload option off in the UI. Failed and
            // LocalError only report an error, and any other status is ignored.
            when (fileTransferStatus) {
                FileTransferStatus.Canceled -> {
                    fileTransferRequestListener?.fileTransferEnabled(false)

                    sendNotification(
                        Sydalio.getString(R.string.text_chat, ""),
                        Sydalio.getString(R.string.chat_notification_file_request_cancelled, "")
                    )
                }
                FileTransferStatus.Failed, FileTransferStatus.LocalError -> {
                    fileTransferRequestListener?.fileTransferError()
                }
                FileTransferStatus.Completed -> {
                    fileTransferRequestListener?.fileTransferEnabled(false)
                    fileTransferRequestListener?.fileTransferSuccess()
                }
                FileTransferStatus.Requested -> {
                    fileTransferRequestListener?.fileTransferEnabled(true)
                }
                else -> {
                }
            }
        }
    }

    private val agentListener = object : AgentListener {
        override fun onChatMessageReceived(agentMessage: ChatMessage?) {
            // Each incoming message is stored newest-first, then passed to the UI callback if one
            // is registered.
            agentMessage?.let {
                Message(it).also { msg ->
                    messages.addFirst(msg)
                    newMessage?.invoke(msg)
                    // A system notification is posted only when no screen has a message callback
                    // registered.
                    if (newMessage == null)
                        sendNotification(it.agentName, it.text)
                }
            }
        }

        override fun onAgentLeftConference(agentLeftConferenceDisplayName: String?) = Unit

        override fun onAgentJoinedConference(agentDisplayName: String?) = Unit

        // The only place the state becomes CONNECTED, so isConnected() is false until an agent
        // actually joins.
        override fun onAgentJoined(ai: AgentInformation?) {
            state = ChatState.CONNECTED
            agentname = ai?.agentName ?: ""
            agentJoin?.invoke(agentname)
        }

        override fun onAgentIsTyping(isTyping: Boolean) {
            agentIsTyping?.invoke(isTyping)
        }

        override fun onChatTransferred(p0: AgentInformation?) = Unit

        override fun onTransferToButtonInitiated() = Unit
    }

    private val sessionListener =
        object : SessionStateListener {

            // The state at the moment the session ends picks the callback: an ended conversation
            // after an agent joined, or unavailability while still connecting. Fields other than
            // the state are not cleared here.
            override fun onSessionEnded(endReason: ChatEndReason?) {
                when (state) {
                    ChatState.CONNECTED -> {
                        chatEndedByAgent?.invoke()
                    }
                    ChatState.CONNECTING -> {
                        chatNotAvailable?.invoke()
                    }
                    else -> Unit
                }

                // All of the app's notifications are cancelled before the session-ended one is
                // posted, so it is the only one left.
                cancelAllNotifications()
                state = ChatState.DISCONNECTED
                sendNotification(
                    Sydalio.getString(R.string.text_chat, ""),
                    Sydalio.getString(R.string.chat_notification_session_ended, "")
                )
            }

            override fun onSessionStateChange(p0: ChatSessionState?) = Unit
        }

    /**
     * Every chat notification uses the same fixed id, so each new one replaces the previous one.
     * Tapping it opens Chat2Activity.
     */
    private fun sendNotification(title: String, message: String) {
        val channelId =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createNotificationChannel()
            } else {
                ""
            }

        val intent = Intent(getInstance(), Chat2Activity::class.java)
        val builder = NotificationCompat.Builder(getInstance(), channelId)

        builder.setSmallIcon(R.drawable.ic_app_notification)
        builder.setColor(getInstance().resources.getColor(R.color.cool_green))
        builder.setContentTitle(title)
        builder.setContentText(message)
        builder.priority = NotificationCompat.PRIORITY_DEFAULT
        builder.setAutoCancel(true)
        // FLAG_IMMUTABLE is required for pending intents on recent Android versions.
        // FLAG_UPDATE_CURRENT reuses the same request code each time.
        builder.setContentIntent(
            PendingIntent.getActivity(
                getInstance(), 1, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )

        val notificationManager = getInstance().getSystemService(
            Context.NOTIFICATION_SERVICE
        ) as NotificationManager
        notificationManager.notify(511, builder.build())
    }

    private fun cancelAllNotifications() {
        val notificationManager = getInstance().getSystemService(
            Context.NOTIFICATION_SERVICE
        ) as NotificationManager
        notificationManager.cancelAll()
    }

    /**
     * Builds the app's chat channel at default importance with vibration off and an empty sound
     * URI, then returns its id for the notification builder.
     */
    private fun createNotificationChannel(): String {
        val channelId = "torvaTroChat"
        val channelName = "torvaTro Live Chat"
        val channel = NotificationChannel(
            channelId, channelName,
            NotificationManager.IMPORTANCE_DEFAULT
        )

        channel.lightColor = Color.BLUE
        channel.importance = NotificationManager.IMPORTANCE_DEFAULT
        channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        channel.enableVibration(false)
        channel.setSound(Uri.EMPTY, AudioAttributes.Builder().build())

        val mNotificationManager = getInstance().getSystemService(
            Context.NOTIFICATION_SERVICE
        ) as NotificationManager
        mNotificationManager.createNotificationChannel(channel)

        return channelId
    }
}
