/*
 * Shows the details of one enrolled program. The id is taken from the arguments, the details are
 * fetched through the view model, and the LiveData result is turned into one of three layouts: an
 * empty view, an "explore" link that opens the browser, or a level stepper with requirement and
 * benefit pages in a ViewPager. Clicking a stepper item rebuilds the pager and passes the clicked
 * position to the child fragments as fragment results. That position lives in the view model as
 * mClickedPos and is cleared on back press. mTabPositionToDisplay, mSelectedTab and
 * mIsComingFromWebView carry state between a fetch and the next pager rebuild.
 */
package com.welvibex.torvaTro.programs.fragments.enrolled

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.core.os.bundleOf
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.welvibex.torvaTro.BaseFragment
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action.PROGRAM_TAP_BENEFITS
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action.PROGRAM_TAP_EXPLORE
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action.PROGRAM_TAP_REQUIREMENTS
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action.PROGRAM_TAP_STEPPER
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action.PROGRAM_WITHOUT_BENEFITS_VIEW
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category.PROGRAM
import com.welvibex.torvaTro.analytics.AnalyticConstants.Page
import com.welvibex.torvaTro.analytics.AnalyticConstants.PageCategory1
import com.welvibex.torvaTro.analytics.AnalyticConstants.PageCategory2
import com.welvibex.torvaTro.base.model.LevelDto
import com.welvibex.torvaTro.base.model.LiveDataState
import com.welvibex.torvaTro.base.model.ProgramDetailsDto
import com.welvibex.torvaTro.base.model.ProgramDto
import com.welvibex.torvaTro.base.model.ProgramsDetailsApiResponse
import com.welvibex.torvaTro.catalog.CatalogActivity
import com.welvibex.torvaTro.programs.Utils
import com.welvibex.torvaTro.programs.adapters.ProgramsDetailsViewPagerAdapter
import com.welvibex.torvaTro.programs.viewmodels.enrolled.EnrolledDetailsViewModel
import com.welvibex.torvaTro.utils.applyEdgeToEdgeInsetsCompat
import com.welvibex.torvaTro.utils.loadImage
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.utils.startBrowser
import com.welvibex.torvaTro.widget.TooltipWindow
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.ProgramsEnrolledDetailsBinding
import com.brinorio.qrcode.tocase.base.utils.observeWith
import com.se.module.semodulemanager.storage.SEPersistentData
import java.util.Locale

/**
 * Implements the activity's back-press listener so it can dismiss the tooltip and notify the
 * enrolled list before leaving.
 */
