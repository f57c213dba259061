/*
 * Shows a paged list of projects in a RecyclerView, seven per page by default, loaded through a
 * ProjectViewModel whose repositories are real API-backed ones in standard mode and mock ones
 * otherwise. The fragment observes both the projects and error LiveData itself, and onChanged
 * routes page responses to projectsOnChange and error strings to errorHandling. Three paths call
 * getMyProjects: the first load in onViewCreated, the endless scroll listener for later pages, and
 * swipe-to-refresh, which first empties the adapter and resets the listener. getMyProjects checks
 * connectivity before calling the view model, and every response or error ends with
 * updateLoaderState clearing the loaders.
 */
package com.se.module.seinstalledbase.ui.screens.projects

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.se.module.seinstalledbase.R
import com.se.module.seinstalledbase.constants.SEInstalledBaseConstant
import com.se.module.seinstalledbase.databinding.SeinstalledbaseFragmentProjectBinding
import com.se.module.seinstalledbase.helpers.NetworkHelper
import com.se.module.seinstalledbase.models.Project
import com.se.module.seinstalledbase.models.base.SEInstalledBaseApiPageResponse
import com.se.module.seinstalledbase.networks.repositories.IProjectRepository
import com.se.module.seinstalledbase.networks.repositories.ISiteRepository
import com.se.module.seinstalledbase.networks.repositories.ProjectRepository
import com.se.module.seinstalledbase.networks.repositories.SiteRepository
import com.se.module.seinstalledbase.networks.repositories.mock.MockProjectRepository
import com.se.module.seinstalledbase.networks.repositories.mock.MockSiteRepository
import com.se.module.seinstalledbase.ui.base.BaseSEInstalledBaseFragment
import com.se.module.seinstalledbase.ui.components.UIErrorCode
import com.se.module.seinstalledbase.ui.components.UIErrorMessage
import com.se.module.seinstalledbase.ui.utils.EndlessRecyclerViewScrollListener
import com.se.module.seinstalledbase.utils.setVisible
import com.se.module.seinstalledbase.viewmodels.ProjectViewModel

/**
 * The fragment implements each listener and observer interface itself, so it passes `this` at
 * every registration.
 */
