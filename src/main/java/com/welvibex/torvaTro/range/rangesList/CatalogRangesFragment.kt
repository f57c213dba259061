/*
 * Shows the ranges of one catalogue category as a two-column grid and doubles as an entry point to
 * search and code scanning. onCreate injects the presenter and turns on the options menu.
 * onViewCreated inflates the layout, reads the arguments, attaches itself to the presenter and
 * requests the ranges. The presenter answers through the view callbacks below. The adapter's list
 * is the shared state: it is replaced on load and on favourite refresh, and its items are changed
 * in place when a favourite is toggled.
 */
package com.welvibex.torvaTro.range.rangesList

import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

import com.welvibex.torvaTro.BaseSearchFragment
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category
import com.welvibex.torvaTro.analytics.AnalyticConstants.Page
import com.welvibex.torvaTro.analytics.AnalyticConstants.PageCategory1
import com.welvibex.torvaTro.analytics.AnalyticConstants.PageCategory2
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.analytics.SFMCConstants
import com.welvibex.torvaTro.analytics.SFMCUtils
import com.welvibex.torvaTro.base.model.Range
import com.welvibex.torvaTro.base.model.network.SearchProductResponse
import com.welvibex.torvaTro.base.scanner.CodeScanningResults
import com.welvibex.torvaTro.genericSearch.SearchManager
import com.welvibex.torvaTro.range.RangeActivity
import com.welvibex.torvaTro.utils.applyEdgeToEdgeInsetsCompat
import com.welvibex.torvaTro.utils.gone
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.utils.visible
import com.welvibex.torvaTro.widget.CountDrawable
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentRangeListBinding

import javax.inject.Inject

class CatalogRangesFragment : BaseSearchFragment(), CatalogListRangesMVPView {

    @Inject
    lateinit var presenter: CatalogListRangesPresenter
    /**
     * Set in onViewCreated; onStart and every presenter callback read it, so they rely on the view
     * having been created.
     */
    private lateinit var fragmentBinding: FragmentRangeListBinding

