/*
 * Shows the benefit categories of one program level from a ProgramDetailsDto passed in through the
 * fragment arguments. When the view is created it fills the list from the level whose status is
 * "active", or from the first level if none is active. It then listens for a "request-benefit"
 * fragment result that carries a level index, and rebuilds the list for that level. When the
 * chosen level has no benefit categories, the list group is hidden and a no-benefits message
 * appears unless that level is the last one. Tapping a benefit link either starts the case flow
 * through the host CatalogActivity or opens a browser, and each choice logs its own analytics
 * event.
 */
package com.welvibex.torvaTro.programs.fragments.enrolled

import android.os.Bundle
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import android.widget.TextView
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvibex.torvaTro.BaseFragment
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category
import com.welvibex.torvaTro.base.model.LiveDataState
import com.welvibex.torvaTro.base.model.ProgramDetailsDto
import com.welvibex.torvaTro.catalog.CatalogActivity
import com.welvibex.torvaTro.programs.adapters.BenefitsRecyclerViewAdapter
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.utils.startBrowser
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.ProgramsEnrolledBenefitsBinding

class EnrolledBenefitsFragment :
    BaseFragment<ProgramsEnrolledBenefitsBinding>(ProgramsEnrolledBenefitsBinding::inflate) {

    override fun getViewId(): Int = R.layout.programs_enrolled_benefits

    override fun keyBucket(): String? {
        return null
    }

    companion object {

        private const val PROGRAM_DETAILS_DTO = "programDto"

        /**
         * The dto may be null. It is stored in the arguments Bundle, which the framework keeps
         * when it recreates the fragment, and mOneProgramDetail reads it back from there.
         */
        fun newInstance(programDto: ProgramDetailsDto?): EnrolledBenefitsFragment {
            val instance = EnrolledBenefitsFragment()
            val bundle = Bundle()
            bundle.putParcelable(PROGRAM_DETAILS_DTO, programDto)
            instance.arguments = bundle
            return instance
        }
    }

    private var mBenefitAdapter = BenefitsRecyclerViewAdapter()
    /**
     * Read once, on first access. It is null when there are no arguments or the dto was null, so
     * the data steps that go through safe calls are skipped.
     */
    private val mOneProgramDetail by lazy { arguments?.getParcelable<ProgramDetailsDto>(PROGRAM_DETAILS_DTO) }
    override val screenName: AnalyticConstants.Page = AnalyticConstants.Page.PAGE_PROGRAM_DETAILS

    override val screenCategory1: AnalyticConstants.PageCategory1 = AnalyticConstants.PageCategory1.UNDEFINED

    override val screenCategory2: AnalyticConstants.PageCategory2 = AnalyticConstants.PageCategory2.UNDEFINED

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpListener()
        setFragmentData()
        initViewClickEvents()
    }

    private fun setUpListener() {
        // Bundle.getInt returns 0 when "response-benefit" is missing, so a result without that key
        // selects the first level.
        setFragmentResultListener("request-benefit") { _, result ->
            val itemPosition = result.getInt("response-benefit")
            updateListItems(itemPosition)
        }
    }

    private fun updateListItems(activeLevelPos: Int?) {
        // The layout manager is replaced on every update, before the position is checked.
        binding.rvBenefitsList.layoutManager = LinearLayoutManager(activity)
        // The let always runs because getInt never yields null. When levels is null, nothing after
        // this runs.
        activeLevelPos?.let { mOneProgramDetail?.levels?.apply { validatePosition(activeLevelPos, size) } }
    }

    private fun validatePosition(activeLevelPos: Int, size: Int) {
        // Only indices inside the levels list go on. For size 3, the values 0..2 pass, while -1 or
        // 3 leave the view unchanged.
        if (activeLevelPos > -1 && activeLevelPos <= size - 1)
            proceedBasedOnBenefitIsEmptyOrNot(activeLevelPos, size)
    }

    private fun proceedBasedOnBenefitIsEmptyOrNot(
        activeLevelPos: Int,
        size: Int
    ) {
        // A null level entry or null categories fall through to the no-benefits branch, in the
        // same way as an empty list.
        if (mOneProgramDetail?.levels?.get(activeLevelPos)?.benefitCategories?.isNotEmpty() == true) {
            binding.tvEnrolledNoBenefits.setVisible(false)
            binding.groupNoBenefits.setVisible(true)
            mOneProgramDetail?.id?.let {
                mOneProgramDetail?.levels?.get(activeLevelPos)?.benefitCategories?.let { category ->
                    mBenefitAdapter.addCategories(category, it)
                }
            }
            binding.rvBenefitsList.adapter = mBenefitAdapter
            // Every outer item is expanded first, then the margins are adjusted when the chosen
            // level is the last one.
            expandAllBenefitsList()
            removeMarginIfLastLevel(activeLevelPos, size)
        } else {
            trackEvent(
                Category.PROGRAM,
                AnalyticConstants.Action.PROGRAM_WITHOUT_BENEFITS_VIEW,
                mOneProgramDetail?.id
            )
            showMessageOnUi(activeLevelPos)
            binding.groupNoBenefits.setVisible(false)
        }
    }

    private fun removeMarginIfLastLevel(activeLevelPos: Int, size: Int) {
        // With size 3 and position 2, both buttons get a top margin of 0. They are looked up
        // through the activity rather than the binding. The layoutParams are assigned back so the
        // change is applied.
        if (activeLevelPos != -1 && activeLevelPos == size - 1) {
            (requireActivity().findViewById<TextView>(R.id.btn_expand_all)
                .layoutParams as MarginLayoutParams).apply {
                topMargin = 0
                requireActivity().findViewById<TextView>(R.id.btn_expand_all).layoutParams = this
            }
            (requireActivity().findViewById<TextView>(R.id.btn_collapse_all)
                .layoutParams as MarginLayoutParams).apply {
                topMargin = 0
                requireActivity().findViewById<TextView>(R.id.btn_collapse_all).layoutParams = this
            }
            // The available-benefits label is hidden only for the last level, matching the same
            // rule in setActiveStatusDataToFragment.
            binding.tvAvailableBenefits.setVisible(false)
        }
    }

    private fun showMessageOnUi(activeLevelPos: Int?) {
        // With 4 levels, position 3 hides the message and position 1 shows it. When levels is
        // null, the comparison with null is false, so the message is shown.
        if (activeLevelPos != -1 && activeLevelPos == mOneProgramDetail?.levels?.size?.minus(1)) {
            binding.tvEnrolledNoBenefits.setVisible(false)
        } else {
            binding.tvEnrolledNoBenefits.setVisible(true)
        }
    }

    private fun initViewClickEvents() {
        binding.btnExpandAll.setOnClickListener {
            trackEvent(
                Category.PROGRAM,
                AnalyticConstants.Action.PROGRAM_TAP_EXPEND,
                mOneProgramDetail?.id
            )
            expandAllBenefitsList()
        }

        binding.btnCollapseAll.setOnClickListener {
            trackEvent(
                Category.PROGRAM,
                AnalyticConstants.Action.PROGRAM_TAP_COLLAPSE,
                mOneProgramDetail?.id
            )
            mBenefitAdapter.expandOrCollapseOuterList(false)
        }

        // The benefit passed to this callback carries the link. A null link fails the prefix test
        // and goes to the browser branch.
        mBenefitAdapter.externalLinkClickListener = {
            if (it.link?.startsWith("torvatro://newcase") == true) {
                trackEvent(
                    Category.PROGRAM,
                    AnalyticConstants.Action.PROGRAM_BENEFIT_DEEPLINK,
                    mOneProgramDetail?.id
                )
                openOCM()
            } else {
                trackEvent(
                    Category.PROGRAM,
                    AnalyticConstants.Action.PROGRAM_BENEFIT_WEBLINK,
                    mOneProgramDetail?.id
                )
                requireActivity().startBrowser(it.link)
            }
        }
    }

    /**
     * Toggled only by the launch callback in openOCM.
     */
    private fun handleProgress(show: Boolean) {
        binding.enrolledBlockingProgress.setVisible(show)
    }

    /**
     * Categories are added to the adapter before it is attached, and expanding all comes last so
     * the freshly attached list opens fully.
     */
    private fun setFragmentData() {
        setActiveStatusDataToFragment()
        binding.rvBenefitsList.layoutManager = LinearLayoutManager(activity)
        binding.rvBenefitsList.adapter = mBenefitAdapter
        expandAllBenefitsList()
    }

    private fun setActiveStatusDataToFragment() {
        // Prefer the active level, otherwise fall back to the first one
        val programLevelDto =
            mOneProgramDetail?.levels?.firstOrNull { it.status?.lowercase() == "active" }
                ?: mOneProgramDetail?.levels?.firstOrNull()
        // This is also true when programLevelDto is null, that is, when levels is null or empty.
        if (programLevelDto?.benefitCategories.isNullOrEmpty()) {
            trackEvent(
                Category.PROGRAM,
                AnalyticConstants.Action.PROGRAM_WITHOUT_BENEFITS_VIEW,
                mOneProgramDetail?.id
            )
            // The result is -1 when no level is active and null when levels is null. Both cases
            // show the message, so falling back to the first level always shows it.
            val activeLevelPos = mOneProgramDetail?.levels
                ?.indexOfFirst { it.status?.lowercase() == "active" }
            if (activeLevelPos != -1 && activeLevelPos == mOneProgramDetail?.levels?.size?.minus(1)) {
                binding.tvEnrolledNoBenefits.setVisible(false)
            } else {
                binding.tvEnrolledNoBenefits.setVisible(true)
            }
            binding.groupNoBenefits.setVisible(false)
        } else {
            binding.tvEnrolledNoBenefits.setVisible(false)
            binding.groupNoBenefits.setVisible(true)
            programLevelDto?.benefitCategories?.let {
                mOneProgramDetail?.id?.let { id ->
                    mBenefitAdapter.addCategories(
                        it,
                        id
                    )
                }
            }
        }
        // This is computed separately from the branch above, so the label rule applies whether or
        // not the level has benefits. For 3 levels with index 2 active, the label is hidden.
        val activeLevelPosition =
            mOneProgramDetail?.levels?.indexOfFirst { it.status?.lowercase() == "active" }
        if (activeLevelPosition != -1 && activeLevelPosition == mOneProgramDetail?.levels?.size?.minus(1)) {
            binding.tvAvailableBenefits.setVisible(false)
        }
    }

    private fun expandAllBenefitsList() {
        mBenefitAdapter.expandOrCollapseOuterList(true)
    }

    private fun openOCM() {
        (activity as CatalogActivity).supportManager.launchOCM(getBaseActivity()) {
            handleProgress(it is LiveDataState.Loading)
        }
    }
}
