/*
 * Holds the default country and language, the file download URL templates and the storage folder
 * for CC files.
 */
package com.welvibex.torvaTro

import android.os.Build
import android.os.Environment

object ApiConst {

    var ISO_COUNTRY: String = "GB"
    var ISO_LANGUAGE: String = "en"

    const val BRICK_APP_ID = "convergence_electrician_reward"
    const val FILE_DOWNLOAD_BASE_URL = "https://download.schneider-electric.com/files"
    /**
     * The {0} placeholder fills the p_Doc_Oid query value and {1} fills p_File_Ext.
     */
    const val IMAGE_URL = "$FILE_DOWNLOAD_BASE_URL?p_Doc_Oid={0}&p_File_Ext={1}"

    const val CC_FOLDER_NAME = "CC"
    const val EXTENSION = ".PNG"
    /**
     * On Android 10 and later, the app-specific external files directory is used; older versions
     * use a CC folder in shared external storage.
     */
    val CC_FILE_PATH = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
        TorvaTroApplication.instance.getExternalFilesDir(CC_FOLDER_NAME)!!.absolutePath
    else Environment.getExternalStorageDirectory().toString() + "/$CC_FOLDER_NAME/"
}