class EnrolledDetailsFragment : BaseFragment<ProgramsEnrolledDetailsBinding>(ProgramsEnrolledDetailsBinding::inflate),
    CatalogActivity.OnBackPressListener {
    private val mViewModel by viewModels<EnrolledDetailsViewModel>()
    /**
     * Becomes true once a "request-enrolled" result arrives and stays true, so later pager
     * rebuilds reselect mSelectedTab.
     */
    private var mIsComingFromWebView = false
    /**
     * Replaced by a new instance whenever setUpViewPager builds pages, so updateTabs can only run
     * after at least one pager build.
     */
    private lateinit var mProgramsViewPagerAdapter: ProgramsDetailsViewPagerAdapter
    /**
     * The mediator and listener are kept so the next setUpViewPager can detach and remove them
     * first; otherwise each rebuild would add another listener and track every tab tap again.
     */
    private var mTabLayoutMediator: TabLayoutMediator? = null
    private var mTabSelectedListener: TabLayout.OnTabSelectedListener? = null
    /**
     * Index of the tab reselected after a rebuild. The "request-enrolled" result sets it to 0 and
     * a stepper click sets it to 1.
     */
    private var mSelectedTab = 0
    private var mTipWindow: TooltipWindow? = null

    // -1 shows both tabs, 0 only requirements, 1 only benefits
    private var mTabPositionToDisplay = -1
    /**
     * Both arguments are read lazily and are null when newInstance was given null.
     */
    private val mProgramData by lazy {
        arguments?.getParcelable<ProgramDto>(ENROLLED_DATA)
    }
    /**
     * init prefers this id over mProgramData's id.
     */
    private val mProgramId by lazy {
        arguments?.getString(ENROLLED_ID)
    }

    override fun getViewId(): Int {
        return R.layout.programs_enrolled_details
    }

    override fun keyBucket(): String? {
        return null
    }

    companion object {
        private const val ENROLLED_DATA = "enrolledData"
        private const val ENROLLED_ID = "enrolledId"
        /**
         * If both arguments are null, init never starts a fetch and the screen stays as first
         * inflated.
         */
        fun newInstance(programDto: ProgramDto?, id: String?): EnrolledDetailsFragment {
            val fragment = EnrolledDetailsFragment()
            val bundle = Bundle()
            bundle.putParcelable(ENROLLED_DATA, programDto)
            bundle.putString(ENROLLED_ID, id)
            fragment.arguments = bundle
            return fragment
        }
    }


    override val screenName: Page
        get() = Page.PAGE_PROGRAM_DETAILS

    override val screenCategory1: PageCategory1 get() {
        return PageCategory1.UNDEFINED
    }

    override val screenCategory2: PageCategory2 get() {
        return PageCategory2.UNDEFINED
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With a null component the injection is skipped.
        appComponent()?.inject(this)
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        setUpToolbar()
        initViewClickEvents()
        setUpLiveData()
        // A "request-enrolled" result resets the tab choice to the first one and fetches the
        // details again.
        setFragmentResultListener("request-enrolled") { _, _ ->
            mIsComingFromWebView = true
            mSelectedTab = 0
            init()
        }
        binding.coordinatorCollapseLayout.applyEdgeToEdgeInsetsCompat(false)
        binding.root.applyEdgeToEdgeInsetsCompat()
    }

    override fun onResume() {
        super.onResume()
        // The callback is stored on TaxIdFragment's companion and reassigned on every resume, so a
        // submitted tax id refetches this screen.
        TaxIdFragment.onTaxIdSubmitted = {
            init()
        }
    }

    /**
     * The id argument wins; mProgramData's id is used only when no id argument exists.
     */
    private fun init() {
        mProgramId?.let {
            fetchEnrolledDetails(it)
        } ?: mProgramData?.id?.let {
            fetchEnrolledDetails(it)
        }
    }

    private fun fetchEnrolledDetails(id: String) {
        // The loader is set before the request so the overlay shows before the LiveData emits
        // Loading.
        mViewModel.loader.value = true
        mViewModel.fetchEnrolledProgramsDetails(id)
    }

    private fun setUpLiveData() {
        mViewModel.fetchEnrolledProgramDetailsLiveData.observeWith(this) {
            // The loader follows the state, so both Error and Success hide the overlay.
            mViewModel.loader.value = it is LiveDataState.Loading
            if (it is LiveDataState.Error) {
                showError(it.error) {
                    init()
                }
            } else if (it is LiveDataState.Success) {
                // A null response or null result skips all UI updates. The loader is still
                // cleared.
                val enrolledPrograms = it.data as ProgramsDetailsApiResponse?
                enrolledPrograms?.result?.let { detailsDto ->
                    mViewModel.setData(detailsDto)
                    binding.enrolledDetailsToolbar.title = detailsDto.name
                    // Only a non-null, empty level list counts here: null levels make isEmpty()
                    // yield null, so they fall through. For example, levels = [] with no link
                    // shows the empty view, but levels = null with no link goes on to the stepper
                    // branch.
                    if (detailsDto.levels?.isEmpty() == true && detailsDto.redirectionLink.isNullOrEmpty()) {
                        showEmptyView(detailsDto)
                        return@observeWith
                    }
                    // A last active level, or exactly one level, limits the pager to the benefits
                    // page. In every other case the previous value of mTabPositionToDisplay is
                    // kept, not reset to -1.
                    if (checkIfLastItemIsActive(detailsDto)) {
                        mTabPositionToDisplay = 1
                    } else if (detailsDto.levels?.size == 1) {
                        mTabPositionToDisplay = 1
                    }

                    // setFragmentData must run first: through decideStepperViewShowOrHide it
                    // updates mClickedPos, which setUpListener then sends to the new child pages.
                    setFragmentData(detailsDto)
                    setUpViewPager(detailsDto)
                    setUpListener()
                }
            }
        }
        mViewModel.loader.observeWith(viewLifecycleOwner) {
            // The loader value is force-unwrapped, so posting null to it would throw.
            binding.enrolledDetailLoadingOverlay.setVisible(it!!)
        }
    }

    /**
     * Re-sends the remembered stepper position under the same keys as a stepper click, so freshly
     * created pages show that level. Nothing is sent when no position is stored.
     */
    private fun setUpListener() {
        if (mViewModel.mClickedPos != null) {
            childFragmentManager.setFragmentResult(
                "request-enroll-requirement",
                bundleOf("response-enroll-requirement" to mViewModel.mClickedPos)
            )
            childFragmentManager.setFragmentResult(
                "request-benefit",
                bundleOf("response-benefit" to mViewModel.mClickedPos)
            )
        }
    }

    private fun initViewClickEvents() {
        // A click resets the pager and page mode from the clicked position. -1 shows only
        // requirements and the last index shows only benefits. With 3 levels, clicking 2 gives 1
        // (benefits only) and clicking 0 gives -1 (both pages).
        binding.stepperViewPrograms.setOnItemClickListener {
            mSelectedTab = 1
            trackEvent(
                PROGRAM,
                PROGRAM_TAP_STEPPER,
                mProgramId ?: (mProgramData?.id)
            )
            // The old tabs and pages are cleared before a new adapter replaces them.
            updateTabs()
            mViewModel.setClickedPosition(it)
            mTabPositionToDisplay = if (it == -1) {
                0
            } else if (it == mViewModel.mDataFromServer?.levels?.let { level -> level.size - 1 }) {
                1
            } else {
                -1
            }
            // Rebuilt from mDataFromServer, the copy stored by setData in the success branch.
            setUpViewPager(mViewModel.mDataFromServer)
            // The clicked position is sent to both page types; a page type absent from the pager
            // simply has no listener in place.
            childFragmentManager.setFragmentResult(
                "request-enroll-requirement",
                bundleOf("response-enroll-requirement" to it)
            )
            childFragmentManager.setFragmentResult(
                "request-benefit",
                bundleOf("response-benefit" to it)
            )
        }
    }

    private fun updateTabs() {
        binding.enrolledDetailsTabsLayout.removeAllTabs()
        mProgramsViewPagerAdapter.removeAllFragment()
        mProgramsViewPagerAdapter.notifyDataSetChanged()
    }

    /**
     * Used when there are no levels and no link: only the heading, badge, description and empty
     * text remain, and the app bar is pinned.
     */
    private fun showEmptyView(detailsDto: ProgramDetailsDto?) {
        trackEvent(
            PROGRAM,
            PROGRAM_WITHOUT_BENEFITS_VIEW,
            mProgramId
        )
        disableScroll()
        binding.enrolledDetailHeading.text = detailsDto?.name
        binding.tvEmptyContent.setVisible(true)
        binding.programsEnrolledDetailsDivider.root.setVisible(false)
        binding.programExploreProgramLayout.setVisible(false)
        binding.enrolledDetailsTabsLayout.setVisible(false)
        binding.stepperViewPrograms.setVisible(false)
        binding.layoutLevelValue.setVisible(false)
        // With no badge URL, the badge view is hidden rather than left with an empty image.
        if (detailsDto?.badge.isNullOrEmpty()) {
            binding.enrolledDetailBadge.setVisible(false)
        } else {
            detailsDto?.let {
                binding.enrolledDetailBadge.loadImage(it.badge)
            }
        }

        if (detailsDto?.description.isNullOrEmpty()) {
            binding.enrolledDetailDesc.setVisible(false)
        } else {
            binding.enrolledDetailDesc.text = detailsDto?.description
        }
    }

    private fun setFragmentData(detailsDto: ProgramDetailsDto?) {
        // A non-empty redirection link replaces the stepper and tabs with an explore button that
        // opens the link in the browser.
        if (detailsDto?.redirectionLink.isNullOrEmpty().not()) {
            disableScroll()
            binding.enrolledDetailHeading.text = detailsDto?.name
            binding.programExploreProgramLayout.setVisible(true)
            binding.programsEnrolledDetailsDivider.root.setVisible(false)
            binding.enrolledDetailsTabsLayout.setVisible(false)
            binding.stepperViewPrograms.setVisible(false)
            binding.layoutLevelValue.setVisible(false)
            setBadge(detailsDto)
            binding.enrolledDetailDesc.text = detailsDto?.description
            binding.btnWebViewExploreProgram.setOnClickListener {
                trackEvent(PROGRAM, PROGRAM_TAP_EXPLORE, detailsDto?.id)
                requireActivity().startBrowser(detailsDto?.redirectionLink)
            }
        } else {
            // Level branch: the tooltip points at the stepper, and the app bar collapses on
            // scroll.
            showToolTip(anchor = binding.stepperViewPrograms)
            enableScroll()
            binding.programsEnrolledDetailsDivider.root.setVisible(true)
            binding.enrolledDetailsTabsLayout.setVisible(true)
            binding.stepperViewPrograms.setVisible(true)
            binding.enrolledDetailHeading.text = detailsDto?.name
            // Locale.ROOT keeps the lowercase comparison with "active" independent of the device
            // language. Only the first matching level is used.
            val activeLevel = detailsDto?.levels?.firstOrNull {
                it.status?.lowercase(Locale.ROOT) == "active"
            }
            val activeLevelPos = detailsDto?.levels?.indexOfFirst {
                it.status?.lowercase(Locale.ROOT) == "active"
            }
            // Shows the active level's name, if any, in either the inline or the separate-line
            // view.
            activeLevel?.name?.let { checkTextLength(text = it) }
            setBadge(detailsDto)
            setDescription(detailsDto)
            decideStepperViewShowOrHide(detailsDto?.levels, activeLevelPos)
        }
    }

    /**
     * The stepper highlights the later of the active level and the stored click, and stores it
     * back when the active level wins. Active 2 with clicked 1 gives 2; active 0 with clicked 3
     * keeps 3. With no active level (-1) and no click (treated as 0), clickedPos stays null.
     */
    private fun decideStepperViewShowOrHide(levels: List<LevelDto>?, activeLevelPos: Int?) {
        if (!levels.isNullOrEmpty()) {
            var clickedPos: Int?
            if ((activeLevelPos
                    ?: -1) >= (mViewModel.mClickedPos ?: 0)
            ) {
                mViewModel.setClickedPosition(activeLevelPos)
                clickedPos = activeLevelPos
            } else {
                clickedPos = mViewModel.mClickedPos
            }
            binding.stepperViewPrograms.drawView(levels, clickedPos)
        } else {
            // Null or empty levels hide every stepper view.
            binding.stepperViewPrograms.hideAllViews()
        }
    }

    private fun setDescription(detailsDto: ProgramDetailsDto?) {
        if (detailsDto?.description.isNullOrEmpty()) {
            binding.enrolledDetailDesc.setVisible(false)
        } else {
            binding.enrolledDetailDesc.text = detailsDto?.description
        }
    }

    private fun setBadge(detailsDto: ProgramDetailsDto?) {
        if (detailsDto?.badge.isNullOrEmpty()) {
            binding.enrolledDetailBadge.setVisible(false)
        } else {
            detailsDto?.let {
                binding.enrolledDetailBadge.loadImage(it.badge)
            }
        }
    }

    /**
     * Utils.isTextTooLarge decides the layout. A long name moves to its own line; a short one is
     * shown inline after a leading space.
     */
    private fun checkTextLength(text: String) {
        if (Utils.isTextTooLarge(binding.enrolledDetailLevelValue, text)) {
            binding.enrolledDetailLevelValue.setVisible(false)
            binding.enrolledDetailLevelValueNewLine.setVisible(true)
            binding.enrolledDetailLevelValueNewLine.text = text
        } else {
            binding.enrolledDetailLevelValueNewLine.setVisible(false)
            binding.enrolledDetailLevelValue.setVisible(true)
            binding.enrolledDetailLevelValue.text = " $text"
        }
    }


    private fun setUpToolbar() {
        // Each call replaces the support action bar, so the retry toolbar is the one finally set.
        // That is why both toolbars get their own navigation listener below.
        getBaseActivity().setSupportActionBar(binding.enrolledDetailsToolbar)
        getBaseActivity().setSupportActionBar(binding.enrolledDetailsToolbarRetry)
        getBaseActivity().supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.enrolledDetailsToolbar.title = mProgramData?.name
        binding.enrolledDetailsToolbarRetry.title = mProgramData?.name
        binding.enrolledDetailsToolbar.setNavigationOnClickListener {
            getBaseActivity().onBackPressed()
        }
        binding.enrolledDetailsToolbarRetry.setNavigationOnClickListener {
            getBaseActivity().onBackPressed()
        }
    }

    /**
     * Detaches the previous mediator and listener first. In single-page mode (0 or 1), the tab
     * strip is hidden, a plain label names the page, and an adapter holding one fragment is built.
     * In two-page mode, the adapter gets requirements then benefits, unless a link exists; then no
     * new adapter is built.
     */
    private fun setUpViewPager(programDetails: ProgramDetailsDto?) {
        mTabLayoutMediator?.detach()
        mTabSelectedListener?.let { binding.enrolledDetailsTabsLayout.removeOnTabSelectedListener(it) }
        if (mTabPositionToDisplay != -1) {
            when (mTabPositionToDisplay) {
                0 -> {
                    binding.enrolledDetailsTabsLayout.setVisible(false)
                    binding.tvOnlyBenefitsTab.setVisible(true)
                    binding.tvOnlyBenefitsTab.text = getString(R.string.programs_requirement_title)
                    mProgramsViewPagerAdapter = ProgramsDetailsViewPagerAdapter(childFragmentManager, requireActivity())
                    mProgramsViewPagerAdapter.addFragment(EnrolledRequirementsFragment.newInstance(programDetails))
                }
                1 -> {
                    binding.enrolledDetailsTabsLayout.setVisible(false)
                    binding.tvOnlyBenefitsTab.setVisible(true)
                    binding.tvOnlyBenefitsTab.text = getString(R.string.programs_benefits_title)
                    mProgramsViewPagerAdapter = ProgramsDetailsViewPagerAdapter(childFragmentManager, requireActivity())
                    mProgramsViewPagerAdapter.addFragment(EnrolledBenefitsFragment.newInstance(programDetails))
                }
            }
        } else {
            if (programDetails?.redirectionLink.isNullOrEmpty()) {
                binding.enrolledDetailsTabsLayout.setVisible(true)
                mProgramsViewPagerAdapter = ProgramsDetailsViewPagerAdapter(childFragmentManager, requireActivity())
                mProgramsViewPagerAdapter.addFragment(EnrolledRequirementsFragment.newInstance(programDetails))
                mProgramsViewPagerAdapter.addFragment(EnrolledBenefitsFragment.newInstance(programDetails))
            } else {
                binding.enrolledDetailsTabsLayout.setVisible(false)
            }
            binding.tvOnlyBenefitsTab.setVisible(false)
        }


        // The check only guards the very first call. Afterwards, the adapter from an earlier call
        // is attached again even when this call built none.
        if (::mProgramsViewPagerAdapter.isInitialized) {
            binding.programsDetailsViewPager.adapter = mProgramsViewPagerAdapter
            mTabLayoutMediator = TabLayoutMediator(binding.enrolledDetailsTabsLayout, binding.programsDetailsViewPager) { currentTab, currentPosition ->
                setTabNames(currentTab, currentPosition)
            }.also { it.attach() }
            binding.enrolledDetailsTabsLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    tab.let {
                        // Tab events are tracked by position with the program id from the
                        // arguments, not from the fetched details.
                        when (it.position) {
                            0 -> {
                                trackEvent(
                                    PROGRAM,
                                    PROGRAM_TAP_BENEFITS,
                                    mProgramData?.id
                                )
                            }
                            else -> {
                                trackEvent(
                                    PROGRAM,
                                    PROGRAM_TAP_REQUIREMENTS,
                                    mProgramData?.id
                                )
                            }
                        }
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {

                }

                override fun onTabReselected(tab: TabLayout.Tab) {

                }

            }.also { mTabSelectedListener = it })
            // After a "request-enrolled" result, each rebuild reselects mSelectedTab. getTabAt
            // returns null for a missing index, so nothing happens then.
            if (mIsComingFromWebView) binding.enrolledDetailsTabsLayout.getTabAt(mSelectedTab)?.select()
        }
    }

    private fun setTabNames(currentTab: TabLayout.Tab, currentPosition: Int) {
        // Tabs are named only in two-page mode; single-page mode uses tvOnlyBenefitsTab instead.
        // Positions past 1 also get the benefits name.
        if (mTabPositionToDisplay == -1) {
            when (currentPosition) {
                0 -> {
                    currentTab.text = getString(R.string.programs_title_requirements)
                }
                1 -> {
                    currentTab.text = getString(R.string.programs_title_benefits)
                }
                else -> {
                    currentTab.text = getString(R.string.programs_title_benefits)
                }
            }
        }
    }

    /**
     * Compares the first active index with the last index. With 3 levels and the active one at 2,
     * this is true. With no active level, the index is -1, so only an empty list (size-1 = -1)
     * yields true. Null levels yield false.
     */
    private fun checkIfLastItemIsActive(programDetails: ProgramDetailsDto?): Boolean {
        val activeLevelPos = programDetails?.levels?.indexOfFirst {
            it.status?.lowercase(Locale.ROOT) == "active"
        } ?: -1
        return programDetails?.levels?.size?.minus(1)?.equals(activeLevelPos) == true
    }

    private fun showToolTip(anchor: View) {
        // The flag defaults to true, so the tooltip shows once per install and the flag is then
        // stored as false.
        val isTooltipShown = SEPersistentData.getBoolean(requireContext(), "tooltip_shown", "tooltip_shown", true)
        if (isTooltipShown) {
            // Posting waits until the anchor has been laid out, so the popup can be placed against
            // it.
            anchor.post {
                mTipWindow = TooltipWindow(requireContext(), getString(R.string.programs_tool_tip))
                mTipWindow?.showToolTip(anchor)
            }
            SEPersistentData.putBoolean(requireContext(), "tooltip_shown", "tooltip_shown", false)
        }
    }

    private fun dismissToolTip() {
        // Only a tooltip that is currently showing is dismissed; a null window is ignored.
        if (mTipWindow?.isTooltipShown == true) {
            mTipWindow?.dismissTooltip()
        }
    }

    /**
     * Retry runs the given action, hides the error overlay and shows the loader until the next
     * LiveData state arrives.
     */
    private fun showError(error: Throwable, repeatAction: () -> Unit) {
        binding.programsDetailListErrorOverlay.setVisible(true)
        binding.enrolledDetailRetryView.setError(error) {
            repeatAction()
            binding.programsDetailListErrorOverlay.setVisible(false)
            binding.enrolledDetailLoadingOverlay.setVisible(true)
        }
    }

    /**
     * Clears the stored stepper position so reopening starts at the active level, and tells the
     * enrolled list through "request-enroll-list". Returns false.
     */
    override fun onBackPressed(): Boolean {
        dismissToolTip()
        mViewModel.setClickedPosition(null)
        setFragmentResult("request-enroll-list", bundleOf("response-enroll-list" to true))
        return false
    }



    /**
     * With SCROLL plus EXIT_UNTIL_COLLAPSED, the collapsing toolbar scrolls away down to its
     * collapsed height.
     */
    private fun enableScroll() {
        val params = binding.collapsingToolbarLayout.layoutParams as AppBarLayout.LayoutParams
        params.scrollFlags = (AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED)
        binding.collapsingToolbarLayout.layoutParams = params
    }

    /**
     * Scroll flags of 0 pin the app bar, and zero elevation removes its shadow. This is used for
     * the empty and link layouts.
     */
    private fun disableScroll() {
        val params = binding.collapsingToolbarLayout.layoutParams as AppBarLayout.LayoutParams
        params.scrollFlags = 0
        binding.collapsingToolbarLayout.layoutParams = params
        binding.collapsingToolbarLayout.elevation = 0f
    }

}
