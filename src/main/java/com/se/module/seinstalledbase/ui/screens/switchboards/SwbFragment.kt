/*
 * Shows a switchboard project's assets in a pager with a pending tab and a manufactured tab, for
 * the first site of the project passed in the arguments. onCreate reads the project and its first
 * site id. onViewCreated builds the view model with real or mock repositories depending on the
 * module mode, fetches project details when the number is missing and fetches sites when no site
 * id is known, then builds the pager once a site id is available. The listing fragments report
 * status counts back through this fragment as tab callback, which relabels the tabs and hides the
 * tab bar when every count is zero. The toolbar title is restored on resume and whenever a
 * SwbFragment becomes the last fragment of the activity after a back stack change.
 */
package com.se.module.seinstalledbase.ui.screens.switchboards

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.BundleCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider

import com.se.module.seinstalledbase.R
import com.se.module.seinstalledbase.callbacks.SEInstalledBaseTabCallback
import com.se.module.seinstalledbase.databinding.SeinstalledbaseFragmentSwbBinding
import com.se.module.seinstalledbase.models.AssetStatus
import com.se.module.seinstalledbase.models.AssetType
import com.se.module.seinstalledbase.models.Project
import com.se.module.seinstalledbase.models.StatusSummary
import com.se.module.seinstalledbase.models.SummariesItem
import com.se.module.seinstalledbase.networks.repositories.IProjectRepository
import com.se.module.seinstalledbase.networks.repositories.ISiteRepository
import com.se.module.seinstalledbase.networks.repositories.ProjectRepository
import com.se.module.seinstalledbase.networks.repositories.SiteRepository
import com.se.module.seinstalledbase.networks.repositories.mock.MockProjectRepository
import com.se.module.seinstalledbase.networks.repositories.mock.MockSiteRepository
import com.se.module.seinstalledbase.ui.base.BaseSEInstalledBaseFragment
import com.se.module.seinstalledbase.utils.setVisible
import com.se.module.seinstalledbase.viewmodels.ProjectViewModel

/**
 * SwbFragment class is the main fragment which handles Asset hierarchy for switchboards.
 */
class SwbFragment : BaseSEInstalledBaseFragment(), FragmentManager.OnBackStackChangedListener, SEInstalledBaseTabCallback {

    // project details
    private var project: Project? = null
    /**
     * Empty until a site id is known; onViewCreated treats a blank value as the signal to fetch
     * sites before building the pager.
     */
    private var siteId: String = ""
    private val assetType = AssetType.SWB

    private lateinit var binding: SeinstalledbaseFragmentSwbBinding
    /**
     * Set only by initViewPagerAdapter, so refreshSwbListingData must not be called before the
     * pager has been built.
     */
    private lateinit var swbPagerAdapter: SwbPagerAdapter
    private lateinit var projectViewModel: ProjectViewModel

    /**
     * Tab callback which will notify tab title update
     */
    private var tabCallback: SEInstalledBaseTabCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.project = arguments?.let {
            BundleCompat.getParcelable(it, "project", Project::class.java)
        }
        // Only the first site is used; a missing or empty site list leaves siteId empty.
        siteId = project?.sites?.getOrNull(0)?.id ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val layoutInflater = LayoutInflater.from(container!!.context)
        binding = SeinstalledbaseFragmentSwbBinding.inflate(layoutInflater, container, false)
        // Registered with the view and removed in onDestroyView, so back stack callbacks only
        // arrive while the view exists.
        parentFragmentManager.addOnBackStackChangedListener(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Project viewmodel setup
        val projectRepository: IProjectRepository = if (seInstalledBaseModuleStandardMode()) {
            // Standard mode uses repositories backed by the module's API client; any other mode
            // uses mock repositories, chosen the same way for both repositories.
            ProjectRepository(seInstalledBaseApiClient())
        } else {
            MockProjectRepository()
        }
        // Site repository
        val siteRepository: ISiteRepository = if (seInstalledBaseModuleStandardMode()) {
            SiteRepository(seInstalledBaseApiClient())
        } else {
            MockSiteRepository()
        }
        val factory =
            ProjectViewModel.ProjectViewModelFactory(projectRepository, siteRepository)
        // Scoped to this fragment, so the same view model instance is returned while the fragment
        // stays in its manager.
        projectViewModel = ViewModelProvider(this, factory)[ProjectViewModel::class.java]

        // Getting project details if the project number is missing
        if (project?.number.isNullOrEmpty() && project?.id != null) {
            // Runs only when the number is null or empty and an id exists; the observer copies
            // name, number and asset count into the held project, defaulting the name to empty and
            // the count to "0", then refreshes the toolbar title.
            projectViewModel.getProjectDetail(project?.id!!)
            projectViewModel.projectDetail.observe(viewLifecycleOwner) {
                project!!.name = it?.name ?: ""
                project!!.number = it?.number
                project!!.assetCount = it?.assetCount ?: "0"
                actionCallback?.onToolbarTitleUpdate(project?.name ?: "")
            }
        }
        // Getting site details
        if (siteId.isBlank()) {
            // With neither a site id nor a project id, nothing is fetched and the pager is never
            // built.
            if (project?.id != null) {
                projectViewModel.getSite(project?.id!!)
                if (siteId.isBlank()) {
                    // The observer stores all returned sites on the project and builds the pager
                    // with the first one; an empty list builds it with an empty site id.
                    projectViewModel.sites.observe(viewLifecycleOwner) {
                        project?.sites = it
                        siteId = it.getOrNull(0)?.id ?: ""
                        initViewPagerAdapter(siteId)
                    }
                }
            }
        } else {
            initViewPagerAdapter(siteId)
        }
    }

