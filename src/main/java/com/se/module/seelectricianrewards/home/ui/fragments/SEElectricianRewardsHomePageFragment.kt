package com.se.module.seelectricianrewards.home.ui.fragments

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

import com.se.module.seelectricianrewards.R
import com.se.module.seelectricianrewards.additional.model.response.SEElectricianRewardsAdditionalDetailsRes
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsHomePageFragmentNewBinding
import com.se.module.seelectricianrewards.home.viewModel.SEElectricianRewardsHomePageViewModel
import com.se.module.seelectricianrewards.invoice.models.StateListModel
import com.se.module.seelectricianrewards.main.viewModel.SEElectricianRewardsMainActivityViewModel
import com.se.module.seelectricianrewards.semodulehelpers.SEElectricianRewardsModule
import com.se.module.seelectricianrewards.utils.Helpers
import com.se.module.seelectricianrewards.utils.SEElectricianRewardsAnalytics

class SEElectricianRewardsHomePageFragment : Fragment() {

    companion object {
        private const val TAG = "SEElectricianRewardsHomePageFragment"
        private const val ZERO = "0"
    }

    private lateinit var binding: SeelectricianrewardsHomePageFragmentNewBinding

    /**
     * Shared with the hosting activity, so its state outlives this fragment; the home page model
     * is scoped to this fragment only.
     */
    private val mainActivityViewModel: SEElectricianRewardsMainActivityViewModel by activityViewModels()
    private val homePageViewModel: SEElectricianRewardsHomePageViewModel by viewModels()

    private val stateNamesList: MutableList<String> = ArrayList()
    private var stateCityAlertDialog: AlertDialog? = null
    private var citySpinnerView: Spinner? = null

    private var stateModels: List<StateListModel?>? = null
    private var bonusAwardAllowed = true
    private var additionalDetailsResponse: SEElectricianRewardsAdditionalDetailsRes? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated into a local first so the lifecycle owner and view model are set before the
        // property is assigned; the property must be set before any listener below reads it.
        val binding = DataBindingUtil.inflate<SeelectricianrewardsHomePageFragmentNewBinding>(
            inflater,
            R.layout.seelectricianrewards_home_page_fragment_new,
            container,
            false
        )
        binding.lifecycleOwner = this
        binding.mainActivityViewModel = mainActivityViewModel

        this.binding = binding

        // Starts as an empty list rather than null, so reads before any state data arrives see no
        // entries.
        this.stateModels = emptyList()

        this.binding.layoutHeader.tvBack.visibility = View.GONE
        this.binding.layoutHeader.tvScreenTitle.visibility = View.GONE
        // Clears the stored country and location before leaving, even though the back button is
        // hidden here.
        this.binding.layoutHeader.tvBack.setOnClickListener {
            Helpers.putPersistentData("country", "")
            Helpers.putPersistentData("loc", "")
            activity?.finish()
        }

        // The blank screen and progress bar start visible; retry runs the home page request again.
        this.binding.noInternetLayout.constraintBlankScreen.visibility = View.VISIBLE
        this.binding.noInternetLayout.progressBar.visibility = View.VISIBLE
        this.binding.noInternetLayout.tvRetry.setOnClickListener {
            homePageApiCall()
        }

        this.binding.layoutRewards.constraintRewardDocument.setOnClickListener {
            SEElectricianRewardsAnalytics.logEvent(SEElectricianRewardsAnalytics.Event.RewardsDocumentTapped)
            rewardDocumentApiCall()
        }

        this.binding.layoutRewards.constraintPointHistory.setOnClickListener {
            SEElectricianRewardsAnalytics.logEvent(SEElectricianRewardsAnalytics.Event.PointHistoryTapped)
            findNavController().navigate(R.id.action_homepage_fragment_to_point_history_fragment)
        }

        this.binding.layoutRewards.constraintRedemptions.setOnClickListener {
            SEElectricianRewardsAnalytics.logEvent(SEElectricianRewardsAnalytics.Event.RedemptionsTapped)
            findNavController().navigate(R.id.action_homepage_fragment_to_redemption_fragment)
        }

        // Any non-empty URL from the module hides the whole header; a null or empty URL keeps it
        // visible.
        val url = SEElectricianRewardsModule.getUrl()
        if (!url.isNullOrEmpty()) {
            this.binding.layoutHeader.root.visibility = View.GONE
        }

        this.binding.layoutInvoice.btnScanSecretCode.setOnClickListener {
            val action: NavDirections =
                SEElectricianRewardsHomePageFragmentDirections.actionHomepageFragmentToSecretCodeFragment()
            findNavController().navigate(action)
        }
        // Observers are registered before the root view is returned.
        observers()
        return this.binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        claimsTargetUI()
        // Set here rather than in onCreateView; the binding is already assigned by then.
        binding.layoutHeader.iconProfile.root.setOnClickListener {
            SEElectricianRewardsAnalytics.logEvent(SEElectricianRewardsAnalytics.Event.UserInfoIconTapped)
            val action: NavDirections =
                SEElectricianRewardsHomePageFragmentDirections.actionHomepageToAdditionalInformation()
            findNavController().navigate(action)
        }
    }
}
