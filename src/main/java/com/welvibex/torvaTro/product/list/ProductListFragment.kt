/*
 * Shows a two-column grid of products, either for a catalogue node, paged in steps of
 * PRODUCT_PAGE_SIZE, or for the products related to one product. Favorite, buy, compare, search,
 * scan, filter and basket actions go to the presenter or to the hosting ProductActivity. The
 * fragment is the view half of an MVP pair: onViewCreated attaches the presenter and starts the
 * first load. The presenter answers through the ProductListMVPView callbacks, which fill the
 * adapter and switch the progress, empty, retry and content views. Node lists page through an
 * endless-scroll listener that is added after each first page and cleared before a reload by
 * filter or city. The chosen city is kept in DefaultSharedPreferences and sent with each node-list
 * request.
 */
package com.welvibex.torvaTro.product.list

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.recyclerview.widget.GridLayoutManager
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.telbelia.LocationDataStore
import com.welvibex.torvaTro.BaseSearchFragment
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.base.model.CityDetail
import com.welvibex.torvaTro.base.model.Product
import com.welvibex.torvaTro.base.model.Range
import com.welvibex.torvaTro.base.model.network.SearchProductResponse
import com.welvibex.torvaTro.base.scanner.CodeScanningResults
import com.welvibex.torvaTro.genericSearch.SearchManager
import com.welvibex.torvaTro.persistance.DefaultSharedPreferences
import com.welvibex.torvaTro.product.ProductActivity
import com.welvibex.torvaTro.product.composables.GenericBottomSheet
import com.welvibex.torvaTro.product.composables.LocationSelectorBar
import com.welvibex.torvaTro.product.list.filter.ProductListFilterActivity
import com.welvibex.torvaTro.product.list.filter.model.FilterSelection
import com.welvibex.torvaTro.utils.applyEdgeToEdgeInsetsCompat
import com.welvibex.torvaTro.utils.gone
import androidx.core.view.isVisible
import com.welvibex.torvaTro.utils.isVisible
import com.welvibex.torvaTro.utils.visible
import com.welvibex.torvaTro.widget.CountDrawable
import com.welvibex.torvaTro.widget.EndlessRecyclerOnScrollListener
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentProductListBinding
import com.se.module.seopportunities.ui.composables.SelectableCheckboxItem
import com.se.module.seopportunities.utils.safeGet
import kotlinx.coroutines.launch
import javax.inject.Inject

class ProductListFragment : BaseSearchFragment(), ProductListMVPView {

    @Inject
    lateinit var presenter: ProductListPresenter

    private var basketMenuItem: MenuItem? = null
    private var filterMenuItem: MenuItem? = null

    @Inject
    lateinit var sharedPreferences: DefaultSharedPreferences

    /**
     * Set in onCreate only when arguments exist; because it is lateinit, reading it without
     * arguments throws.
     */
    private lateinit var nodeId: String
    private lateinit var nodeName: String
    private var lastFavorite: Product? = null
    private val adapter = ProductListAdapter()
    /**
     * An empty value selects node-list mode; a non-empty value switches to related-products mode,
     * which has no paging and no filter check.
     */
    private val relationProductId by lazy {
        arguments?.getString(EXTRA_PRODUCT_ID) ?: ""
    }
    private val relationCategory by lazy {
        arguments?.getString(EXTRA_CATEGORY)
    }
    private val relationLabel by lazy {
        arguments?.getString(EXTRA_LABEL) ?: ""
    }
    /**
     * Defaults to true when the key is missing; it is combined with the user's panel-builder flag
     * in onViewCreated.
     */
    private val isComparisonEnabled by lazy {
        arguments?.getBoolean(EXTRA_COMPARISON_ENABLED, true) ?: true
    }
    /**
     * Sent with every node-list request and handed to the filter screen as its starting selection;
     * replaced by whatever that screen returns.
     */
    var filters: List<FilterSelection> = emptyList()
    /**
     * True while the filter screen is open. It survives recreation through onSaveInstanceState, so
     * onViewCreated skips its own load and the filter result handler issues the request instead.
     */
    private var isFilterStart: Boolean = false
    private lateinit var fragmentBinding: FragmentProductListBinding

    private val isRelatedProduct: Boolean
        get() = !TextUtils.isEmpty(relationProductId)

