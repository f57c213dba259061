package com.se.module.seelectricianrewards.invoice.ui.interfaces

import java.io.File

/** Callbacks of one file upload to the rewards backend. */
interface SEElectricianRewardsFileUploadListener {
    fun getFileId(): String
    fun onFileBeginUpload()
    fun onFileUploadProgress(inProgress: Int)
    fun onFileUploadComplete(inFileUrl: String?, inActualFile: File?)
    fun onFileUploadFailed(inError: String?)
}