    /**
     * initViewPagerAdapter configure pager adapter and tab title
     */
    private fun initViewPagerAdapter(siteId: String) {
        // tabCallback is this fragment while attached, so the listing fragments report their
        // counts to onAssetTabCountChange; each call creates a new adapter.
        swbPagerAdapter = SwbPagerAdapter(requireContext(), siteId, assetType, tabCallback, childFragmentManager)
        binding.viewPagerSwb.adapter = swbPagerAdapter
        binding.tabLayoutSwb.setupWithViewPager(binding.viewPagerSwb)
        // Turns the host's data loader on; onDestroyView turns it off again.
        actionCallback?.onDataLoaderUpdate(true)
    }

    /**
     * onResume is called when user navigates back to SWBFragment.
     */
    override fun onResume() {
        super.onResume()
        actionCallback?.onToolbarTitleUpdate(project?.name ?: "")
    }

    /**
     * refreshSwbListingData refreshes every listing fragment of the pager
     */
    fun refreshSwbListingData() {
        // Refreshes each listing fragment the adapter currently holds, in tab order.
        for (i in 0 until swbPagerAdapter.count) {
            val swbListingFragment = swbPagerAdapter.getSwbPagerFragment(i)
            swbListingFragment.onRefresh()
        }
    }

    /**
     * showProjectInfo opens the project detail bottom sheet
     */
    fun showProjectInfo() {
        project?.let {
            // Does nothing when no project was passed in the arguments.
            bottomSheetCallback?.openProjectDetailBottomSheet("projectDetail", it)
        }
    }

    /**
     * onAttach function called to implement interface callback
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set here and cleared in onDetach, so an adapter built while attached gets this fragment
        // as its callback.
        tabCallback = this
    }

    /**
     * onDetach clears the tab callback
     */
    override fun onDetach() {
        super.onDetach()
        tabCallback = null
    }

    /**
     * onDestroyView hides the data loader and removes the back stack listener
     */
    override fun onDestroyView() {
        super.onDestroyView()
        actionCallback?.onDataLoaderUpdate(false)
        parentFragmentManager.removeOnBackStackChangedListener(this)
    }

    companion object {
        /**
         * newInstance creates the fragment with the given project as argument
         */
        @JvmStatic
        fun newInstance(project: Project) =
            SwbFragment().apply {
                arguments = Bundle().apply {
                    // Stored under "project", the key onCreate reads back.
                    putParcelable("project", project)
                }
            }
    }

    /**
     * Search counts are not used on this screen.
     */
    override fun onSearchTabCountChange(summaries: List<SummariesItem>) {}

    /**
     * onAssetTabCountChange invoked when request is successful & update tab count
     */
    override fun onAssetTabCountChange(statusSummaries: List<StatusSummary>) {
        // all is true for an empty list, so no summaries hides the tab bar; counts [0, 0] hide it,
        // [0, 3] show it.
        if (statusSummaries.all { item -> item.count == 0 }) {
            binding.tabLayoutSwb.setVisible(false)
        } else {
            binding.tabLayoutSwb.setVisible(true)
        }

        // Statuses are matched by their switchboard API value: pending goes to tab 0 and
        // manufactured to tab 1, matching the adapter order, e.g. a pending count of 4 gives the
        // in-progress title followed by " (4)"; any other status is ignored.
        statusSummaries.forEach { statusSummary ->
            when (statusSummary.status) {
                AssetStatus.PENDING.apiParam(AssetType.SWB) -> {
                    val pendingTab = binding.tabLayoutSwb.getTabAt(0)
                    val pendingText = resources.getString(R.string.seinstalledbase_swb_tab_inprogress)
                    pendingTab?.text = "$pendingText (${statusSummary.count})"
                }
                AssetStatus.MANUFACTURED.apiParam(AssetType.SWB) -> {
                    val manufacturedTab = binding.tabLayoutSwb.getTabAt(1)
                    val manufacturedText = resources.getString(R.string.seinstalledbase_swb_tab_manufactured)
                    manufacturedTab?.text = "$manufacturedText (${statusSummary.count})"
                }
            }
        }
    }

    override fun onBackStackChanged() {
        // Looks at the last fragment in the activity's fragment manager and restores the title
        // only when that fragment is a SwbFragment.
        val size = requireActivity().supportFragmentManager.fragments.size
        if (requireActivity().supportFragmentManager.fragments[size - 1] is SwbFragment) {
            actionCallback?.onToolbarTitleUpdate(project?.name ?: "")
        }
    }

}
