/*
 * Runs a support chat screen that switches between a connection panel (rootConnection) and a
 * conversation panel (rootChat) as its ChatView callbacks are invoked, and forwards user actions
 * (send, retry, end chat, attach photo) to the injected presenter. onViewCreated must inject, wire
 * the listeners, then call attachView before init(chat); onDestroyView detaches before the view
 * goes away. The fields showClose and isChat carry conversation state into the options menu and
 * back handling. Photo capture is split across two calls: takePicture stores a temp-file Uri in
 * currentPhotoPath, and onActivityResult later resizes that file and sends it.
 */
package com.welvibex.torvaTro.more.chat.chat

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.sydalio.android.Sydalio
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action.ADD
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action.CANCEL
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action.CHECK_AGAIN
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action.CLOSE
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action.DONE
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action.SEND
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category.AGENT_CONNECTED
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category.ATTACHMENT
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category.CHAT
import com.welvibex.torvaTro.analytics.AnalyticConstants.Page
import com.welvibex.torvaTro.analytics.AnalyticConstants.Page.PAGE_CHAT
import com.welvibex.torvaTro.base.model.ProfileChat
import com.welvibex.torvaTro.more.chat.ChatManager
import com.welvibex.torvaTro.more.chat.OnBackable
import com.welvibex.torvaTro.prm.reward.upload.UploadActionBottomSheet
import com.welvibex.torvaTro.utils.canHandle
import com.welvibex.torvaTro.utils.gone
import com.welvibex.torvaTro.utils.hideKeyboard
import com.welvibex.torvaTro.utils.invisible
import com.welvibex.torvaTro.utils.onTextChanged
import com.welvibex.torvaTro.utils.saveFile
import com.welvibex.torvaTro.utils.startExternalActivityForResult
import com.welvibex.torvaTro.utils.visible
import com.welvibex.torvaTro.views.IconedButton
import com.welvibex.qrcode.tocase.R

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

import javax.inject.Inject

