/*
 * Shows the result of a gift voucher redemption using the data passed in through navigation
 * arguments. The screen shows the success message, an image built from the voucher code, and an
 * expiry line whose date part is coloured red. The binding is inflated in onCreateView before
 * onViewCreated fills it in. The header back control and one text view both pop the navigation
 * back stack.
 */
package com.se.module.seelectricianrewards.giftvoucher.ui

import android.annotation.SuppressLint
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
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsGvqrFragmentBinding
import com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel
import com.se.module.seelectricianrewards.utils.Helpers
import com.se.module.seelectricianrewards.utils.SEElectricianRewardsAnalytics

internal class SEElectricianRewardsGVQRFragment : Fragment() {
    private lateinit var binding: SeelectricianrewardsGvqrFragmentBinding
    private val navArgs by navArgs<SEElectricianRewardsGVQRFragmentArgs>()
    private val mainActivityViewModel: SEElectricianRewardsMainActivityViewModel by activityViewModels()

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the screen event is logged again when the user comes back
        // from another app or screen.
        SEElectricianRewardsAnalytics.logScreenChangeEvent(requireActivity(), "Rewards IZ Redemption Details")
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SeelectricianrewardsGvqrFragmentBinding.inflate(inflater, container, false)
        // Giving the layout the activity-scoped ViewModel lets binding expressions read the state
        // shared across the activity's fragments.
        binding.mainActivityViewModel = mainActivityViewModel
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.layoutHeader.tvScreenTitle.text = getString(R.string.seelectricianrewards_redemption)
        binding.layoutHeader.tvBack.setOnClickListener{backPress()}

        setUIValues()
    }

    @SuppressLint("SetTextI18n", "CheckResult")
    private fun setUIValues(){
        val data = navArgs.data
        // The success text and eCode come straight from the navigation argument, so that argument
        // must be supplied when navigating here.
        binding.seelectricianrewardsTextview16.text = data.success
        binding.seelectricianrewardsImageview.setImageBitmap(
            Helpers.base64ImageFromString(data.eCode)
        )
        binding.seelectricianrewardsTextview19.visibility = View.VISIBLE
        binding.seelectricianrewardsTextview17.visibility = View.VISIBLE
        binding.seelectricianrewardsTextview18.visibility = View.VISIBLE
        val text =
            getString(R.string.seelectricianrewards_msg_qr_validity) + " " + Helpers.getFormattedDateWithTimeDDMMYY(data.eCodeExpiry)
        val spannable: Spannable = SpannableString(text)
        // The span starts at the length of the validity prefix. With a 10-character prefix it
        // starts at index 10, so the separating space and the formatted date are red.
        spannable.setSpan(
            ForegroundColorSpan(Color.RED),
            getString(R.string.seelectricianrewards_msg_qr_validity).length,
            text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.seelectricianrewardsTextview20.setText(spannable, TextView.BufferType.SPANNABLE)

        binding.seelectricianrewardsTextview14.setOnClickListener {
            backPress()
        }
    }
    private fun backPress(){
        // This returns to the previous destination. The Boolean result is ignored.
        findNavController().popBackStack()
    }
}
