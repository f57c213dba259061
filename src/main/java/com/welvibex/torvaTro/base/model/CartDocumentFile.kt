/*
 * Builds a shareable document from a cart file's metadata and, when a network response is given,
 * the URL and HTTP headers used to fetch it. The constructor copies the metadata and derives the
 * extension, a prefixed file name and a formatted update date. It fills uriString and headers only
 * when data is non-null. The uri and additionalHeaders overrides read those fields on every
 * access, so later changes to them are seen.
 */
package com.welvibex.torvaTro.base.model

import android.content.Context
import android.net.Uri
import android.text.Spanned
import com.welvibex.torvaTro.base.model.network.CartFileResponse
import com.welvibex.torvaTro.utils.DateTimeUtils
import com.welvibex.torvaTro.utils.fromHtml
import com.welvibex.torvaTro.utils.getFileExtension
import com.welvibex.qrcode.tocase.R
import java.io.File
import java.util.Date
import java.util.Locale

open class CartDocumentFile(cartFile: CartFile, data: CartFileResponse? = null) : DocumentFile() {
    /**
     * Parsed again on each read; uriString stays empty unless a response was passed in.
     */
    override val uri: Uri
        get() = Uri.parse(uriString)

    var uriString: String = ""

    override fun getShareBody(context: Context): Spanned {
        return context.getString(R.string.share_product_list).fromHtml()
    }

    override fun getShareFile(context: Context): File {
        return file
    }


    /**
     * The cut is made at the first case-insensitive match of the extension anywhere in the raw
     * name.
     */
    override fun getFileSimpleName(): String {
        // Falls back to the raw name when nothing precedes the extension
        val simpleName = fileRawName.indexOf(extension, ignoreCase = true).let { if (it < 0) fileRawName else fileRawName.substring(0, it) }
        return if (simpleName.isBlank()) fileRawName else simpleName
    }

    override val additionalHeaders: Map<String, String>
        get() = headers

    var headers: HashMap<String, String> = HashMap()

    var updateDate = ""
    var fileRawName: String = ""
    var fileVersionPrefix: String = ""
    var imageUrl: String = ""
    var isBrickFlow: Boolean = false
    var isNewUpload: Boolean = false
    var isFromCamera: Boolean = false
    var isEDesignV2File = false

    /**
     * Joins the id with the formatted update date, for example id "42" and updateDate "D" give
     * "42_D".
     */
    val DID: String
        get() = "${id}_$updateDate"

    init {
        fileRawName = cartFile.fileName
        fileVersionPrefix = "${cartFile.dateUpdated}_"
        imageUrl = ""
        isBrickFlow = cartFile.isBrickFlow ?: false
        id = cartFile.id
        extension = fileRawName.getFileExtension(true)
        // The brick flow uses the id as the prefix and other files use the update time, so "a.pdf"
        // becomes "7_a.pdf" for id 7 or "1000_a.pdf" for dateUpdated 1000.
        fileVersionPrefix = if (isBrickFlow) "${cartFile.id}_" else "${cartFile.dateUpdated}_"
        filename = "$fileVersionPrefix$fileRawName"
        filesize = cartFile.fileSize
        updateDate = DateTimeUtils.formatDocumentsData(Date(cartFile.dateUpdated))
        isNewUpload = cartFile.isNewUpload ?: false
        isFromCamera = cartFile.isFromCamera ?: false

        // Existing headers are cleared first so only the response's headers remain.
        if (data != null) {
            uriString = data.url
            headers.clear()
            headers.putAll(data.headers)
        }
    }
}
