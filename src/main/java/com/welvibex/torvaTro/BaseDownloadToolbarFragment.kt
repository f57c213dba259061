package com.welvibex.torvaTro

import android.os.Bundle
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.base.model.DocumentFile
import com.welvibex.torvaTro.download.DownloadFileAnalytics
import com.welvibex.torvaTro.download.DownloadFileManager
import com.welvibex.torvaTro.download.DownloadFileStatusCallback
import com.welvibex.torvaTro.download.DownloadableFile

/**
 * Base toolbar fragment that sets up a download manager in onCreate
 * and listens to its download status callbacks.
 */
abstract class BaseDownloadToolbarFragment<T : DownloadableFile> : BaseToolbarFragment(), DownloadFileStatusCallback<T> {

    /**
     * Passed to the download manager; the default accepts every file. Read in onCreate, so
     * overrides must not depend on the view.
     */
    open val validate: ((T) -> Boolean) = { true }
    protected lateinit var downloadFileManager: DownloadFileManager<T>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Labels read "<parent document title or file name> - <ids>", with the parent title used
        // only for a DocumentFile that has one.
        val analytics = DownloadFileAnalytics(
            screenName,
            AnalyticConstants.Category.DOCUMENT,
            nameProvider = { it: T -> "${(it as? DocumentFile)?.parentDocument?.title ?: it.fileName} - ${it.ids}" }
        )
        downloadFileManager = DownloadFileManager(
            lifecycle,
            context,
            analytics,
            this,
            this,
            this,
            validate
        )
        // Registers this fragment so the hooks below receive status changes.
        downloadFileManager.callback.addCallback(this)
    }

    /**
     * These hooks do nothing by default; subclasses override only the ones they need.
     */
    override fun onDownloadCompleted(documentFile: T) {
        // Needs to be overwritten if its needed
    }

    override fun onDownloadFailed(documentFile: T) {
        // Needs to be overwritten if its needed
    }

    override fun onDownloadStarted(documentFile: T) {
        // Needs to be overwritten if its needed
    }

    override fun onFileStatusChanged(documentFile: T) {
        // Needs to be overwritten if its needed
    }

    override fun onFileDeleted(documentFile: T) {
        // Needs to be overwritten if its needed
    }
}
