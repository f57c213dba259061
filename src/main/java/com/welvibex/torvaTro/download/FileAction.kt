package com.welvibex.torvaTro.download

/**
 * T is contravariant, so an action for DownloadableFile can stand in where an action for a subtype
 * is expected.
 */
interface FileAction<in T : DownloadableFile> {
    /**
     * @param file the file to download.
     * @param accessToken user token to be passed in the headers
     */
    fun downloadFile(
        file: T,
        accessToken: String? = null,
        bearerToken: String? = null,
        isBrickFlow: Boolean? = false,
    )
    fun openFile(file: T, isBrickFlow: Boolean? = false)
    fun openFileBrick( file: T, isBrickFlow: Boolean? = false , isNewUpload : Boolean? = false, isFromCamera: Boolean? = false)
    fun shareFile(file: T)
    fun deleteFile(file: T)
}
