/*
 * Shows a programs screen with two tabs, enrolled and eligible, in a view pager that is filled
 * from a program list fetched through the view model. onViewCreated starts the fetch, then
 * observes its LiveData. The loading state drives a loading overlay, an error opens a retry
 * overlay that fetches again, and each success rebuilds the whole pager. A fragment result under a
 * fixed key also starts a new fetch. The tab mediator and tab listener are kept in fields so that
 * each rebuild detaches the previous ones first.
 */
package com.welvibex.torvaTro.programs.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.welvibex.torvaTro.BaseFragment
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.base.model.ListOfProgramApiResponse
import com.welvibex.torvaTro.base.model.LiveDataState
import com.welvibex.torvaTro.base.model.ProgramDto
import com.welvibex.torvaTro.programs.adapters.ProgramsViewPagerAdapter
import com.welvibex.torvaTro.programs.fragments.eligible.EligibleFragment
import com.welvibex.torvaTro.programs.fragments.enrolled.EnrolledFragment
import com.welvibex.torvaTro.programs.viewmodels.ProgramsViewModel
import com.welvibex.torvaTro.utils.applyEdgeToEdgeInsetsCompat
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.ProgramsHomeBinding
import com.brinorio.qrcode.tocase.base.utils.observeWith

class ProgramsFragment : BaseFragment<ProgramsHomeBinding>(ProgramsHomeBinding::inflate) {
    override fun getViewId(): Int = R.layout.programs_home
    override fun keyBucket(): String? = null
    override val screenName: AnalyticConstants.Page
        get() = AnalyticConstants.Page.PAGE_PROGRAMS
    override val screenCategory1: AnalyticConstants.PageCategory1
        get() = AnalyticConstants.PageCategory1.UNDEFINED
    override val screenCategory2: AnalyticConstants.PageCategory2
        get() = AnalyticConstants.PageCategory2.UNDEFINED

    private val mViewModel: ProgramsViewModel by viewModels()
    private lateinit var mProgramsViewPagerAdapter: ProgramsViewPagerAdapter
    /**
     * Null until the first successful load; kept so the next rebuild can detach it.
     */
    private var mTabLayoutMediator: TabLayoutMediator? = null
    /**
     * Kept so a rebuild removes the old listener; otherwise each reload would add another and one
     * tap would send several analytics events.
     */
    private var mTabSelectedListener: TabLayout.OnTabSelectedListener? = null
    companion object {
        fun newInstance(): ProgramsFragment {
            return ProgramsFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection is skipped when appComponent() returns null.
        appComponent()?.inject(this)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init sets the loader and starts the fetch before setUpLiveData registers the observers.
        init()
        setUpToolbar()
        setUpLiveData()
        setUpListener()
        (binding.programToolbar.parent as? View)?.applyEdgeToEdgeInsetsCompat()
    }

    private fun init() {
        // Marks loading at once instead of waiting for the first Loading state.
        mViewModel.loader.value = true
        mViewModel.fetchListOfPrograms()
    }

    private fun setUpListener() {
        // A result under this key refetches, and a successful response rebuilds the pager.
        setFragmentResultListener("request-enroll-list") { _, _ ->
            init()
        }
    }

    private fun setUpViewPager(listOfPrograms: List<ProgramDto>?) {
        // Detaching the old mediator before creating a new one keeps the two from both driving the
        // same TabLayout.
        mTabLayoutMediator?.detach()
        mTabSelectedListener?.let { binding.programTabsLayout.removeOnTabSelectedListener(it) }
        // A fresh adapter is built on every success: EnrolledFragment at position 0 and
        // EligibleFragment at 1, matching the tab titles and analytics labels below.
        mProgramsViewPagerAdapter = ProgramsViewPagerAdapter(
            childFragmentManager, requireActivity()
        ).apply {
            addFragment(EnrolledFragment.newInstance())
            addFragment(EligibleFragment.newInstance())
        }
        binding.programsViewPager.adapter = mProgramsViewPagerAdapter
        mTabLayoutMediator = TabLayoutMediator(binding.programTabsLayout, binding.programsViewPager) { currentTab, position ->
            currentTab.text = when (position) {
                0 -> getString(R.string.programs_title_enrolled)
                1 -> getString(R.string.programs_title_eligible)
                else -> getString(R.string.programs_title)
            }
        }.also { it.attach() }
        var programTabName: String? = null

        binding.programTabsLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Any position other than 0 is reported with the eligible label.
                programTabName = if (tab.position == 0) {
                    AnalyticConstants.Label.PROGRAM_ENROLLED.label
                } else {
                    AnalyticConstants.Label.PROGRAM_ELIGIBLE.label
                }
                trackEvent(AnalyticConstants.Category.PROGRAMS, AnalyticConstants.Action.TAP, programTabName)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }


        }.also { mTabSelectedListener = it })
        // Without programs the second tab is shown
        if (listOfPrograms.isNullOrEmpty())
            binding.programTabsLayout.getTabAt(1)?.select()
    }

    private fun setUpLiveData() {
        mViewModel.apply {
            fetchProgramListLiveData.observeWith(this@ProgramsFragment) {
                // The overlay flag is true only for Loading, so both Error and Success hide it.
                loader.value = (it is LiveDataState.Loading)
                if (it is LiveDataState.Error) {
                    showError(it.error) { init() }
                } else if (it is LiveDataState.Success) {
                    // The !! throws if a Success state carries null data.
                    val response = it.data!!
                    // If result or programs is null, the pager is not built at all. An empty list
                    // still builds it, and that case then selects the eligible tab.
                    response.result?.programs?.let { programs -> setUpViewPager(programs) }
                }
            }
            loader.observeWith(this@ProgramsFragment) {
                binding.programsListLoadingOverlay.setVisible(it)
            }
        }
    }

    private fun showError(error: Throwable, repeatAction: () -> Unit) {
        binding.programsListErrorOverlay.setVisible(true)

        // On retry, the fetch is rerun, the error overlay is hidden, and the loading overlay is
        // shown directly, ahead of any Loading state.
        binding.programRetryView.setError(error) {
            repeatAction()
            binding.programsListErrorOverlay.setVisible(false)
            binding.programsListLoadingOverlay.setVisible(true)
        }
    }

    private fun setUpToolbar() {
        getBaseActivity().setSupportActionBar(binding.programToolbar)
        getBaseActivity().supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.programToolbar.title = getString(R.string.programs_title)
        // The navigation icon hands off to the activity's back handling.
        binding.programToolbar.setNavigationOnClickListener { getBaseActivity().onBackPressed() }
    }


}