class ProjectFragment : BaseSEInstalledBaseFragment(), View.OnClickListener,
    SwipeRefreshLayout.OnRefreshListener, FragmentManager.OnBackStackChangedListener,
    Observer<Any> {

    private lateinit var binding: SeinstalledbaseFragmentProjectBinding
    /**
     * The adapter's data list is changed directly in this class, so each change is followed by a
     * matching notify call.
     */
    lateinit var projectAdapter: ProjectAdapter
    private lateinit var scrollListener: EndlessRecyclerViewScrollListener
    private lateinit var projectViewModel: ProjectViewModel

    companion object {
        @JvmStatic
        fun newInstance() =
            ProjectFragment().apply {
                arguments = Bundle()
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // This needs a non-null container, because the `!!` throws when the fragment has no parent
        // view.
        binding = SeinstalledbaseFragmentProjectBinding.inflate(
            LayoutInflater.from(container!!.context), container, false
        )

        // This is registered here and removed in onDestroyView, so one listener stays active for
        // each view lifetime.
        parentFragmentManager.addOnBackStackChangedListener(this)


        projectAdapter = ProjectAdapter(navCallback)
        binding.recyclerViewMyProjects.adapter = projectAdapter
        // scroll listener
        scrollListener =
            object : EndlessRecyclerViewScrollListener(binding.recyclerViewMyProjects.layoutManager as LinearLayoutManager) {
                override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                    // A short earlier page means there is nothing more to fetch. For page 3 the
                    // adapter must already hold at least 14 items (2 × 7). With only 10, the
                    // loaders are cleared and no request is sent. The 7 matches getMyProjects'
                    // default pageSize.
                    if (projectAdapter.itemCount < (page - 1) * 7) {
                        updateLoaderState()
                        return
                    }
                    getMyProjects(page)
                }
            }
        binding.recyclerViewMyProjects.addOnScrollListener(scrollListener)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // seInstalledBaseModuleStandardMode decides which implementation both repositories use.
        val projectRepository: IProjectRepository =
            if (seInstalledBaseModuleStandardMode()) ProjectRepository(
                seInstalledBaseApiClient()
            ) else MockProjectRepository()
        val siteRepository: ISiteRepository =
            if (seInstalledBaseModuleStandardMode()) SiteRepository(
                seInstalledBaseApiClient()
            ) else MockSiteRepository()

        val projectViewModelFactory =
            ProjectViewModel.ProjectViewModelFactory(projectRepository, siteRepository)
        // The provider is scoped to this fragment, so the factory only builds a new view model
        // when none is already stored for it.
        projectViewModel = ViewModelProvider(this, projectViewModelFactory).get(
            ProjectViewModel::class.java
        )

        // observing the data from Networking Repositories
        projectViewModel.projects.observe(viewLifecycleOwner, this)
        // observing the error
        projectViewModel.error.observe(viewLifecycleOwner, this)

        // listeners
        binding.refreshLayoutMyProjects.setOnRefreshListener(this)
        binding.imgSort.setOnClickListener(this)

        // getting the projects
        getMyProjects()
    }

    override fun onResume() {
        super.onResume()
        // The toolbar title is set again whenever the fragment resumes.
        actionCallback?.onToolbarTitleUpdate(getString(R.string.seinstalledbase_toolbar_header_myprojects))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        parentFragmentManager.removeOnBackStackChangedListener(this)
    }

    /**
     * on click
     */
    override fun onClick(view: View) {
        when (view.id) {
            // The key passed here tells the bottom sheet which sort options to open.
            R.id.imgSort ->
                bottomSheetCallback?.openSortByBottomSheet("projectSorting")
        }
    }

    /**
     * get response on project handling
     */
    private fun projectsOnChange(page: Int, projects: List<Project>) {
        // Pages after the first are dropped if they arrive while the list is empty, for example
        // after a refresh has cleared it.
        if (page > 1 && projectAdapter.itemCount == 0) {
            return
        }
        // A first page replaces whatever the list already holds
        if (page == 1 && projectAdapter.itemCount > 0) {
            // The old size is read before clearing so the removal notification covers every old
            // row.
            val pastSize = projectAdapter.itemCount
            projectAdapter.data.clear()
            projectAdapter.notifyItemRangeRemoved(0, pastSize)
        }

        binding.retryViewProjectListing.setVisible(false)
        // New rows go after the existing ones. With 7 rows and 7 new projects, the notification
        // covers positions 7 to 13.
        val lastIndex = projectAdapter.itemCount
        projectAdapter.data.addAll(projects)
        projectAdapter.notifyItemRangeInserted(lastIndex, projects.size)

        // An empty list after appending shows the no-data view, and its retry action reloads page
        // 1.
        if (projectAdapter.itemCount == 0) {
            binding.retryViewProjectListing.setVisible(true)
            binding.retryViewProjectListing.showRetryView(
                UIErrorMessage(
                    UIErrorCode.NO_DATA,
                    R.drawable.ic_error_empty_data,
                    R.string.seinstalledbase_header_error_empty_projects,
                    R.string.seinstalledbase_msg_error_empty_projects
                )
            ) {
                getMyProjects()
            }
        }
    }

    /**
     * error handling
     * @param error
     */
    private fun errorHandling(error: String?) {
        // A null or empty error is ignored.
        if (error.isNullOrEmpty()) return

        val errorCode = UIErrorCode.get(error)
        // If no predefined message matches the code, nothing is shown, and the caller still clears
        // the loaders.
        val errorMessage = SEInstalledBaseConstant.ERROR_MESSAGES.find { it.code == errorCode }

        errorMessage?.let {
            binding.retryViewProjectListing.setVisible(true)
            // retry data
            binding.retryViewProjectListing.showRetryView(it) { onRefresh() }
        }
    }

    /**
     * on observer change
     */
    override fun onChanged(value: Any) {
        // Both LiveData deliver Any. A page response counts only when its payload is a List, which
        // is then cast to List<Project> without checking each element. A response with any other
        // payload leaves the loaders as they are.
        when (value) {
            is SEInstalledBaseApiPageResponse<*> -> {
                if (value.response is List<*>) {
                    projectsOnChange(value.page, value.response as List<Project>)
                    updateLoaderState()
                }
            }
            is String -> {
                errorHandling(value)
                updateLoaderState()
            }
        }
    }

    /**
     * on refresh
     */
    override fun onRefresh() {
        // The count is taken before clearing for the removal notification. resetState makes the
        // endless listener count pages from the start again.
        val itemCount = projectAdapter.itemCount
        scrollListener.resetState()
        projectAdapter.data.clear()
        projectAdapter.notifyItemRangeRemoved(0, itemCount)
        // Turning off the pull indicator before reloading lets getMyProjects show the full-screen
        // loader, since the list is now empty.
        binding.refreshLayoutMyProjects.isRefreshing = false
        getMyProjects()
    }

    /**
     * get to my projects
     */
    private fun getMyProjects(page: Int = 1, pageSize : Int = 7) {
        // check network
        if (!NetworkHelper.isNetworkAvailable(context)) {
            // When offline, the NO_CONNECTION message is shown with a retry that repeats the same
            // page and pageSize.
            SEInstalledBaseConstant.ERROR_MESSAGES.find { it.code == UIErrorCode.NO_CONNECTION }
                ?.let {
                    binding.retryViewProjectListing.setVisible(true)
                    binding.retryViewProjectListing.showRetryView(it) { getMyProjects(page, pageSize) }
                }
            // The loaders are cleared so no spinner stays visible while offline.
            updateLoaderState()
            return
        } else binding.retryViewProjectListing.setVisible(false)

        // activate progress loader
        actionCallback?.onDataLoaderUpdate(!binding.refreshLayoutMyProjects.isRefreshing && projectAdapter.itemCount == 0)
        // The bottom loadMore indicator appears only for pages after the first. The full-screen
        // loader in the line above shows only when the list is empty and no pull-to-refresh is
        // running.
        binding.loadMore.visibility = if (page > 1) View.VISIBLE else View.GONE

        // project get API call
        projectViewModel.getProjects(page, pageSize)
    }

    /**
     * update loader state
     */
    fun updateLoaderState(isLoading: Boolean = false) {
        // The default false hides the full-screen loader, the loadMore footer and the
        // pull-to-refresh spinner together.
        actionCallback?.onDataLoaderUpdate(isLoading)
        binding.loadMore.setVisible(isLoading)
        binding.refreshLayoutMyProjects.isRefreshing = isLoading

    }

    override fun onBackStackChanged() {
        // The last fragment in the activity's support fragment manager is taken as the top one.
        // This may differ from the parentFragmentManager the listener was registered on.
        val size = requireActivity().supportFragmentManager.fragments.size
        val topFragment = requireActivity().supportFragmentManager.fragments[size - 1]

        // The title is restored only when a ProjectFragment is back on top.
        if (topFragment is ProjectFragment) {
            actionCallback?.onToolbarTitleUpdate(
                getString(R.string.seinstalledbase_toolbar_header_myprojects)
            )
        }
    }
}
