/*
 * Shows the welcome-bonus dialog with the user's reward points. Tapping OK marks the bonus as
 * redeemed in the activity-scoped navigation view model, then pops the dialog off the back stack.
 * The view is built with data binding and a fragment-scoped view model, and the window is resized
 * on each resume.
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
import android.view.WindowManager
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.se.module.seelectricianlearning.R
import com.se.module.seelectricianlearning.databinding.SeelectricianlearningWelcomeBonusDialogFragmentBinding
import com.se.module.seelectricianlearning.learning.viewmodel.WelcomeBonusDialogViewModel
import com.se.module.seelectricianlearning.main.viewmodels.NavigationHostViewModel

class WelcomeBonusDialogFragment : DialogFragment() {
    /**
     * Scoped to the activity, so the redeemed flag and sign-in data are shared with other screens.
     */
    private val navigationHostViewModel: NavigationHostViewModel by activityViewModels()
    private val welcomeBonusDialogViewModel: WelcomeBonusDialogViewModel by viewModels()
    private lateinit var binding: SeelectricianlearningWelcomeBonusDialogFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.seelectricianlearning_welcome_bonus_dialog_fragment, container, false)
        binding.welcomeBonusDialogViewModel = welcomeBonusDialogViewModel
        binding.lifecycleOwner = this
        binding.okTv.setOnClickListener {
            // The flag is posted before the pop, so observers learn of redemption even though this
            // dialog is gone.
            navigationHostViewModel.isWelcomeBonusRedeemedLiveData.postValue(true)
            findNavController().popBackStack()
        }
        // Reads the sign-in value once; later changes to it do not update this text.
        binding.youHaveEarnedTv.text = HtmlCompat.fromHtml(String.format(getString(R.string.seelectricianlearning_rewards_points),
            navigationHostViewModel.signInModelLiveData.value?.convgReward), HtmlCompat.FROM_HTML_MODE_COMPACT)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside touches no longer dismiss the dialog, so OK is the only way
        // out.
        isCancelable = false
    }

    override fun onResume() {
        super.onResume()
        // The window is sized here because the dialog window exists by resume.
        setCustomDialogSize()
    }

    private fun setCustomDialogSize() {
        val displayMetrics = Resources.getSystem().displayMetrics
        val screenWidth = displayMetrics.widthPixels
        val screenHeight = displayMetrics.heightPixels
        val screenRect = Rect(0, 0, screenWidth, screenHeight)

        // Uses whole-screen system metrics, so a 1080-pixel-wide screen gives a 918-pixel dialog.
        val newWidth = screenRect.width() * 0.85f
        val newHeight = WindowManager.LayoutParams.WRAP_CONTENT

        dialog?.window?.setLayout(newWidth.toInt(), newHeight)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