    override val screenName: AnalyticConstants.Page
        get() = if (!isRelatedProduct) AnalyticConstants.Page.PAGE_PRODUCT_LIST else AnalyticConstants.Page.PAGE_RELATED_PRODUCT_LIST
    override val screenCategory1: AnalyticConstants.PageCategory1
        get() = AnalyticConstants.PageCategory1.Products
    override val screenCategory2: AnalyticConstants.PageCategory2
        get() = AnalyticConstants.PageCategory2.UNDEFINED

    override fun keyBucket(): String = "torvaTroAppSelectOffer"

    override fun getContentViewId(): Int = R.layout.fragment_product_list

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before presenter or sharedPreferences is touched, which happens from
        // onViewCreated onward.
        appComponent()?.inject(this)
        arguments?.let { arguments ->
            nodeId = arguments.getString(ARG_NODE_ID) ?: ""
            nodeName = arguments.getString(ARG_NODE_NAME) ?: ""
        }
        // Restores the flag written by onSaveInstanceState; a fresh start has no saved state and
        // gets false.
        isFilterStart = savedInstanceState?.getBoolean(STATE_FILTER_START) ?: false
        // Without this, onCreateOptionsMenu is not called, and the filter and basket items stay
        // null.
        setHasOptionsMenu(true)
    }

    @ExperimentalMaterial3Api
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val inflater = layoutInflater
        // Inflates the list layout into the base fragment's content container and attaches it
        // there, so every later fragmentBinding access depends on this line.
        fragmentBinding = FragmentProductListBinding.inflate(inflater, binding.content, true)
        // Attached before any load is requested, so the presenter's callbacks have a view to
        // update.
        presenter.attachView(this)

        setDisplayHomeAsUpEnabled()
        // A related-products screen shows the caller's label; otherwise the node name is the
        // title.
        val label: String = if (!TextUtils.isEmpty(relationLabel)) {
            relationLabel
        } else {
            nodeName
        }
        setTitle(label)
        val  cityList = LocationDataStore.cityList
        // The flag is a nullable Boolean, so null counts as disabled; the bar also needs the city
        // list to be loaded already.
        if (user.isEShopBuyButtonEnabled == true && cityList != null) {
            setLocationSelectorBar(cityList.items)
        }
        // Same three-way choice as the retry handler: related products, a node list, or nothing
        // while a filter result is pending.
        if (!TextUtils.isEmpty(relationProductId)) {
            presenter.getRelationshipProducts(relationProductId, relationCategory)
        } else if (!isFilterStart) {
            presenter.getProductList(nodeId, filters, PRODUCT_PAGE_SIZE, sharedPreferences.getCityName("city_name_key"))
        }
       
        val layoutManager = GridLayoutManager(context, 2)
        // Footer and disclaimer rows span both columns (spanCount 2); product cells take one
        // column each.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (adapter.isFooter(position) || adapter.isDisclaimer(position)) layoutManager.spanCount else 1
            }
        }
        fragmentBinding.mRecyclerView.apply {
            setHasFixedSize(true)
            this.layoutManager = layoutManager
            isNestedScrollingEnabled = false
            adapter = this@ProductListFragment.adapter
        }

        adapter.favIconClick = { product: Product ->
            canFavorite({
                product.isFavorite = !product.isFavorite
                presenter.toggleFavorite(product)
                trackFavoriteAction(product)
                if (product.isFavorite) {
                    lastFavorite = product
                }
            }, {
                trackEvent(AnalyticConstants.Category.PRODUCT, AnalyticConstants.Action.LOGIN)
                Analytics55.logEvent(A55Event.LoginProceed.ProductList())
            })
        }

        // Opens the product detail through the activity, using empty strings for a missing
        // description or picture, then logs the view.
        adapter.listener = { item ->
            asProductActivity()?.onProductListItemSelected(item.productId,
                    item.shortDescription ?: "", item.pictureUrl ?: "")
            trackAction(item)
        }

        // Buys through the URL of the first availability entry; nothing opens when there is no
        // entry or it has no url.
        adapter.buyButtonClick = { product ->
            Analytics55.logEvent(A55Event.ProductListBuyOnlineClick(product.commercialReference))
            val url = product.availability?.getOrNull(0)?.url
            if (user.isGuestUser) {
                url?.let { url ->
                    asProductActivity()?.openCustomTab(Uri.parse(url))
                }
            } else {
                // Signed-in users are routed through the session transfer URL
                val transferUrl = product.availability?.getOrNull(0)?.sessionTransferUrl
                if (url != null) {
                    val sessionUrl = "${transferUrl.orEmpty()}$url"
                    asProductActivity()?.openCustomTab(Uri.parse(sessionUrl))
                }
            }
        }

        // Comparison toggles appear only for panel builders whose arguments allow it.
        adapter.isComparisonEnabled = user.isPanelBuilder && isComparisonEnabled
        // Not-yet-compared items are added to the activity's comparison set; compared ones are
        // removed.
        adapter.comparisonStateChangedListener = { item ->
            if (!item.isInComparison) {
                (activity as ProductActivity).addProduct(item.productId)
            } else {
                !(activity as ProductActivity).removeProduct(item.productId)
            }
        }
        fragmentBinding.searchPanel.root.setOnClickListener {
            clickBus.proposeClick {

                // Uses the shared search module when the user has it enabled, otherwise the
                // activity's own search fragment.
                if (user.isSearchModuleEnabled) {
                    SearchManager.openSearch(requireActivity() as Activity, user)
                } else {
                    asProductActivity()?.openSearchFragment()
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

        // Only the bottom inset is applied to the root.
        fragmentBinding.root.applyEdgeToEdgeInsetsCompat(false, bottom = true)
    }

    @ExperimentalMaterial3Api
    @Composable
    private fun OpenCityBottomSheetDialog(list: List<CityDetail>, openSheet: MutableState<Boolean>) {
        // Every state change is accepted, and partial expansion is skipped, so the sheet opens
        // fully.
        val modalBottomSheetState = rememberModalBottomSheetState(
            confirmValueChange = {
                true
            },
            skipPartiallyExpanded = true
        )
        GenericBottomSheet(
            title = stringResource(R.string.giftshop_rewards_city_label),
            modifier = Modifier.wrapContentHeight().navigationBarsPadding(),
            isShown = openSheet.value,
            onDismissRequest = {
                openSheet.value = false
            },
            sheetState = modalBottomSheetState,
            content = {
                LazyColumn  {
                    items(list.size) {
                        val currentItem = list[it]
                        val coroutineScope = rememberCoroutineScope()
                        SelectableCheckboxItem(
                            text = currentItem.city!!.safeGet(),
                            isChecked = currentItem.city == sharedPreferences.getCityName("city_name_key").safeGet(),
                            onCheckedChange = {
                                if (currentItem.city != sharedPreferences.getCityName("city_name_key").safeGet()) {
                                    fragmentBinding.mRecyclerView.clearOnScrollListeners()
                                    presenter.getProductList(
                                        nodeId, filters, PRODUCT_PAGE_SIZE, currentItem.city,
                                    )
                                }
                                sharedPreferences.saveCityName(currentItem.city, "city_name_key")
                                coroutineScope.launch {
                                    openSheet.value = false
                                }
                            },
                            enabled = true
                        )
                    }
                }
            }
        )

    }

    override fun onStart() {
        super.onStart()
        // Passes true to the presenter when the retry view is hidden, false while an error is on
        // screen.
        fragmentBinding.retryView.isVisible.not().let(presenter::initContentContainer)
        // Re-checks favorite state for the products already shown, e.g. after returning from a
        // detail screen that changed one.
        presenter.updateFavorites(adapter.products)
        presenter.updateBadgeBasket()

    }

    override fun onDestroyView() {
        // Detached before the base teardown, while the view binding is still valid.
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onProductFavoritesUpdate(productList: List<Product>) {
        // The list first passes through the activity's comparison update, so the comparison marks
        // stay in line with the activity's set.
        adapter.setProducts((activity as ProductActivity).updateComparisonProducts(productList), user.disclaimer)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_product_list, menu)
        // Cached so showFilterButton and updateBadgeBasket can change them later; before the menu
        // exists, those calls do nothing.
        filterMenuItem = menu.findItem(R.id.filter)
        basketMenuItem = menu.findItem(R.id.basket)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.basket -> asProductActivity()?.openBasketIfPossible(screenName)
            R.id.filter -> {
                trackFilterAction()
                // Marked before launching, so a recreation while the filter screen is open does
                // not reload with stale filters.
                isFilterStart = true
                val intent = ProductListFilterActivity.newIntent(requireContext(), nodeId, filters)
                startActivityForResult(intent, FILTER_REQUEST)
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == FILTER_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                // API 33 and later use the typed overload; older versions use the generic one.
                val filterSelections = data?.run {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        getParcelableArrayListExtra(
                            "filters",
                            FilterSelection::class.java
                        )
                    } else {
                        getParcelableArrayListExtra<FilterSelection>("filters")
                    }
                } ?: emptyList()

                filters = filterSelections
                // The old list's paging listener must go before the new first page adds its own.
                fragmentBinding.mRecyclerView.clearOnScrollListeners()
                presenter.getProductList(nodeId, filters, PRODUCT_PAGE_SIZE, sharedPreferences.getCityName("city_name_key"))
                isFilterStart = false
            } else {
                // The initial load was skipped while the filter screen was open, so a cancel
                // reloads with the unchanged filters.
                presenter.getProductList(nodeId, filters, PRODUCT_PAGE_SIZE, sharedPreferences.getCityName("city_name_key"))
                isFilterStart = false
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored as a Serializable and read back with getBoolean in onCreate.
        outState.putSerializable(STATE_FILTER_START, isFilterStart)
    }

    //
    // Implement BaseSearchFragment's methods.
    //

    override fun doSearch(searchString: String, codeScanningResults: CodeScanningResults?) {
        presenter.handleSearch(searchString, codeScanningResults)
    }

    override fun showSearchResults(
        result: SearchProductResponse,
        queryString: String?,
        codeScanningResults: CodeScanningResults?
    ) {
        // Search results need the content container visible even if an earlier error hid it.
        fragmentBinding.contentContainer.visible()
        displaySearchResults(result, queryString, codeScanningResults)
    }

    //
    // Implement ProductListMVPView's methods.
    //

    override fun showContentContainer(show: Boolean) {
        fragmentBinding.contentContainer.isVisible = show
    }

    override fun showProgress(show: Boolean) {
        // The grid is hidden while loading and shown again afterward; the progress bar itself is
        // handled by the base class.
        if (show) {
            showProgressBar()
            fragmentBinding.mRecyclerView.gone()
        } else {
            hideProgressBar()
            fragmentBinding.mRecyclerView.visible()
        }
    }

    override fun showEmptyText(show: Boolean) {
        fragmentBinding.emptyView.isVisible = show
    }

    override fun showFilterButton(show: Boolean) {
        filterMenuItem?.isVisible = show
    }

    override fun onProductListSuccessful(productList: List<Product>) {
        fragmentBinding.contentContainer.visible()
        val products = prepareProductList(productList)
        // Replaces the whole adapter content: this is the first page or a relation result, not an
        // appended page.
        adapter.setProducts(products, user.disclaimer)

        // Only node lists page and offer filters; related-product lists load once.
        if (TextUtils.isEmpty(relationProductId)) {
            // Adds a fresh listener on each successful first load; callers reloading the list
            // clear the old one first.
            fragmentBinding.mRecyclerView.addOnScrollListener(EndlessRecyclerOnScrollListener(3) {
                val itemCount = adapter.productCount
                // A full page count means more may follow. For example, 20 products request offset
                // 20 with size 10, while 25 stop paging because the last page was short.
                if (itemCount > 0 && itemCount % PRODUCT_PAGE_SIZE == 0) {
                    adapter.isLoading = true
                    presenter.getProductList(nodeId, filters, itemCount, PRODUCT_PAGE_SIZE,  sharedPreferences.getCityName("city_name_key"))
                }
            })
            presenter.checkFiltersAvailable(nodeId)
        }
    }

    override fun onProductListSuccessful(productList: List<Product>, offset: Int) {
        // Clears the loading footer before appending, so the next scroll can request another page.
        adapter.isLoading = false
        adapter.addProducts(productList)
    }

    override fun onProductListError(throwable: Throwable, failedRequest: FailedRequest) {
        // A failed page only clears the loading footer and keeps the rows shown. A failed first
        // load hides the content and shows the retry view.
        when (failedRequest) {
            FailedRequest.PRODUCT_PAGE -> adapter.isLoading = false
            FailedRequest.PRODUCT_LIST -> {
                fragmentBinding.contentContainer.gone()
                fragmentBinding.emptyView.gone()
                // Retry repeats onViewCreated's mode choice, so a retry while a filter result is
                // pending loads nothing.
                fragmentBinding.retryView.setError(throwable) {
                    fragmentBinding.retryView.isVisible = false
                    if (!TextUtils.isEmpty(relationProductId)) {
                        presenter.getRelationshipProducts(relationProductId, relationCategory)
                    } else if (!isFilterStart) {
                        presenter.getProductList(nodeId, filters, PRODUCT_PAGE_SIZE, sharedPreferences.getCityName("city_name_key"))
                    }
                }
            }
        }
    }

    override fun onSearchError(
        throwable: Throwable,
        queryString: String,
        codeScanningResults: CodeScanningResults?
    ) {
        fragmentBinding.contentContainer.gone()
        // The retry view repeats the same query with the same scan results.
        fragmentBinding.retryView.setError(throwable) {
            fragmentBinding.retryView.gone()
            presenter.handleSearch(queryString, codeScanningResults)
        }
    }

    override fun updateBadgeBasket(count: Int) {
        basketMenuItem?.let {
            it.isVisible = true
            // Mutated so setting this icon does not change the shared basket drawable used
            // elsewhere.
            var icon = VectorDrawableCompat.create(resources, R.drawable.icon_basket, null)?.mutate()
            // A count of 0 shows the plain icon; any other count overlays a CountDrawable badge,
            // e.g. 3 items draw a "3" layer.
            if (count != 0) {
                icon = LayerDrawable(arrayOf(icon,
                    CountDrawable(requireContext()).setCount(count)))
            }
            it.icon = icon
        }
    }

    @ExperimentalMaterial3Api
    private fun setLocationSelectorBar(cityList: List<CityDetail>) {
        fragmentBinding.cityComposeView.setContent {

            MaterialTheme {
                // Remembered across recompositions; the bar's change click opens the sheet, and
                // the sheet's dismiss or selection closes it.
                var openSheet = remember { mutableStateOf(false) }
                // The bar is shown only once a city name has been saved.
                sharedPreferences.getCityName("city_name_key")?.let {
                    LocationSelectorBar(cityName = it,
                        onChangeClick = {
                            openSheet.value = true
                        })
                }
                if (openSheet.value) {
                    OpenCityBottomSheetDialog(cityList, openSheet)
                }
            }
        }
    }

    private fun asProductActivity(): ProductActivity? {
        // Safe cast, so the callbacks using it do nothing when the host is another activity.
        return activity as? ProductActivity
    }

    private fun trackFavoriteAction(product: Product) {
        // Called after the flag flip: a now-favorite product logs FAVORITE and AddToWishlist,
        // otherwise UNFAVORITE and RemoveFromWishlist.
        trackEvent(AnalyticConstants.Category.PRODUCT,
            if (!product.isFavorite) AnalyticConstants.Action.UNFAVORITE else AnalyticConstants.Action.FAVORITE,
            product.productId)
        Analytics55.logEvent(if (product.isFavorite) A55Event.AddToWishlist(product) else A55Event.RemoveFromWishlist(product))
    }

    private fun trackAction(product: Product) {
        trackEvent(AnalyticConstants.Category.PRODUCT, AnalyticConstants.Action.VIEW, product.productId)
        Analytics55.logEvent(A55Event.SelectItem(product, isRelatedProduct))
    }

    private fun trackFilterAction() {
        trackEvent(AnalyticConstants.Category.PRODUCT_LIST, AnalyticConstants.Action.FILTER)
        Analytics55.logEvent(A55Event.ProductListFilter())
    }

    companion object {

        private const val EXTRA_CATEGORY = "category"
        private const val EXTRA_PRODUCT_ID = "productId"
        private const val EXTRA_LABEL = "label"
        private const val EXTRA_COMPARISON_ENABLED = "comparisonEnabled"

        private const val ARG_NODE_ID = "ARG_NODE_ID"
        private const val ARG_NODE_NAME = "ARG_NODE_NAME"
        private const val EXTRA_RANGE = "range"
        private const val STATE_FILTER_START = "STATE_FILTER_START"
        /**
         * Also the divisor in the paging check, so changing it changes when a page counts as full.
         */
        private const val PRODUCT_PAGE_SIZE = 10
        private const val FILTER_REQUEST = 1

        /**
         * Builds a node-list fragment whose title falls back to the node name.
         */
        fun newInstance(range: Range, nodeId: String, nodeName: String): ProductListFragment {
            val productListFragment = ProductListFragment()
            val args = Bundle().apply {
                putString(ARG_NODE_ID, nodeId)
                putString(ARG_NODE_NAME, nodeName)
                putParcelable(EXTRA_RANGE, range)
                putParcelable(EXTRA_COMPARISON_ENABLED, range)
            }
            productListFragment.arguments = args
            return productListFragment
        }

        /**
         * Builds a related-products fragment; comparison is off unless the caller enables it.
         */
        fun newInstance(
            productId: String,
            category: String?,
            label: String,
            isComparisonEnabled: Boolean = false
        ): ProductListFragment {
            return ProductListFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_PRODUCT_ID, productId)
                    putString(EXTRA_CATEGORY, category)
                    putString(EXTRA_LABEL, label)
                    putBoolean(EXTRA_COMPARISON_ENABLED, isComparisonEnabled)
                }
            }
        }
    }
}
