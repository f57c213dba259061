package com.welvibex.torvaTro.download

/**
 * Actions that can be performed on a downloadable file.
 */
enum class DownloadFileAction {
    /**
     * Constants are listed in the order of the user-facing file actions.
     */
    DOWNLOAD,

    OPEN,

    DELETE,

    SHARE
}
