/*
 * Outcome of a download: the resulting File, or the Exception that ended it.
 */
package com.welvibex.torvaTro.download

import java.io.File

sealed class DownloadResultProgram {
    data class Success(val file: File) : DownloadResultProgram()
    data class Failure(val exception: Exception) : DownloadResultProgram()
}
