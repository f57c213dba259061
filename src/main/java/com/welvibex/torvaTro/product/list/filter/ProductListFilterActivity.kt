package com.welvibex.torvaTro.product.list.filter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.sydalio.android.`$InternalALPlugin`
import com.welvibex.torvaTro.analytics.A55Event.ProductFilterApply
import com.welvibex.torvaTro.analytics.A55Event.ProductFilterCancel
import com.welvibex.torvaTro.analytics.A55Event.ProductFilterSelect
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category
import com.welvibex.torvaTro.analytics.AnalyticConstants.Page
import com.welvibex.torvaTro.analytics.AnalyticConstants.PageCategory1
import com.welvibex.torvaTro.analytics.AnalyticConstants.PageCategory2
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.analytics.AnalyticsUtil
import com.welvibex.torvaTro.analytics.GoogleAnalyticsTracker
import com.welvibex.torvaTro.base.BaseActivity
import com.welvibex.torvaTro.base.model.ProductListFilter
import com.welvibex.torvaTro.product.list.filter.model.FilterSelection
import com.welvibex.torvaTro.utils.applyEdgeToEdgeInsetsCompat
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.ActivityProductListFilterBinding
import javax.inject.Inject

class ProductListFilterActivity :
    BaseActivity(),
    ProductListFilterView,
    OnProductListFilterInteraction,
    AnalyticsUtil {

    companion object {
        const val KEY_FILTERS = "filters"
        private const val KEY_NODE_ID = "node_id"

        /**
         * The list is copied into an ArrayList because putParcelableArrayListExtra accepts only
         * ArrayList.
         */
        fun newIntent(context: Context, nodeId: String, filters: List<FilterSelection>): Intent =
            Intent(context, ProductListFilterActivity::class.java).apply {
                putExtra(KEY_NODE_ID, nodeId)
                putParcelableArrayListExtra(KEY_FILTERS, ArrayList(filters))
            }
    }

    @Inject
    lateinit var presenter: ProductListFilterPresenter
    /**
     * Built without locking, so it must only be touched from the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityProductListFilterBinding.inflate(layoutInflater)
    }
    /**
     * Throws if the activity is started without a node id; newIntent always supplies one.
     */
    private val nodeOid by lazy { intent.getStringExtra(KEY_NODE_ID)!! }
    private val filterAdapter = FilterAdapter(emptyList(), this)
    private val sectionAdapter = SelectionAdapter(this)

    private val analyticCategory = Category.FILTER

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appComponent()?.inject(this)
        setContentView(binding.root)

        `$InternalALPlugin`.setActionBar(this, binding.toolbarProductListFilter)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        binding.toolbarProductListFilter.setNavigationIcon(R.drawable.icon_close)

        binding.recyclerviewProductListFilter.isNestedScrollingEnabled = false
        binding.recyclerviewSelectedFilters.isNestedScrollingEnabled = false
        binding.recyclerviewProductListFilter.adapter = filterAdapter
        binding.recyclerviewSelectedFilters.adapter = sectionAdapter
        // A missing extra is treated as "nothing selected yet".
        val selectedFilter = intent.getParcelableArrayListExtra<FilterSelection>(KEY_FILTERS) ?: emptyList()
        sectionAdapter.addSelections(selectedFilter)

        // Must run before getProductListFilters, which launches on the presenter's scope and fails
        // if that scope was never set up.
        presenter.attachView(this)
        presenter.getProductListFilters(nodeOid, selectedFilter)
        (binding.toolbarProductListFilter.parent as? View)?.applyEdgeToEdgeInsetsCompat()
        binding.root.applyEdgeToEdgeInsetsCompat(false, bottom = true)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        `$InternalALPlugin`.getMenuInflater(this).inflate(R.menu.product_list_filter_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The close button finishes without setResult, so the caller receives RESULT_CANCELED
            // and keeps its old filters.
            android.R.id.home -> {
                finish()
                true
            }
            R.id.apply -> {
                trackAction(Action.APPLY)
                Analytics55.logEvent(ProductFilterApply())
                val intent = Intent()
                // The result carries every selection currently in sectionAdapter under
                // KEY_FILTERS, the same key newIntent reads.
                intent.putParcelableArrayListExtra(KEY_FILTERS, ArrayList(sectionAdapter.currentSelections.toList()))
                setResult(RESULT_OK, intent)
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        trackScreen()
    }

    override fun onStart() {
        super.onStart()
        presenter.attachView(this)
    }

    override fun onStop() {
        // Cancels any request still in flight; onStart attaches again with a fresh job.
        presenter.detachView()
        super.onStop()
    }

    override fun showProgress() {
        binding.progressBarProductFilters.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        binding.progressBarProductFilters.visibility = View.GONE
    }

    override fun showFilters(response: List<ProductListFilter>) {
        filterAdapter.updateFilters(response)
        if (response.isNotEmpty()) {
            binding.textFiltersHeader.visibility = View.VISIBLE
        } else {
            binding.textFiltersHeader.visibility = View.GONE
            // The "no filters" text appears only when there are neither available filters nor
            // selections.
            if (binding.recyclerviewSelectedFilters.adapter?.itemCount == 0) {
                binding.textNoFilters.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Like showFilters, but never shows the "no filters" text, so clearing the list during a
     * reload does not flash it.
     */
    fun updateFilters(response: List<ProductListFilter>) {
        filterAdapter.updateFilters(response)
        if (response.isNotEmpty()) {
            binding.textFiltersHeader.visibility = View.VISIBLE
        } else {
            binding.textFiltersHeader.visibility = View.GONE
        }
    }

    override fun onFilterSelected(selection: FilterSelection) {
        // Track Google analytics
        trackItemAction(Action.SELECT, selection.valueId)
        // Track 55 analytics
        Analytics55.logEvent(ProductFilterSelect(selection.valueId))

        sectionAdapter.addSelection(selection)
        // Clears the available filters while the request for the new selection set runs.
        updateFilters(emptyList())
        presenter.getProductListFilters(nodeOid, sectionAdapter.currentSelections)
    }

    /**
     * The selection is not removed here; the request uses whatever sectionAdapter currently holds.
     */
    override fun onFilterUnselected(selection: FilterSelection) {
        trackItemAction(Action.CANCEL, selection.valueId)
        Analytics55.logEvent(ProductFilterCancel(selection.valueId))

        updateFilters(emptyList())
        presenter.getProductListFilters(nodeOid, sectionAdapter.currentSelections)
    }

    private fun trackAction(action: Action) {
        GoogleAnalyticsTracker.setEventTracking(screenName, analyticCategory.category, action.action)
    }

    private fun trackItemAction(action: Action, label: String) {
        GoogleAnalyticsTracker.setEventTracking(screenName, analyticCategory.category, action.action, label)
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        `$InternalALPlugin`.onCreateView(name, context, attrs)
        return super.onCreateView(name, context, attrs)
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(`$InternalALPlugin`.wrap(newBase))
    }

    override val screenName: Page get() {
        return Page.PAGE_PRODUCT_FILTERS
    }

    override val screenCategory1: PageCategory1 get() {
        return PageCategory1.Products
    }

    override val screenCategory2: PageCategory2 get() {
        return PageCategory2.UNDEFINED
    }

    override fun keyBucket(): String {
        return "torvaTroAppSelectOffer"
    }
}
