/*
 * Shows the details of a program the user is eligible for, starting from a ProgramDto passed in
 * the fragment arguments. The view is set up in a fixed order: start the detail fetch, set up the
 * toolbars, then observe the view model's fetch, enroll and loader streams. A successful fetch
 * shows one of three layouts: an empty view, an "explore" view that opens the program's
 * redirection link in the browser, or a pager with requirements and/or benefits tabs.
 * decideNumberOfTabsToShow must run before setUpViewPager, because the shared
 * mTabPositionToDisplay value it writes is read there and by the tab-name callback. Joining
 * enrolls through the view model, and on success it pops this entry and opens the enrolled-details
 * screen in CatalogActivity.
 */
package com.welvibex.torvaTro.programs.fragments.eligible

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import com.sydalio.android.`$InternalALPlugin`
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.welvibex.torvaTro.BaseFragment
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category
import com.welvibex.torvaTro.analytics.AnalyticConstants.Page
import com.welvibex.torvaTro.analytics.AnalyticConstants.PageCategory1
import com.welvibex.torvaTro.analytics.AnalyticConstants.PageCategory2
import com.welvibex.torvaTro.base.model.LiveDataState
import com.welvibex.torvaTro.base.model.ProgramDetailsDto
import com.welvibex.torvaTro.base.model.ProgramDto
import com.welvibex.torvaTro.catalog.CatalogActivity
import com.welvibex.torvaTro.programs.adapters.ProgramsDetailsViewPagerAdapter
import com.welvibex.torvaTro.programs.viewmodels.eligible.EligibleDetailsViewModel
import com.welvibex.torvaTro.utils.applyEdgeToEdgeInsetsCompat
import com.welvibex.torvaTro.utils.loadImage
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.utils.startBrowser
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.ProgramsEligibleDetailsBinding
import com.brinorio.qrcode.tocase.base.utils.observeWith

