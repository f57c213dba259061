/*
 * Shows a tutorial dialog built with data binding, whose help instructions view is initialised
 * once the view exists. The binding is stored in onCreateView and read in onViewCreated, so that
 * order is required. The dialog cannot be cancelled, and its skip text is the only way to close
 * it. Each time it resumes, the window is resized to 90% of the screen width with a transparent
 * background.
 */
package com.se.module.seeasylabel.gridSetupScreen

import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import com.se.module.seeasylabel.R
import com.se.module.seeasylabel.databinding.SeeasylabelFragmentGridSetupTutorialDialogBinding

class GridSetupTutorialDialogFragment : DialogFragment() {

    private lateinit var binding: SeeasylabelFragmentGridSetupTutorialDialogBinding

    companion object {
        const val TAG = "GridSetupTutorialDialogFragment"
        fun newInstance() = GridSetupTutorialDialogFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: SeeasylabelFragmentGridSetupTutorialDialogBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.seeasylabel_fragment_grid_setup_tutorial_dialog,
            container,
            false
        )
        // This lets LiveData used in the layout's binding expressions update with the fragment's
        // lifecycle.
        binding.lifecycleOwner = this
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With this set, back presses and touches outside the dialog no longer close it, so skip
        // is the way out.
        this.isCancelable = false
        binding.helpInstructionsView.initializeViews(requireContext())
        binding.helpInstructionsView.findViewById<TextView>(R.id.skipTv).setOnClickListener {
            dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        // The size is applied here because the dialog's window exists by now, and it is reapplied
        // on every resume.
        setCustomDialogSize()
    }

    private fun setCustomDialogSize() {
        // These metrics describe the whole display, not the app window. A display 1080 px wide
        // gives a dialog 972 px wide.
        val displayMetrics = Resources.getSystem().displayMetrics
        val screenWidth = Rect(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels).width() * 0.9f

        // Set the dialog size
        dialog?.window?.setLayout(screenWidth.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        // The transparent background replaces the default dialog frame, so only the layout's own
        // background shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

}
