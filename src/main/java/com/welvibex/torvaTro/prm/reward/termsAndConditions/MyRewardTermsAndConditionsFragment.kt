/*
 * Shows the reward terms and conditions by asking the presenter for a URL once the view exists. It
 * then opens that URL in a custom tab and removes itself from the back stack. The presenter is
 * injected in onCreate, attached in onViewCreated and detached in onDestroyView, and it calls back
 * into the three view methods. A failed load shows a retry control that hides itself and asks the
 * presenter to load again.
 */
package com.welvibex.torvaTro.prm.reward.termsAndConditions

import android.net.Uri
import android.os.Bundle
import android.view.View
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.customTab.CustomTabAwareFragment
import com.welvibex.torvaTro.utils.AuthenticationManager
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentMyRewardTcBinding
import javax.inject.Inject

class MyRewardTermsAndConditionsFragment : CustomTabAwareFragment(), MyRewardTermsAndConditionsMVPView {

    private lateinit var fragmentBinding: FragmentMyRewardTcBinding

    @Inject
    lateinit var presenter: MyRewardTermsAndConditionsPresenter

    override fun getContentViewId(): Int = R.layout.fragment_my_reward_tc

    override val screenName: AnalyticConstants.Page
        get() = AnalyticConstants.Page.PAGE_REWARD_TC

    override val screenCategory1: AnalyticConstants.PageCategory1
        get() = AnalyticConstants.PageCategory1.UNDEFINED

    override val screenCategory2: AnalyticConstants.PageCategory2
        get() = AnalyticConstants.PageCategory2.UNDEFINED

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appComponent()?.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fragmentBinding = FragmentMyRewardTcBinding.inflate(layoutInflater, binding.content, true)
        setTitle(R.string.terms_and_conditions)
        setDisplayHomeAsUpEnabled { activity?.onBackPressed() }
        // attachView must run before loadUrl, because it creates the coroutine scope that loadUrl
        // launches into.
        presenter.attachView(this)

        presenter.loadUrl()
    }

    override fun onDestroyView() {
        // Detaching first cancels any running load and clears the presenter's view reference, so
        // no callback reaches a destroyed binding.
        presenter.detachView()
        super.onDestroyView()
    }

    override fun showProgress(show: Boolean) {
        fragmentBinding.progressbar.setVisible(show)
    }

    override fun showError(throwable: Throwable) {
        fragmentBinding.retry.setError(throwable) {
            fragmentBinding.retry.setVisible(false)
            presenter.loadUrl()
        }
    }

    override fun showTermsAndConditions(authManager: AuthenticationManager, url: String) {
        val uri = Uri.parse(url)
        openCustomTab(uri)
        // Popping right after opening the tab leaves this fragment off the back stack, so it is
        // never returned to.
        parentFragmentManager.popBackStack()
    }

    override fun keyBucket(): String? = null

    companion object {
        fun newInstance() = MyRewardTermsAndConditionsFragment()
    }
}
