package com.se.module.seelectricianrewards.home.ui.fragments

import android.app.AlertDialog
import android.util.Log
import android.view.View
import android.widget.Spinner
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.se.module.seelectricianrewards.R
import com.se.module.seelectricianrewards.additional.model.response.SEElectricianRewardsAdditionalDetailsRes
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsHomePageFragmentNewBinding
import com.se.module.seelectricianrewards.invoice.models.CityListModel
import com.se.module.seelectricianrewards.invoice.models.StateListModel
import com.se.module.seelectricianrewards.invoice.ui.adapters.CitySpinnerAdapter
import com.se.module.seelectricianrewards.network.SEElectricianRewardsBaseResponse
import com.se.module.seelectricianrewards.network.SEElectricianRewardsOkhttpClientBuilder
import com.se.module.seelectricianrewards.semodulehelpers.SEElectricianRewardsModule
import com.se.module.seelectricianrewards.utils.Helpers
import com.se.module.seelectricianrewards.utils.SEElectricianRewardsAnalytics
import com.se.module.semodulemanager.storage.SEPersistentData
import java.util.ArrayList

/**
 * Home page fragment of the electrician rewards module.
 */
class SEElectricianRewardsHomePageFragment : Fragment() {
    /**
     * Set only by a successful additional-details response. Readers check isInitialized first,
     * because it stays unset until that response arrives.
     */
    private lateinit var additionalDetailsResponse: SEElectricianRewardsAdditionalDetailsRes

    private lateinit var binding: SeelectricianrewardsHomePageFragmentNewBinding

    /**
     * The city adapter is attached only once this has been assigned.
     */
    private lateinit var citySpinnerView: Spinner

    /**
     * Kept so that a successful save can dismiss the dialog. It is set back to null afterwards.
     */
    private var stateCityAlertDialog: AlertDialog? = null

    private lateinit var stateModels: List<StateListModel>

    /**
     * Empty until the state list arrives. Its emptiness decides whether the state list is still
     * requested.
     */
    private val stateNamesList: MutableList<String> = ArrayList()

    companion object {
        private val TAG: String = SEElectricianRewardsHomePageFragment::class.java.simpleName
    }

