/*
 * Shows the user's enrolled programs in a list, or an empty page when there are none. On view
 * creation it sets the loader flag, asks the view model to fetch, and observes the result
 * LiveData. Loading state drives the loader flag, whose own observer toggles the progress bar;
 * success fills the adapter; error shows a retry view that reruns the fetch. Tapping an item with
 * an id logs an analytics event and asks the hosting CatalogActivity to open that program's
 * details.
 */
package com.welvibex.torvaTro.programs.fragments.enrolled

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.google.android.material.tabs.TabLayout
import com.welvibex.torvaTro.BaseFragment
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category
import com.welvibex.torvaTro.analytics.AnalyticConstants.Page
import com.welvibex.torvaTro.analytics.AnalyticConstants.PageCategory1
import com.welvibex.torvaTro.analytics.AnalyticConstants.PageCategory2
import com.welvibex.torvaTro.base.model.LiveDataState
import com.welvibex.torvaTro.base.model.ProgramDto
import com.welvibex.torvaTro.catalog.CatalogActivity
import com.welvibex.torvaTro.programs.ItemDecoration
import com.welvibex.torvaTro.programs.adapters.ProgramsEnrolledAdapter
import com.welvibex.torvaTro.programs.viewmodels.enrolled.EnrolledFragmentViewModel
import com.welvibex.torvaTro.utils.gone
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.utils.visible
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.ProgramsEnrolledTabBinding
import com.brinorio.qrcode.tocase.base.utils.observeWith
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Enrolled tab fragment
 *
 */
class EnrolledFragment : BaseFragment<ProgramsEnrolledTabBinding>(ProgramsEnrolledTabBinding::inflate) {

    /**
     * Created lazily by whichever of initViewClickEvents or setEnrolledRecyclerViewData runs
     * first, so both work on the same instance.
     */
    private var mProgramsEnrolledAdapter: ProgramsEnrolledAdapter? = null
    override val screenName = Page.PAGE_PROGRAMS
    override val screenCategory1 =  PageCategory1.UNDEFINED
    override val screenCategory2 = PageCategory2.UNDEFINED
    private val mViewModel: EnrolledFragmentViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection is skipped entirely when appComponent() returns null.
        appComponent()?.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        setUpLiveData()
        initViewClickEvents()
    }


    override fun getViewId(): Int { return R.layout.programs_enrolled_tab }

    /**
     * init Data
     *
     */
    private fun init() {
        // Set before fetching so the progress bar shows at once; the loader observer registered
        // later in setUpLiveData still receives this latest value.
        mViewModel.loader.value = true
        mViewModel.fetchEnrolledList()
    }

    private fun setUpLiveData() {
        mViewModel.enrollListLiveData.observeWith(viewLifecycleOwner) { result ->
            mViewModel.loader.value = result is LiveDataState.Loading
            // Error passes init as the retry action, so a retry sets the loader again and
            // refetches. On Success, a null data or result does nothing, while null programs reach
            // setFragmentData and show the empty page.
            when (result) {
                is LiveDataState.Error -> { showError(result.error) { init() } }
                is LiveDataState.Success -> { result.data?.result?.let { setFragmentData(it.programs) } }
                else -> {}
            }
        }
        mViewModel.loader.observeWith(viewLifecycleOwner) {
            binding.enrolledFragProgress.setVisible(it!!)
        }
    }


    /**
     * Set the EnrolledList to recyclerview
     *
     */
    private fun setFragmentData(list: List<ProgramDto>?) {
        // Both a null and a zero-length list show the empty page; otherwise the empty page is
        // hidden and the items go to the adapter.
        if (list.isNullOrEmpty()) {
            binding.enrolledEmptyPage.root.visible()
        } else {
            binding.enrolledEmptyPage.root.gone()
            setEnrolledRecyclerViewData(list as ArrayList<ProgramDto>)
        }
        // Every successful load calls this method, so the count check keeps the spacing decoration
        // from being added more than once.
        if (binding.enrolledRvProgramsList.itemDecorationCount == 0) {
            binding.enrolledRvProgramsList.addItemDecoration(
                    ItemDecoration(resources.getDimensionPixelSize(R.dimen.card_view_outer_top_margin_item_decoration_diff))
            )
        }
    }


    private fun showError(error: Throwable, repeatAction: () -> Unit) {
        // The retry callback reruns the action, then hides the retry view and shows the progress
        // bar until the next result arrives.
        binding.enrolledDetailRetryView.setError(error) {
            repeatAction()
            binding.enrolledDetailRetryView.setVisible(false)
            binding.enrolledFragProgress.setVisible(true)
        }
    }
    /**
     * Handle the view item clicks
     *
     */
    private fun initViewClickEvents() {
        if (mProgramsEnrolledAdapter == null) {
            mProgramsEnrolledAdapter = ProgramsEnrolledAdapter()
        }
        // The layout manager is set on every view creation because each new view has a fresh
        // RecyclerView, while the adapter instance is reused.
        binding.enrolledRvProgramsList.layoutManager =  LinearLayoutManager(activity)
        binding.enrolledRvProgramsList.adapter = mProgramsEnrolledAdapter!!
        mProgramsEnrolledAdapter!!.itemClickListener = {
            if (it.id != null) {
                trackEvent(Category.PROGRAM_DETAILS, Action.PROGRAM_ENROLLED_VIEW, it.id)
                (activity as? CatalogActivity)?.openProgramsEnrolledDetailsFragment(it, null)
            }
        }
        // Selects the tab at index 1 of the activity's program tab layout.
        binding.enrolledEmptyPage.btnSwitchTab.setOnClickListener {
            ((activity as CatalogActivity?)?.findViewById<TabLayout>(R.id.program_tabs_layout) as TabLayout)
                    .getTabAt(1)?.select()
        }
    }

    /**
     * Set the data to recyclerview adapter
     *
     */
    private fun setEnrolledRecyclerViewData(list: ArrayList<ProgramDto>) {
        if (mProgramsEnrolledAdapter == null) {
            mProgramsEnrolledAdapter = ProgramsEnrolledAdapter()
        }
        mProgramsEnrolledAdapter!!.setItems(list)
    }

    companion object {
        fun newInstance(): EnrolledFragment {
            return EnrolledFragment()
        }
    }
    override fun keyBucket() = null
}
