/*
 * Carries product details plus a list of attachment documents, where filterAttachment prunes that
 * list in place. Each Attachment implements DownloadableFile: its URI comes from its URL upgraded
 * to HTTPS and its local file is named after its charKey with a .pdf suffix.
 */
package com.welvibex.torvaTro.base.model

import android.net.Uri
import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.welvibex.torvaTro.ApiConst
import com.welvibex.torvaTro.download.DownloadableFile
import java.io.File

class GreenPremium {
    var docs = ArrayList<Attachment>()
    var shortDescription: String? = null
    var commercialReference: String? = null
    var brand: String? = null
    var rangeName: String? = null

    // Drops attachments without a URL, except end-of-life entries.
    fun filterAttachment() {
        // Removing through the iterator avoids a ConcurrentModificationException while walking the
        // list.
        val iterator = docs.iterator()
        while (iterator.hasNext()) {
            val attachment = iterator.next()
            // TextUtils.isEmpty treats both null and an empty string as missing.
            if (TextUtils.isEmpty(attachment.url)) {
                if (Attachment.KEY_END_OF_LIFE != attachment.charKey) {
                    iterator.remove()
                }
            }
        }
    }

    class Attachment : DownloadableFile {
        @SerializedName("externetUrl")
        var url = ""
        var title: String? = null
        var charKey: String? = null
        var value: String?=null
        var isExpanded=false
        var textBefore: String? = null
        var textAfter:String?=null

        override val fileSize: Long get() {
            // The size is always reported as zero.
            return 0
        }

        override val fileName: String get() {
            // A null charKey gives the bare name ".pdf".
            return (charKey ?: "") + ".pdf"
        }

        override val fileExtension: String get() {
            return ".pdf"
        }

        override val uri: Uri get() {
            return Uri.parse(httpsUrl)
        }

        override val file: File get() {
            // Attachments sharing a charKey resolve to the same local file.
            return File(ApiConst.CC_FILE_PATH, fileName)
        }

        val httpsUrl: String
            get() = if (url.startsWith("http://")) {
                url.replaceFirst("http://", "https://")
            } else {
                url
            }

        companion object {
            const val KEY_END_OF_LIFE = "P_PROD_END_OF_LIFE"
        }
    }
}
