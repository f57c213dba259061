/*
 * Shows a guide in a bottom sheet dialog with three panels, of which each click handler leaves
 * exactly one visible by setting the other two to GONE. The next and arrow controls move between
 * panels, and the got-it control closes the sheet. The dialog dims the screen behind it and clears
 * the sheet container's background when shown.
 */
package com.se.module.seeasylabel.startProjectScreen

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.se.module.seeasylabel.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.se.module.seeasylabel.databinding.SeeasylabelSavedLabelsGuideBottomSheetBinding

class SavedLabelsGuideBottomSheet : BottomSheetDialogFragment() {

    companion object {
        const val TAG = "SavedLabelsGuideBottomSheet"
        /**
         * Builds the sheet with no arguments, so there is no state to pass in or restore.
         */
        fun newInstance() = SavedLabelsGuideBottomSheet()
    }

    /**
     * Set in onCreateView; every click handler reads it, so none may run before the view exists.
     */
    private lateinit var binding: SeeasylabelSavedLabelsGuideBottomSheetBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Darkens the content behind the sheet to 40 percent; the safe call skips this when the
        // dialog has no window.
        dialog.window?.setDimAmount(0.4f)
        // Make the sheet container transparent so the layout's own background shows
        dialog.setOnShowListener {
            // This lookup runs in the show listener, when the dialog is being shown rather than
            // when it is built.
            val bottomSheet =
                dialog.findViewById<FrameLayout>(
                    com.google.android.material.R.id.design_bottom_sheet
                )
            bottomSheet.setBackgroundResource(android.R.color.transparent)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SeeasylabelSavedLabelsGuideBottomSheetBinding.bind(inflater.inflate(R.layout.seeasylabel_saved_labels_guide_bottom_sheet, container))

        // This handler and the rightArrowIv3 handler below lead to the same state, with
        // projectListGuideCl shown.
        binding.nextTv3.setOnClickListener {
            binding.projectListGuideCl.visibility = View.VISIBLE
            binding.documentListGuideCl.visibility = View.GONE
            binding.projectGuideCl.visibility = View.GONE
        }

        binding.rightArrowIv3.setOnClickListener {
            binding.projectListGuideCl.visibility = View.VISIBLE
            binding.documentListGuideCl.visibility = View.GONE
            binding.projectGuideCl.visibility = View.GONE
        }

        binding.nextTv.setOnClickListener {
            binding.projectListGuideCl.visibility = View.GONE
            binding.documentListGuideCl.visibility = View.VISIBLE
            binding.projectGuideCl.visibility = View.GONE
        }

        // Goes back to projectGuideCl, while leftArrowIv2 goes to projectListGuideCl.
        binding.leftArrowIv.setOnClickListener {
            binding.documentListGuideCl.visibility = View.GONE
            binding.projectListGuideCl.visibility = View.GONE
            binding.projectGuideCl.visibility = View.VISIBLE
        }

        binding.rightArrowIv.setOnClickListener {
            binding.documentListGuideCl.visibility = View.VISIBLE
            binding.projectListGuideCl.visibility = View.GONE
            binding.projectGuideCl.visibility = View.GONE
        }

        // This is the only handler that closes the sheet; the others only switch panels.
        binding.gotItTv.setOnClickListener {
            dismiss()
        }

        binding.leftArrowIv2.setOnClickListener {
            binding.documentListGuideCl.visibility = View.GONE
            binding.projectListGuideCl.visibility = View.VISIBLE
            binding.projectGuideCl.visibility = View.GONE
        }

        return binding.root
    }
}
