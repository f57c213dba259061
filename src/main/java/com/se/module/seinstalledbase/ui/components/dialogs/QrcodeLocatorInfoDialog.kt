/*
 * Shows an alert dialog whose whole content is an inflated layout with a close image, and reports
 * every dismissal to an optional callback. The close image calls dismiss(), and onDismiss then
 * passes this class's simple name to the callback's onNegativeBtnClick. A caller who wants that
 * notice must call setOnDialogCallback before the dialog is dismissed.
 */
package com.se.module.seinstalledbase.ui.components.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import com.se.module.seinstalledbase.callbacks.SEInstalledBaseDialogCallback
import com.se.module.seinstalledbase.databinding.SeinstalledbaseDialogQrcodeLocatorInfoBinding

/**
 * QrcodeLocatorInfoDialog - Dialog showing information about the QR code locator.
 */
internal class QrcodeLocatorInfoDialog : DialogFragment() {

    /**
     * The binding is created on first access, which happens in onCreateDialog, so layoutInflater
     * must be usable by then; NONE skips locking around that first access.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { SeinstalledbaseDialogQrcodeLocatorInfoBinding.inflate(layoutInflater) }
    /**
     * Stays null until setOnDialogCallback runs, and while null a dismissal notifies no one.
     */
    private var seInstalledBaseDialogCallback: SEInstalledBaseDialogCallback? = null

    fun setOnDialogCallback(dialogCallback: SEInstalledBaseDialogCallback) {
        seInstalledBaseDialogCallback = dialogCallback
    }

    companion object {
        @JvmStatic
        fun newInstance() = QrcodeLocatorInfoDialog().apply { arguments = Bundle() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val builder = AlertDialog.Builder(requireActivity()).apply {
            setView(binding.root)
        }

        // Close btn click listener
        binding.imgClose.setOnClickListener {
            // Dismissing here leads to onDismiss, so the close image also triggers the callback.
            dismiss()
        }

        return builder.create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs for any dismissal, including the close image, and the callback gets
        // "QrcodeLocatorInfoDialog" as the dialog's identifier.
        seInstalledBaseDialogCallback?.onNegativeBtnClick(QrcodeLocatorInfoDialog::class.simpleName)
    }
}
