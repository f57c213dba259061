/*
 * Shows a printer info dialog whose checkbox starts from the saved printer preference flag. Each
 * checkbox change is written to preferences at once. OK posts an empty fragment result under the
 * key "PrinterInfoDialog" and closes the dialog.
 */
package com.se.module.seeasylabel.labelsScreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult

import com.se.module.seeasylabel.databinding.SeeasylabelDialogPrinterInfoBinding
import com.se.module.seeasylabel.dependencies.ApplicationPreferences

class PrinterInfoDialog : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = SeeasylabelDialogPrinterInfoBinding.inflate(inflater)
        binding.dialog = this
        // Read when the view is created, so the checkbox shows the stored value each time the
        // dialog opens.
        binding.isChecked = ApplicationPreferences.getPrinterPreferenceFlag(binding.root.context)
        return binding.root
    }

    fun onClickOk() {
        // The bundle is empty; a listener only learns that OK was pressed and has to read the
        // preference itself.
        setFragmentResult("PrinterInfoDialog", Bundle())
        dismiss()
    }

    fun onCheckBoxClick(view: View, isChecked: Boolean) {
        // Saved on every toggle, without waiting for OK, so the choice stays saved even if the
        // dialog is closed some other way.
        ApplicationPreferences.savePrinterPreferenceFlag(view.context, isChecked)
    }
}
