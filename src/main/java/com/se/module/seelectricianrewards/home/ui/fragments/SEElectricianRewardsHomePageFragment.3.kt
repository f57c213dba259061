package com.se.module.seelectricianrewards.home.ui.fragments

import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import com.se.module.seelectricianrewards.R
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsHomePageFragmentNewBinding
import com.se.module.seelectricianrewards.home.models.SEElectricianRewardsClaimRes
import com.se.module.seelectricianrewards.home.models.SEElectricianRewardsSetTargetRes
import com.se.module.seelectricianrewards.network.SEElectricianRewardsBaseResponse
import com.se.module.seelectricianrewards.utils.Helpers
import com.se.module.seelectricianrewards.utils.Helpers.alertDialogLatestClose
import com.se.module.seelectricianrewards.utils.Helpers.alertDialogTechnicalError
import com.se.module.seelectricianrewards.utils.Helpers.alertDialogUserMobileNumber
import com.se.module.seelectricianrewards.utils.Helpers.alertDialogWelcomeBonus
import com.se.module.seelectricianrewards.utils.SEElectricianRewardsAnalytics

class SEElectricianRewardsHomePageFragment : Fragment() {

    companion object {
        private val TAG = SEElectricianRewardsHomePageFragment::class.java.simpleName
    }

    private lateinit var binding : SeelectricianrewardsHomePageFragmentNewBinding

    private fun onObserveTarget(baseResponse: SEElectricianRewardsBaseResponse<SEElectricianRewardsSetTargetRes>) {
        when (baseResponse) {
            is SEElectricianRewardsBaseResponse.ResponseSuccess -> {
                // Log Claims analytics Event Here - ClaimsTargetEdited
                SEElectricianRewardsAnalytics.logEvent(SEElectricianRewardsAnalytics.Event.ClaimsTargetEdited)

                // A saved target returns to the display layout, then redraws the monthly chart
                // with the new value.
                binding.layoutRewards.layoutClaim.seelectricianrewardsConstraintlayout.visibility = View.VISIBLE
                binding.layoutRewards.layoutClaim.seelectricianrewardsConstraintlayout1.visibility = View.GONE
                updateChartViewModel()
            }
            else -> {
                Helpers.showSnackBar(binding.constraintParentLayout,
                    getString(R.string.seelectricianrewards_something_went_wrong))
            }
        }
    }

    private fun onMonthlyQuarterlyRadioClick(isMonthly: Boolean) {
        // Both charts are hidden while the new request runs, so the previous period's chart is not
        // left on screen; the matching set*ChartView makes one visible again.
        binding.layoutRewards.layoutClaim.combinedChartMonthly.visibility = View.INVISIBLE
        binding.layoutRewards.layoutClaim.combinedChartQuarterly.visibility = View.INVISIBLE
        if(isMonthly){
            monthlySalesAPI()
        }else{
            quarterlySalesAPI()
        }
    }

    // Redraws the monthly chart from the cached sales data using the newly entered target
    private fun updateChartViewModel() {
        val targetText = binding.layoutRewards.layoutClaim.etxt1.text
            .trim().toString()
        // If no monthly data is held, the typed text stays shown; otherwise setMonthlyChartView
        // overwrites it with the model's target.
        binding.layoutRewards.layoutClaim.seelectricianrewardsTextview14.text = targetText
        if (getHomePageViewModel().observeMonthlySales.value != null) {
            when (val response = getHomePageViewModel().observeMonthlySales.value!!.peekContent()) {
                is SEElectricianRewardsBaseResponse.ResponseSuccess -> {
                    val model = response.value
                    // An empty target keeps the server's target, so the chart is still drawn with
                    // a valid value.
                    if(targetText.isNotEmpty()) model.target = targetText.toLong()
                    setMonthlyChartView(model)
                }
                else -> {}
            }
        }
    }

    private fun setMonthlyChartView(response: SEElectricianRewardsClaimRes) {
        binding.layoutRewards.layoutClaim.root.visibility = View.VISIBLE
        binding.layoutRewards.layoutClaim.combinedChartMonthly.visibility = View.VISIBLE
        // Only one chart is laid out at a time; the other is GONE so it takes no space.
        binding.layoutRewards.layoutClaim.combinedChartQuarterly.visibility = View.GONE
        binding.layoutRewards.layoutClaim.seelectricianrewardsTextview14.text = "${response.target}"
        setMonthlyChart(response)
    }

