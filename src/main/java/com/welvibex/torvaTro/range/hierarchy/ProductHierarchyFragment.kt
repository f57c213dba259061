package com.welvibex.torvaTro.range.hierarchy

import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

import com.welvibex.torvaTro.BaseSearchFragment
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category
import com.welvibex.torvaTro.analytics.AnalyticConstants.Page
import com.welvibex.torvaTro.analytics.AnalyticConstants.PageCategory1
import com.welvibex.torvaTro.analytics.AnalyticConstants.PageCategory2
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.base.model.ProductHierarchyNode
import com.welvibex.torvaTro.base.model.Range
import com.welvibex.torvaTro.base.model.network.SearchProductResponse
import com.welvibex.torvaTro.base.scanner.CodeScanningResults
import com.welvibex.torvaTro.genericSearch.SearchManager
import com.welvibex.torvaTro.range.RangeActivity
import com.welvibex.torvaTro.utils.applyEdgeToEdgeInsetsCompat
import com.welvibex.torvaTro.utils.gone
import androidx.core.view.isVisible
import com.welvibex.torvaTro.utils.isVisible
import com.welvibex.torvaTro.utils.visible
import com.welvibex.torvaTro.widget.CountDrawable
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentProductHierarchyBinding

import javax.inject.Inject

class ProductHierarchyFragment : BaseSearchFragment(),
    ProductHierarchyView,
    ProductHierarchyAdapter.OnProductHierarchyInteractionListener {

    private var basketMenuItem: MenuItem? = null
    /**
     * Throws if the fragment was not built with newInstance, because the range must be in the
     * arguments. API 33+ uses the typed getParcelable; older versions read it untyped and cast, so
     * a value of another type also ends in the throw.
     */
    private val range: Range by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(EXTRA_RANGE, Range::class.java)
            } else {
                it.getParcelable<Parcelable>(EXTRA_RANGE) as? Range
            }
        }!!
    }

    @Inject
    lateinit var presenter: ProductHierarchyPresenter

    private val adapter = ProductHierarchyAdapter()

    private lateinit var fragmentBinding: FragmentProductHierarchyBinding

    override val screenName: AnalyticConstants.Page
        get() = Page.PAGE_NODE_LIST

    override val screenCategory1: AnalyticConstants.PageCategory1
        get() = PageCategory1.Products

    override val screenCategory2: AnalyticConstants.PageCategory2
        get() = PageCategory2.UNDEFINED

    override fun getContentViewId(): Int = R.layout.fragment_product_hierarchy

    override fun keyBucket(): String {
        return "torvaTroAppSelectOffer"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appComponent()?.inject(this)
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Inflated into the base layout's content container and attached there. Every later use of
        // fragmentBinding depends on this running first.
        fragmentBinding = FragmentProductHierarchyBinding.inflate(
            layoutInflater,
            binding.content,
            true
        )

        setDisplayHomeAsUpEnabled()
        setTitle(range.title ?: "")

        // The flag is the node's state before the tap: an expanded node logs a collapse, a
        // collapsed one an expand.
        adapter.analyticsListener = { data ->
            val action = if (data.isExpanded) {
                Action.COLLAPSE
            } else {
                Action.EXPAND
            }

            trackEvent(Category.PRODUCT_NODE, action, data.nodeId)
            Analytics55.logEvent(
                if (data.isExpanded) A55Event.Collapse(data.nodeId) else A55Event.Expand(data.nodeId)
            )
        }
        fragmentBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        fragmentBinding.recyclerView.adapter = adapter

        fragmentBinding.searchPanel.root.setOnClickListener {
            clickBus.proposeClick {
                if (user.isSearchModuleEnabled) {
                    SearchManager.openSearch(requireActivity(), user)
                } else {
                    asRangeActivity()?.openSearchFragment()
                }

                trackEvent(AnalyticConstants.Category.SEARCH, AnalyticConstants.Action.VIEW)
            }
        }

        fragmentBinding.searchPanel.scan.setOnClickListener {
            clickBus.proposeClick {
                scanQrCode()
                trackEvent(AnalyticConstants.Category.SCANNER, AnalyticConstants.Action.VIEW)
            }
        }

        fragmentBinding.root.applyEdgeToEdgeInsetsCompat(false, bottom = true)
    }

    override fun onStart() {
        super.onStart()
        // Attached before any request so presenter callbacks have a view to reach.
        presenter.attachView(this)

        // The adapter keeps its data across stop/start, so the tree is fetched only on the first
        // start or while nothing has loaded. Otherwise the content stays hidden while the retry
        // view is showing.
        if (adapter.itemCount == 0) {
            showProgress(true)
            // The presenter takes the range id as a string.
            presenter.getProductTreeHierarchy(range.rangeId.toString())
        } else {
            presenter.initContentContainer(!fragmentBinding.retryView.isVisible)
        }

        presenter.updateBadgeBasket()
    }

    override fun onStop() {
        // Detached before super so no callback touches the views after the fragment stops.
        presenter.detachView()
        super.onStop()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Cleared first so the basket item is not added twice when the host menu already holds
        // items.
        menu.clear()
        inflater.inflate(R.menu.menu_basket, menu)
        // Kept so updateBadgeBasket can change the icon later. Until the menu is created, badge
        // updates are dropped.
        basketMenuItem = menu.findItem(R.id.actionBasketScreen)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.actionBasketScreen) {
            asRangeActivity()?.openBasketIfPossible(screenName)
        }
        return true
    }

    override fun showContentContainer(show: Boolean) {
        fragmentBinding.contentContainer.isVisible = show
    }

    override fun showProgress(show: Boolean) {
        fragmentBinding.progressBar.isVisible = show
    }

    override fun showEmptyText(show: Boolean) {
        fragmentBinding.emptyView.isVisible = show
    }

    override fun onProductHierarchyEmpty() {
        showEmptyText(true)
    }

    override fun onProductHierarchySuccessful(productTreeHierarchy: ProductHierarchyNode) {
        fragmentBinding.contentContainer.visible()

        // The listener is set before the data so item selections from the new tree reach this
        // fragment.
        adapter.mListener = this
        adapter.updateData(productTreeHierarchy)
    }

    override fun onProductHierarchyError(throwable: Throwable) {
        fragmentBinding.contentContainer.gone()

        // The retry hides the error view and reloads the same range. The content container becomes
        // visible again only when the load succeeds.
        fragmentBinding.retryView.setError(throwable) {
            fragmentBinding.retryView.isVisible = false
            presenter.getProductTreeHierarchy(range.rangeId.toString())
        }
    }

    override fun onSearchError(throwable: Throwable, queryString: String, codeScanningResults: CodeScanningResults?) {
        fragmentBinding.contentContainer.gone()

        // The retry repeats the same query with the same scan results.
        fragmentBinding.retryView.setError(throwable) {
            fragmentBinding.retryView.gone()
            presenter.handleSearch(queryString, codeScanningResults)
        }
    }

    override fun showSearchResults(
        result: SearchProductResponse,
        queryString: String?,
        codeScanningResults: CodeScanningResults?
    ) {
        displaySearchResults(result, queryString, codeScanningResults)
    }

    override fun onProductHierarchyItemSelected(nodeId: String, nodeName: String, subNode: Boolean) {
        val category = if (subNode) Category.SUB_PRODUCT_NODE else Category.PRODUCT_NODE
        trackEvent(category, Action.VIEW, nodeId)
        Analytics55.logEvent(
            if (subNode) A55Event.SubProductNodeSelect(nodeId) else A55Event.NodeSelect(nodeId)
        )
        asRangeActivity()?.onProductHierarchyNodeSelected(range, nodeId, nodeName)
    }

    override fun doSearch(searchString: String, codeScanningResults: CodeScanningResults?) {
        presenter.handleSearch(searchString, codeScanningResults)
    }

    override fun updateBadgeBasket(count: Int) {
        basketMenuItem?.let { menuItem ->
            menuItem.isVisible = true

            // Mutated so the badge layering does not change the shared basket drawable used
            // elsewhere.
            var basketDrawable = VectorDrawableCompat.create(
                resources, R.drawable.icon_basket, null
            )?.mutate()

            // Overlay the item count on the basket icon
            if (count != 0) {
                val drawables = arrayOf(basketDrawable, CountDrawable(requireContext()).setCount(count))
                basketDrawable = LayerDrawable(drawables)
            }

            menuItem.icon = basketDrawable
        }
    }

    private fun asRangeActivity() = (activity as? RangeActivity)

    companion object {

        // This is the only place the range argument is written, and the lazy range property
        // depends on it.
        fun newInstance(range: Range) = ProductHierarchyFragment().apply {
            val args = Bundle()
            args.putParcelable(EXTRA_RANGE, range)
            arguments = args
        }

        private const val EXTRA_RANGE = "range"
    }
}
