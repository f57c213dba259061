/*
 * Maps a JSON file record onto the DownloadableFile contract, deriving a local target file, a
 * numeric size and a download URI from its string fields.
 */
package com.welvibex.torvaTro.base.data.model

import android.net.Uri
import com.google.api.client.json.GenericJson
import com.google.api.client.util.Key
import com.welvibex.torvaTro.ApiConst
import com.welvibex.torvaTro.download.DownloadableFile
import java.io.File

class DocumentFile : GenericJson(), DownloadableFile {

    @Key
    var extension = ""

    @Key
    var filename = ""

    @Key
    var id = ""

    @Key("size")
    var filesize = ""

    override val file: File get() = File(ApiConst.CC_FILE_PATH, filename)

    override val fileName: String
        get() = filename

    override val fileExtension: String
        get() = extension

    /**
     * A non-numeric size such as "12kb", or an empty one, yields 0.
     */
    override val fileSize: Long
        get() = filesize.toLongOrNull() ?: 0L

    /**
     * Id and filename are appended as encoded query parameters even when they are empty.
     */
    override val uri: Uri
        get() = Uri.parse("http://download.example/files")
            .buildUpon()
            .appendQueryParameter("p_File_Id", id)
            .appendQueryParameter("p_File_Name", filename)
            .build()
}
