/*
 * Declares the callbacks the invoice upload presenter uses to drive its screen. They cover the
 * form, progress indicators, per-file upload results keyed by Uri, the invoice submission outcome,
 * errors and the upload-enabled state.
 */
package com.welvibex.torvaTro.prm.reward.upload

import android.net.Uri
import com.welvibex.torvaTro.base.MvpView
import com.welvibex.torvaTro.base.model.InvoiceForm
import java.util.Date

interface UploadInvoiceMVPView : MvpView {
    fun showInvoiceForm(form: InvoiceForm)
    fun showUploadProgress(show: Boolean)
    fun showProgress(show: Boolean)
    fun onFileUploadFailed(uri: Uri)
    fun onFileUploaded(uri: Uri, fileId: String)
    fun onFileRemoved()
    fun onUploadInvoiceFailed(message: String)
    fun onUploadInvoiceSuccessful(name: String?, date: Date?)
    fun onError(throwable: Throwable)
    fun setUploadEnabled(enabled: Boolean)
}
