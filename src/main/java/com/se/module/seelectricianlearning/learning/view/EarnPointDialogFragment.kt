/*
 * Shows a points-earned dialog bound to two view models: one scoped to this dialog and one shared
 * with the host activity, so the OK handler can act on activity-wide state. onCreateView inflates
 * the data-bound layout and wires the OK button. Each resume then sizes the window to 85% of the
 * display width.
 */
package com.se.module.seelectricianlearning.learning.view

import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.res.Resources
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.se.module.seelectricianlearning.R
import com.se.module.seelectricianlearning.analytics.Analytics
import com.se.module.seelectricianlearning.databinding.SeelectricianlearningEarnPointDialogFragmentBinding
import com.se.module.seelectricianlearning.learning.viewmodel.EarnPointDialogViewModel
import com.se.module.seelectricianlearning.main.viewmodels.NavigationHostViewModel

class EarnPointDialogFragment : DialogFragment() {
    private val earnPointDialogViewModel: EarnPointDialogViewModel by viewModels()
    private val navigationHostViewModel: NavigationHostViewModel by activityViewModels()
    private lateinit var binding: SeelectricianlearningEarnPointDialogFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<SeelectricianlearningEarnPointDialogFragmentBinding>(
            inflater,
            R.layout.seelectricianlearning_earn_point_dialog_fragment,
            container,
            false
        ).also {
            it.earnPointDialogViewModel = earnPointDialogViewModel
            it.navigationHostViewModel = navigationHostViewModel
            // Lets LiveData expressions in the layout update while this fragment is active.
            it.lifecycleOwner = this
            // Order matters: the dialog closes first, then the shared view model reloads the
            // popular videos.
            it.okTv.setOnClickListener {
                dismiss()
                navigationHostViewModel.getPopularVideoList()
                // The points value comes straight from the shared LiveData and may be null if
                // nothing has been posted yet.
                Analytics.logEvent(
                    Analytics.Event.RewardsPointsAwarded,
                    "points" to navigationHostViewModel.earnedPointLiveData.value,
                    "source" to "Video viewed",
                    "se_module_name" to "trainingiz"
                )
            }
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Sizing runs on every resume, after the dialog window exists.
        setCustomDialogSize()
    }

    /**
     * setCustomDialogSize function is helping for handling the
     * dialog size*/
    private fun setCustomDialogSize() {
        // System resources give whole-display metrics, not the app window's size.
        val displayMetrics = Resources.getSystem().displayMetrics
        // Only the width counts here, so a 1080-pixel-wide display yields a 918-pixel dialog.
        val width = Rect(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels).width() * 0.85f
        dialog?.window?.setLayout(width.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        // A transparent background lets the layout's own shape show instead of the default dialog
        // frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