    /**
     * Every observer is tied to viewLifecycleOwner, so callbacks stop when the fragment's view is
     * destroyed and are registered again with a new view.
     */
    private fun observers() {
        getMainActivityViewModel().jsonDynamicUI
            .observe(viewLifecycleOwner) { }

        getMainActivityViewModel().ciamErrorResponseLiveData.observe(viewLifecycleOwner) { res ->
            Helpers.showSnackBar(binding.constraintParentLayout, res!!)
        }

        // When the result is "success" and a URL is set, the URL picks the destination. The
        // substring checks run in order and the first match wins. For example,
        // "convg_scratchcard_reward" also contains "scratchcard" but goes to point history because
        // that check comes first, so reordering the branches changes where such URLs go.
        getMainActivityViewModel().cIAMResponse.observe(viewLifecycleOwner) { res ->
            println("URL: ${SEElectricianRewardsModule.getUrl()}")
            if (res == "success") {
                // With no URL to route on, the header is shown and the home page loads as usual.
                if (SEElectricianRewardsModule.getUrl() == null || SEElectricianRewardsModule.getUrl()!!.isEmpty()) {
                    binding.layoutHeader.root.visibility = View.VISIBLE
                    homepageLoad(res)
                    return@observe
                }
                // Store the locale once if none is saved yet, then recreate the activity to apply it
                val main = SEElectricianRewardsModule.getInstance()
                val appContext =
                    main?.appContext ?: context ?: this@SEElectricianRewardsHomePageFragment.binding.root.context
                val langPref =
                    SEPersistentData.getString(appContext, "LOCALE_SHARED_PREF", "key_locale", "")
                // The locale is written only when none is stored yet and the view model has one.
                // After that the key is non-empty, so the recreated activity does not enter this
                // branch again. The URL handling below still runs in this pass.
                if (langPref != null && langPref.isEmpty() && getMainActivityViewModel().loc.isNotEmpty()) {
                    SEPersistentData.putString(
                        appContext,
                        "LOCALE_SHARED_PREF",
                        "key_locale",
                        Helpers.getFullLanguage(getMainActivityViewModel().loc),
                        "",
                        false
                    )
                    activity?.recreate()
                }
                if (SEElectricianRewardsModule.getUrl()!!.contains("convg_scratchcard_reward") ||
                    SEElectricianRewardsModule.getUrl()!!.contains("convg_invoice_reward") ||
                    SEElectricianRewardsModule.getUrl()!!.contains("convg_specialevent_reward") ||
                    SEElectricianRewardsModule.getUrl()!!.contains("convg_learning_reward")
                ) {
                    findNavController().navigate(R.id.action_homepage_fragment_to_point_history_fragment)
                } else if (SEElectricianRewardsModule.getUrl()!!.contains("convg_invoice_rejected")) {
                    // Tab index 2 is set before navigating so that invoice history opens on that
                    // tab.
                    SEElectricianRewardsModule.setTabPosition(2)
                    findNavController().navigate(R.id.action_homepage_fragment_to_invoice_history_fragment)
                } else if (SEElectricianRewardsModule.getUrl()!!.contains("convg_redemption_complete")
                    || SEElectricianRewardsModule.getUrl()!!.contains("convg_redemption_rejected")
                    || SEElectricianRewardsModule.getUrl()!!.contains("convg_retailer_discount")
                ) {
                    findNavController().navigate(R.id.action_homepage_fragment_to_redemption_fragment)
                } else if (SEElectricianRewardsModule.getUrl()!!
                        .contains("convg_specialevent_rejected")
                    || SEElectricianRewardsModule.getUrl()!!.contains("convg_specialevent_nopoint")
                ) {
                    // These two special-event outcomes stay on the home page and go through the
                    // home API call instead of navigating.
                    binding.layoutHeader.root.visibility = View.VISIBLE
                    handleHomeApiCall(res)
                } else if (SEElectricianRewardsModule.getUrl()!!.contains("specialevent?eventId=")) {
                    // The event id is the text after the last "=". For example,
                    // "...specialevent?eventId=42" gives "42".
                    val url = SEElectricianRewardsModule.getUrl()!!
                    Helpers.safeNavigate(
                        findNavController(),
                        SEElectricianRewardsHomePageFragmentDirections.actionHomepageFragmentToSpecialEventsFragment(
                            url.split("=").last()
                        )
                    )
                } else if (SEElectricianRewardsModule.getUrl()!!.contains("scratchcard")) {
                    findNavController().navigate(R.id.action_homePageFragment_to_scratchCardFragment)
                } else if (SEElectricianRewardsModule.getUrl()!!.contains("convg_projects_new_invoice")) {
                    SEElectricianRewardsAnalytics.logEvent(SEElectricianRewardsAnalytics.Event.UploadInvoiceTapped)
                    val module = SEElectricianRewardsModule.getInstance()
                    // For country "IN", uploading an invoice needs an address. If the additional
                    // details have loaded and both state and city are empty, the state/city dialog
                    // is shown instead and upload is not opened. If the details have not loaded
                    // yet, or only one of the two fields is empty, upload proceeds.
                    if (module?.country == "IN" && ::additionalDetailsResponse.isInitialized) {
                        if (additionalDetailsResponse.address.state.isNullOrEmpty() &&
                            additionalDetailsResponse.address.city.isNullOrEmpty()
                        ) {
                            if (stateModels.isNotEmpty()) {
                                showStateCityDialog(stateNamesList, stateModels)
                            }
                            return@observe
                        }
                    }
                    // Set before navigating so that the upload screen sees the flag when it
                    // starts.
                    getMainActivityViewModel().setFirstInvoiceData(true)
                    findNavController().navigate(R.id.action_homepage_fragment_to_upload_invoice_fragment)
                } else if (SEElectricianRewardsModule.getUrl()!!
                        .contains("convg_projects_invoice_history")
                ) {
                    SEElectricianRewardsAnalytics.logEvent(SEElectricianRewardsAnalytics.Event.InvoiceHistoryTapped)
                    findNavController().navigate(R.id.action_homepage_fragment_to_invoice_history_fragment)
                } else if (SEElectricianRewardsModule.getUrl()!!.contains("convg_gift_voucher")) {
                    SEElectricianRewardsAnalytics.logEvent(SEElectricianRewardsAnalytics.Event.GiftVouchersTapped)
                    findNavController().navigate(R.id.action_homepage_to_gv)
                } else if (SEElectricianRewardsModule.getUrl()!!.contains("electricianrewardhome")) {
                    binding.layoutHeader.root.visibility = View.VISIBLE
                    // The URL is cleared so later success results load the home page directly
                    // instead of redirecting again.
                    SEElectricianRewardsModule.setUrl("")
                    homepageLoad(res)
                } else{
                    binding.layoutHeader.root.visibility = View.VISIBLE
                    SEElectricianRewardsModule.setUrl("")
                    homepageLoad(res)
                }
            } else {
                // Any non-success result still shows the header and passes that result on to the
                // home page load.
                binding.layoutHeader.root.visibility = View.VISIBLE
                homepageLoad(res)
            }
        }

        getMainActivityViewModel().isTempLogin().observe(viewLifecycleOwner) { res ->
            tempLoginHomeApiCall(res!!)
        }

        getMainActivityViewModel().finishActivityLiveData.observe(viewLifecycleOwner) {
            finishMainActivity()
        }

        // The progress bar is left running while loading and ended on every other outcome, whether
        // success, failure or unknown.
        getHomePageViewModel().homePageResponse.observe(viewLifecycleOwner) { response ->
            when (response) {
                is SEElectricianRewardsBaseResponse.Loading -> {
                    Log.d(TAG, "Loading")
                }

                is SEElectricianRewardsBaseResponse.ResponseSuccess -> {
                    Log.d(TAG, response.value.toString())
                    loadHomePageData(response.value)
                    // Data is bound before the progress bar is hidden.
                    endProgressBar()
                }

                is SEElectricianRewardsBaseResponse.ResponseFailure -> {
                    SEElectricianRewardsOkhttpClientBuilder.handleError(
                        binding.constraintParentLayout,
                        response
                    )
                    endProgressBar()
                }

                else -> {
                    endProgressBar()
                    Helpers.showSnackBar(
                        binding.constraintParentLayout,
                        getString(R.string.seelectricianrewards_something_went_wrong)
                    )
                }
            }
        }

        getHomePageViewModel().cityListResponse.observe(viewLifecycleOwner) { response ->
            when (response) {
                is SEElectricianRewardsBaseResponse.Loading -> Log.d(TAG, "Loading")

                is SEElectricianRewardsBaseResponse.ResponseSuccess -> {
                    // Parse JSON response to extract city names
                    val cityListType = object : TypeToken<List<CityListModel>>() {}.type
                    // Index 0 is the "select city" prompt, so spinner position n maps to
                    // cityList[n - 1]. A null name becomes "" so the positions stay aligned.
                    val cityList = Gson().fromJson<List<CityListModel>>(response.value, cityListType)
                    val cityNamesList = mutableListOf<String>()
                    cityNamesList.add(0, getString(R.string.seelectricianrewards_select_city))
                    cityList.forEach { cityModel ->
                        cityNamesList.add(cityModel.mCityName ?: "")
                    }
                    Log.d(TAG, "cityNamesList: $cityNamesList")
                    // If the spinner has not been created yet, the parsed list is not attached to
                    // any view.
                    if (::citySpinnerView.isInitialized) {
                        val citySpinnerAdapter = CitySpinnerAdapter(
                            requireContext(),
                            R.layout.seelectricianrewards_spinner_row,
                            ArrayList(cityNamesList)
                        )
                        citySpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                        citySpinnerView.adapter = citySpinnerAdapter
                    }
                }

                is SEElectricianRewardsBaseResponse.ResponseFailure -> {
                    SEElectricianRewardsOkhttpClientBuilder.handleError(
                        binding.constraintParentLayout,
                        response
                    )
                    endProgressBar()
                }

                else -> {
                    endProgressBar()
                    Helpers.showSnackBar(
                        binding.constraintParentLayout,
                        getString(R.string.seelectricianrewards_something_went_wrong)
                    )
                }
            }
        }

        getHomePageViewModel().stateListResponse.observe(viewLifecycleOwner) { response ->
            when (response) {
                is SEElectricianRewardsBaseResponse.Loading -> Log.d(TAG, "Loading")

                response.toString() -> {
                    // Parse JSON response to extract state names
                    val stateListType = object : TypeToken<List<StateListModel>>() {}.type
                    stateModels =
                        Gson().fromJson<List<StateListModel>>(response.toString(), stateListType)
                    Log.d(TAG, "stateModels: $stateModels")
                    // The list is rebuilt on each response rather than appended, and the "select
                    // state" prompt sits at index 0. stateNamesList[i + 1] corresponds to
                    // stateModels[i].
                    stateNamesList.clear()
                    stateNamesList.add(0, getString(R.string.seelectricianrewards_select_state))
                    stateModels.forEach { stateModel ->
                        stateNamesList.add(stateModel.mStateName ?: "")
                    }
                }

                is SEElectricianRewardsBaseResponse.ResponseFailure -> {
                    SEElectricianRewardsOkhttpClientBuilder.handleError(
                        binding.constraintParentLayout,
                        response
                    )
                    endProgressBar()
                }

                else -> {
                    endProgressBar()
                    Helpers.showSnackBar(
                        binding.constraintParentLayout,
                        getString(R.string.seelectricianrewards_something_went_wrong)
                    )
                }
            }
        }

        getHomePageViewModel().additionalDetailsApiResponse.observe(viewLifecycleOwner) { response ->
            when (response) {
                is SEElectricianRewardsBaseResponse.Loading -> Log.d(TAG, "Loading")

                is SEElectricianRewardsBaseResponse.ResponseSuccess -> {
                    Log.d(TAG, response.value.toString())
                    additionalDetailsResponse = response.value
                    Log.d(TAG, "additionalDetailsResponse: $additionalDetailsResponse")
                    val state = response.value.address.state
                    val city = response.value.address.city
                    // When both state and city are present nothing more is needed. Otherwise the
                    // state list is requested only if it has not been filled yet, so repeated
                    // detail responses do not refetch it.
                    if (!state.isNullOrEmpty() && !city.isNullOrEmpty()) {
                        return@observe
                    } else {
                        if (stateNamesList.isEmpty()) {
                            getHomePageViewModel().getStateListData()
                        }
                    }
                }

                is SEElectricianRewardsBaseResponse.ResponseFailure -> {
                    SEElectricianRewardsOkhttpClientBuilder.handleError(
                        binding.constraintParentLayout,
                        response
                    )
                    endProgressBar()
                }

                else -> {
                    endProgressBar()
                    Helpers.showSnackBar(
                        binding.constraintParentLayout,
                        getString(R.string.seelectricianrewards_something_went_wrong)
                    )
                }
            }
        }

        getHomePageViewModel().additionalDetailsSaveResponse.observe(viewLifecycleOwner) { response ->
            when (response) {
                is SEElectricianRewardsBaseResponse.Loading -> Log.d(TAG, "Loading")

                is SEElectricianRewardsBaseResponse.ResponseSuccess -> {
                    Log.d(TAG, response.value)
                    // Details are fetched again so that additionalDetailsResponse reflects the
                    // saved address before the next invoice upload check. The dialog is dismissed
                    // and its reference dropped so that a later save does not dismiss a stale
                    // dialog.
                    getHomePageViewModel().getAdditionalDetails()
                    activity?.runOnUiThread {
                        stateCityAlertDialog?.dismiss()
                        stateCityAlertDialog = null
                        endProgressBar()
                    }
                }

                is SEElectricianRewardsBaseResponse.ResponseFailure -> {
                    SEElectricianRewardsOkhttpClientBuilder.handleError(
                        binding.constraintParentLayout,
                        response
                    )
                    endProgressBar()
                }

                else -> {
                    endProgressBar()
                    Helpers.showSnackBar(
                        binding.constraintParentLayout,
                        getString(R.string.seelectricianrewards_something_went_wrong)
                    )
                }
            }
        }

        getHomePageViewModel().rewardsDocumentApiResponse.observe(viewLifecycleOwner) { response ->
            response.getContentIfNotHandled()?.let { res ->
                when (res) {
                    is SEElectricianRewardsBaseResponse.Loading -> Log.d(TAG, "Loading")

                    is SEElectricianRewardsBaseResponse.ResponseSuccess -> {
                        Log.d(TAG, res.value.toString())
                        handleRewardsDocumentApiResponse(res.value)
                    }

                    is SEElectricianRewardsBaseResponse.ResponseFailure -> {
                        SEElectricianRewardsOkhttpClientBuilder.handleError(
                            binding.constraintParentLayout,
                            res
                        )
                        endProgressBar()
                    }

                    else -> {
                        endProgressBar()
                        Helpers.showSnackBar(
                            binding.constraintParentLayout,
                            getString(R.string.seelectricianrewards_something_went_wrong)
                        )
                    }
                }

            }
        }

        // "success" only logs, null shows a fixed untranslated message, and any other value ends
        // the progress bar and shows the generic error.
        getHomePageViewModel().submitLocaleApiResponse.observe(viewLifecycleOwner) { res ->
            when (res) {
                "success" -> Log.d(TAG, "success")
                null -> Helpers.showSnackBar(binding.constraintParentLayout ,"Language not updated")
                else -> {
                    endProgressBar()
                    Helpers.showSnackBar(
                        binding.constraintParentLayout,
                        getString(R.string.seelectricianrewards_something_went_wrong)
                    )
                }
            }
        }
    }

}
