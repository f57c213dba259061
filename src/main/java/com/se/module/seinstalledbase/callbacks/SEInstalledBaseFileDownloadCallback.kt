/*
 * Reports the lifecycle of downloading a file of type T: start, progress updates, completion, or
 * failure with a status that may be null.
 */
package com.se.module.seinstalledbase.callbacks

import com.se.module.seinstalledbase.models.DownloadableFile
import com.se.module.seinstalledbase.models.DownloadableFileStatus

interface SEInstalledBaseFileDownloadCallback<T:DownloadableFile> {

    fun onFileDownloadStarted(downloadableFile:T)

    fun onFileDownloadCompleted(downloadableFile:T)

    fun onFileDownloadInProgress(downloadableFile:T)

    fun onFileDownloadFailed(downloadableFile:T,downloadableFileStatus: DownloadableFileStatus?)

}
