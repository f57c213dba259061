package com.welvibex.torvaTro.prm.reward.rewardsGiftShop.view

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.base.model.CatalogueLiveDataState
import com.welvibex.torvaTro.base.model.ListOfAddressApiResponse
import com.welvibex.torvaTro.base.model.RewardsUserAddress
import com.welvibex.torvaTro.prm.reward.MyRewardActivity
import com.welvibex.torvaTro.prm.reward.rewardsGiftShop.adapters.AddressAdapter
import com.welvibex.torvaTro.prm.reward.rewardsGiftShop.viewModels.AddressListViewModel
import com.welvibex.torvaTro.utils.Dialogs
import com.welvibex.torvaTro.utils.applyEdgeToEdgeInsetsCompat
import com.welvibex.torvaTro.utils.gone
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.RewardsAddressListBinding
import com.brinorio.qrcode.tocase.base.utils.observeWith

class AddressFragment : BaseToolbarFragment() {

    private lateinit var fragmentBinding: RewardsAddressListBinding
    private val mAdapter = AddressAdapter()
    private val mViewModel by viewModels<AddressListViewModel>()

    private var mAddressData: RewardsUserAddress? = null

    private var mDialog: Dialog? = null
    private var mIdToDelete: String? = null

    companion object {
        fun newInstance(): AddressFragment = AddressFragment()
    }

    override fun getContentViewId(): Int = R.layout.rewards_address_list

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaches the list layout into binding.content. It must come before the three calls
        // below, which all read the lateinit fragmentBinding.
        fragmentBinding = RewardsAddressListBinding.inflate(
            layoutInflater,
            binding.content,
            true
        )
        setFragmentData()
        initViewClickEvents()
        setUpLiveData()

