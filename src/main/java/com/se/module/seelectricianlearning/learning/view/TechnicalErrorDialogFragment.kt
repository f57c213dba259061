/*
 * Shows a non-cancelable technical error dialog. Its single OK action marks the welcome bonus as
 * redeemed in the activity-scoped navigation view model, then pops the dialog off the navigation
 * back stack. The layout is inflated through data binding in onCreateView. Cancellation is turned
 * off once the view exists. The window is resized on every resume, when the dialog window is
 * available.
 */
package com.se.module.seelectricianlearning.learning.view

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
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController

import com.se.module.seelectricianlearning.R
import com.se.module.seelectricianlearning.databinding.SeelectricianlearningTechnicalErrorDialogFragmentBinding
import com.se.module.seelectricianlearning.main.viewmodels.NavigationHostViewModel

class TechnicalErrorDialogFragment : DialogFragment() {
    private lateinit var binding: SeelectricianlearningTechnicalErrorDialogFragmentBinding
    /**
     * Scoped to the host activity, so the flag posted here reaches observers of the same view
     * model elsewhere in that activity.
     */
    private val navigationHostViewModel: NavigationHostViewModel by activityViewModels()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<SeelectricianlearningTechnicalErrorDialogFragmentBinding>(
            inflater, R.layout.seelectricianlearning_technical_error_dialog_fragment, container,
            false
        )
        // Lets LiveData expressions bound in the layout follow this fragment's lifecycle.
        binding.lifecycleOwner = this

        binding.okTv.setOnClickListener {
            // postValue schedules the update on the main thread rather than setting it at once, so
            // observers may see it after the pop starts.
            navigationHostViewModel.isWelcomeBonusRedeemedLiveData.postValue(true)
            findNavController().popBackStack()
        }

        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stops back presses and outside taps from dismissing the dialog, leaving OK as the only
        // way out.
        isCancelable = false
    }

    override fun onResume() {
        super.onResume()
        setCustomDialogSize();
    }

    // Sizes the dialog to 85% of the screen width with a transparent background
    private fun setCustomDialogSize() {
        // System display metrics give the full screen size, not this window's; e.g. 1080 px wide
        // yields 918 px.
        val displayMetrics = Resources.getSystem().displayMetrics
        val rect: Rect = Rect(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels)
        val width = rect.width() * 0.85f
        // Only the width is fixed; the height wraps the content.
        dialog?.window?.setLayout(width.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
    }
}
