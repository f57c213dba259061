/*
 * Shows and edits the user's additional details. On creation it starts two loads, the saved
 * details and the state list. Selecting a state starts a city load, and each reply tries to select
 * the stored state or city, so the result is the same whichever reply arrives first. Saving builds
 * a request from the text fields and chosen spinners, plus the stored id, country and identity
 * proofs, and leaves the screen on success.
 */
package com.se.module.seelectricianrewards.additional.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.se.module.seelectricianrewards.R
import com.se.module.seelectricianrewards.additional.model.request.Address
import com.se.module.seelectricianrewards.additional.model.request.IdProof
import com.se.module.seelectricianrewards.additional.model.request.SEElectricianRewardsAdditionalDetailsReq
import com.se.module.seelectricianrewards.additional.model.request.User
import com.se.module.seelectricianrewards.additional.model.response.SEElectricianRewardsAdditionalDetailsRes
import com.se.module.seelectricianrewards.additional.viewmodel.SEElectricianRewardsAdditionalDetailsViewModel
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsAdditionalDetailsFragmentBinding
import com.se.module.seelectricianrewards.invoice.models.CityListModel
import com.se.module.seelectricianrewards.invoice.models.StateListModel
import com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel
import com.se.module.seelectricianrewards.network.SEElectricianRewardsBaseResponse
import com.se.module.seelectricianrewards.network.SEElectricianRewardsOkhttpClientBuilder
import com.se.module.seelectricianrewards.utils.Helpers

/** The profile's additional details (address, UPI, identity cards): loaded, edited and saved. */
class SEElectricianRewardsAdditionalDetailsFragment : Fragment() {