class ChatFragment : BaseToolbarFragment(), ChatView, OnBackable,
    UploadActionBottomSheet.UploadActionListener {
    /**
     * Set by the inject call in onViewCreated, so no listener or ChatView callback may touch it
     * before that call has run.
     */
    @Inject
    lateinit var presenter: ChatPresenter
    private val adapter = ChatAdapter()
    /**
     * Becomes true in showChat and is never reset by the ended callbacks, so back still finishes
     * the activity after a chat has ended.
     */
    private var isChat = false
    private var agentname = ""
    /**
     * Read only by onCreateOptionsMenu; each change is followed by invalidateOptionsMenu so the
     * end_chat item appears or disappears.
     */
    private var showClose = false
    /**
     * Holds a file-scheme Uri (Uri.fromFile), not the FileProvider Uri given to the camera,
     * because resizeIfNeeded needs a real filesystem path from it.
     */
    private var currentPhotoPath: Uri? = null

    /**
     * Resolved on first access from the arguments that newInstance sets; both !! throw if the
     * fragment was built without an EXTRA_CHAT parcelable.
     */
    private val chat: ProfileChat by lazy { arguments!!.getParcelable<ProfileChat>(EXTRA_CHAT)!! }

    override fun getContentViewId() = R.layout.fragment_chat_v2

    override fun getScreenName(): Page = PAGE_CHAT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag onCreateOptionsMenu is not called, and the end_chat item could never
        // be shown.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appComponent()?.inject(this)

        // Falls back to the localized generic chat title when the ProfileChat has no title.
        setTitle(chat.title ?: Sydalio.getStringNoDefaultValue(this, R.string.text_chat))
        setDisplayHomeAsUpEnabled()

        // Retry re-runs the same init(chat) call used at startup, so the presenter decides again
        // which panel to show.
        requireView().findViewById<IconedButton>(R.id.btnRetry).setOnClickListener {
            presenter.init(chat)
            trackEvent(CHAT, CHECK_AGAIN)
        }

        requireView().findViewById<ImageButton>(R.id.btnSend).setOnClickListener {
            onSendClick()
            trackEvent(CHAT, SEND)
        }
        // Send is enabled only while the field holds text; clearing the field in onSendClick fires
        // this listener and disables the button again.
        requireView().findViewById<EditText>(R.id.chatMessage).onTextChanged { text, _, _, _ ->
            requireView().findViewById<ImageButton>(R.id.btnSend).isEnabled = !TextUtils.isEmpty(text)
        }
        // Set explicitly because the text listener fires only on a change, and the field starts
        // empty.
        requireView().findViewById<ImageButton>(R.id.btnSend).isEnabled = false
        // The view is attached before init so that the callbacks triggered by init have a view to
        // reach.
        presenter.attachView(this)
        presenter.init(chat)
    }

    override fun onDestroyView() {
        // Detached before super so that no later callback reaches requireView, which throws once
        // the view is destroyed.
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled result is ignored for both request codes, leaving currentPhotoPath as it
        // was.
        if (resultCode == Activity.RESULT_CANCELED) {
            return
        }
        if (requestCode == GALLERY) {
            if (data != null) {
                val imageUri = data.data
                if (imageUri != null) {
                    trackEvent(ATTACHMENT, ADD)
                    presenter.sendImage(imageUri)
                }
            }
        } else if (requestCode == CAMERA && currentPhotoPath != null) {
            trackEvent(ATTACHMENT, ADD)
            // Resizing happens before sendImage so that the presenter receives the downsampled
            // file.
            resizeIfNeeded(currentPhotoPath!!)
            presenter.sendImage(currentPhotoPath!!)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing first means the menu is empty unless showClose is true at the moment it is
        // rebuilt.
        menu.clear()
        if (showClose) {
            inflater.inflate(R.menu.chat_menu, menu)
            Sydalio.localizeMenu(inflater, R.menu.chat_menu, menu)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.end_chat -> {
                // Confirmation dialog built through Sydalio wrappers; only the OK button calls
                // closeChat, and the null cancel listener just lets the dialog dismiss.
                val d =
                    Sydalio.setNegativeButton(
                        Sydalio.setPositiveButton(
                            Sydalio.setMessage(AlertDialog.Builder(activity!! as Context, R.style.DefaultDialogTheme),
                                Sydalio.getStringNoDefaultValue(this,R.string.end_chat_session)
                            ),
                            Sydalio.getStringNoDefaultValue(this,R.string.okButton)
                        ) { _, _ ->
                            presenter.closeChat()
                        },
                        Sydalio.getStringNoDefaultValue(this,com.welvibex.uicomponent.R.string.cancel), null
                    )
                        .create()
                d.show()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * The Boolean from feelTopicIfNeeded chooses the path: true logs SEND and runs the
     * continuation, while false logs CANCEL and pops this fragment off the back stack.
     */
    override fun checkTopic(chat: ProfileChat, continuation: () -> Unit) {
        ChatManager.feelTopicIfNeeded(context!!, chat) {
            trackEvent(CHAT, if (it) SEND else CANCEL, "details")
            if (it) {
                continuation()
            } else {
                parentFragmentManager.popBackStack()
            }
        }
    }

    override fun showConnection() {
        requireView().findViewById<LinearLayout>(R.id.rootConnection).visible()
        requireView().findViewById<LinearLayout>(R.id.rootChat).gone()

        // Invisible rather than gone, so the retry button keeps its layout space while connecting.
        requireView().findViewById<IconedButton>(R.id.btnRetry).invisible()

        requireView().findViewById<ImageView>(R.id.animAgent).setImageResource(R.drawable.chat_connection_image)
        requireView().findViewById<TextView>(R.id.txtInfo)
            .setText(Sydalio.getStringNoDefaultValue(this,R.string.connecting_to_agent))
    }

    /**
     * No screen of its own; it reuses the agent-not-available panel, with its retry button.
     */
    override fun showChatNotAvailable() {
        showAgentNotAvailable()
    }

    override fun showAgentNotAvailable() {
        requireView().findViewById<LinearLayout>(R.id.rootConnection).visible()
        requireView().findViewById<LinearLayout>(R.id.rootChat).gone()

        requireView().findViewById<IconedButton>(R.id.btnRetry).visible()

        requireView().findViewById<ImageView>(R.id.animAgent).setImageResource(R.drawable.chat_connection_image_disabled)
        requireView().findViewById<TextView>(R.id.txtInfo)
            .setText(Sydalio.getStringNoDefaultValue(this,R.string.agent_not_available))
    }

    /**
     * Stores the agent name for the typing status and sets both flags before the menu is
     * invalidated, so the rebuilt menu shows end_chat.
     */
    override fun showChat(agentname: String) {
        showClose = true
        isChat = true
        this.agentname = agentname
        requireView().findViewById<LinearLayout>(R.id.rootConnection).gone()
        requireView().findViewById<LinearLayout>(R.id.rootChat).visible()
        requireView().findViewById<RecyclerView>(R.id.chatRecycler).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.chatRecycler).layoutManager =
            LinearLayoutManager(activity).apply {
                // A reversed layout draws adapter position 0 at the bottom, next to the input row.
                reverseLayout = true
            }
        invalidateOptionsMenu()
    }

    /**
     * Disables and hides the input row and drops the end_chat item; showChatEndedByUser does the
     * same and differs only in the status text.
     */
    override fun showChatEndedByAgent() {
        showClose = false
        invalidateOptionsMenu()
        requireView().findViewById<ImageButton>(R.id.btnSend).isEnabled = false
        requireView().findViewById<EditText>(R.id.chatMessage).hideKeyboard()
        requireView().findViewById<LinearLayout>(R.id.rootSend).gone()
        adapter.updateStatus(Sydalio.getStringNoDefaultValue(this,R.string.chat_ended_agent),true)
        trackEvent(CHAT, CLOSE)
    }

    override fun showChatEndedByUser() {
        showClose = false
        invalidateOptionsMenu()
        requireView().findViewById<ImageButton>(R.id.btnSend).isEnabled = false
        requireView().findViewById<EditText>(R.id.chatMessage).hideKeyboard()
        requireView().findViewById<LinearLayout>(R.id.rootSend).gone()
        adapter.updateStatus(Sydalio.getStringNoDefaultValue(this,R.string.chat_ended_visitor),true)
        trackEvent(CHAT, CLOSE)
    }

    /**
     * The AGENT_CONNECTED event fires only while the adapter is empty; for example, if
     * populateMessages receives an empty list, the next newMessage still logs it.
     */
    override fun newMessage(messages: Message) {
        if (adapter.isEmpty()) {
            trackEvent(AGENT_CONNECTED, DONE)
        }
        adapter.addMessage(messages)
    }

    override fun populateMessages(messages: List<Message>) {
        if (adapter.isEmpty()) {
            trackEvent(AGENT_CONNECTED, DONE)
        }
        adapter.populate(messages)
    }

    override fun updateAgentTyping(isTyping: Boolean) {
        if (isTyping) {
            // The map supplies agentname under the "userName" key of the localized typing string.
            adapter.updateStatus(Sydalio.getString(R.string.chat_agent_is_typing,"", mapOf("userName" to "$agentname")), false)
        } else {
            // An empty status is passed when typing stops.
            adapter.updateStatus("",false)
        }
    }

    override fun showUploadButton() {
        requireView().findViewById<ImageButton>(R.id.btnAttach).visible()
        // Each call sets a fresh listener, replacing any earlier one on the same button.
        requireView().findViewById<ImageButton>(R.id.btnAttach).setOnClickListener { onAttachClick() }
    }

    override fun hideUploadButton() {
        requireView().findViewById<ImageButton>(R.id.btnAttach).gone()
    }

    override fun uploadFailed() {
        toast("File not transfered")
    }

    override fun uploadSuccess() {
        toast("File transfered")
    }

    /**
     * Returning true marks back as handled; once a chat was shown, back closes the whole host
     * activity instead of this fragment alone.
     */
    override fun onFragmentBack(): Boolean {
        return if (isChat) {
            activity?.finish()
            true
        } else {
            false
        }
    }

    override fun takePicture() {
        checkPermission(Manifest.permission.CAMERA) { granted ->
            if (granted) {
                val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                // If no app can handle the capture intent, nothing happens and no message is
                // shown.
                if (context != null && context!!.canHandle(takePictureIntent)) {
                    val photoFile: File? = try {
                        // The timestamp prefix plus the unique suffix from createTempFile gives
                        // each photo its own name inside cacheDir/tmp.
                        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
                        val imageFileName = "ChatPhoto_${timeStamp}_"
                        val storageDir = File(context?.cacheDir, TEMP_FOLDER)
                        if (!storageDir.exists()) {
                            // The folder is created on first use; createTempFile throws
                            // IOException if the folder is still missing, which yields the "Cannot
                            // take photo" toast.
                            storageDir.mkdir()
                        }
                        File.createTempFile(imageFileName, ".jpg", storageDir)
                    } catch (ex: IOException) {
                        null
                    }
                    photoFile?.let {
                        val photoURI =
                            FileProvider.getUriForFile(context!!, context!!.applicationContext.packageName + ".provider", it)
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                        // Stored before launching the camera, because the result arrives later in
                        // onActivityResult.
                        currentPhotoPath = Uri.fromFile(it)
                        // On API 21 and lower, the Uri is also attached as ClipData with read and
                        // write grant flags so that the camera app can write to it.
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                            takePictureIntent.clipData = ClipData.newRawUri("", photoURI)
                            takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                        }

                        startActivityForResult(takePictureIntent, CAMERA)
                    } ?: run {
                        toast("Cannot take photo")
                    }
                }
            } else {
                toast(R.string.camera_error_need_permission)
            }
        }
    }

    override fun chooseFromGallery() {
        // If the permission is denied, the gallery is not opened and, unlike takePicture, no
        // message is shown.
        checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE) {
            if (it) {
                val intent = Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                )
                startExternalActivityForResult(intent, GALLERY)
            }
        }
    }

    override fun chooseFile() {

    }

    private fun onSendClick() {
        // Sends the raw field text without trimming, then clears the field.
        presenter.sendMessage(requireView().findViewById<EditText>(R.id.chatMessage).text.toString())
        requireView().findViewById<EditText>(R.id.chatMessage).setText("")
    }

    private fun onAttachClick() {
        // Shown in the child fragment manager, so the sheet is tied to this fragment.
        val fragment = UploadActionBottomSheet.newInstance(false)
        fragment.show(childFragmentManager, fragment.tag)
    }

    // Downsamples photos larger than 2000px on a side and overwrites the file in place
    private fun resizeIfNeeded(photoPath: Uri) {
        // The file Uri's path is the absolute file path used by BitmapFactory and saveFile.
        val currentPhotoPath = photoPath.path
        val bmOptions = BitmapFactory.Options().apply {
            // Bounds-only decoding fills outWidth and outHeight without allocating the pixels.
            inJustDecodeBounds = true
        }
        BitmapFactory.decodeFile(currentPhotoPath, bmOptions)
        val photoW: Int = bmOptions.outWidth
        val photoH: Int = bmOptions.outHeight

        // Example: a 4000x3000 photo is decoded at 2000x1500, while 1900x1900 is left untouched;
        // one halving of 5000x3000 gives 2500x1500, which is still over 2000.
        if (photoW > 2000 || photoH > 2000) {
            bmOptions.apply {
                inJustDecodeBounds = false
                inSampleSize = 2
            }
            val bmp = BitmapFactory.decodeFile(currentPhotoPath, bmOptions)
            bmp.saveFile(currentPhotoPath!!)
        }
    }

    companion object {
        private const val EXTRA_CHAT = "chat"
        /**
         * The request codes separate the gallery and camera results in onActivityResult.
         */
        private const val GALLERY = 111
        private const val CAMERA = 112
        private const val TEMP_FOLDER = "tmp"

        /**
         * The intended way to create the fragment, since the lazy chat property reads EXTRA_CHAT
         * from these arguments.
         */
        fun newInstance(chat: ProfileChat) = ChatFragment().apply {
            arguments = Bundle().apply { putParcelable(EXTRA_CHAT, chat) }
        }
    }
}
