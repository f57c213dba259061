/*
 * Callback contract for per-task outcomes. Each callback carries the taskId it concerns, and some
 * also carry an upload response or a failure message.
 */
package com.welvibex.torvaTro.programs.viewmodels.enrolled

import com.welvibex.torvaTro.base.model.UploadFileResponse

interface ProgramStatusListener {
    fun onSuccess(
        status: UploadFileResponse,
        taskId: String
    )

    fun onFailure(
        message: String,
        taskId: String
    )

    fun onDownloadSuccess(taskId: String)
}
