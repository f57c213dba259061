package com.se.module.seelectricianrewards.home.ui.fragments

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.Spinner
import androidx.fragment.app.Fragment
import com.se.module.seelectricianrewards.R
import com.se.module.seelectricianrewards.additional.model.request.Address
import com.se.module.seelectricianrewards.additional.model.request.IdProof
import com.se.module.seelectricianrewards.additional.model.request.SEElectricianRewardsAdditionalDetailsReq
import com.se.module.seelectricianrewards.additional.model.request.User
import com.se.module.seelectricianrewards.additional.model.response.SEElectricianRewardsAdditionalDetailsRes
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsHomePageFragmentNewBinding
import com.se.module.seelectricianrewards.invoice.models.StateListModel
import com.se.module.seelectricianrewards.semodulehelpers.SEElectricianRewardsModule
import com.se.module.seelectricianrewards.utils.Helpers
import com.se.module.seelectricianrewards.utils.SEElectricianRewardsAnalytics

class SEElectricianRewardsHomePageFragment : Fragment() {

    private lateinit var binding: SeelectricianrewardsHomePageFragmentNewBinding

    private var citySpinnerView: Spinner? = null
    private var stateCityAlertDialog: AlertDialog? = null

    private val stateNamesList: MutableList<String> = mutableListOf()
    private var stateModels: List<StateListModel>? = null
    private lateinit var additionalDetailsResponse: SEElectricianRewardsAdditionalDetailsRes



    /**
     * Builds the save request from additionalDetailsResponse and replaces only state and city, so
     * that property must be set before Save is clicked.
     */
    private fun showStateCityDialog(stateNames: List<String>, stateModels: List<StateListModel>) {
        // Show a single modal and handle selection & save inside it
        Helpers.alertDialogStateCityRequired(
            requireActivity(),
            stateNames,
            onStateSelected = { selectedState, citySpinner ->
                val sm = stateModels.find { it.mStateName == selectedState }
                val stateId = sm?.id
                if (stateId != null) {
                    // The city list result is delivered later, so the dialog's spinner is kept to
                    // fill it. If the selected name matches no model, no request is made and the
                    // earlier spinner stays.
                    this.citySpinnerView = citySpinner
                    getHomePageViewModel().getCityListData(stateId)
                }
            },
            onSaveClicked = { selectedState, selectedCity, dialog ->
                stateCityAlertDialog = dialog

                val saveDetailsRequest = SEElectricianRewardsAdditionalDetailsReq(
                    id = additionalDetailsResponse.id,
                    upi = additionalDetailsResponse.upi,
                    address = Address(
                        state = selectedState,
                        city = selectedCity,
                        addressLine1 = additionalDetailsResponse.address.addressLine1,
                        addressLine2 = additionalDetailsResponse.address.addressLine2,
                        country = additionalDetailsResponse.address.country,
                        district = additionalDetailsResponse.address.district,
                        pincode = additionalDetailsResponse.address.pincode
                    ),
                    user = User(
                        id = additionalDetailsResponse.user.id,
                        idProofs = ArrayList<IdProof?>().apply {
                            // A null idProofs list gives an empty list, not null. Each proof is
                            // copied field by field into a request IdProof.
                            additionalDetailsResponse.user.idProofs?.forEach { idProof ->
                                val idProofRequest = IdProof(
                                    document = idProof.document,
                                    document1 = idProof.document1,
                                    idNumber = idProof.idNumber,
                                    idType = idProof.idType
                                )
                                this.add(idProofRequest)
                            }
                        }
                    )
                )
                getHomePageViewModel().saveAdditionalDetails(saveDetailsRequest)
            }
        )
    }

    private fun setRadioViews() {
        binding.layoutRewards.layoutClaim.radioGroup.check(R.id.radio_btn_monthly)

        val monthlyString = "   " + getString(R.string.seelectricianrewards_monthly)
        binding.layoutRewards.layoutClaim.radioBtnMonthly.text = monthlyString

        binding.layoutRewards.layoutClaim.radioBtnQuarterly.text = getQuarterlyText()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        SEElectricianRewardsAnalytics.apply {
            logScreenChangeEvent(requireActivity(), "Rewards IZ Home")
        }
    }

    private fun homePageApiCall() {
        if (Helpers.isInternetAvailable(SEElectricianRewardsModule.getInstance()?.appContext)) {
            getHomePageViewModel().getHomePageData()

            // Additional details are fetched only when the module country is exactly "IN". A null
            // module instance skips this call.
            if(SEElectricianRewardsModule.getInstance()?.country == "IN"){
                getHomePageViewModel().getAdditionalDetails()
            }

            // The content is shown as soon as the requests start, before any data arrives.
            binding.constraintGreenBackground.visibility = View.VISIBLE
            binding.nsRootScroll.visibility = View.VISIBLE
        } else {
            // When offline, the content is hidden and the no-internet screen is shown with its
            // progress bar off, so no spinner runs beside the message.
            binding.constraintGreenBackground.visibility = View.GONE
            binding.nsRootScroll.visibility = View.GONE
            with(binding.noInternetLayout) {
                root.visibility = View.VISIBLE
                progressBar.visibility = View.GONE
                constraintBlankScreen.visibility = View.VISIBLE
                constraintNoInternetLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Uses the same online check and offline screen as homePageApiCall, but makes only the reward
     * document request.
     */
    private fun rewardDocumentApiCall() {
        if (Helpers.isInternetAvailable(SEElectricianRewardsModule.getInstance()?.appContext)) {
            getHomePageViewModel().getRewardDocumentApi()
            binding.constraintGreenBackground.visibility = View.VISIBLE
            binding.nsRootScroll.visibility = View.VISIBLE
        } else {
            binding.constraintGreenBackground.visibility = View.GONE
            binding.nsRootScroll.visibility = View.GONE
            with(binding.noInternetLayout) {
                root.visibility = View.VISIBLE
                progressBar.visibility = View.GONE
                constraintBlankScreen.visibility = View.VISIBLE
                constraintNoInternetLayout.visibility = View.VISIBLE
            }
        }
    }

    private fun handleHomeApiCall(res: String) {
        // Only the exact string "success" reloads the page. Any other value leaves the header and
        // data unchanged.
        if (res == "success") {
            with(binding.layoutHeader) {
                tvBack.visibility = View.VISIBLE
                tvScreenTitle.visibility = View.VISIBLE
                tvFlag.visibility = View.GONE
            }
            homePageApiCall()
        }
    }

    private fun tempLoginHomeApiCall(res: Boolean) {
        // Reloads home data only on a true result; false does nothing.
        if(res){
            homePageApiCall()
        }
    }

}
