/*
 * Shows the user's favourited products and ranges in a two-column grid, filtered by three tabs,
 * and lets the user open an item or unfavourite it. The presenter holds this view only between
 * onStart and onStop. While attached, it loads favourites and reports results and removals through
 * the MyProductsMVPView callbacks, which pass them straight to the injected adapter. The adapter's
 * type field holds the active filter: onViewCreated selects the matching tab first and only then
 * listens for tab changes. It also wires the adapter's click and empty-state callbacks, and the
 * lifecycle runs it before onStart starts loading.
 */
package com.welvibex.torvaTro.mycorner.myProducts

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.sydalio.android.Sydalio
import com.google.android.material.tabs.TabLayout
import com.welvibex.torvaTro.BaseFragment
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.base.data.remote.FavoriteDataStore
import com.welvibex.torvaTro.base.model.Product
import com.welvibex.torvaTro.base.model.Range
import com.welvibex.torvaTro.product.ProductActivity
import com.welvibex.torvaTro.range.RangeActivity
import com.welvibex.torvaTro.utils.ClickBus
import com.welvibex.torvaTro.utils.applyEdgeToEdgeInsetsCompat
import com.welvibex.torvaTro.utils.applyFontForChild
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.utils.rx.schedulers.SchedulerProvider
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentMyProductsBinding
import javax.inject.Inject

class MyProductsFragment : BaseFragment<FragmentMyProductsBinding>(FragmentMyProductsBinding::inflate), MyProductsMVPView {

    companion object {

        fun newInstance(): MyProductsFragment {
            return MyProductsFragment()
        }
    }

    @Inject
    lateinit var adapter: MyProductListAdapter

    /**
     * Built here for each fragment instance with a new FavoriteDataStore, unlike the adapter,
     * which comes from injection.
     */
    val presenter = MyProductsPresenter(
        FavoriteDataStore(),
        SchedulerProvider,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection fills the adapter, which onViewCreated reads, so this must run first.
        appComponent()?.inject(this)
    }

     override fun getViewId() = R.layout.fragment_my_products

    override fun keyBucket(): String? = null

    private val clickBus = ClickBus()

    override val screenName: AnalyticConstants.Page
        get() = AnalyticConstants.Page.PAGE_MY_PRODUCT_LIST

    override val screenCategory1: AnalyticConstants.PageCategory1
        get() = AnalyticConstants.PageCategory1.Products

    override val screenCategory2: AnalyticConstants.PageCategory2
        get() = AnalyticConstants.PageCategory2.UNDEFINED

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        baseActivity.setSupportActionBar(binding.favoriteProductsToolbar)
        baseActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Adds the three tabs, so it must come before the getTabAt calls below, which return null
        // for tabs that don't exist yet.
        initToolbar()

        binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        binding.recyclerView.adapter = adapter
        adapter.itemAnimator = binding.recyclerView.itemAnimator
        // Tab positions 0, 1 and 2 follow the order in which initToolbar adds the tabs. The
        // selection happens before the listener is registered, so restoring an adapter type sends
        // no analytics event and does not call updateItems. For example, a retained OFFERS type
        // silently selects tab 1.
        when (adapter.type) {
            MyProductListAdapter.Type.ALL -> binding.tabLayout.getTabAt(0)?.select()
            MyProductListAdapter.Type.OFFERS -> binding.tabLayout.getTabAt(1)?.select()
            MyProductListAdapter.Type.PRODUCTS -> binding.tabLayout.getTabAt(2)?.select()
        }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Each mapped position sets the adapter filter and logs it as a string. Any other
                // position leaves the type unchanged, but updateItems still runs.
                when (tab.position) {
                    0 -> {
                        adapter.type = MyProductListAdapter.Type.ALL
                        trackEvent(AnalyticConstants.Category.MY_PRODUCTS_FILTER, AnalyticConstants.Action.SELECT, MyProductListAdapter.Type.ALL.toString())
                    }
                    1 -> {
                        adapter.type = MyProductListAdapter.Type.OFFERS
                        trackEvent(AnalyticConstants.Category.MY_PRODUCTS_FILTER, AnalyticConstants.Action.SELECT, MyProductListAdapter.Type.OFFERS.toString())
                    }
                    2 -> {
                        adapter.type = MyProductListAdapter.Type.PRODUCTS
                        trackEvent(AnalyticConstants.Category.MY_PRODUCTS_FILTER, AnalyticConstants.Action.SELECT, MyProductListAdapter.Type.PRODUCTS.toString())
                    }
                }
                adapter.updateItems()
            }

            // Only a new selection changes the filter; leaving or reselecting a tab does nothing.
            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })

        binding.tabLayout.applyFontForChild(R.font.nunito_bold_font_family)

        // Only asks the presenter to delete; the adapter drops the item later in
        // onFavoriteProductRemoved or onFavoriteRangeRemoved. Items that are neither Product nor
        // Range are ignored, and only ranges also log RemoveFromWishlist.
        adapter.favClickListener = { item ->
            if(item is Product) {
                presenter.deleteFavorite(item)
                trackEvent(AnalyticConstants.Category.PRODUCT, AnalyticConstants.Action.UNFAVORITE, item.commercialReference)
            } else if(item is Range) {
                presenter.deleteFavorite(item)
                trackEvent(AnalyticConstants.Category.OFFER, AnalyticConstants.Action.UNFAVORITE, item.rangeId)
                Analytics55.logEvent(A55Event.RemoveFromWishlist(item))
            }
        }

        adapter.itemClickListener = { item ->
            clickBus.proposeClick {
                if(item is Product) {
                    Analytics55.logEvent(A55Event.ViewItem(item))
                    startActivity(ProductActivity.newIntentForProduct(requireActivity(), item.productId, item.shortDescription ?: "", item.picture ?: ""))
                    trackEvent(AnalyticConstants.Category.PRODUCT, AnalyticConstants.Action.VIEW, item.productId)
                } else if(item is Range) {
                    val rangeId = item.rangeId
                    if (rangeId != null) {
                        Analytics55.logEvent(A55Event.ViewItem(item))
                        startActivity(RangeActivity.onNewIntentToRangeDetails(requireActivity(), rangeId))
                        trackEvent(AnalyticConstants.Category.OFFER, AnalyticConstants.Action.VIEW, rangeId)
                    }
                }
            }
        }

        // The adapter decides when the list is empty; this only toggles the empty view.
        adapter.emptyCallback = { isEmpty ->
            binding.emptyViewMyProducts.setVisible(isEmpty)
        }

        (binding.favoriteProductsToolbar.parent as? View)?.applyEdgeToEdgeInsetsCompat()
    }

    override fun onStart() {
        super.onStart()
        // The view is attached before loading so that results can be delivered. Products and
        // ranges load through two separate calls, each reported by its own callback.
        presenter.attachView(this)
        presenter.loadFavoriteProducts()
        presenter.loadFavoriteRanges()
    }

    override fun onStop() {
        // Detaches before the superclass stops, so results that arrive later do not reach this
        // view.
        presenter.detachView()
        super.onStop()
    }

    override fun showProducts(products: List<Product>) {
        adapter.setProducts(products)
    }

    override fun showRanges(ranges: List<Range>) {
        adapter.setRanges(ranges)
    }

    override fun showError(error: Throwable) {
        // Errors are only printed, so the screen keeps whatever it last showed.
        error.printStackTrace()
    }

    override fun onFavoriteProductRemoved(product: Product) {
        adapter.removeProduct(product)
    }

    override fun onFavoriteRangeRemoved(range: Range) {
        adapter.removeRange(range)
    }

    /**
     * The order of the addTab calls fixes the positions that the tab selection and the listener
     * rely on.
     */
    private fun initToolbar() {
        binding.favoriteProductsToolbar.title = Sydalio.getString(R.string.my_corner_my_products, "")

        val parent = binding.tabLayout
        val allTab = binding.tabLayout.newTab()
        allTab.text = Sydalio.getString(R.string.my_products_all_filter, "")
        parent.addTab(allTab)
        val offersTab = binding.tabLayout.newTab()
        offersTab.text = Sydalio.getString(R.string.my_products_offers_filter, "")
        parent.addTab(offersTab)
        val productsTab = binding.tabLayout.newTab()
        productsTab.text = Sydalio.getString(R.string.my_products_products_filter, "")
        parent.addTab(productsTab)
    }

}
