/*
 * Shows printing instructions in a dialog, with the print orientation text picked from
 * OfferRepository.currentCountry. newInstance must set the dismiss listener and menu flag before
 * the fragment is created. An instance the system rebuilds has neither set, so onCreate closes it.
 * Pressing OK tells the listener only when the dialog was not opened from the menu. The checkbox
 * writes the printer preference flag straight to ApplicationPreferences, and onResume sizes the
 * window to 85% of the screen width.
 */
package com.se.module.seeasylabel.labelsScreen

import android.content.res.Resources
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.se.module.seeasylabel.R
import com.se.module.seeasylabel.databinding.SeeasylabelFragmentPrintingInstructionsDialogBinding
import com.se.module.seeasylabel.dependencies.ApplicationPreferences
import com.se.module.seeasylabel.models.offer.BaseOffer.BaseCountry
import com.se.module.seeasylabel.models.offer.OfferRepository

class PrintingInstructionsDialogFragment : DialogFragment() {

    interface DialogDismissListener {
        fun onOkDialogDismissed()
    }
    /**
     * Only newInstance sets this, so onCreate checks isInitialized before any click handler can
     * use it.
     */
    private lateinit var dialogDismissListener: DialogDismissListener
    /**
     * When true, OK skips the listener, and the cancel button and checkbox are hidden, leaving OK
     * as the only control.
     */
    private var isFromMenu = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system (rotation, process restore): listener and menu flag are gone, so close.
        if (!::dialogDismissListener.isInitialized) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: SeeasylabelFragmentPrintingInstructionsDialogBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.seeasylabel_fragment_printing_instructions_dialog,
                container,
                false
            )
        binding.lifecycleOwner = this
        binding.okTv.setOnClickListener {
            // The listener runs before dismiss, so it sees the dialog still attached.
            if (!isFromMenu) {
                dialogDismissListener.onOkDialogDismissed()
            }
            dismiss()
        }
        binding.cancelTv.setOnClickListener {
            dismiss()
        }
        // The box starts from the stored flag, and each toggle saves the new value at once rather
        // than on OK.
        binding.checkbox.isChecked = ApplicationPreferences.getPrinterPreferenceFlag(requireContext())
        binding.checkbox.setOnCheckedChangeListener { button, isChecked ->
            ApplicationPreferences.savePrinterPreferenceFlag(button.context, isChecked)
        }
        if (isFromMenu) {
            binding.cancelTv.visibility = View.GONE
            binding.checkbox.visibility = View.GONE
        } else {
            binding.cancelTv.visibility = View.VISIBLE
            binding.checkbox.visibility = View.VISIBLE
        }
        // Listed European countries and DEFAULT get horizontal landscape instructions, while CA,
        // US and MX get vertical portrait ones.
        when (OfferRepository.currentCountry) {
            BaseCountry.FR,
            BaseCountry.SE,
            BaseCountry.UA,
            BaseCountry.RU,
            BaseCountry.BE,
            BaseCountry.DE,
            BaseCountry.ES,
            BaseCountry.GR,
            BaseCountry.DEFAULT
            -> {
                binding.printOrientationTv.text =
                    resources.getText(R.string.seeasylabel_orientation_horizontal)
                binding.portraitLandscapeTv.text =
                    resources.getText(R.string.seeasylabel_landscape)
            }
            BaseCountry.CA,
            BaseCountry.US,
            BaseCountry.MX
            -> {
                binding.printOrientationTv.text =
                    resources.getText(R.string.seeasylabel_orientation_vertical)
                binding.portraitLandscapeTv.text =
                    resources.getText(R.string.seeasylabel_portrait)
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With this off, back presses and outside taps do nothing, so only OK or cancel close the
        // dialog.
        isCancelable = false
    }

    override fun onResume() {
        super.onResume()
        // The dialog window is sized here on every resume, so the size is set again after it has
        // been shown.
        setCustomDialogSize()
    }

    private fun setCustomDialogSize() {
        // The width is 85% of the full display width in pixels, for example 1080 px gives 918 px,
        // and the height wraps the content.
        val width = Resources.getSystem().displayMetrics.run {
            Rect(0, 0, widthPixels, heightPixels)
        }.width() * 0.85f
        dialog?.window?.setLayout(width.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        // The transparent window background lets only the layout's own background show around its
        // edges.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    companion object {
        const val TAG = "PrintingInstructionsDialogFragment"

        /**
         * The fields are assigned directly instead of through arguments, so they are lost on
         * recreation, which is the case the onCreate check handles.
         */
        fun newInstance(
            listener: DialogDismissListener,
            isFrom: Boolean
        ): PrintingInstructionsDialogFragment {
            val fragmentPrintingInstructionsDialogFragment = PrintingInstructionsDialogFragment()
            fragmentPrintingInstructionsDialogFragment.dialogDismissListener = listener
            fragmentPrintingInstructionsDialogFragment.isFromMenu = isFrom
            return fragmentPrintingInstructionsDialogFragment
        }
    }
}
