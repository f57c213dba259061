/*
 * Shows an alert whose title and button label come from the view model shared with the host
 * activity, and whose message comes from the fragment arguments. The button only dismisses the
 * dialog.
 */
package com.se.module.seequotev2.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.se.module.seequotev2.databinding.Seequotev2DialogWiserDevicesCountBinding
import com.se.module.seequotev2.viewmodel.SEEQuoteV2ProjectConfigurationViewModel

class SEEQuotev2WiserDevicesCountDialog: DialogFragment() {

    private val vM: SEEQuoteV2ProjectConfigurationViewModel by activityViewModels()
    companion object {
        // The caller puts the message string under this key in the arguments before showing the
        // dialog.
        const val LOCALE: String = "SEEQuotev2WiserDevicesCountDialog.locale"
        const val TAG: String = "SEEQuotev2WiserDevicesCountDialog"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val bind = Seequotev2DialogWiserDevicesCountBinding.inflate(inflater, container, false)

        bind.seequotev2Textview40.text = vM.alertLocale

        bind.seequotev2Button2.text = vM.okLocale


        // If there are no arguments or the key is missing, this text view keeps its layout text.
        arguments?.getString(LOCALE)?.let {
            bind.seequotev2Textview42.text = it
        }

        bind.seequotev2Button2.setOnClickListener {
            dismiss()
        }
        return bind.root
    }
}
