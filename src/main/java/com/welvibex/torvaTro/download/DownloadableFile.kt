package com.welvibex.torvaTro.download

import android.content.Context
import android.net.Uri
import android.text.Spanned
import android.webkit.MimeTypeMap
import com.sydalio.android.`$InternalALPlugin`
import com.welvibex.torvaTro.utils.fromHtml
import com.welvibex.qrcode.tocase.R
import java.io.File
import java.text.DecimalFormat
import java.util.Locale

interface DownloadableFile {
    val uri : Uri

    /**
     * False when file is null.
     */
    fun exists() = file?.exists() ?: false

    val file: File?

    val fileName: String

    val fileExtension: String

    val fileSize: Long

    fun getShareFile(context: Context): File? = null

    val documentType: String?
        get() = null

    //GET mime type
    fun getMimeType(): String? = MimeTypeMap.getSingleton().getMimeTypeFromExtension(this.fileExtension.replace(".", "").lowercase(Locale.getDefault()))

    fun getShareBody(context: Context): Spanned {
        val docShareBody1 = `$InternalALPlugin`.getStringNoDefaultValue(context, R.string.doc_share_body_1)
        val docShareBody2 = `$InternalALPlugin`.getStringNoDefaultValue(context, R.string.doc_share_body_2)
        val docShareBody3 = `$InternalALPlugin`.getStringNoDefaultValue(context, R.string.doc_share_body_3)
        val docShareBody4 = `$InternalALPlugin`.getStringNoDefaultValue(context, R.string.doc_share_body_4)
        // The uri appears twice: as the link target and as visible link text.
        return ("<html><body>" + docShareBody1 + ", " + "<p>" + docShareBody2 + "</p>" +
                docShareBody3 + ", " + "<a href=\"" + this.uri + "\">" +
                docShareBody4 + " " + "" + this.uri + "" + "</a>" + "</body></html>").fromHtml()
    }

    fun getStringFileSize(): String {
        // Thresholds are strictly above 1 in 1024 steps: 1536 gives "1.50 KB", 1048576 gives
        // "1024.00 KB", 1024 gives "1024.00 Bytes". The decimal separator follows the default
        // locale.
        val filesize = fileSize.toDouble() / 1024 / 1024
        var inKO = fileSize.toDouble() / 1024
        val fOutput = DecimalFormat("0.00")
        return if (filesize > 1) {
            fOutput.format(filesize) + " MB"
        } else if (inKO > 1) {
            fOutput.format(inKO) + " KB"
        } else
            fOutput.format(fileSize.toDouble()) + " Bytes"
    }

    val additionalHeaders: Map<String, String> get() = emptyMap()

    val ids: String? get() = null

    /**
     * Null unless an implementation overrides this or getIds.
     */
    fun getAnalyticsId(): String? = ids
}
