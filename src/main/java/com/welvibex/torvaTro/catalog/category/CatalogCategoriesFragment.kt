/*
 * Shows the categories under one filter as an expandable list, and sends subcategory picks,
 * search, scanning and basket taps to the hosting CatalogActivity or the presenter, logging
 * analytics for each. The filter id and title come from the arguments that newInstance writes.
 * onViewCreated builds the list listeners and the search panel. The fragment attaches itself to
 * the injected presenter in onStart and detaches in onStop, and the presenter reports back through
 * the view methods below. Categories are fetched only while the adapter is empty, so a later start
 * reuses the loaded list.
 */
package com.welvibex.torvaTro.catalog.category

import android.graphics.Color
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.welvibex.torvaTro.BaseSearchFragment
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.AnalyticConstants.Page
import com.welvibex.torvaTro.analytics.AnalyticConstants.PageCategory1
import com.welvibex.torvaTro.analytics.AnalyticConstants.PageCategory2
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.analytics.SFMCConstants
import com.welvibex.torvaTro.analytics.SFMCUtils
import com.welvibex.torvaTro.base.model.Category
import com.welvibex.torvaTro.base.model.network.SearchProductResponse
import com.welvibex.torvaTro.base.scanner.CodeScanningResults
import com.welvibex.torvaTro.catalog.CatalogActivity
import com.welvibex.torvaTro.genericSearch.SearchManager
import com.welvibex.torvaTro.utils.SnackbarBuilder
import com.welvibex.torvaTro.utils.gone
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.utils.visible
import com.welvibex.torvaTro.widget.CountDrawable
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentBaseToolbarBinding
import com.welvibex.qrcode.tocase.databinding.FragmentSubcategoryBinding

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

import javax.inject.Inject

class CatalogCategoriesFragment : BaseSearchFragment(), CatalogCategoriesMVPView {

    private lateinit var fragmentBinding: FragmentSubcategoryBinding
    /**
     * Created once per fragment instance, so it keeps its items when the view is destroyed and
     * rebuilt; onStart checks its item count to decide whether to fetch again.
     */
    private val adapter = CatalogCategoriesAdapter()

    private var basketMenuItem: MenuItem? = null
    @Inject
    lateinit var presenter: CatalogCategoriesPresenter

