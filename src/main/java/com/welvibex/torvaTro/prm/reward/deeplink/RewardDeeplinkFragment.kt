/*
 * Hosts the reward deeplink flow inside MyRewardActivity. It reads the deeplink host from its
 * arguments and, once its view exists, attaches the injected presenter and passes that host to it.
 * The presenter answers through the view interface, and each callback forwards to a
 * MyRewardActivity method, mostly with false as the last argument, or leaves for the catalog when
 * the destination can't be shown. Injection in onCreate must happen before onViewCreated. The
 * presenter is detached in onDestroyView so its coroutines stop along with the view.
 */
package com.welvibex.torvaTro.prm.reward.deeplink

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.base.model.RewardProfile
import com.welvibex.torvaTro.catalog.CatalogActivity
import com.welvibex.torvaTro.customTab.CustomTabStarterFragment
import com.welvibex.torvaTro.prm.reward.MyRewardActivity
import com.welvibex.torvaTro.utils.AuthenticationManager
import com.welvibex.torvaTro.widget.NavigationPoint
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentRewardProcessDeeplinkBinding

import javax.inject.Inject

class RewardDeeplinkFragment : CustomTabStarterFragment(), RewardDeeplinkMVPView {

    companion object {
        private const val ARG_DEEPLINK_DESTINATION = "ARG_DEEPLINK_DESTINATION"
        /**
         * The host may be null; it is stored as it is, and the presenter treats a null or empty
         * host as unavailable.
         */
        fun newInstance(deeplinkHost: String?): RewardDeeplinkFragment {
            return RewardDeeplinkFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_DEEPLINK_DESTINATION, deeplinkHost)
                }
            }
        }
    }

    @Inject
    lateinit var presenter: RewardDeeplinkPresenter

    /**
     * Read once on first access and then cached, so later changes to the arguments are not seen.
     */
    private val deeplinkHost by lazy {
        arguments?.getString(ARG_DEEPLINK_DESTINATION)
    }

    override val screenName: AnalyticConstants.Page get() {
        return AnalyticConstants.Page.PAGE_MY_REWARD
    }

    override val screenCategory1: AnalyticConstants.PageCategory1 get() {
        return AnalyticConstants.PageCategory1.PartnerPrograms
    }

    override val screenCategory2: AnalyticConstants.PageCategory2 get() {
        return AnalyticConstants.PageCategory2.UNDEFINED
    }

    override fun keyBucket(): String? = null

    override fun getContentViewId(): Int = R.layout.fragment_reward_process_deeplink

    private var fragmentBinding: FragmentRewardProcessDeeplinkBinding? = null

    /**
     * Fills the presenter field, which onViewCreated uses, so this must run first.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appComponent()?.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inflates this screen's layout into the base class's content container and attaches it
        // there.
        fragmentBinding =
            FragmentRewardProcessDeeplinkBinding.inflate(
                layoutInflater,
                binding.content as ViewGroup,
                true
            )

        setTitle(R.string.my_rewards_title)
        setDisplayHomeAsUpEnabled()

        // attachView creates the presenter's coroutine scope, so it must come before
        // processDeeplink.
        presenter.attachView(this)
        presenter.processDeeplink(deeplinkHost)
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun showEligibleProducts() {
        myRewardActivity().showEligibleProducts(false)
    }


    override fun showMyReward(rewardProfile: RewardProfile) {
        myRewardActivity().showMyReward(rewardProfile, false)
    }

    override fun showMyReward(rewardProfile: RewardProfile, deeplink: String) {
        myRewardActivity().showMyReward(rewardProfile, deeplink, false)
    }

    override fun showRewardEligibleTrainings(rewardProfile: RewardProfile, deeplink: String) {
        myRewardActivity().startTrainingActivity()
    }

    override fun showRewardSurveys(rewardProfile: RewardProfile, deeplink: String) {
        myRewardActivity().showCompleteSurvey()
    }

    override fun showRewardActivities() {
        myRewardActivity().showRewardActivities(false)
    }

    override fun showUploadInvoice() {
        myRewardActivity().showUploadInvoice(false)
    }

    /**
     * Opens the catalog at the My Corner navigation point and finishes the host activity; with no
     * activity attached, nothing happens.
     */
    override fun showOnFeatureUnavailable() {
        activity?.apply {
            startActivity(
                CatalogActivity.newIntent(
                    requireActivity(),
                    NavigationPoint.MY_CORNER,
                )
            )
        }
        activity?.finish()
    }

    /**
     * Pops this fragment off the back stack, then shows My Reward with no profile.
     */
    override fun onCustomTabFinished() {
        fragmentManager?.popBackStack()
        myRewardActivity().showMyReward(null, false)
    }

    override fun performFrontDorSSO(authManager: AuthenticationManager, url: String) {
        val uri = Uri.parse(url)
        openCustomTab(uri)
    }

    /**
     * Casts without a check, so every callback above needs the host to be a MyRewardActivity; any
     * other host, or none, throws ClassCastException.
     */
    private fun myRewardActivity() = activity as MyRewardActivity
}
