/*
 * Presents the save screen as a fully expanded bottom sheet whose name field takes focus on open.
 * Its labels are read from the activity-scoped project configuration view model, and a close
 * control dismisses it.
 */
package com.se.module.seequotev2.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.se.module.seequotev2.R
import com.se.module.seequotev2.databinding.Seequotev2DialogSaveBinding
import com.se.module.seequotev2.viewmodel.SEEQuoteV2ProjectConfigurationViewModel

/**
 * BottomSheetDialogFragment for the save screen.
 */
internal class SEEQuoteV2SaveDialogFragment : BottomSheetDialogFragment() {

    /**
     * The [SEEQuoteV2ProjectConfigurationViewModel].
     */
    private val vM by activityViewModels<SEEQuoteV2ProjectConfigurationViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is built, for the no-floating theme to
        // apply to the sheet.
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.SEEQuoteV2_BottomSheetDialog_ThemeNoFloating
        )
    }

    override fun onStart() {
        // The dialog exists by onStart, and the safe cast turns the expansion into a no-op if the
        // dialog is not a BottomSheetDialog.
        super.onStart()
        //expands the sheet dialog fully
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = Seequotev2DialogSaveBinding.inflate(inflater, container, false)
        binding.etxName.requestFocus()
        binding.txtClose.setOnClickListener {
            dismiss()
        }
        // The title and save button texts are localized strings held by the view model.
        binding.seequotev2Textview21.text = vM.projectNameLocale
        binding.btnSave.text = vM.saveLocaleLowerCase
        return binding.root
    }
}
