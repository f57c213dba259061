/*
 * Downloads, opens, shares and deletes local copies of DownloadableFile items through Android's
 * DownloadManager, driven by a Lifecycle. The public downloadFile validates the file and, inside
 * the connectivity check, works out three gates: the file can be opened, it is small or the device
 * is on Wi-Fi, and storage permission is held. It passes them to a private overload that prompts
 * for each failing gate in turn until Downloader.download runs. The returned download id is kept
 * in downloads so DownloadCompleteReceiver can later report success or failure through callback.
 * Lifecycle events obtain the DownloadManager, register the receiver and poll active downloads
 * once a second while started.
 */
package com.welvibex.torvaTro.download

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Environment
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.welvibex.torvaTro.base.BaseActivity
import com.welvibex.torvaTro.basicInterfaces.DialogConfirmation
import com.welvibex.torvaTro.basicInterfaces.InternetConnectionCheck
import com.welvibex.torvaTro.basicInterfaces.PermissionCheck
import com.welvibex.torvaTro.projects.getBearerToken
import com.welvibex.torvaTro.utils.ConnectivityUtil
import com.welvibex.torvaTro.utils.addTo
import com.welvibex.torvaTro.utils.canHandle
import com.welvibex.torvaTro.utils.getSydalioString
import com.welvibex.torvaTro.utils.toast
import com.welvibex.torvaTro.utils.toastDebug
import com.welvibex.torvaTro.utils.toastLong
import com.welvibex.qrcode.tocase.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import java.util.concurrent.TimeUnit