        // Apply edge-to-edge insets to binding.root
        binding.root.applyEdgeToEdgeInsetsCompat(false, applyBottom = true)
    }

    private fun setUpLiveData() {
        mViewModel.mLoader.observeWith {
            // This throws if a null value is posted to mLoader.
            fragmentBinding.rewardsAddressListLoadingOverlay.setVisible(it!!)
        }

        deleteAddressLiveData()
        addressListLiveData()
    }

    private fun updateLoading(loading: Boolean) {
        mViewModel.mLoader.value = loading
    }

    private fun addressListLiveData() {
        mViewModel.addressListLiveData.observeWith(this) {
            // Both observers write the same mLoader. A finished state from either one hides the
            // overlay, even while the other request is still loading.
            updateLoading(it is CatalogueLiveDataState.Loading)
            when (it) {
                is CatalogueLiveDataState.Error -> {
                    showError(it.error) { mViewModel.getListOfAddress() }
                }

                is CatalogueLiveDataState.Success<ListOfAddressApiResponse> -> {
                    // If any level of the response is null, the current list is left as it is.
                    it.data?.result?.addresses?.let {
                        setupList(it)
                    }
                }

                CatalogueLiveDataState.Loading -> {}
            }
        }
    }


    private fun deleteAddressLiveData() {
        mViewModel.deleteAddressLiveData.observeWith(this) {
            updateLoading(it is CatalogueLiveDataState.Loading)
            when (it) {
                is CatalogueLiveDataState.Error -> {
                    showError(it.error) {
                        // A retried delete first clears the success flag. It then re-sends the id
                        // that was last confirmed in the dialog. If no id was stored, nothing is
                        // sent.
                        mViewModel.setDeleteSuccess(false)
                        mIdToDelete?.let {
                            mViewModel.deleteAddress(it)
                        }
                    }
                }

                is CatalogueLiveDataState.Success -> {
                    // The flag is set before the reload so that setupList, running when the new
                    // list arrives, shows the removal banner.
                    mViewModel.setDeleteSuccess(true)
                    mViewModel.getListOfAddress()

                    Analytics55.logEvent(A55Event.RewardsAddressDeleteClick())
                }

                CatalogueLiveDataState.Loading -> {}
            }
        }
    }

    private fun setupList(items: List<RewardsUserAddress>) {
        mAdapter.setItems(items)
        // The banner is only shown here when the last delete succeeded. This method never hides
        // it.
        if (mViewModel.deleteSuccess.value == true) {
            fragmentBinding.rewardsAddressListWarningInfo.root.visibility = View.VISIBLE
            fragmentBinding.rewardsAddressListWarningInfo.tvRewardsInfoText.text =
                getString(R.string.giftshop_rewards_address_removed)
        }
    }

    private fun showError(error: Throwable, repeatAction: () -> Unit) {
        // The retry view hides itself before running the retry action again.
        fragmentBinding.rewardsAddressListRetryView.setError(error) {
            fragmentBinding.rewardsAddressListRetryView.gone()
            repeatAction.invoke()
        }
    }

    private fun initViewClickEvents() {
        fragmentBinding.rvAddressList.layoutManager =
            LinearLayoutManager(activity)
        fragmentBinding.rvAddressList.adapter = mAdapter

        mAdapter.setItemClickListener {
            // The key strings must match those used by the listening fragment. The result is set
            // before navigating back so the listener receives it.
            setFragmentResult(
                "request_address_key",
                bundleOf("response_address_key" to it)
            )
            activity?.onBackPressed()
        }
        fragmentBinding.btnRewardsAddNewAddress.text =
            "+ " + getString(R.string.giftshop_rewards_new_address_label)
        fragmentBinding.btnRewardsAddNewAddress.setOnClickListener {
            trackEvent(
                AnalyticConstants.Category.REWARDS_ADD_ADDRESS,
                AnalyticConstants.Action.REWARDS_GIFT_VIEW
            )
            Analytics55.logEvent(A55Event.RewardsAddAddressClick())
            // While the count has no value yet, the click only logs analytics and opens nothing.
            mViewModel.numberOfAddresses.value?.let {
                // Warn instead of opening the form once four addresses exist
                if (it >= 4) {
                    activity?.let {
                        Dialogs.warningAlert(
                            requireActivity(),
                            "",
                            getString(R.string.giftshop_rewards_delete_address_label),
                            getString(R.string.okButton),
                            "",
                            {
                                mDialog?.dismiss()
                            },
                            {

                            }
                        )
                    }
                } else {
                    startAddAddressFragment(null)
                }
            }
        }

        mAdapter.setEditAddressButtonPressListener { id, address ->
            mAddressData = address
            // The adapter reports 0 for edit and 1 for delete. Any other value is ignored.
            when (id.toInt()) {
                0 -> {
                    trackEvent(
                        AnalyticConstants.Category.REWARDS_EDIT_ADDRESS,
                        AnalyticConstants.Action.REWARDS_GIFT_VIEW
                    )
                    Analytics55.logEvent(A55Event.RewardsEditAddressClick())
                    startAddAddressFragment(address)
                }
                1 -> {
                    trackEvent(
                        AnalyticConstants.Category.REWARDS_ADDRESS,
                        AnalyticConstants.Action.REWARDS_DELETE_ADDRESS
                    )
                    activity?.let {
                        Dialogs.warningAlert(
                            requireActivity(),
                            "",
                            getString(R.string.giftshop_rewards_remove_address_warning_label),
                            getString(R.string.msg_delete),
                            getString(R.string.cancel),
                            {
                                // The id is stored before the request so that the error retry in
                                // deleteAddressLiveData can send it again.
                                mIdToDelete = address.id
                                mViewModel.deleteAddress(address.id)
                            },
                            {
                                mDialog?.dismiss()
                            },
                            R.style.RedButtonDialogTheme
                        )
                    }
                }
            }

        }
    }

    private fun setFragmentData() {

        val title = getString(R.string.giftshop_rewards_address_title_label)

        setTitle(title)

        setDisplayHomeAsUpEnabled {

            // The count goes back only through the toolbar up action and may be null. The system
            // back press does not send it.
            setFragmentResult(
                "request_address_count",
                bundleOf("response_address_count" to mViewModel.numberOfAddresses.value)
            )
            trackEvent(
                AnalyticConstants.Category.ADDRESS_LIST,
                AnalyticConstants.Action.BACK
            )
            activity?.onBackPressed()
        }

        // When the add/edit screen reports a save, the list is fetched again. A false or missing
        // flag leaves the list unchanged.
        setFragmentResultListener("request_saved_new_address") { _, bundle ->
            val result = bundle.getBoolean("response_saved_new_address")
            if (result) {
                mViewModel.getListOfAddress()
                mAdapter.notifyDataSetChanged()
            }
        }

    }

    private fun startAddAddressFragment(address : RewardsUserAddress?) {
        (activity as MyRewardActivity).startRewardAddEditAddressFragment(address, comingFromRedeem = false)
    }

    override val screenName: AnalyticConstants.Page get() = AnalyticConstants.Page.REWARDS_ADD_ADDRESS
    override val screenCategory1: AnalyticConstants.PageCategory1 get() = AnalyticConstants.PageCategory1.PartnerPrograms
    override val screenCategory2: AnalyticConstants.PageCategory2 get() = AnalyticConstants.PageCategory2.UNDEFINED

    override fun keyBucket(): String? = null

    override fun onStop() {
        super.onStop()
        // Clears the flag so that list loads after this screen comes back do not show the "address
        // removed" banner again.
        mViewModel.setDeleteSuccess(false)
    }
}
