package com.se.module.seelectricianrewards.home.ui.fragments

import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import com.se.module.seelectricianrewards.R
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsHomePageFragmentNewBinding
import com.se.module.seelectricianrewards.home.models.SEElectricianRewardsClaimRes
import com.se.module.seelectricianrewards.network.SEElectricianRewardsBaseResponse
import com.se.module.seelectricianrewards.utils.Helpers
import com.se.module.seelectricianrewards.utils.SEElectricianRewardsAnalytics

class SEElectricianRewardsHomePageFragment :Fragment() {

    private lateinit var binding: SeelectricianrewardsHomePageFragmentNewBinding

    private fun claimsTargetUI()  {
        // Observers are tied to viewLifecycleOwner, so they are removed when the view is destroyed
        // while the fragment remains.
        getHomePageViewModel().observeMonthlySales.observe(viewLifecycleOwner) {
            // Only content not yet handled gets processed, so a value delivered again to a new
            // observer does not re-run the handler.
            it.getContentIfNotHandled()?.let {baseResponse->

                hideLoader()
                onObserveMonthlySales(baseResponse)

            }
        }

        getHomePageViewModel().observeQuarterlySales.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let {baseResponse->
                hideLoader()
                onObserveQuarterlySales(baseResponse)


            }
        }

        getHomePageViewModel().observeSetTarget.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let {baseResponse->
                hideLoader()
                onObserveTarget(baseResponse)


            }
        }


        // Expands or collapses the claims & target section
        binding.layoutRewards.constraintClaimsTarget.setOnClickListener {
            if (binding.layoutRewards.layoutClaim.root.visibility==View.VISIBLE){

                binding.layoutRewards.layoutClaim.root.visibility=View.GONE
                binding.layoutRewards.txtClaimsArrow.setImageResource(R.drawable.seelectricianrewards_arrow_check)

            }else{
                binding.layoutRewards.txtClaimsArrow.setImageResource( R.drawable.seelectricianrewards_down_arrow)

                // The tap is logged, and data is reloaded, only on expand, never on collapse.
                SEElectricianRewardsAnalytics.logEvent(SEElectricianRewardsAnalytics.Event.ClaimsTargetTapped)




                setRadioViews()
                // Sales are fetched on every expand, after setRadioViews(), so the chart is
                // refreshed each time the section opens.
                monthlySalesAPI()


            }

            // Runs on both expand and collapse.
            hideKeyboard()
        }

        // Switches to target editing, prefilled with the current target unless it is empty or zero
        binding.layoutRewards.layoutClaim.seelectricianrewardsTextview15.setOnClickListener {
            val temp : String = binding.layoutRewards.layoutClaim.seelectricianrewardsTextview14.text.trim().toString()
            binding.layoutRewards.layoutClaim.seelectricianrewardsConstraintlayout.visibility = View.GONE
            binding.layoutRewards.layoutClaim.seelectricianrewardsConstraintlayout1.visibility = View.VISIBLE

            if(temp.length > 0)
            {
                if (temp !="0")
                {
                    binding.layoutRewards.layoutClaim.etxt1.setText(temp)
                    // Puts the cursor after the prefilled text, e.g. "1500" gives index 4.
                    binding.layoutRewards.layoutClaim.etxt1.setSelection(temp.length)
                }
            }
            binding.layoutRewards.layoutClaim.etxt1.requestFocus()

        }


        binding.layoutRewards.layoutClaim.seelectricianrewardsTextview16.setOnClickListener {  showClaimsInfoDialog() }

        binding.layoutRewards.layoutClaim.seelectricianrewardsTextview22.setOnClickListener {

            // Only this info entry point logs analytics. The seelectricianrewardsTextview16 entry
            // point opens the same dialog without logging.
            SEElectricianRewardsAnalytics.logEvent(SEElectricianRewardsAnalytics.Event.ClaimsTargetInfoIconTapped)
            showClaimsInfoDialog() }

        binding.layoutRewards.layoutClaim.seelectricianrewardsTextview19.setOnClickListener {
            // Both this button and the keyboard Done action submit the target.
            setTargetAPI()
        }

        // Returns to the display view without clearing what was typed in etxt1.
        binding.layoutRewards.layoutClaim.seelectricianrewardsTextview20.setOnClickListener {
            binding.layoutRewards.layoutClaim.seelectricianrewardsConstraintlayout.visibility = View.VISIBLE
            binding.layoutRewards.layoutClaim.seelectricianrewardsConstraintlayout1.visibility = View.GONE

            hideKeyboard()
        }



        // Only IME_ACTION_DONE is consumed. Returning false for other actions leaves them to the
        // default handling.
        binding.layoutRewards.layoutClaim.etxt1.setOnEditorActionListener { v, actionId, event ->

            var handled = false
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                setTargetAPI()
                handled = true
            }
            handled
        }

        binding.layoutRewards.layoutClaim.radioBtnMonthly.setOnClickListener {
            SEElectricianRewardsAnalytics.logEvent(SEElectricianRewardsAnalytics.Event.ClaimsTargetFilterApplied,
                "filter_type" to "chart",
                "filter_selected" to "Monthly",
            )

            onMonthlyQuarterlyRadioClick(isMonthly = true)

        }

        binding.layoutRewards.layoutClaim.radioBtnQuarterly.setOnClickListener {
            SEElectricianRewardsAnalytics.logEvent(SEElectricianRewardsAnalytics.Event.ClaimsTargetFilterApplied,
                "filter_type" to "chart",
                "filter_selected" to "Quarterly",
            )

            onMonthlyQuarterlyRadioClick(isMonthly = false)
        }

    }

    /**
     * Any response other than ResponseSuccess shows a generic snackbar and leaves the chart as it
     * was.
     */
    private fun onObserveMonthlySales(baseResponse: SEElectricianRewardsBaseResponse<SEElectricianRewardsClaimRes>) {
        when(baseResponse) {

            is SEElectricianRewardsBaseResponse.ResponseSuccess ->{

                val claimMonthlyResponse : SEElectricianRewardsClaimRes=baseResponse.value


                setMonthlyChartView(claimMonthlyResponse)

            }
            else ->{
                Helpers.showSnackBar(binding.constraintParentLayout, getString(com.se.module.seelectricianrewards.R.string.seelectricianrewards_something_went_wrong))
            }
        }
    }


    private fun onObserveQuarterlySales(baseResponse: SEElectricianRewardsBaseResponse<SEElectricianRewardsClaimRes>) {
        when(baseResponse) {

            is SEElectricianRewardsBaseResponse.ResponseSuccess ->{

                val claimQuarterlyResponse  : SEElectricianRewardsClaimRes=baseResponse.value
                setQuarterlyChartView(claimQuarterlyResponse)

            }
            else ->{
                Helpers.showSnackBar(binding.constraintParentLayout, getString(com.se.module.seelectricianrewards.R.string.seelectricianrewards_something_went_wrong))
            }
        }
    }



 }
