package com.welvibex.torvaTro.trainings.suggested

import android.Manifest
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.Status
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.analytics.SFMCConstants
import com.welvibex.torvaTro.analytics.SFMCUtils
import com.welvibex.torvaTro.base.BaseActivity
import com.welvibex.torvaTro.base.model.LiveDataState
import com.welvibex.torvaTro.base.model.RewardProfile
import com.welvibex.torvaTro.injection.lazyViewModel
import com.welvibex.torvaTro.prm.reward.MyRewardActivity
import com.welvibex.torvaTro.prm.reward.rewardCode.AddRewardBottomSheetFragment
import com.welvibex.torvaTro.product.partnerLocator.LocationProvider
import com.welvibex.torvaTro.product.partnerLocator.PartnerLocatorActivity
import com.welvibex.torvaTro.trainings.TrainingsViewModel
import com.welvibex.torvaTro.utils.applyEdgeToEdgeInsetsCompat
import com.welvibex.torvaTro.utils.px
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentNewSuggestedTrainingsBinding
import com.brinorio.qrcode.tocase.base.utils.observeWith

class DiscoverRewardsFragment :
    BaseToolbarFragment(),
    MyRewardActivity.OpenBottomDialogInterface, LocationProvider.LocationCallback {

    companion object {

        fun newInstance(arguments: Bundle?): DiscoverRewardsFragment {
            val fragment = DiscoverRewardsFragment()
            // With null arguments the fragment has no argument bundle at all, so every arguments
            // lookup returns null.
            if (arguments != null) fragment.arguments = arguments
            return fragment
        }
    }

    override val screenName: AnalyticConstants.Page
        get() = AnalyticConstants.Page.UNDEFINED
    override val screenCategory1: AnalyticConstants.PageCategory1
        get() = AnalyticConstants.PageCategory1.UNDEFINED
    override val screenCategory2: AnalyticConstants.PageCategory2
        get() = AnalyticConstants.PageCategory2.UNDEFINED

    override val contentViewId: Int
        get() = R.layout.fragment_new_suggested_trainings

    private val viewModel: TrainingsViewModel by lazyViewModel {
        // The double bang throws on first access of viewModel, which happens in setFragmentData,
        // if either appComponent() or the factory yields null.
        appComponent()?.trainingsViewModel()?.create(user)!! }

    private var isFazpuanUser = false
    private var isEventUser = false
    private var profile: RewardProfile? = null
    private lateinit var fragmentBinding: FragmentNewSuggestedTrainingsBinding
    override fun keyBucket(): Void? {
        return null
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout is inflated into the base toolbar container and attached there, so it needs
        // the base view to exist first.
        fragmentBinding = FragmentNewSuggestedTrainingsBinding.inflate(layoutInflater, binding.content, true)
        setFragmentData()
        initObservers()
        fragmentBinding.root.applyEdgeToEdgeInsetsCompat(false, applyBottom = true)
    }

    private fun setFragmentData() {
        val title = getString(R.string.mysa_rewards_discover)
        setTitle(title)

        setDisplayHomeAsUpEnabled { activity?.onBackPressed() }
        viewModel.fetchListOfDiscoveryRewards()
        // Stays null when newInstance got no arguments; the null is passed on to the gift shop
        // route unchanged.
        profile = arguments?.getParcelable("profile")
        // Comparing with true turns any null along the feature chain into false, so a missing
        // reward config disables both scan modes.
        isFazpuanUser = user.areaOfFocus?.features?.reward?.enabledFazpuanScanQrCode == true
        isEventUser = user.areaOfFocus?.features?.reward?.enabledScanQrCode == true
    }

    private fun initObservers() {
        viewModel.fetchDiscoverRewardListLiveData.observeWith {
            when (it) {
                is LiveDataState.Loading -> fragmentBinding.progressbarLayout.setVisible(true)
                is LiveDataState.Error -> {
                    fragmentBinding.progressbarLayout.setVisible(false)
                    // A null error message becomes the text "null" in the logged event.
                    val message = it.error.message.toString()
                    Analytics55.logEvent(A55Event.TrainingError(message))
                }
                is LiveDataState.Success -> {
                    fragmentBinding.progressbarLayout.setVisible(false)
                    updateDiscoverRewardContent(it.data)
                }
            }
        }
    }

    private fun updateDiscoverRewardContent(sdlData: List<SuggestedTrainingsTypes>?) {
        // Null data becomes an empty list, so the adapter shows no rows instead of failing.
        val items = sdlData?.filterIsInstance<SuggestedTrainingsTypes>() ?: emptyList()
        val headingIndexWithLinkList : MutableList<Int> = mutableListOf(0)
        headingIndexWithLinkList.addAll(items.withIndex().filter { it.value is SuggestedTrainingsTypes.HeadingSection }
            .map { it.index + 1 })
        headingIndexWithLinkList.addAll(items.withIndex().filter { it.value is SuggestedTrainingsTypes.LinkListTwoCol }
            .map { it.index + 1 })
        // Clicks on items whose url is null do nothing.
        val adapter = SuggestedTrainingAdapter(items) { data -> data.url?.let { handleDeepLink(it) } }

        fragmentBinding.recyclerTrainingsSuggested.adapter = adapter
        fragmentBinding.recyclerTrainingsSuggested.addItemDecoration(ViewTypeBasedMarginDecoration(56.px, adapter))

    }

    private fun handleDeepLink(deeplinkHost : String){
        (activity as? MyRewardActivity)?.run {
            val uri = Uri.parse(deeplinkHost)
            when(uri.host){
                "opportunities", "overview", "details" -> {
                    // The fourth argument is true only for the "details" host, so the three
                    // opportunity hosts share one handler but differ by that flag.
                    opportunityManager.handleOpportunityNavigation(
                        this as BaseActivity, this::class, uri, "details" == uri.host, true
                    ){}
                }
                "reward-onboarding-journey" -> showOnBoardingJourney()
                "reward-activities" -> showRewardActivities()
                "rewards-eligible-trainings" -> startTrainingActivity()
                "reward-gift-shop" -> startGiftShopHomeFragment(profile, true, false)
                "reward-upload-invoice" -> showUploadInvoice()
                "reward-eligible-products" -> showEligibleProducts()
                "reward-fazpuan-event" -> {
                    // A null scan result opens the sheet empty; the Fazpuan and event flags come
                    // from setFragmentData.
                    openBottomSheetDialogFragment(null)
                }
                "terms-and-conditions" -> openTnCSettingView()
                "distributorlocator" -> {
                    connectToLocationProvider()

                }
                else -> (requireActivity() as MyRewardActivity).goToPageWeb(deeplinkHost)
            }
        }
    }
    private fun connectToLocationProvider() {
        trackEvent(AnalyticConstants.Category.FIND_DISTRIBUTOR)
        Analytics55.logEvent(A55Event.FindDistributorClick())
        SFMCUtils.trackEvent(SFMCConstants.Event.DISTRIBUTOR_LOCATOR_VIEWED)
        // A positive status value continues to the location check; zero or below shows the
        // permission message.
        checkPermissions(
            false,
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        ) { permQueriedStatus ->
            if (permQueriedStatus.value > 0) {
                // With location services off, no provider connection is attempted.
                if (LocationProvider.isLocationEnabled(context)) {
                    LocationProvider.connectWithActivity(activity, this)
                } else {
                    toast(R.string.turn_on_location_product_details)
                }
            } else {
                toast(R.string.allow_gps_info_msg)
            }
        }
    }

    override fun openBottomSheetDialogFragment(scannedResult: String?) {
        val customBottomSheetDialogFragment = AddRewardBottomSheetFragment.newInstance(
            scannedResult = scannedResult,
            isFazpuanUser = isFazpuanUser,
            isEventUser = isEventUser
        )
        customBottomSheetDialogFragment.show(
            parentFragmentManager,
            "CustomBottomSheetDialogFragment"
        )
    }

    /**
     * Coordinates are stored before the locator starts so it opens with this position.
     */
    override fun handleNewLocation(location: Location) {
        PartnerLocatorActivity.updateLocation(location.latitude, location.longitude)
        startActivity(PartnerLocatorActivity.newIntent(requireContext(), null, false))
    }

    override fun handleConnectionFailed(connectionResult: ConnectionResult) {
        toast("Cannot obtain current location")
    }

    /**
     * Apontamento do objeto Location recém atualizado
     *
     * @param location Objeto com informações atualizadas da localização do usuário
     */
    override fun onLocationChanged(location: Location) {
        // Later updates only refresh the stored coordinates and open no new screen.
        PartnerLocatorActivity.updateLocation(location.latitude, location.longitude)
    }

    /**
     * Apontamento do objeto Status das configurações de localização
     *
     * @param status objeto com as informações do status de configurações de localização
     */
    override fun handleLocationSettings(status: Status) {
        // The resolution result is delivered to the host activity, not to this fragment.
        status.startResolutionForResult(
            requireActivity(),
            100
        )
    }
}