    private val adapter = ListRangesAdapter()
    private lateinit var categoryId: String
    private lateinit var categoryTitle: String
    private lateinit var businessId: String
    private var basketMenuItem: MenuItem? = null
    /**
     * Fires on any change of the parent back stack, passing whatever list the adapter currently
     * holds so the presenter can re-check favourite flags. The presenter is read only when the
     * listener fires, after injection.
     */
    private val listener = FragmentManager.OnBackStackChangedListener { presenter.updateFavorites(adapter.list) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated, which attaches and calls the presenter.
        appComponent()?.inject(this)
        // Needed so onCreateOptionsMenu runs and the basket item is found for the badge.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {

        super.onViewCreated(v, savedInstanceState)
        // Inflates into the base fragment's content container and attaches it there, so this
        // layout sits inside the base layout.
        fragmentBinding = FragmentRangeListBinding.inflate(layoutInflater, binding.content, true)
        // Missing string keys fall back to "". With no arguments at all, the title becomes the
        // general catalogue and both ids are "", so the presenter is asked for ranges with ("",
        // "").
        arguments?.run {
            categoryId = getString(ARG_CAT_ID, "")
            categoryTitle = getString(ARG_CAT_TITLE, "")
            businessId = getString(ARG_BUSINESS_ID, "")
            setTitle(categoryTitle)
        } ?: run {
            categoryId = ""
            businessId = ""
            setTitle(R.string.general_catalogue)
        }

        setDisplayHomeAsUpEnabled()
        fragmentBinding.recyclerView.setHasFixedSize(true)
        fragmentBinding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        fragmentBinding.recyclerView.isNestedScrollingEnabled = false
        fragmentBinding.recyclerView.adapter = adapter
        // Attaching before findRanges gives the presenter a view to call back on.
        presenter.attachView(this)
        presenter.findRanges(businessId, categoryId)
        // A range with a null rangeId is opened with "". Nothing happens unless the host is a
        // RangeActivity.
        adapter.itemClickListener = { range ->
            asRangeActivity()?.onFragmentCatRangesSelected(range.rangeId ?: "", range.rangeName)
            trackAction(range)
        }
        // canFavorite runs the first block when favouriting is allowed, otherwise the second,
        // which only logs login events.
        adapter.favoriteClickListener = { range ->
            canFavorite({
                // The flag is flipped on the adapter's own Range object first, so toggleFavorite
                // and the tracking both see the new state. For example, a range with false becomes
                // true and is logged as FAVORITE and AddToWishlist.
                range.isFavorite = !range.isFavorite
                presenter.toggleFavorite(range)
                trackFavoriteAction(range)
            }, {
                trackEvent(Category.OFFER, Action.LOGIN)
                Analytics55.logEvent(A55Event.LoginProceed.Offer())
            })
        }

        fragmentBinding.searchPanel.root.setOnClickListener {
            clickBus.proposeClick {
                // The flag picks between the standalone search screen and the search fragment
                // inside RangeActivity.
                if (user.isSearchModuleEnabled) {
                    SearchManager.openSearch(requireActivity(), user)
                } else {
                    asRangeActivity()?.openSearchFragment()
                }
                trackEvent(Category.SEARCH, Action.VIEW)

            }

        }

        fragmentBinding.searchPanel.scan.setOnClickListener {
            clickBus.proposeClick {
                scanQrCode()
                trackEvent(Category.SCANNER, Action.VIEW)

            }

        }
        arguments?.run {
            // getBoolean returns false when the key is absent, so nothing is tracked then.
            val isFromCatalog = getBoolean(IS_FROM_CATALOG)
            if (isFromCatalog) SFMCUtils.trackEvent(SFMCConstants.Event.BROWSED_CATALOG)
        }

        fragmentBinding.root.applyEdgeToEdgeInsetsCompat(
            left = false,
            bottom = true
        )
    }

    override fun onStart() {
        super.onStart()
        // Content is shown only while the retry view is GONE, so an error left from an earlier
        // start stays on screen.
        if (fragmentBinding.retryView.visibility == View.GONE) {
            fragmentBinding.contentContainer.visible()
        }
        // Runs on every start, so the badge reflects basket changes made on other screens.
        presenter.updateBadgeBasket()
        parentFragmentManager.addOnBackStackChangedListener(listener)

    }