    private lateinit var binding: SeelectricianrewardsAdditionalDetailsFragmentBinding
    private val mainActivityViewModel: SEElectricianRewardsMainActivityViewModel by activityViewModels()
    private val viewModel: SEElectricianRewardsAdditionalDetailsViewModel by viewModels { SEElectricianRewardsAdditionalDetailsViewModel.factory }
    /**
     * This stays null until the details load succeeds. save refuses to run without it, because the
     * id, country and identity proofs come from it.
     */
    private var details: SEElectricianRewardsAdditionalDetailsRes? = null
    /**
     * These lists are kept in the spinners' order, so a selected position indexes straight into
     * them.
     */
    private var states: List<StateListModel> = emptyList()
    private var cities: List<CityListModel> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.seelectricianrewards_additional_details_fragment, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.mainActivityViewModel = mainActivityViewModel
        binding.layoutHeader.tvScreenTitle.text = getString(R.string.seelectricianrewards_additional_details)
        binding.layoutHeader.tvBack.setOnClickListener { findNavController().navigateUp() }
        binding.btnSave.setOnClickListener { save() }
        observers()
        // The bar is hidden by the details observer, so it tracks the details load, not the state
        // list.
        binding.progressBar.visibility = View.VISIBLE
        viewModel.getAdditionalDetails()
        viewModel.getStateData()
        return binding.root
    }

    private fun observers() {
        viewModel.observeGetResponse.observe(viewLifecycleOwner) { event ->
            binding.progressBar.visibility = View.GONE
            when (val res = event.getContentIfNotHandled()) {
                is SEElectricianRewardsBaseResponse.ResponseSuccess -> show(res.value)
                is SEElectricianRewardsBaseResponse.ResponseFailure -> SEElectricianRewardsOkhttpClientBuilder.handleError(binding.root, res)
                else -> {}
            }
        }
        viewModel.observeStateResponse.observe(viewLifecycleOwner) { event ->
            val res = event.getContentIfNotHandled() as? SEElectricianRewardsBaseResponse.ResponseSuccess ?: return@observe
            // A null parse result becomes an empty list, so states is never null for the spinner
            // and lookups.
            states = Gson().fromJson<List<StateListModel>>(res.value, StateListTypeToken().type) ?: emptyList()
            binding.stateSpinner.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, states.map { it.mStateName })
            // Every selection loads that state's cities, including the spinner's own first
            // selection and the one made by selectStored. A state with a null name is sent as an
            // empty string.
            binding.stateSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) { viewModel.getCityData(states[position].mStateName ?: "") }
                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
            // This handles details that arrived before the state list; show handles the reverse
            // order.
            selectStored()
        }
        // The chosen state's cities.
        viewModel.observeCityResponse.observe(viewLifecycleOwner) { event ->
            val res = event.getContentIfNotHandled() as? SEElectricianRewardsBaseResponse.ResponseSuccess ?: return@observe
            cities = Gson().fromJson<List<CityListModel>>(res.value, CityListTypeToken().type) ?: emptyList()
            binding.citySpinner.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, cities.map { it.mCityName })
            // The stored city is re-selected in each new list. With no match, the spinner stays on
            // its first entry.
            cities.indexOfFirst { it.mCityName == details?.address?.city }.takeIf { it >= 0 }?.let { binding.citySpinner.setSelection(it) }
        }
        // A successful save leaves the screen; a failure keeps the user here with the error shown.
        viewModel.observeSaveResponse.observe(viewLifecycleOwner) { event ->
            binding.progressBar.visibility = View.GONE
            when (val res = event.getContentIfNotHandled()) {
                is SEElectricianRewardsBaseResponse.ResponseSuccess -> findNavController().navigateUp()
                is SEElectricianRewardsBaseResponse.ResponseFailure -> SEElectricianRewardsOkhttpClientBuilder.handleError(binding.root, res)
                else -> {}
            }
        }
    }

    /** The stored state, whichever of the details and the state list arrives last. */
    private fun selectStored() {
        // indexOfFirst gives -1 when details are missing or no state matches, and takeIf then
        // drops it, leaving the selection unchanged.
        states.indexOfFirst { it.mStateName == details?.address?.state }.takeIf { it >= 0 }?.let { binding.stateSpinner.setSelection(it) }
    }

    private fun show(res: SEElectricianRewardsAdditionalDetailsRes) {
        details = res
        selectStored()
        binding.etxtHouse.setText(res.address.addressLine1)
        binding.etxtFullAddress.setText(res.address.addressLine2)
        binding.etxtDistrict.setText(res.address.district)
        binding.etxtPincode.setText(res.address.pincode)
        binding.etxtUpi.setText(res.upi)
        // Only the first two proofs fill these fields. save sends every proof from details and
        // does not read these two fields back.
        res.user.idProofs?.getOrNull(0)?.let { binding.etxtIdCardOne.setText(it.idNumber) }
        res.user.idProofs?.getOrNull(1)?.let { binding.etxtIdCardTwo.setText(it.idNumber) }
    }

    /** Sends the edited details with the identity cards as they are stored. */
    private fun save() {
        // Without loaded details there is no id to save under, so only a message is shown and no
        // request is sent.
        val current = details ?: return Helpers.showSnackBar(binding.root, getString(R.string.seelectricianrewards_something_went_wrong))
        binding.progressBar.visibility = View.VISIBLE
        viewModel.saveAdditionalDetails(
            SEElectricianRewardsAdditionalDetailsReq(
                id = current.id,
                upi = binding.etxtUpi.text?.toString(),
                address = Address(
                    addressLine1 = binding.etxtHouse.text?.toString(),
                    addressLine2 = binding.etxtFullAddress.text?.toString(),
                    city = cities.getOrNull(binding.citySpinner.selectedItemPosition)?.mCityName ?: current.address.city,
                    country = current.address.country,
                    pincode = binding.etxtPincode.text?.toString(),
                    state = states.getOrNull(binding.stateSpinner.selectedItemPosition)?.mStateName ?: current.address.state,
                    district = binding.etxtDistrict.text?.toString()
                ),
                user = User(current.user.id, current.user.idProofs?.map { IdProof(it.document, it.document1, it.idNumber, it.idType) })
            )
        )
    }
}