class EligibleDetailsFragment :
    BaseFragment<ProgramsEligibleDetailsBinding>(ProgramsEligibleDetailsBinding::inflate) {

    override val screenName get() = Page.PAGE_PROGRAM_DETAILS

    override val screenCategory1 get() = PageCategory1.UNDEFINED

    override val screenCategory2 get() = PageCategory2.UNDEFINED
    companion object {
        private const val ELIGIBLE_DATA = "eligibleData"

        /**
         * A null programDto gives the fragment no id, so init() and the join button start no
         * request.
         */
        fun newInstance(programDto: ProgramDto?) =
            EligibleDetailsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ELIGIBLE_DATA, programDto)
                }
            }
    }

    /**
     * The adapter, mediator and tab listener are kept across fetches so setUpViewPager can detach
     * and remove the previous ones before rebuilding after a refetch.
     */
    private var mProgramsViewPagerAdapter: ProgramsDetailsViewPagerAdapter? = null
    private var mTabLayoutMediator: TabLayoutMediator? = null
    private var mTabSelectedListener: TabLayout.OnTabSelectedListener? = null
    /**
     * Read once from the arguments on first access; it is null when newInstance got null.
     */
    private val mProgramData: ProgramDto? by lazy { arguments?.getParcelable<ProgramDto>(ELIGIBLE_DATA) }
    // -1: requirements and benefits tabs, 0: requirements only, 1: benefits only
    private var mTabPositionToDisplay = -1
    /**
     * Set true once a fragment result arrives and never reset, so from then on every pager rebuild
     * reselects mSelectedTab.
     */
    private var mIsComingFromWebView = false
    /**
     * Index of the tab to select after a fragment result: response 2 gives 1, response 3 gives 0,
     * and any other code keeps the previous value.
     */
    private var mSelectedTab = 0
    /**
     * Scoped to this fragment, so the view model and its state outlive view recreation but not the
     * fragment.
     */
    private val mViewModel: EligibleDetailsViewModel by viewModels()

    override fun getViewId() = R.layout.programs_eligible_details

    override fun keyBucket(): String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection is skipped when appComponent() returns null.
        appComponent()?.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init() starts the fetch before setUpLiveData() registers the observers, so the result
        // only reaches them if the view model's stream gives its latest value to new observers.
        init()
        setUpToolbar()
        setUpLiveData()
        setUpClickEvents()
        // A result under "request-eligible" selects a tab and refetches. A missing
        // "response-eligible" key reads as 0, which leaves mSelectedTab unchanged.
        setFragmentResultListener("request-eligible") { _, bundle ->
            val result = bundle.getInt("response-eligible")
            when(result){
                2 -> mSelectedTab = 1
                3 -> mSelectedTab = 0
            }
            mIsComingFromWebView = true
            init()
        }
        binding.root.applyEdgeToEdgeInsetsCompat()
    }

    private fun setUpClickEvents() {
        binding.programJoinProgram.setOnClickListener {
            // The join is tracked even with a null id, but enrollment needs a non-null id.
            trackEvent(Category.PROGRAM, Action.JOIN, mProgramData?.id)
            mProgramData?.id?.let { enrollUser(it) }
        }

    }

    private fun enrollUser(id: String) {
        // Shows the loading overlay before the request, through the loader observer.
        updateLoading(true)
        mViewModel.enrollUser(id)
    }

    private fun init() {
        // Loading is turned on even when there is no id, in which case no fetch follows.
        updateLoading(true)
        mProgramData?.id?.let {
            mViewModel.fetchEligibleProgramsDetails(it)
        }
    }

    private fun setUpLiveData() {
        registerEnrollIntoProgram()
        registerFetchProgramDetails()
        // The non-null assertion means a null loader value would throw.
        mViewModel.loader.observeWith(viewLifecycleOwner) { isLoading ->
            binding.eligibleDetailLoadingOverlay.setVisible(isLoading!!)
        }
    }

    private fun registerEnrollIntoProgram(){
        // Every state updates the loader, so any state other than Loading hides the overlay.
        mViewModel.getEnrollUserIntoProgramWithIdLiveData().observeWith(this) {
            mViewModel.loader.value = it is LiveDataState.Loading
            when(it){
                is LiveDataState.Error -> {
                    // The retry action re-enrolls with the same program id.
                    showError(it.error) {
                        mProgramData?.id?.let { id ->
                            enrollUser(id)
                        }
                    }
                }
                is LiveDataState.Success -> {
                    // Needs at least one back stack entry (index count - 1) and a CatalogActivity
                    // host that has a program_tabs_layout TabLayout. The forced TabLayout cast
                    // throws otherwise. After the top entry is popped inclusively, the enrolled
                    // details open for enroll.id and the activity's first tab is selected.
                    it.data?.output?.let { enroll ->
                        parentFragmentManager.popBackStack(
                            parentFragmentManager.getBackStackEntryAt(parentFragmentManager.backStackEntryCount - 1).id,
                            FragmentManager.POP_BACK_STACK_INCLUSIVE
                        )
                        (activity as CatalogActivity?)?.openProgramsEnrolledDetailsFragment(
                            null,
                            enroll.id
                        )
                        ((activity as CatalogActivity?)?.findViewById<View>(R.id.program_tabs_layout) as TabLayout)
                            .getTabAt(0)?.select()
                    }
                }
                else -> {}
            }
        }
    }

    private fun registerFetchProgramDetails(){
        mViewModel.getFetchEligibleProgramDetailsLiveData().observeWith(this) {
            mViewModel.loader.value = it is LiveDataState.Loading
            when(it){
                is LiveDataState.Error -> {
                    showError(it.error) {
                        // Retrying runs init() again, which sets loading and refetches.
                        init()
                    }
                }
                is LiveDataState.Success -> {
                    it.data?.result?.let { result ->
                        binding.eligibleDetailsToolbar.title = result.name
                        // The empty view needs levels to be an empty list, not null, and no
                        // redirection link. For example, levels = [] with a null link gives the
                        // empty view, while levels = null goes to the pager path.
                        if(result.levels?.isEmpty() == true && result.redirectionLink.isNullOrEmpty()){
                            showEmptyView(result)
                        }
                        else {
                            // Order matters: the tab mode must be decided before setUpViewPager
                            // and setTabNames read it.
                            decideNumberOfTabsToShow(result)
                            setFragmentData(result)
                            setUpViewPager(result)
                        }
                    }
                }
                else -> {}
            }
        }
    }

    private fun decideNumberOfTabsToShow(programDetail: ProgramDetailsDto) {
        // A redirection link forces mode -1 and returns early. The join button is then hidden by
        // setFragmentData, and setUpViewPager builds no adapter.
        if(!programDetail.redirectionLink.isNullOrEmpty()) {
            mTabPositionToDisplay = -1
            return
        }
        if (programDetail.levels?.size == 1) {
            mTabPositionToDisplay = returnTabPositionBasedOnRequirement(programDetail)
        }

        // The canJoin check always sets the final mode: true shows the join button and selects
        // benefits-only (1), while false or null hides it and selects both tabs (-1).
        if (programDetail.canJoin == true) {
            binding.frameLayoutJoinButton.setVisible(true)
            mTabPositionToDisplay = 1
        } else {
            mTabPositionToDisplay = -1
            binding.frameLayoutJoinButton.setVisible(false)
        }
    }

    /**
     * Returns 1 when the first level's requirements are null or empty, and -1 otherwise. Its
     * caller only uses it when there is exactly one level, so first() finds an element.
     */
    private fun returnTabPositionBasedOnRequirement(programDetail: ProgramDetailsDto): Int {
        val levelData = programDetail.levels?.first()
        if (levelData?.requirements.isNullOrEmpty())
            return 1
        else
            return -1
    }

    private fun updateLoading(isLoading: Boolean) {
        mViewModel.loader.value = isLoading
    }

    /**
     * Pins the header and hides the divider, explore section, tabs and level count, leaving only
     * the heading, badge, description and the empty-content text.
     */
    private fun showEmptyView(programDetail: ProgramDetailsDto?) {
        trackEvent(
            Category.PROGRAM,
            Action.PROGRAM_WITHOUT_BENEFITS_VIEW,
            mProgramData?.id
        )
        disableScroll()
        binding.eligibleDetailHeading.text = programDetail?.name
        giveCollapseLayoutZeroShadow()
        binding.tvEmptyContentEligible.setVisible(true)
        binding.programsEligibleDetailsDivider.root.setVisible(false)
        binding.programExploreProgramLayout.setVisible(false)
        binding.eligibleDetailsTabsLayout.setVisible(false)
        binding.layoutLevelValueEligible.setVisible(false)
        // Same badge and description handling as setBadge and setDescription, applied to the empty
        // layout.
        if (programDetail?.badge.isNullOrEmpty())
            binding.eligibleDetailBadge.setVisible(false)
        else
            programDetail?.let {
                binding.eligibleDetailBadge.loadImage(
                    programDetail.badge,
                )
            }

        if (programDetail?.description.isNullOrEmpty())
            binding.eligibleDetailDesc.setVisible(false)
        else
            binding.eligibleDetailDesc.text = programDetail?.description.orEmpty()
    }

    /**
     * Clearing stateListAnimator stops an animator from changing the elevation again when the
     * view's state changes.
     */
    private fun giveCollapseLayoutZeroShadow() {
        binding.appBarCollapseLayout.elevation = 0f
        binding.appBarCollapseLayout.stateListAnimator = null
    }

    private fun setUpToolbar() {
        // The second call replaces the first, so supportActionBar and its up arrow belong to the
        // retry toolbar. Both toolbars therefore get their titles and back navigation set
        // directly.
        getBaseActivity().setSupportActionBar(binding.eligibleDetailsToolbar)
        getBaseActivity().setSupportActionBar(binding.eligibleDetailsToolbarRetry)
        getBaseActivity().supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The titles come from the argument dto until a successful fetch replaces the main toolbar
        // title with result.name.
        binding.eligibleDetailsToolbar.title = mProgramData?.name
        binding.eligibleDetailsToolbarRetry.title = mProgramData?.name

        binding.eligibleDetailsToolbar.setNavigationOnClickListener {
            getBaseActivity().onBackPressed()
        }
        binding.eligibleDetailsToolbarRetry.setNavigationOnClickListener {
            getBaseActivity().onBackPressed()
        }
    }

    private fun setUpViewPager(programDetails: ProgramDetailsDto?) {
        // Detaching the old mediator and removing the old listener keeps repeated fetches from
        // stacking tab callbacks.
        mTabLayoutMediator?.detach()
        mTabSelectedListener?.let { binding.eligibleDetailsTabsLayout.removeOnTabSelectedListener(it) }
        when (mTabPositionToDisplay) {
            // Mode 0 shows only requirements: the tab strip is hidden and
            // tvOnlyBenefitsTabEligible shows the requirement title as a fixed label.
            0 -> {
                giveCollapseLayoutZeroShadow()
                binding.eligibleDetailsTabsLayout.setVisible(false)
                binding.tvOnlyBenefitsTabEligible.setVisible(true)
                binding.tvOnlyBenefitsTabEligible.text =
                    `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.programs_requirement_title)
                mProgramsViewPagerAdapter = ProgramsDetailsViewPagerAdapter(
                    childFragmentManager,
                    requireActivity()
                ).apply {
                    addFragment(
                        EligibleRequirementsFragment.newInstance(
                            programDetails
                        )
                    )
                }
            }
            // Mode 1 works like mode 0 but uses the benefits fragment and benefits title.
            1 -> {
                giveCollapseLayoutZeroShadow()
                binding.eligibleDetailsTabsLayout.setVisible(false)
                binding.tvOnlyBenefitsTabEligible.setVisible(true)
                binding.tvOnlyBenefitsTabEligible.text =
                    `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.programs_benefits_title)
                mProgramsViewPagerAdapter = ProgramsDetailsViewPagerAdapter(
                    childFragmentManager,
                    requireActivity()
                ).apply {
                    addFragment(
                        EligibleBenefitsFragment.newInstance(
                            programDetails
                        )
                    )
                }
            }
            -1 -> {
                // Without a redirection link, page 0 is requirements and page 1 is benefits. With
                // a link, no new adapter is created here and the tabs stay hidden.
                if (programDetails?.redirectionLink.isNullOrEmpty()) {
                    binding.eligibleDetailsTabsLayout.setVisible(true)
                    mProgramsViewPagerAdapter = ProgramsDetailsViewPagerAdapter(
                        childFragmentManager,
                        requireActivity()
                    ).apply {
                        addFragment(
                            EligibleRequirementsFragment.newInstance(
                                programDetails
                            )
                        )
                        addFragment(
                            EligibleBenefitsFragment.newInstance(
                                programDetails
                            )
                        )
                    }
                } else
                    binding.eligibleDetailsTabsLayout.setVisible(false)
                binding.tvOnlyBenefitsTabEligible.setVisible(false)

            }
        }

        // Attaching the mediator calls setTabNames once for each adapter position, and the select
        // listener is added after that.
        mProgramsViewPagerAdapter?.let {
            binding.programsDetailsViewPager.adapter = it
            mTabLayoutMediator = TabLayoutMediator(
                binding.eligibleDetailsTabsLayout,
                binding.programsDetailsViewPager
            ) { currentTab, currentPosition ->
                setTabNames(currentTab, currentPosition)
            }.also { it.attach() }

            setOnTabSelectListener()
        }
    }

    private fun setOnTabSelectListener() {
        binding.eligibleDetailsTabsLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Position 0 reports Action.PROGRAM_TAP_BENEFITS, and every other position reports
                // Action.PROGRAM_TAP_REQUIREMENTS.
                if (tab.position == 0) {
                    trackEvent(
                        Category.PROGRAM,
                        Action.PROGRAM_TAP_BENEFITS,
                        mProgramData?.id
                    )
                } else {
                    trackEvent(
                        Category.PROGRAM,
                        Action.PROGRAM_TAP_REQUIREMENTS,
                        mProgramData?.id
                    )
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        }.also { mTabSelectedListener = it })

        // Selecting here fires onTabSelected, so the selection is tracked as well. getTabAt
        // returns null for an index with no tab (for example index 1 in a one-page mode), and then
        // nothing is selected.
        if(mIsComingFromWebView){
            binding.eligibleDetailsTabsLayout.getTabAt(mSelectedTab)?.select()
        }
    }

    /**
     * Tabs are only named in mode -1, because modes 0 and 1 hide the tab strip and show
     * tvOnlyBenefitsTabEligible instead. Any position past 1 also gets the benefits title.
     */
    private fun setTabNames(currentTab: TabLayout.Tab, currentPosition: Int) {
        if (mTabPositionToDisplay == -1) {
            when (currentPosition) {
                0 -> {
                    currentTab.text =
                        `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.programs_title_requirements)
                }
                1 -> {
                    currentTab.text =
                        `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.programs_title_benefits)
                }
                else -> {
                    currentTab.text =
                        `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.programs_title_benefits)
                }
            }
        }
    }

    private fun setFragmentData(programDetail: ProgramDetailsDto?) {
        // The header collapses on scroll only when there is no redirection link, and it stays
        // pinned otherwise.
        if(programDetail?.redirectionLink.isNullOrEmpty())
            enableScroll()
        else
            disableScroll()
        if (!programDetail?.redirectionLink.isNullOrEmpty()) {
            binding.frameLayoutJoinButton.setVisible(false)
            binding.programExploreProgramLayout.setVisible(true)
            binding.eligibleDetailHeading.text = programDetail?.name
            giveCollapseLayoutZeroShadow()
            binding.programsEligibleDetailsDivider.root.setVisible(false)
            binding.eligibleDetailsTabsLayout.setVisible(false)
            binding.layoutLevelValueEligible.setVisible(false)
            setBadge(programDetail)
            binding.eligibleDetailDesc.text = programDetail?.description
            // The listener keeps this programDetail, so the browser opens the link from the latest
            // successful fetch.
            binding.btnWebViewExploreProgram.setOnClickListener {
                trackEvent(Category.PROGRAM,Action.PROGRAM_TAP_EXPLORE, programDetail?.id)
                requireActivity().startBrowser(programDetail?.redirectionLink)
            }
        } else {
            binding.programsEligibleDetailsDivider.root.setVisible(true)
            binding.eligibleDetailsTabsLayout.setVisible(true)
            binding.eligibleDetailHeading.text = programDetail?.name
            // Three levels, for example, show as " 3", with the leading space.
            programDetail?.levels?.let { levels ->
                binding.eligibleDetailLevelValue.text = " ${levels.size}"
            }
            setBadge(programDetail)
            setDescription(programDetail)
        }
    }


    /**
     * A null or empty badge hides the image, and otherwise loadImage loads it.
     */
    private fun setBadge(programDetail: ProgramDetailsDto?) {
        if (programDetail?.badge.isNullOrEmpty())
            binding.eligibleDetailBadge.setVisible(false)
        else {
            programDetail?.let {
                binding.eligibleDetailBadge.loadImage(
                    programDetail.badge,
                )
            }
        }
    }

    private fun setDescription(programDetail: ProgramDetailsDto?) {
        if (programDetail?.description.isNullOrEmpty())
            binding.eligibleDetailDesc.setVisible(false)
        else
            binding.eligibleDetailDesc.text = programDetail?.description.orEmpty()
    }

    /**
     * Shows the error overlay. The retry callback runs repeatAction, then hides the error overlay
     * and shows the loading overlay directly, without going through the view model's loader.
     */
    private fun showError(
        error: Throwable?,
        repeatAction: () -> Unit
    ) {
        binding.programsDetailListErrorOverlay.setVisible(true)
            binding.eligibleDetailRetryView.setError(error) {
                repeatAction()
                binding.programsDetailListErrorOverlay.setVisible(false)
                binding.eligibleDetailLoadingOverlay.setVisible(true)
            }
    }

    private fun enableScroll() {
        var p = binding.collapsingToolbarLayout.layoutParams as AppBarLayout.LayoutParams
        // With scroll plus exit-until-collapsed, the collapsing toolbar scrolls away only down to
        // its collapsed height.
        p.scrollFlags =
            AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                    AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
        // The params are assigned again so the changed flags take effect.
        binding.collapsingToolbarLayout.layoutParams = p
    }

    private fun disableScroll() {
        var p = binding.collapsingToolbarLayout.layoutParams as AppBarLayout.LayoutParams
        // Flags of 0 keep the collapsing toolbar from scrolling at all.
        p.scrollFlags = 0
        binding.collapsingToolbarLayout.layoutParams = p
        binding.collapsingToolbarLayout.elevation = 0f
    }
}
