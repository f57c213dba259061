/*
 * Shows a confirmation dialog whose texts come from the activity-scoped view model. Cancel only
 * dismisses. OK hands the dialog's own arguments bundle back, as it is, as a fragment result under
 * TAG. The caller must therefore put whatever it needs to finish the deletion into the arguments
 * and listen for TAG.
 */
package com.se.module.seequotev2.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import com.se.module.seequotev2.databinding.Seequotev2DialogDeleteBinding
import com.se.module.seequotev2.viewmodel.SEEQuoteV2ProjectConfigurationViewModel

/**
 * Component used when delete product
 */
class SEEQuotev2DeleteDialog: DialogFragment() {

    companion object{
        //delete request params
        const val TAG = "SEEQuotev2DeleteDialog"
        /**
         * These keys are never read here; they only name entries the caller puts into the bundle
         * that OK forwards.
         */
        const val ITEM = "$TAG.item"
        const val POSITION = "$TAG.position"
        const val CATEGORY = "$TAG.category"
    }

    private val vm by activityViewModels<SEEQuoteV2ProjectConfigurationViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = Seequotev2DialogDeleteBinding.inflate(inflater, container, false)

        binding.seequotev2Button.setOnClickListener {
            dismiss()
        }

        binding.seequotev2Button2.setOnClickListener {
            val args = arguments
            // When no arguments were set, OK neither sends a result nor dismisses, so the dialog
            // stays open.
            args?.let {
                setFragmentResult(TAG, it)
                dismiss()
            }
        }

        binding.seequotev2Textview40.text = vm.alertLocale
        binding.seequotev2Textview42.text = vm.getDeleteProductLocale()
        binding.seequotev2Button.text = vm.cancelLocale
        binding.seequotev2Button2.text = vm.getOKLocale()

        return binding.root
    }
}
