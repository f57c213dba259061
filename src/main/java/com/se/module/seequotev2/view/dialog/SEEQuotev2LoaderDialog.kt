/*
 * Shows a non-cancelable loading dialog with a transparent window background, reached through a
 * reference held in the companion so callers share one dialog. The init block writes each newly
 * constructed instance into that reference, so getInstance returns the latest one. show does
 * nothing while the dialog is already added.
 */
package com.se.module.seequotev2.view.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.se.module.seequotev2.databinding.Seequotev2DialogLoaderBinding

class SEEQuotev2LoaderDialog : DialogFragment() {
    companion object {
        /**
         * getInstance returns the most recently created dialog object, including one recreated by the system.
         */
        private var dialogInstance: SEEQuotev2LoaderDialog? = null
        const val TAG = "SEEQuotev2LoaderDialog"

        fun getInstance(): SEEQuotev2LoaderDialog {
            // Returns the held instance if set; otherwise it builds one under the companion's
            // lock, and init stores it as well.
            return dialogInstance ?: synchronized(this@Companion) {
                SEEQuotev2LoaderDialog().also { dialogInstance = it }
            }
        }
    }

    init {
        dialogInstance = this
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Keeps repeated show calls from adding the same fragment twice.
        if (isAdded) return
        super.show(manager, tag)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val binding = Seequotev2DialogLoaderBinding.inflate(inflater, container, false)
        // ColorDrawable(0) is fully transparent, so only the inflated layout is visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        // Back press and outside taps cannot close the dialog; it must be dismissed from code.
        isCancelable = false
        return binding.root
    }
}
