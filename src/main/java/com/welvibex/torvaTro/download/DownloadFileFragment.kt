/*
 * A base fragment that wires a DownloadFileManager to itself and shows download results. In
 * onCreate it builds the manager from the lifecycle, the context, the analytics from
 * getFileAnalytics, the fragment itself as permission, dialog and connectivity handler, and the
 * validate predicate. It then registers itself for status callbacks. Completion shows a snackbar
 * whose action opens the file, and onStop dismisses it. Subclasses must supply the category and
 * may override validate and getFileAnalytics.
 */
package com.welvibex.torvaTro.download

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.snackbar.Snackbar
import com.welvibex.torvaTro.BaseFragment
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.base.model.DocumentFile
import com.welvibex.torvaTro.basicInterfaces.DialogConfirmation
import com.welvibex.torvaTro.basicInterfaces.InternetConnectionCheck
import com.welvibex.torvaTro.basicInterfaces.PermissionCheck
import com.welvibex.qrcode.tocase.R

/**
 * This class handles download file status callback and can display snack bar with user action to open downloaded file.
 */
abstract class DownloadFileFragment<T : DownloadableFile, P : ViewBinding>(inflateMethod: (LayoutInflater, ViewGroup?, Boolean) -> P) :
    BaseFragment<P>(inflateMethod),DownloadFileStatusCallback<T> {

    /**
     * Assigned in onCreate, so using it earlier throws UninitializedPropertyAccessException.
     */
    protected lateinit var downloadFileManager: DownloadFileManager<T>
    private var snackBar: Snackbar? = null

    /**
     * Read once in onCreate, so overriding it later has no effect; by default every file is
     * accepted.
     */
    open val validate: (T) -> Boolean = { true }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fileAnalytics = getFileAnalytics()
        // The casts throw ClassCastException unless the subclass implements PermissionCheck,
        // DialogConfirmation and InternetConnectionCheck.
        downloadFileManager = DownloadFileManager(
            lifecycle, context, fileAnalytics, this as PermissionCheck,
            this as DialogConfirmation, this as InternetConnectionCheck, validate
        )
        downloadFileManager.callback.addCallback(this)
    }

    override fun onDownloadStarted(documentFile: T) {}

    override fun onDownloadCompleted(documentFile: T) {
        // The earlier snackbar is dismissed first, so at most one is shown at a time.
        snackBar?.dismiss()
        // The open action casts the manager to FileAction<T> to call openFile on the completed
        // file.
        snackBar = Snackbar.make(
            requireActivity().findViewById(android.R.id.content),
            getSydalioString(R.string.download_success), Snackbar.LENGTH_LONG
        )
            .setAction(getSydalioString(R.string.open_file)) {
                (downloadFileManager as FileAction<T>).openFile(documentFile)
            }
        snackBar?.show()
    }

    override fun onDownloadFailed(documentFile: T) {}

    override fun onFileStatusChanged(documentFile: T) {}

    override fun onFileDeleted(documentFile: T) {}

    /**
     * Dismissed on stop so the snackbar and its open action do not outlive the visible fragment.
     */
    override fun onStop() {
        snackBar?.dismiss()
        super.onStop()
    }

    /**
     * nameProvider uses the parent document's title when the file is a DocumentFile with a parent,
     * otherwise fileName; with a parent titled "Q1" the result is "Q1 - " followed by ids.
     */
    open fun getFileAnalytics() = DownloadFileAnalytics<T>(
        screenName,
        category,
        nameProvider = {
            val parentTitle = (it as? DocumentFile)?.parentDocument?.title ?: it.fileName
            "$parentTitle - ${it.ids}"
        }
    )

    /**
     * Read during onCreate through getFileAnalytics, so it must be available before the fragment
     * is created.
     */
    abstract val category: AnalyticConstants.Category
}
