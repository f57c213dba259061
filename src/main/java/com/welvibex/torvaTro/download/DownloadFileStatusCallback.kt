/*
 * Receives download lifecycle events for a file; implementers must supply onFileStatusChanged and
 * currentDownloadingFilesChanged, while the other events default to doing nothing.
 */
package com.welvibex.torvaTro.download

interface DownloadFileStatusCallback<T : DownloadableFile> {
    fun onDownloadStarted(documentFile: T) {}
    fun onDownloadCompleted(documentFile: T) {}
    fun onDownloadFailed(documentFile: T) {}
    fun onFileStatusChanged(documentFile: T)
    fun currentDownloadingFilesChanged()
    fun onFileDeleted(documentFile: T) {}
}