    /**
     * Read lazily on first use; the non-null assertion throws if the arguments lack the key, which
     * cannot happen when the fragment comes from newInstance.
     */
    private val filterId: String by lazy { arguments?.getString(KEY_FILTER_ID)!! }
    private val filterTitle: String by lazy { arguments?.getString(KEY_FILTER_TITLE)!! }
    override val screenName: Page = Page.PAGE_CATEGORY_LIST
    override val screenCategory1: PageCategory1 = PageCategory1.Products
    override val screenCategory2: PageCategory2 = PageCategory2.UNDEFINED
    override fun keyBucket(): String = "torvaTroAppSelectOffer"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so onCreateOptionsMenu runs and can add the basket item.
        setHasOptionsMenu(true)
        // Injection runs here so that presenter is set before onStart uses it.
        appComponent()?.inject(this)
    }

    override fun getContentViewId(): Int = R.layout.fragment_subcategory


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inflates into the content area of the base toolbar layout.
        fragmentBinding = FragmentSubcategoryBinding.inflate(layoutInflater, binding.content, true)
        setTitle(filterTitle)
        setDisplayHomeAsUpEnabled()
        // A subcategory tap passes the fragment's filter id and the chosen category to the
        // activity; a null subcategory name is sent as an empty string.
        adapter.listener = {
            (activity as CatalogActivity).onFragmentCategoriesSelected(filterId, it.id, it.subCategoryName ?: "")
            trackEvent(AnalyticConstants.Category.SUBCATEGORY, eventAction = AnalyticConstants.Action.VIEW, eventLabel = it.id)
            Analytics55.logEvent(A55Event.SelectSubcategory(it.id))
        }
        // For a null category, trackEvent gets a null label while Analytics55 gets an empty id.
        adapter.analyticListener = { isExpanded, category ->
            trackEvent(AnalyticConstants.Category.CATEGORY, if (isExpanded) AnalyticConstants.Action.EXPAND else AnalyticConstants.Action.COLLAPSE, category?.id)
            if (isExpanded)
                Analytics55.logEvent(A55Event.Expand(category?.id ?: ""))
            else
                Analytics55.logEvent(A55Event.Collapse(category?.id ?: ""))
        }

        // Checked on every onViewCreated, so the event is sent again each time the view is
        // rebuilt; newInstance sets the flag to true unless told otherwise.
        if (arguments?.getBoolean(IS_BROWSE_CATALOG_ARGUMENT) == true) {
            SFMCUtils.trackEvent(SFMCConstants.Event.BROWSED_CATALOG)
        }

        // The user's search-module flag chooses between the standalone search and the activity's
        // own search fragment.
        fragmentBinding.searchPanel.root.setOnClickListener { clickBus.proposeClick {
            if (user.isSearchModuleEnabled) {
                SearchManager.openSearch(requireActivity(), user)
            } else {
                (activity as CatalogActivity).openSearchFragment()
            }
            trackEvent(AnalyticConstants.Category.SEARCH, eventAction = AnalyticConstants.Action.VIEW)
        } }
        fragmentBinding.searchPanel.scan.setOnClickListener {
            clickBus.proposeClick {
                scanQrCode()
                trackEvent(AnalyticConstants.Category.SCANNER, eventAction = AnalyticConstants.Action.VIEW)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        presenter.attachView(this)
        if (user.isBasketAvailable) presenter.updateBadgeBasket()
        // On the first start the list is empty, so the categories are fetched. On a later start
        // after the view was rebuilt, the new RecyclerView has no adapter, so the filled adapter
        // is attached again without a new fetch, and the content is shown unless the retry view is
        // visible.
        if (adapter.itemCount == 0) presenter.findCategories(filterId) else {
            if (fragmentBinding.recyclerView.adapter == null) fragmentBinding.recyclerView.adapter = adapter
            if (fragmentBinding.retryView.visibility == View.GONE) fragmentBinding.contentContainer.visible()
        }
    }

    override fun onStop() {
        // Detaches before super.onStop so that the presenter no longer holds this view once the
        // fragment is stopped.
        presenter.detachView()
        super.onStop()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Without the basket feature, no menu item is inflated and basketMenuItem stays null, so
        // updateBadgeBasket does nothing.
        if (user.isBasketAvailable) {
            inflater.inflate(R.menu.menu_basket, menu)
            basketMenuItem = menu.findItem(R.id.actionBasketScreen)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.actionBasketScreen) {
            // Whether the basket opens is left to the presenter; this method only passes the tap
            // on.
            presenter.openBasketIfPossible()
        }
        return true
    }

    override fun openBasketScreen(quantity: Int) {
        trackEvent(AnalyticConstants.Category.CART, eventLabel = quantity.toString())
        (activity as CatalogActivity).openBasketActivity()
    }

    override fun showSnackbar() {
        // An empty cart is tracked with the label "0", the same category that openBasketScreen
        // uses with the real quantity.
        trackEvent(AnalyticConstants.Category.CART, eventLabel = "0")
        SnackbarBuilder(fragmentBinding.catalogCategoriesFragment, getSydalioString(R.string.your_cart_is_empty), BaseTransientBottomBar.LENGTH_LONG)
                .setAction(getSydalioString(R.string.close)) { }
                .setTextColor(android.R.color.black)
                .setActionTextColor(Color.BLACK)
                .setBackgroundColor(R.color.sunflower_yellow)
                .setCustomDuration(5000)
                .show()
    }

    override fun updateBadgeBasket(count: Int) {
        // No-op until the basket item exists. The item is made visible on the first badge update.
        basketMenuItem?.let {
            it.isVisible = true
            // mutate() keeps badge changes from reaching other users of the same basket drawable.
            var drawable = VectorDrawableCompat.create(resources, R.drawable.icon_basket, null)?.mutate()
            // A count of 0 shows the plain icon; a count of 3 stacks a CountDrawable showing 3
            // over the icon in a LayerDrawable.
            if(count != 0) {
                drawable = LayerDrawable(arrayOf(drawable, CountDrawable(requireContext()).setCount(count)))
            }
            it.icon = drawable
        }
    }

    /**
     * Search requests from the base class go to the presenter, which answers through
     * showSearchResults or onSearchError.
     */
    override fun doSearch(searchString: String, codeScanningResults: CodeScanningResults?) {
        presenter.handleSearch(searchString, codeScanningResults)
    }

    override fun showSearchResults(result: SearchProductResponse, queryString: String?, codeScanningResults: CodeScanningResults?) {
        displaySearchResults(result, queryString, codeScanningResults)
    }

    override fun showProgress(show: Boolean) {
        fragmentBinding.progressBar.setVisible(show)
    }

    override fun showEmptyText(show: Boolean) {
        fragmentBinding.emptyView.setVisible(show)
    }

    override fun hideRetryView() {
        fragmentBinding.retryView.setVisible(false)
    }

    override fun onCategoriesSuccessful(categories: List<Category>) {
        fragmentBinding.contentContainer.visible()
        // Items are added before the adapter is set, so the list appears filled at once.
        adapter.addCategories(categories)
        fragmentBinding.recyclerView.adapter = adapter
    }

    override fun onCategoriesError(throwable: Throwable?) {
        // Retry fetches again with the same filter id.
        fragmentBinding.retryView.setError(throwable, listener = { presenter.findCategories(filterId) } )
    }

    override fun onSearchError(throwable: Throwable?, queryString: String, codeScanningResults: CodeScanningResults?) {
        // Hides the list so that only the error is shown. Retry hides the error and runs the same
        // query with the same scan results.
        fragmentBinding.contentContainer.gone()
        fragmentBinding.retryView.setError(throwable, listener = {
            fragmentBinding.retryView.gone()
            presenter.handleSearch(queryString, codeScanningResults)
        })
    }

    companion object {
        private const val KEY_FILTER_ID = "filter_id"
        private const val KEY_FILTER_TITLE = "filter_title"
        private const val IS_BROWSE_CATALOG_ARGUMENT = "isBrowseCatalog"

        /**
         * The only place the argument keys are written. isBrowseCatalog controls the
         * BROWSED_CATALOG event in onViewCreated.
         */
        fun newInstance(filterId: String, filterTitle: String, isBrowseCatalog: Boolean = true): CatalogCategoriesFragment {
            val fragment = CatalogCategoriesFragment()
            with(Bundle()) {
                putString(KEY_FILTER_ID, filterId)
                putString(KEY_FILTER_TITLE, filterTitle)
                putBoolean(IS_BROWSE_CATALOG_ARGUMENT, isBrowseCatalog)
                fragment.arguments = this
            }
            return fragment
        }
    }
}