    override fun onStop() {
        // Mirrors the registration in onStart so the listener only runs while the fragment is
        // started.
        parentFragmentManager.removeOnBackStackChangedListener(listener)
        super.onStop()
    }
    override fun onDestroyView() {
        // Detached with the view, because the callbacks write to the view binding.
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_basket, menu)
        // Stays null until the menu is created, and updateBadgeBasket does nothing before then.
        basketMenuItem = menu.findItem(R.id.actionBasketScreen)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.actionBasketScreen -> {
                asRangeActivity()?.openBasketIfPossible(screenName)
            }
            else -> {
            }
        }
        // Every item is reported as handled, including ones this fragment does not recognise.
        return true
    }

    /**
     * Returns null for any other host, which turns the navigation calls into no-ops.
     */
    private fun asRangeActivity() =
        if (activity !is RangeActivity) null else activity as RangeActivity

    override fun doSearch(searchString: String, codeScanningResults: CodeScanningResults?) {
        presenter.handleSearch(searchString, codeScanningResults)
    }

    override fun showProgress(show: Boolean) {
        fragmentBinding.progressBar.setVisible(show)
    }

    override fun onFavoriteUpdated(ranges: List<Range>) {
        adapter.list = ranges
    }

    override fun showEmptyText(show: Boolean) {
        fragmentBinding.emptyView.setVisible(show)
    }

    override fun onRangesSuccessful(ranges: List<Range>) {
        fragmentBinding.contentContainer.visible()
        adapter.list = ranges
    }

    override fun onRangesError(throwable: Throwable) {
        // Retry hides the error and repeats the same query with the ids read in onViewCreated.
        fragmentBinding.retryView.setError(throwable) {
            fragmentBinding.retryView.setVisible(false)
            presenter.findRanges(businessId, categoryId)
        }
    }


    override fun onSearchError(
        throwable: Throwable,
        searchString: String,
        codeScanningResults: CodeScanningResults?
    ) {
        // Content is hidden behind the error. Retry hides the error and repeats the same search
        // string and scan results.
        fragmentBinding.contentContainer.gone()
        fragmentBinding.retryView.setError(throwable) {
            fragmentBinding.retryView.gone()
            presenter.handleSearch(searchString,codeScanningResults)
        }
    }

    override fun showSearchResults(
        result: SearchProductResponse,
        queryString: String?,
        codeScanningResults: CodeScanningResults?)
    {
        fragmentBinding.contentContainer.visible()
        displaySearchResults(result, queryString, codeScanningResults)

    }

    public override fun getContentViewId() = R.layout.fragment_range_list

    override fun updateBadgeBasket(count: Int) {
        basketMenuItem?.run {
            isVisible = true
            // mutate gives this icon its own drawable state, so later changes do not affect other
            // users of the same resource.
            var drawable: Drawable? =
                VectorDrawableCompat.create(resources, R.drawable.icon_basket, null)?.mutate()
            // A count of 0 shows the plain icon. A count of 3, for example, layers a badge reading
            // 3 over the basket icon.
            if (count != 0) {
                val badge = CountDrawable(requireContext()).setCount(count)
                drawable = LayerDrawable(arrayOf(drawable, badge))
            }
            icon = drawable
        }
    }
    /**
     * Called after the flag is flipped, so the action and event describe the new state, not the
     * old one.
     */
    private fun trackFavoriteAction(range: Range) {
        trackEvent(
            Category.OFFER,
            if (!range.isFavorite) Action.UNFAVORITE else Action.FAVORITE,
            range.rangeId
        )
        Analytics55.logEvent(
            if (range.isFavorite) A55Event.AddToWishlist(range) else A55Event.RemoveFromWishlist(
                range
            )
        )
    }

    /**
     * A single click logs an OFFER view plus separate select and view item events.
     */
    private fun trackAction(range: Range) {
        trackEvent(Category.OFFER, Action.VIEW, range.rangeId)
        Analytics55.logEvent(A55Event.SelectItem(range))
        Analytics55.logEvent(A55Event.ViewItem(range))
    }

    override val screenName: Page get() {
        return Page.PAGE_OFFER_LIST
    }

    companion object {
        private const val ARG_CAT_ID = "ARG_CATEGORY_ID"
        private const val ARG_CAT_TITLE = "ARG_CAT_TITLE"
        private const val ARG_BUSINESS_ID = "ARG_BUSINESS_ID"
        private const val IS_FROM_CATALOG = "IS_FROM_CATALOG"
        /**
         * Packs the arguments read in onViewCreated. Note that subCategoryId and subCategoryTitle
         * are stored under the category keys.
         */
        fun newInstance(
            businessId: String,
            subCategoryId: String,
            subCategoryTitle: String,
            isFromCatalog: Boolean
        ): CatalogRangesFragment =
            CatalogRangesFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_CAT_ID, subCategoryId)
                    putString(ARG_CAT_TITLE, subCategoryTitle)
                    putString(ARG_BUSINESS_ID, businessId)
                    putBoolean(IS_FROM_CATALOG, isFromCatalog)
                }
            }
    }

    override val screenCategory1: PageCategory1 get() {
        return PageCategory1.Products

    }

    override val screenCategory2: PageCategory2 get() {
        return PageCategory2.UNDEFINED
    }
    override fun keyBucket(): String? = null
}
