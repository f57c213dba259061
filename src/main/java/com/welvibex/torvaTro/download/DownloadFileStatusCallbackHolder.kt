/*
 * Fans each download event out to every registered callback, so one holder can stand in wherever a
 * single callback is expected. The started, completed, failed and deleted events are each followed
 * by onFileStatusChanged on the same listener, so listeners that only track status still refresh.
 */
package com.welvibex.torvaTro.download

class DownloadFileStatusCallbackHolder<T : DownloadableFile>
    : DownloadFileStatusCallback<T> {

    /**
     * A set, so registering the same callback twice keeps one entry; mutableSetOf keeps insertion
     * order, which is the notification order.
     */
    private val callbacks = mutableSetOf<DownloadFileStatusCallback<T>>()

    fun addCallback(callback: DownloadFileStatusCallback<T>) {
        callbacks.add(callback)
    }

    fun removeCallback(callback: DownloadFileStatusCallback<T>) {
        callbacks.remove(callback)
    }

    override fun onDownloadStarted(documentFile: T) {
        callbacks.forEach { it.onDownloadStarted(documentFile);it.onFileStatusChanged(documentFile) }
    }

    override fun onDownloadCompleted(documentFile: T) {
        callbacks.forEach { it.onDownloadCompleted(documentFile);it.onFileStatusChanged(documentFile) }
    }

    override fun onDownloadFailed(documentFile: T) {
        callbacks.forEach { it.onDownloadFailed(documentFile);it.onFileStatusChanged(documentFile) }
    }

    override fun onFileDeleted(documentFile: T) {
        callbacks.forEach { it.onFileDeleted(documentFile);it.onFileStatusChanged(documentFile) }
    }

    override fun onFileStatusChanged(documentFile: T) {
        callbacks.forEach { it.onFileStatusChanged(documentFile) }
    }

    override fun currentDownloadingFilesChanged() {
        callbacks.forEach { it.currentDownloadingFilesChanged() }
    }
}