class DownloadFileManager<T : DownloadableFile>(
    lifecycle: Lifecycle,
    val context: Context?,
    private val analytics: DownloadFileAnalytics<T>? = null,
    private val permissionCheck: PermissionCheck? = null,
    private val dialogConfirmation: DialogConfirmation,
    private val internetConnectionCheck: InternetConnectionCheck? = null,
    private val validateFile : (T) -> Boolean
) : LifecycleObserver, DownloadFileStatus<T>, FileAction<T> {
    companion object {
        const val EXTRA_DOWNLOAD_MANAGER_STATUS = "EXTRA_DOWNLOAD_MANAGER_STATUS"
        const val EXTRA_DOWNLOAD_ID = "EXTRA_DOWNLOAD_ID"
        const val ACTION_DOWNLOAD_FILE_COMPLETED = "com.welvibex.torvaTro.download.ACTION_DOWNLOAD_FILE_COMPLETED"
        /**
         * 3 * 1024 * 1024 = 3,145,728 bytes; below this a file downloads over mobile data without
         * a size confirmation.
         */
        private const val THREE_MB = 3 * 1024 * 1024
    }

    /**
     * Set on ON_CREATE and nulled on ON_DESTROY; outside that window null is what reaches
     * Downloader.
     */
    private var downloadManager: DownloadManager? = null
    private val disposable = CompositeDisposable()
    /**
     * Maps each id returned by Downloader.download to its file so the completion broadcast can be
     * matched; an entry is removed when a completion for its id arrives.
     */
    private val downloads = mutableMapOf<Long, T>()
    /**
     * Uris of in-progress downloads as last read from DownloadManager on start or on the
     * one-second poll; isDownloading reads only this snapshot.
     */
    private val currentDownloadingFiles = mutableSetOf<Uri>()

    private val onDownloadCompleteReceiver = DownloadCompleteReceiver()

    val callback = DownloadFileStatusCallbackHolder<T>()

    init {
        // An androidx Lifecycle dispatches catch-up events to a newly added observer, so create
        // and start run even if the owner is already past those states.
        lifecycle.addObserver(this)
    }

    override fun downloadFile(file: T, accessToken: String?, bearerToken: String?, isBrickFlow: Boolean?) =
        downloadFile(file, true, accessToken, bearerToken, isBrickFlow)

    fun downloadFile(file: T, checkForOpen: Boolean, accessToken: String? = null, bearerToken: String? = null, isBrickFlow: Boolean? = false) {
        // A file rejected by validateFile produces only an error toast; no connectivity, space or
        // permission checks run.
        if (!validateFile.invoke(file)) {
            context?.toast(R.string.err_unable_download_file)
            return
        }

        // With no internetConnectionCheck, the call is a no-op and nothing downloads.
        internetConnectionCheck?.downloadIfConnected {
            if (isEnoughSpace(file)) {
                // With checkForOpen false the openable gate counts as passed, so no
                // unsupported-type dialog appears.
                val canBeOpened = if (checkForOpen) canBeOpened(file) else true
                val canBeEasilyDownloaded = canBeEasilyDownloaded(file)
                // In the brick flow permission is treated as granted and permissionCheck is never
                // consulted; otherwise permissionCheck is queried for WRITE_EXTERNAL_STORAGE.
                var hasPermission = isBrickFlow == true
                if (isBrickFlow != true) {
                    hasPermission = permissionCheck!!.hasPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }

                // The bearer token passed on comes from getBearerToken(context), not from the
                // bearerToken parameter.
                downloadFile(
                    file,
                    canBeOpened,
                    canBeEasilyDownloaded,
                    hasPermission,
                    accessToken,
                    getBearerToken(context!!),
                    isBrickFlow
                )
            } else {
                // Without enough space a dialog offers the internal storage settings screen;
                // neither button starts a download.
                AlertDialog.Builder(context!!)
                    .setMessage(context.getString(R.string.documents_error_not_enough_space))
                    .setPositiveButton(R.string.settings) { dialog, which ->
                        context.startActivity(Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS))
                    }
                    .setNegativeButton(R.string.cancel) { dialog, which -> }
                    .create()
                    .show()
            }
        }
    }

    /**
     * Outside the brick flow the viewer starts only after WRITE_EXTERNAL_STORAGE is granted, and
     * not at all when permissionCheck is null.
     */
    override fun openFile(file: T, isBrickFlow: Boolean?) {
        val intent = getOpenFileIntent(file, isBrickFlow)
        if (intent.canHandle(context!!)) {
            if (isBrickFlow == true) {
                context.startActivity(intent)
            } else {
                permissionCheck?.checkPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) {
                    if (it) context.startActivity(intent)
                }
            }
        } else {
            context.toastLong(R.string.no_application_available_to_open_file)
        }

        // View is tracked whether or not an activity was started.
        analytics?.trackFileAction(DownloadFileAnalytics.FileActions.View, file)


    }

    override fun openFileBrick(file: T, isBrickFlow: Boolean?, isNewUpload: Boolean?, isFromCamera: Boolean?) {
        // Unlike openFile, no permission is checked here; isNewUpload and isFromCamera choose
        // where the uri comes from.
        val intent = getOpenFileIntent(file, isBrickFlow, isNewUpload, isFromCamera)
        if (intent.canHandle(context!!)) {
            context.startActivity(intent)
        } else {
            context.toastLong(R.string.no_application_available_to_open_file)
        }

        analytics?.trackFileAction(DownloadFileAnalytics.FileActions.View, file)


    }

    override fun deleteFile(file: T) {
        // The file is deleted only from the confirm callback, after the user accepts.
        dialogConfirmation.confirm(
            "${getSydalioString(R.string.msg_delete_file)} ${file.fileName} ${getSydalioString(R.string.msg_from_device)}",
            getSydalioString(R.string.button_yes), getSydalioString(R.string.button_no),
            {
                // Without a permissionCheck the context is cast to BaseActivity to ask for
                // permission, so the context must then be a BaseActivity.
                if (permissionCheck == null) {
                    (context as BaseActivity).checkPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) { it ->
                        deleteCartFile(it,file)
                    }
                } else {
                    permissionCheck?.checkPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) {
                        deleteCartFile(it,file)
                    }
                }

            }
        )
        // Delete is tracked when the dialog is requested, regardless of the user's answer.
        analytics?.trackFileAction(DownloadFileAnalytics.FileActions.Delete, file)

    }

    private fun deleteCartFile(granted: Boolean, file: T) {
        // A denied permission leaves the file untouched and sends no callback.
        if (granted) {
            // The callback fires only when the delete succeeds.
            if (file.file?.delete() == true) {
                callback.onFileDeleted(file)
            }
        }
    }

    override fun shareFile(file: T) {
        context?.let { context ->
            val body = file.getShareBody(context)
            // The local file is shared only when it exists and getShareFile returns null;
            // otherwise getShareFile's result is used, which may itself be null.
            val shareFile = if (file.exists() && file.getShareFile(context) == null) {
                file.file
            } else {
                file.getShareFile(context)
            }
            // A null share file gives a null uri, and the email is sent without an attachment.
            val fileURI = shareFile?.let { file ->
                FileProvider.getUriForFile(context, "${this.context!!.packageName}.provider", file)
            }

            val emailIntent = Intent(Intent.ACTION_SEND).apply {
                data = Uri.parse("mailto:")
                type = "text/html"
                putExtra(Intent.EXTRA_SUBJECT, file.fileName)
                putExtra(Intent.EXTRA_TEXT, body)
                fileURI?.let {
                    putExtra(Intent.EXTRA_STREAM, fileURI)
                }
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // Lets the receiving app read the FileProvider content uri attached as
                // EXTRA_STREAM.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }

            // With no app able to send, only a toast is shown, but Share is still tracked below.
            if (emailIntent.canHandle(context)) {
                context.startActivity(
                    Intent.createChooser(
                        emailIntent,
                        getSydalioString(R.string.faq_send_email)
                    )
                )
            } else {
                context.toast(R.string.documents_error_no_email_client)
            }

            analytics?.trackFileAction(DownloadFileAnalytics.FileActions.Share, file)
        }

    }

    /**
     * Each false gate prompts once, and on acceptance this method recurses with that gate set to
     * true, so gates are handled in order: openable, size or network, permission. Example: an
     * unsupported 5 MB file on mobile data without permission shows the unsupported dialog, then
     * the too-big dialog, then the permission request, then downloads. Declining any prompt ends
     * the chain.
     */
    private fun downloadFile(
        file: T,
        canBeOpened: Boolean,
        canBeEasilyDownloaded: Boolean,
        permissionGranted: Boolean,
        accessToken: String?,
        bearerToken: String?,
        isBrickFlow: Boolean?=false
    ) {
        if (!canBeOpened) {
            dialogConfirmation.confirm(getDocTypeUnsupportedMessage(), {
                downloadFile(file, true, canBeEasilyDownloaded, permissionGranted, accessToken, bearerToken,isBrickFlow)
            })
        } else if (!canBeEasilyDownloaded) {
            dialogConfirmation.confirm(getDocIsTooBigMessage(file), {
                downloadFile(file, canBeOpened, true, permissionGranted, accessToken, bearerToken,isBrickFlow)
            })
        } else if (!permissionGranted) {
            // With permissionCheck null this branch does nothing and the download never starts.
            permissionCheck?.checkPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) { granted ->
                if (granted) {
                    downloadFile(file, canBeOpened, canBeEasilyDownloaded, true, accessToken, bearerToken,isBrickFlow)
                } else {
                    context!!.toast(R.string.documents_error_need_permission)
                }
            }
        } else {
            // A null access token is sent as an empty string. A null id leaves the file untracked,
            // so no completion or failure callback follows, yet onDownloadStarted still fires.
            Downloader.download(file, downloadManager, context!!, accessToken.orEmpty(), isBrickFlow)?.let {
                downloads[it] = file
            }
            callback.onDownloadStarted(file)
        }
    }

    private fun getOpenFileIntent(
        file: T,
        isBrickFlow: Boolean? = false,
        isNewUpload: Boolean? = false,
        isFromCamera: Boolean? = false
    ) = Intent(Intent.ACTION_VIEW).apply {
        val authority = "${context?.applicationContext?.packageName}.provider"
        val uriFrom: Uri

        // Brick flow: camera files are rebuilt from the uri path (an empty path when it is null),
        // new uploads use the uri as given, and the rest use file.file like the normal flow.
        if (isBrickFlow == true) {
            if (isFromCamera == true)
                uriFrom = FileProvider.getUriForFile(context!!, authority, File(file.uri.path ?: ""))
            else if (isNewUpload == true) {
                uriFrom = file.uri
            } else {
                uriFrom = FileProvider.getUriForFile(context!!, authority, file.file!!)
            }
        } else {
            uriFrom = FileProvider.getUriForFile(context!!, authority, file.file!!)
        }

        setDataAndType(
            uriFrom,
            file.getMimeType()
        )
        // Assigning flags replaces any flags with just the read grant the viewer needs for the
        // content uri.
        flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
    }

    override fun isDownloading(file: T): Boolean = currentDownloadingFiles.contains(file.uri)

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun create() {
        // Fetched once per ON_CREATE and reused by every download and poll.
        downloadManager = context?.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun start() {
        context?.let {
            // Registered with LocalBroadcastManager, so only in-process broadcasts carrying
            // ACTION_DOWNLOAD_FILE_COMPLETED reach the receiver.
            LocalBroadcastManager.getInstance(it).registerReceiver(onDownloadCompleteReceiver, IntentFilter(ACTION_DOWNLOAD_FILE_COMPLETED))
        }
        currentDownloadingFiles.clear()
        currentDownloadingFiles.addAll(Downloader.getCurrentDownloads(downloadManager))
        callback.currentDownloadingFilesChanged()
        // Polls every second and handles results on the main thread; listeners are notified only
        // when the new result differs from the stored set.
        val refresh = Observable.interval(1, TimeUnit.SECONDS).timeInterval().observeOn(AndroidSchedulers.mainThread()).subscribe { _ ->
            val downloads = Downloader.getCurrentDownloads(downloadManager)
            if (downloads != currentDownloadingFiles) {
                currentDownloadingFiles.clear()
                currentDownloadingFiles.addAll(downloads)
                callback.currentDownloadingFilesChanged()
            }
        }
        // Added to disposable so stop ends the poll.
        refresh.addTo(disposable)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun stop() {
        // clear disposes the poll but leaves the composite reusable for the next start.
        disposable.clear()
        context?.let { LocalBroadcastManager.getInstance(it).unregisterReceiver(onDownloadCompleteReceiver) }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {
        downloadManager = null
    }

    /**
     * Compares the file size in bytes with free bytes on external storage; an exactly equal value
     * counts as not enough.
     */
    private fun isEnoughSpace(file: T) = file.fileSize < Environment.getExternalStorageDirectory().freeSpace

    private fun canBeOpened(file: T) = getOpenFileIntent(file).canHandle(context!!)

    /**
     * Example: a 5 MB file on mobile data returns false and triggers the size dialog; on Wi-Fi, or
     * at 2 MB, it returns true.
     */
    private fun canBeEasilyDownloaded(file: T) = ConnectivityUtil.isOnWiFi(context!!) || file.fileSize < THREE_MB

    private fun getDocTypeUnsupportedMessage(): String {
        return "${getSydalioString(R.string.doc_unsupported).trim()} ${getSydalioString(R.string.doc_download_alert_2)}"
    }

    private fun getDocIsTooBigMessage(file: T): String {
        return "${getSydalioString(R.string.doc_download_alert_1).trim()} (${file.getStringFileSize()}). ${getSydalioString(R.string.doc_download_alert_2)}"
    }

    private inner class DownloadCompleteReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (ACTION_DOWNLOAD_FILE_COMPLETED.contentEquals(action ?: "")) {
                // A missing status defaults to STATUS_FAILED, so such an intent counts as a
                // failure.
                val status = intent.getIntExtra(EXTRA_DOWNLOAD_MANAGER_STATUS, DownloadManager.STATUS_FAILED)
                // A missing id becomes -1, which is never a key in downloads, so the broadcast is
                // ignored.
                val downloadId = intent.getLongExtra(EXTRA_DOWNLOAD_ID, -1)
                val downloadResult = Downloader.getDownloadResult(downloadManager, downloadId)
                // Ids this instance did not start are ignored, leaving them to whichever manager
                // holds them.
                if (downloads.containsKey(downloadId)) {
                    val downloadedFile = downloads.remove(downloadId)
                    if (status == DownloadManager.STATUS_SUCCESSFUL && downloadedFile != null) {
                        callback.onDownloadCompleted(downloadedFile)
                    } else {
                        // On failure the status and message from DownloadManager appear in a debug
                        // toast before listeners are told.
                        context.toastDebug("${downloadResult?.stringStatus()}, message:${downloadResult?.message ?: "unknown"}")
                        downloadedFile?.let { callback.onDownloadFailed(it) }
                    }
                }
            }
        }
    }
}
