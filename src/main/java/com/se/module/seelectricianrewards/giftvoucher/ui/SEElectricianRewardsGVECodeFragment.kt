/*
 * Shows the result of a gift voucher e-code redemption, filling the screen from the navigation
 * argument's data: a success message, the code, a retailer message and the expiry date. The
 * activity-scoped view model is handed to the layout binding in onCreateView, and onViewCreated
 * then sets the header and the text views. Both the header back control and a text view pop the
 * back stack. A screen-change analytics event is logged on each resume.
 */
package com.se.module.seelectricianrewards.giftvoucher.ui

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.se.module.seelectricianrewards.R
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsGvEcodeFragmentBinding
import com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel
import com.se.module.seelectricianrewards.utils.Helpers
import com.se.module.seelectricianrewards.utils.SEElectricianRewardsAnalytics

class SEElectricianRewardsGVECodeFragment : Fragment() {
    private lateinit var binding: SeelectricianrewardsGvEcodeFragmentBinding
    /**
     * Supplies the data object whose success, eCode, retailerName and eCodeExpiry fields fill the
     * screen.
     */
    private val navArgs: SEElectricianRewardsGVECodeFragmentArgs by navArgs()
    private val mainActivityViewModel: SEElectricianRewardsMainActivityViewModel by activityViewModels()

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the background logs the screen again.
        SEElectricianRewardsAnalytics.logScreenChangeEvent(activity = requireActivity(), screenName = "Rewards IZ Redemption Details")
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = SeelectricianrewardsGvEcodeFragmentBinding.inflate(
            inflater,
            container,
            false
        )
        binding.apply {
            // The activity-scoped view model lets layout expressions read state shared with the
            // hosting activity.
            setMainActivityViewModel(this@SEElectricianRewardsGVECodeFragment.mainActivityViewModel)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        binding.layoutHeader.apply {
            tvScreenTitle.text = getString(R.string.seelectricianrewards_redemption)
            tvBack.setOnClickListener { backPress() }
        }
        // Safe to touch binding here because onCreateView has already assigned it.
        setUIValues()
    }

    private fun setUIValues() {
        val data = navArgs.data
        binding.apply {
            seelectricianrewardsTextview16.text = data.success
            txtCode.text = data.eCode
            seelectricianrewardsTextview19.text =
                getString(R.string.seelectricianrewards_msg_pin_show, data.retailerName)
            val messageInString =
                "${getString(R.string.seelectricianrewards_msg_pin_validity)} ${Helpers.convertDateFormatForDisplayInECodeScreen(data.eCodeExpiry)}"
                    val spannableString = SpannableString(messageInString)
            // Expiry date part (after the validity label) is shown in red
            val foregroundColourSpan = ForegroundColorSpan(Color.RED)
            // The span starts at the label's length, so it covers the space and the formatted
            // date: a 10-character label and an 8-character date give a 19-character message and a
            // span from 10 to 19.
            spannableString.setSpan(
                foregroundColourSpan,
                getString(R.string.seelectricianrewards_msg_pin_validity).length,
                messageInString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The SPANNABLE buffer type keeps the colour span when the text is set.
            seelectricianrewardsTextview20.setText(spannableString, TextView.BufferType.SPANNABLE)
            seelectricianrewardsTextview14.setOnClickListener { backPress() }
        }
    }


    private fun backPress() {
        // Returns to the previous destination without passing any result back.
        findNavController().popBackStack()
    }
}
