/*
 * Shows the programs a user can join in a list, or an empty page whose button selects the first
 * tab. When the view is created, it shows the loader, asks the view model for the eligible list,
 * wires the adapter's item and join callbacks, and observes three live values: the list result,
 * the enrolment result and a loader flag. Joining stores the clicked id, shows the loader and asks
 * the view model to enroll that id. An error on either request shows a retry view that repeats the
 * failed request. The loader flag in the view model is the shared state that drives the progress
 * view.
 */
package com.welvibex.torvaTro.programs.fragments.eligible

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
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
import com.welvibex.torvaTro.programs.adapters.ProgramsEligibleAdapter
import com.welvibex.torvaTro.programs.viewmodels.eligible.EligibleFragmentViewModel
import com.welvibex.torvaTro.utils.gone
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.utils.visible
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.ProgramsEligibleTabBinding
import com.brinorio.qrcode.tocase.base.utils.observeLater
import com.brinorio.qrcode.tocase.base.utils.observeWith

class EligibleFragment : BaseFragment<ProgramsEligibleTabBinding>(ProgramsEligibleTabBinding::inflate) {

    /**
     * The adapter is held by the fragment, so it survives view recreation while the RecyclerView
     * does not; it is created on first use.
     */
    private var mProgramsEligibleAdapter: ProgramsEligibleAdapter? = null
    private val mViewModel: EligibleFragmentViewModel by viewModels()
    /**
     * Id of the last program whose join was clicked; the enrolment retry reads it so the same
     * request is repeated.
     */
    private var mClickedId: String? = null

    override fun keyBucket(): String? = null

    override val screenName: Page get() {
        return Page.PAGE_PROGRAMS
    }

    override fun getViewId() = R.layout.programs_eligible_tab

    override val screenCategory1: PageCategory1 get() {
        return PageCategory1.UNDEFINED
    }

    override val screenCategory2: PageCategory2 get() {
        return PageCategory2.UNDEFINED
    }

