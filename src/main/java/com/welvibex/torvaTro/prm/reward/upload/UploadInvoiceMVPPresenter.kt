/*
 * Declares the presenter operations for the invoice upload screen. These cover loading and
 * validating the form, uploading and deleting single files by Uri, cleaning up a file list, and
 * submitting the invoice with its files.
 */
package com.welvibex.torvaTro.prm.reward.upload

import android.net.Uri
import com.welvibex.torvaTro.base.Presenter
import com.welvibex.torvaTro.base.model.InvoiceForm
import java.util.Date

interface UploadInvoiceMVPPresenter : Presenter<UploadInvoiceMVPView> {
    fun loadInvoiceForm()
    fun validate(form: InvoiceForm?, name: String, selectedDate: Date?, hasNoItemsToUpload: Boolean)
    fun cleanup(files: List<String>)
    fun uploadInvoice(form: InvoiceForm, name: String?, selectedDate: Date?, files: List<String>)
    fun deleteFile(uri: Uri, fileId: String?)
    fun uploadFile(uri: Uri, contentType: String?, fileName: String?, fileSize: Long)
}
