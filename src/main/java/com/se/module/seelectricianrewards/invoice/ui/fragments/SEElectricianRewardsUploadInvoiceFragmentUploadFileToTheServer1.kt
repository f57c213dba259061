/*
 * Starts the invoice upload by building an uploader task from the file, this fragment and its host
 * activity, then running that task.
 */
package com.se.module.seelectricianrewards.invoice.ui.fragments

import com.se.module.seelectricianrewards.invoice.ui.interfaces.SEElectricianRewardsFileUploaderTaskV2
import java.io.File

internal suspend fun SEElectricianRewardsUploadInvoiceFragment.uploadFileToTheServer(infile: File) {
    val premigrationId = ""

    // requireActivity throws IllegalStateException if the fragment is not attached when this runs.
    SEElectricianRewardsFileUploaderTaskV2(
        infile,
        this@uploadFileToTheServer,
        requireActivity(),
        premigrationId
    ).doAsyncTask()
}