    companion object {
        fun newInstance(): EligibleFragment {
            return EligibleFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before onViewCreated, so dependencies are ready for view setup; if
        // appComponent returns null, nothing is injected.
        appComponent()?.inject(this)

    }

    /**
     * The adapter is attached before the observers are set up, so any list result finds the
     * adapter already on the RecyclerView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        initViewClickEvents()
        setUpLiveData()
    }

    private fun init() {
        updateLoading(true)
        mViewModel.fetchEligibleList()
    }

    /**
     * The progress view follows this flag through the loader observer; showError is the only other
     * place that changes progress visibility, and it does so directly.
     */
    private fun updateLoading(value: Boolean) {
        mViewModel.loader.value = value
    }

    /**
     * A null or empty list shows the empty page and sets its texts and button label; otherwise the
     * empty page is hidden and the adapter gets the list.
     */
    private fun setFragmentData(list: List<ProgramDto>?) {
        if (list.isNullOrEmpty()) {
            binding.eligibleEmptyPage.root.visible()
            binding.eligibleEmptyPage.emptyStateHeading.text =
                getString(R.string.programs_no_eligible_heading)
            binding.eligibleEmptyPage.emptyStateDescription.text =
                getString(R.string.programs_no_eligible_desc)
            binding.eligibleEmptyPage.btnSwitchTab.text = getString(R.string.programs_go_to_enrolled)
        } else {
            binding.eligibleEmptyPage.root.gone()
            setEligibleRecyclerViewData(list)
        }

        // Adding the spacing only while the count is zero keeps repeated results, such as a second
        // fetch after a retry, from stacking a second decoration and doubling the margin.
        if (binding.eligibleRvProgramsList.itemDecorationCount == 0) {
            binding.eligibleRvProgramsList
                .addItemDecoration(
                    ItemDecoration(
                        resources.getDimensionPixelSize(R.dimen.card_view_outer_top_margin_item_decoration_diff)
                    )
                )
        }
    }

    private fun initViewClickEvents() {
        if (mProgramsEligibleAdapter == null) {
            mProgramsEligibleAdapter = ProgramsEligibleAdapter()
        }
        // The layout manager and adapter are set again on each view creation because each view
        // inflates a new RecyclerView.
        binding.eligibleRvProgramsList.layoutManager = LinearLayoutManager(activity)
        binding.eligibleRvProgramsList.adapter = mProgramsEligibleAdapter
        // Items without an id are ignored; otherwise the click is tracked, and details open only
        // when the host is a CatalogActivity.
        mProgramsEligibleAdapter!!.itemClickListener = { item ->
            val id = item.id
            if (id != null) {

                trackEvent(Category.PROGRAM_DETAILS, Action.PROGRAM_ELIGIBLE_VIEW, item.id)
                (activity as? CatalogActivity)?.openProgramsEligibleDetailsFragment(item)
            }
        }
        // Items without an id are ignored; otherwise the join is tracked and the id is stored for
        // retry before the request starts.
        mProgramsEligibleAdapter!!.joinClickListener = { it ->
            val id = it.id
            if (id != null) {
                trackEvent(Category.PROGRAM, Action.JOIN, it.id)
                mClickedId = id
                enrollUser(id)
            }
        }
        // The first tab holds the enrolled programs
        binding.eligibleEmptyPage.btnSwitchTab.setOnClickListener {
            ((activity as CatalogActivity?)?.findViewById<TabLayout>(R.id.program_tabs_layout) as TabLayout).getTabAt(
                0
            )?.select()
        }
    }

    private fun enrollUser(id: String) {
        // The loader is shown before the request, so progress appears before the view model
        // reports any state.
        updateLoading(true)
        mViewModel.enrollUser(id)
    }

    private fun setUpLiveData() {
        // A successful enrolment opens the enrolled details for the id in the response and
        // switches to the first tab, which holds the enrolled programs. Only results that come
        // after the view is made are observed, so a view made again on back does not replay them.
        mViewModel.enrollUserIntoProgramLiveDataList.observeLater(viewLifecycleOwner) {
            // The loader is updated before the branch runs, so for an Error the progress is hidden
            // first and stays hidden while showError shows the retry view.
            updateLoading(it is LiveDataState.Loading)
            // Loading and any other state reach the empty branch, so only the loader update
            // applies to them.
            when (it) {
                is LiveDataState.Success -> it.data?.let { response ->
                    response.output?.let { data ->
                        (activity as CatalogActivity?)?.openProgramsEnrolledDetailsFragment(
                            null,
                            data.id
                        )
                        ((activity as CatalogActivity?)?.findViewById<TabLayout>(R.id.program_tabs_layout) as TabLayout)
                            .getTabAt(
                                0
                            )?.select()
                    }
                }
                is LiveDataState.Error -> it.showError {
                    // The retry repeats enrolment with the id stored when join was clicked.
                    enrollUser(mClickedId!!)
                }
                else -> {}
            }
        }

        mViewModel.eligibleListLiveData.observeWith(viewLifecycleOwner) {
            // A success without data or result changes nothing on screen except hiding the loader.
            updateLoading(it is LiveDataState.Loading)
            when (it) {
                is LiveDataState.Success -> it.data?.let { response ->
                    response.result?.let { data ->
                        setFragmentData(data.programs)
                    }
                }
                is LiveDataState.Error -> it.showError {
                    // The retry calls init, which shows the loader again and fetches the whole
                    // list.
                    init()
                }
                else -> {}
            }
        }

        mViewModel.loader.observeWith(viewLifecycleOwner) {
            // The progress view is shown while the flag is true and hidden while it is false.
            binding.eligibleFragProgress.setVisible(it!!)
        }

    }

    /**
     * Hides the progress first and then shows the retry view with the error. A retry click runs
     * the request again, hides the retry view and shows the progress directly, without going
     * through the loader flag.
     */
    private fun LiveDataState.Error.showError(repeatAction: () -> Unit) {
        binding.eligibleFragProgress.setVisible(false)

        binding.eligibleDetailRetryView.setError(error) {
            repeatAction.invoke()
            binding.eligibleDetailRetryView.setVisible(false)
            binding.eligibleFragProgress.setVisible(true)
        }
    }

    private fun setEligibleRecyclerViewData(list: List<ProgramDto>) {
        // The adapter is created here only if it is still null; setItems receives the full list on
        // each result.
        if (mProgramsEligibleAdapter == null) {
            mProgramsEligibleAdapter = ProgramsEligibleAdapter()
        }
        mProgramsEligibleAdapter!!.setItems(list)
    }
}
