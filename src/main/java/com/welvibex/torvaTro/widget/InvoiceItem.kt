/*
 * A tile for one attached file. An image gets a preview and a tap-to-preview handler. Any other
 * file gets an icon string chosen by extension, plus its name. Upload state lives in the progress
 * and error views: setFileId ends it, setError shows the error, and tapping the error restarts
 * progress and calls retryListener. The close button asks a parent InvoiceLayout to remove the
 * tile.
 */
package com.welvibex.torvaTro.widget

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.welvibex.torvaTro.utils.getFileName
import com.welvibex.torvaTro.utils.isImage
import androidx.core.view.isVisible
import com.welvibex.torvaTro.utils.resizeAndLoad
import com.welvibex.qrcode.tocase.R
import java.util.Locale

class InvoiceItem : FrameLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributes: AttributeSet?) : this(context, attributes, 0)
    /**
     * The uri constructor calls this one through this(context), so every view is found before its
     * body runs.
     */
    constructor(context: Context, attributes: AttributeSet?, defStyle: Int) : super(context, attributes, defStyle) {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        LayoutInflater.from(context).inflate(R.layout.view_invoice_item, this, true)
        contentImage = findViewById(R.id.contentImage)
        closeImage = findViewById(R.id.closeImage)
        fileIcon = findViewById(R.id.fileIcon)
        fileName = findViewById(R.id.fileName)
        progress = findViewById(R.id.progress)
        error = findViewById(R.id.error)
        // The tap does nothing unless the parent is an InvoiceLayout.
        closeImage.setOnClickListener {
            (parent as? InvoiceLayout)?.removeInvoiceItemView(this)
        }
    }

    private lateinit var uri: Uri
    private lateinit var contentImage: ImageView
    private lateinit var closeImage: ImageView
    private lateinit var fileIcon: TextView
    private lateinit var fileName: TextView
    private lateinit var progress: View
    private lateinit var error: View
    var fId: String? = null
    /**
     * uri is only set here, so getImageUri and getFileName need a tile built with this
     * constructor.
     */
    constructor(context: Context, uri: Uri, retryListener: (uri: Uri, id: String?) -> Unit, previewListener: (uri: Uri) -> Unit) : this(context) {
        this.uri = uri
        if (uri.isImage(context)) {
            contentImage.isVisible = true
            contentImage.resizeAndLoad(uri)
            contentImage.setOnClickListener { previewListener(uri) }
        } else {
            setBackgroundResource(R.drawable.background_square_grid_item)
            val name = uri.getFileName(context)
            val extension = getExtension(name)
            // For example, "Report.PDF" gives extension "PDF" and key "hf_icon_pdf".
            val key = "hf_icon_${extension.lowercase(Locale.getDefault())}"
            try {
                // getIdentifier returns 0 when no string matches, and setText(0) throws
                // Resources.NotFoundException, which the catch turns into the unknown icon.
                val id = resources.getIdentifier(key, "string", context.packageName)
                fileIcon.setText(id)
            } catch (e: Exception) {
                fileIcon.setText(R.string.hf_icon_unknown)
            }
            fileName.text = name
        }
        // Progress is shown before the callback, so isFailedOrUploading stays true while the retry
        // runs.
        error.setOnClickListener {
            error.isVisible = false
            progress.isVisible = true
            retryListener(uri, getFileId())
        }
    }

    /**
     * Clearing both indicators makes isFailedOrUploading report false from here on.
     */
    fun setFileId(fileId: String) {
        fId = fileId
        progress.isVisible = false
        error.isVisible = false
    }

    fun getFileId() = fId

    fun setError() {
        progress.isVisible = false
        error.isVisible = true
    }

    fun isFailedOrUploading(): Boolean {
        return error.isVisible || progress.isVisible
    }

    fun getImageUri(): Uri {
        return uri
    }

    fun getFileName(): String {
        return uri.getFileName(context) ?: ""
    }

    /**
     * For example, "scan.v2.jpg" gives dot 7 and returns "jpg". A null name, a name without a dot
     * or a leading-dot name like ".env" gives dot 0 or -1 and returns "".
     */
    private fun getExtension(fileName: String?): String {
        var dot = fileName?.lastIndexOf('.') ?: 0
        return if (dot > 0) fileName?.substring(dot + 1) ?: ""
        else ""
    }
}
