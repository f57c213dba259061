/*
 * Shows range search results in a two-column staggered grid, driven by an injected presenter. The
 * query travels in the arguments bundle built by newInstance, and onViewCreated reads it, wires
 * the adapter callbacks, attaches the view and starts the search. The presenter answers through
 * showProgress, fillSearchResult and searchError, while the adapter reports emptiness, item clicks
 * and favourite taps back here. The presenter is injected in onCreate so it exists before
 * onViewCreated uses it, and it is detached again in onDestroyView.
 */
package com.welvibex.torvaTro.genericSearch.result.ranges

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.welvibex.torvaTro.BaseFragment
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.base.model.Range
import com.welvibex.torvaTro.range.RangeActivity
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentSearchListBinding
import javax.inject.Inject

class RangesSearchResultFragment : BaseFragment<FragmentSearchListBinding>(FragmentSearchListBinding::inflate), RangeSearchResultView {

    @Inject
    lateinit var presenter: RangeSearchResultPresenter

    /**
     * Filled from the arguments in onViewCreated; analytics calls fall back to an empty string
     * when it is null, while loadSearch is given it with a non-null assertion.
     */
    private var query: String? = null

    /**
     * Created once per fragment instance rather than per view, and onStart reads its current
     * ranges.
     */
    private val adapter = RangeSearchAdapter()

    override val screenName: AnalyticConstants.Page get() {
        return AnalyticConstants.Page.PAGE_SEARCH_RESULTS
    }

    override val screenCategory1: AnalyticConstants.PageCategory1 get() = AnalyticConstants.PageCategory1.UNDEFINED
    override val screenCategory2: AnalyticConstants.PageCategory2 get() = AnalyticConstants.PageCategory2.UNDEFINED

    companion object {
        /**
         * Creates an instance of [RangesSearchResultFragment]
         * @param query the query we get from the search
         * @return instance of [RangesSearchResultFragment]
         */
        fun newInstance(query: String): RangesSearchResultFragment {
            return RangesSearchResultFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_QUERY, query)
                }
            }
        }

        private const val EXTRA_QUERY = "query"
        private const val A55CATEGORY = "Offers"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the lateinit presenter, which onViewCreated, onStart and onDestroyView all use.
        appComponent()?.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.searchRV.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.searchRV.adapter = adapter

        query = arguments?.getString(EXTRA_QUERY)

        // Analytics run for every click, but the detail screen opens only when rangeId is
        // non-null.
        adapter.itemClickListener = { position, range ->
            trackEvent(AnalyticConstants.Category.OFFER, AnalyticConstants.Action.VIEW, range.rangeId)
            Analytics55.logEvent(A55Event.ViewItem(range))
            Analytics55.logEvent(A55Event.SelectItem(query ?: "", position, A55CATEGORY))
            range.rangeId?.let {
                startActivity(RangeActivity.onNewIntentToRangeDetails(requireActivity(), it))
            }
        }

        // Only a true value changes the screen to the empty state; false leaves visibility as
        // showProgress last set it.
        adapter.emptyCallback = {
            if (it) {
                showEmpty()
            }
        }

        // The toggle and its tracking sit in the callback handed to canFavorite, while the login
        // listener only records analytics.
        adapter.favClickListener = { range ->
            canFavorite(
                callback = {
                    presenter.toggleFavorite(range)
                    trackFavoriteAction(range)
                },
                loginClickListener = {
                    trackEvent(AnalyticConstants.Category.OFFER, AnalyticConstants.Action.LOGIN)
                    Analytics55.logEvent(A55Event.LoginProceed.Offer())
                }
            )
        }

        // Attaching comes before loadSearch so the presenter has a view to report results to.
        presenter.attachView(this)
        presenter.loadSearch(query!!)
    }

    override fun onStart() {
        super.onStart()
        // Hands the presenter the ranges already shown each time the fragment starts, including on
        // return from the detail activity opened on click.
        presenter.updateFavorites(adapter.getRanges())
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun showProgress(show: Boolean) {
        // Both branches hide the empty view; only showEmpty makes it visible.
        if (show) {
            binding.searchRV.visibility = View.GONE
            binding.emptyViewRanges.visibility = View.GONE
            binding.searchProgressBar.visibility = View.VISIBLE
        } else {
            binding.searchRV.visibility = View.VISIBLE
            binding.emptyViewRanges.visibility = View.GONE
            binding.searchProgressBar.visibility = View.GONE
        }
    }

    override fun fillSearchResult(items: List<Range>) {
        // The search event carries the result count, so zero items are logged as a search with
        // size 0.
        Analytics55.logEvent(A55Event.Search(query ?: "", items.size, A55CATEGORY))
        adapter.setRanges(items)
    }

    override fun searchError(error: Throwable) {
        binding.searchProgressBar.visibility = View.GONE
        // The retry action hides the retry view and reruns the search with the same query.
        binding.retryView.setError(error) {
            binding.retryView.setVisible(false)
            presenter.loadSearch(query!!)
        }
    }

    private fun showEmpty() {
        binding.searchRV.visibility = View.GONE
        binding.emptyViewRanges.visibility = View.VISIBLE
        binding.searchProgressBar.visibility = View.GONE
    }

    private fun trackFavoriteAction(range: Range) {
        // Called after toggleFavorite, it treats isFavorite as the new state: true logs FAVORITE
        // and AddToWishlist, false logs UNFAVORITE and RemoveFromWishlist.
        trackEvent(
            AnalyticConstants.Category.OFFER,
            if (range.isFavorite.not()) AnalyticConstants.Action.UNFAVORITE else AnalyticConstants.Action.FAVORITE,
            range.rangeId
        )
        Analytics55.logEvent(
            if (range.isFavorite) A55Event.AddToWishlist(range) else A55Event.RemoveFromWishlist(range)
        )
    }

    override fun getViewId() = R.layout.fragment_search_list
    override fun keyBucket(): String? {
        return null
    }
}
