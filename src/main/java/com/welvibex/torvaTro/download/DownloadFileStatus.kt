/*
 * Reports whether a file exists locally and whether it is downloading.
 */
package com.welvibex.torvaTro.download

interface DownloadFileStatus<T : DownloadableFile> {

    fun exists(file: T) = file.exists()

    fun isDownloading(file: T): Boolean
}