    private fun setQuarterlyChartView(response: SEElectricianRewardsClaimRes) {
        binding.layoutRewards.layoutClaim.root.visibility = View.VISIBLE
        binding.layoutRewards.layoutClaim.combinedChartQuarterly.visibility = View.VISIBLE
        binding.layoutRewards.layoutClaim.combinedChartMonthly.visibility = View.GONE
        setQuarterlyChart(response)
    }

    private fun monthlySalesAPI() {
        if (isInternetAvailable()) {
            showLoader()
            getHomePageViewModel().monthlySalesAPI()
        } else {
            Helpers.showSnackBar(binding.constraintParentLayout,
                getString(R.string.seelectricianrewards_no_internet))
        }
    }

    private fun quarterlySalesAPI() {
        if (isInternetAvailable()) {
            showLoader()
            getHomePageViewModel().quarterlySalesAPI()
        } else {
            Helpers.showSnackBar(binding.constraintParentLayout,
                getString(R.string.seelectricianrewards_no_internet))
        }
    }

    private fun setTargetAPI() {
        hideKeyboard()
        // An empty entry only switches back to the display layout, the same state a successful
        // save leaves, and sends nothing.
        if (binding.layoutRewards.layoutClaim.etxt1.text
                .trim().isEmpty()
        ) {
            binding.layoutRewards.layoutClaim.seelectricianrewardsConstraintlayout.visibility = View.VISIBLE
            binding.layoutRewards.layoutClaim.seelectricianrewardsConstraintlayout1.visibility = View.GONE
        }else if(binding.layoutRewards.layoutClaim.etxt1.text.toString().replace("0","").isEmpty()){
            // A target made only of zeros is rejected
            Helpers.showSnackBar(binding.constraintParentLayout, getString(R.string.seelectricianrewards_claims_monthly_target))
        } else {
            // The loader is shown only when a request is actually sent; offline, only the snackbar
            // appears.
            if (isInternetAvailable()) {
                showLoader()
                getHomePageViewModel().setTargetAPI(
                    binding.layoutRewards.layoutClaim.etxt1.text
                        .trim().toString()
                )
            } else {
                Helpers.showSnackBar(binding.constraintParentLayout,
                    getString(R.string.seelectricianrewards_no_internet))
            }
        }
    }

    private fun showClaimsInfoDialog() {
        requireActivity().alertDialogLatestClose(
            getString(R.string.seelectricianrewards_claims_target_title),
            getString(R.string.seelectricianrewards_claims_target_msg)
        )
    }

    private fun showUserMobileNumberDialog() {

        // The flag makes the mobile number dialog show once: further calls return early until a
        // successful, non-empty result clears it again.
        if(getHomePageViewModel().dialogVisibilityOnce){
            return
        } else{
            getHomePageViewModel().dialogVisibilityOnce = true
        }

        requireActivity().alertDialogUserMobileNumber { success, message, isClaimTrue, customDialog ->
            Log.d(TAG,"$success $message $isClaimTrue $customDialog")
            if (success && message.isNotEmpty()) {
                getHomePageViewModel().dialogVisibilityOnce = false
                // A "close module" message or a result without a claim ends the host activity
                // instead of refreshing the token.
                if(message == "close module" || !isClaimTrue){
                    activity?.finish()
                }else{
                    // The dialog is handed to the main activity view model before the token
                    // refresh starts.
                    getMainActivityViewModel().alertDialogLiveData.postValue(customDialog)
                    getMainActivityViewModel().oKTARefreshTokenCall(message)
                }
            }
        }
    }

    private fun showWelcomeBonusDialog(bonusReward: Int, response: String) {
        // The home call is repeated with the same response only when the dialog asks for it.
        requireActivity().alertDialogWelcomeBonus(bonusReward){ callAPi, _ ->
            if (callAPi) {
                handleHomeApiCall(response)
            }
        }
    }

    private fun showTechnicalErrorDialog(response: String) {
        // Retrying only on request leaves a dismissed error dialog without a new call.
        requireActivity().alertDialogTechnicalError(){ callApi ->
            if (callApi) {
                handleHomeApiCall(response)
            }
        }
    }
}
