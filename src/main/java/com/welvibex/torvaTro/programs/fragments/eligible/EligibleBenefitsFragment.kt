/*
 * Shows the benefit categories of a program's last level in an expandable list and reports each
 * user action to analytics. newInstance stores the program as a parcelable argument, and a lazy
 * property reads it back, using the typed getter on Android 13 and later. When the view is
 * created, the adapter is filled and attached, all categories are expanded, and then the expand,
 * collapse and link-tap handlers are wired. Links with the new-case scheme launch the OCM flow
 * through the host activity's support manager, with a blocking progress view shown while it loads;
 * other links open in the browser.
 */
package com.welvibex.torvaTro.programs.fragments.eligible

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvibex.torvaTro.BaseFragment
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.base.model.LevelDto
import com.welvibex.torvaTro.base.model.LiveDataState
import com.welvibex.torvaTro.base.model.ProgramDetailsDto
import com.welvibex.torvaTro.catalog.CatalogActivity
import com.welvibex.torvaTro.programs.adapters.BenefitsRecyclerViewAdapter
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.utils.startBrowser
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.ProgramsEligibleBenefitsBinding

class EligibleBenefitsFragment : BaseFragment<ProgramsEligibleBenefitsBinding>(ProgramsEligibleBenefitsBinding::inflate) {

    companion object {
        private const val PROGRAM_DETAILS_DTO = "programDto"

        /**
         * A null program is allowed; the screen then shows the no-benefits text.
         */
        fun newInstance(programDto: ProgramDetailsDto?) = EligibleBenefitsFragment().apply {
            arguments = Bundle().apply {
                putParcelable(PROGRAM_DETAILS_DTO, programDto)
            }
        }
    }

    private var mBenefitAdapter = BenefitsRecyclerViewAdapter()

    /**
     * Read once on first access; null when there are no arguments or the key is absent.
     */
    private val mOneProgramDetail : ProgramDetailsDto? by lazy {
        arguments?.let { bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(PROGRAM_DETAILS_DTO, ProgramDetailsDto::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable(PROGRAM_DETAILS_DTO)
            }
        }
    }

    override val screenName get() = AnalyticConstants.Page.PAGE_PROGRAM_DETAILS
    override val screenCategory1 get() = AnalyticConstants.PageCategory1.UNDEFINED
    override val screenCategory2 get() = AnalyticConstants.PageCategory2.UNDEFINED

    override fun getViewId(): Int = R.layout.programs_eligible_benefits

    override fun keyBucket(): String? {
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter must be attached before expandAllBenefitsList runs, which setFragmentData
        // does in that order.
        setFragmentData()
        initViewClickEvents()
    }

    private fun initViewClickEvents() {
        binding.btnEligibleExpandAll.setOnClickListener {
            trackEvent(AnalyticConstants.Category.PROGRAM, AnalyticConstants.Action.PROGRAM_TAP_EXPEND, mOneProgramDetail?.id)
            expandAllBenefitsList()
        }
        binding.btnEligibleCollapseAll.setOnClickListener {
            trackEvent(AnalyticConstants.Category.PROGRAM, AnalyticConstants.Action.PROGRAM_TAP_COLLAPSE, mOneProgramDetail?.id)
            // Passing false collapses every outer category; the expand button passes true through
            // expandAllBenefitsList.
            mBenefitAdapter.expandOrCollapseOuterList(false)
        }
        mBenefitAdapter.externalLinkClickListener = { item ->
            // "New case" deep links open the OCM flow, anything else opens in the browser
            if (item.link?.startsWith("torvatro://newcase") == true) {
                trackEvent(AnalyticConstants.Category.PROGRAM, AnalyticConstants.Action.PROGRAM_BENEFIT_DEEPLINK, mOneProgramDetail?.id)
                openOCM()
            } else {
                trackEvent(AnalyticConstants.Category.PROGRAM, AnalyticConstants.Action.PROGRAM_BENEFIT_WEBLINK, mOneProgramDetail?.id)
                requireActivity().startBrowser(item.link)
            }
        }
    }

    private fun handleProgress(showProgress: Boolean) {
        binding.eligibleBlockingProgress.setVisible(showProgress)
    }

    private fun setFragmentData() {
        setDataToRecyclerView()
        binding.rvEligibleBenefitsList.layoutManager = LinearLayoutManager(activity)
        binding.rvEligibleBenefitsList.adapter = mBenefitAdapter
        expandAllBenefitsList()
    }

    private fun setDataToRecyclerView() {
        val levels: List<LevelDto>? = mOneProgramDetail?.levels
        // Only the last level is shown: for levels [L1, L2, L3] the list holds L3's categories,
        // and an empty or missing list gives null.
        val level: LevelDto? = if (mOneProgramDetail == null) null else levels?.lastOrNull()

        // No level, or a level without categories, shows the text, hides the list group and logs
        // the no-benefits event.
        if (level == null || level.benefitCategories.isNullOrEmpty()) {
            trackEvent(AnalyticConstants.Category.PROGRAM, AnalyticConstants.Action.PROGRAM_WITHOUT_BENEFITS_VIEW, mOneProgramDetail?.id)
            binding.eligibleTvNoBenefits.setVisible(true)
            binding.eligibleGroupNoBenefits.setVisible(false)
        } else {
            binding.eligibleTvNoBenefits.setVisible(false)
            binding.eligibleGroupNoBenefits.setVisible(true)
            // Categories are passed to the adapter only when the program also has an id.
            level.benefitCategories?.let { categories -> mOneProgramDetail?.id?.let { id -> mBenefitAdapter.addCategories(categories, id) } }
        }
    }

    private fun expandAllBenefitsList() {
        mBenefitAdapter.expandOrCollapseOuterList(true)
    }

    private fun openOCM() {
        (activity as CatalogActivity).getSupportManager()?.launchOCM(getBaseActivity()) {
            // The progress view is visible only while the state is Loading and is hidden for every
            // other state.
            handleProgress(it is LiveDataState.Loading)
        }
    }
}
