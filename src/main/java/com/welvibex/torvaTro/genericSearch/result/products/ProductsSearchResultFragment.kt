/*
 * Shows product search results for one query in a two-column grid, with a presenter loading the
 * results and calling back into showProgress, fillSearchResult and searchError. onViewCreated
 * wires the adapter's callbacks: opening a product, buying online in a custom tab, toggling
 * favorites, and adding to or removing from the host activity's comparison. The query comes from
 * the arguments written by newInstance, and every load call force-unwraps it. The presenter is
 * attached before the first load and detached in onDestroyView, and onStart re-syncs favorite
 * flags for the products already shown.
 */
package com.welvibex.torvaTro.genericSearch.result.products

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.welvibex.torvaTro.BaseFragment
import com.welvibex.torvaTro.analytics.A55Event.AddToWishlist
import com.welvibex.torvaTro.analytics.A55Event.LoginProceed
import com.welvibex.torvaTro.analytics.A55Event.ProductListBuyOnlineClick
import com.welvibex.torvaTro.analytics.A55Event.RemoveFromWishlist
import com.welvibex.torvaTro.analytics.A55Event.Search
import com.welvibex.torvaTro.analytics.A55Event.SelectItem
import com.welvibex.torvaTro.analytics.A55Event.ViewItem
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.base.model.Product
import com.welvibex.torvaTro.genericSearch.SearchResultsActivity
import com.welvibex.torvaTro.persistance.DefaultSharedPreferences
import com.welvibex.torvaTro.product.ProductActivity
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentSearchListBinding
import com.se.module.seopportunities.utils.safeGet
import javax.inject.Inject

class ProductsSearchResultFragment : BaseFragment<FragmentSearchListBinding>(FragmentSearchListBinding::inflate), ProductSearchResultView {

    @Inject
    lateinit var presenter: ProductSearchResultPresenter

    @Inject
    lateinit var sharedPreferences: DefaultSharedPreferences
    /**
     * The adapter belongs to the fragment instance, not to the view, so its products are still
     * there when onStart passes them to updateFavorites.
     */
    private val adapter = ProductSearchAdapter()
    private var query: String? = null

    /**
     * Set only when the product reports isFavorite after presenter.toggleFavorite has returned.
     */
    private var lastFavorite: Product? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs in onCreate so presenter and sharedPreferences are ready before
        // onViewCreated uses them.
        appComponent()?.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutManager = GridLayoutManager(context, 2)
        // The disclaimer item spans the full row
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // A disclaimer takes spanCount (2) cells and fills its row, while each product takes
            // 1, so two products share a row.
            override fun getSpanSize(position: Int): Int {
                return if (adapter.isDisclaimer(position)) {
                    layoutManager.spanCount
                } else {
                    1
                }
            }
        }
        binding.searchRV.setLayoutManager(layoutManager)
        binding.searchRV.setAdapter(adapter)

        // This is null when the fragment was not built through newInstance, and the query!! load
        // calls would then throw.
        query = arguments?.getString(EXTRA_QUERY)

        // Logs two analytics events, with a null query logged as an empty string, then opens the
        // product screen with a null description or picture passed as an empty string.
        adapter.itemClickListener = { pos, item ->
            Analytics55.logEvent(ViewItem(item))
            Analytics55.logEvent(SelectItem(query ?: "", pos, A55CATEGORY))
            startActivity(
                ProductActivity.newIntentForProduct(
                    requireActivity(),
                    item.productId,
                    item.shortDescription ?: "",
                    item.picture ?: ""
                )
            )
            trackEvent(Category.PRODUCT, Action.VIEW, item.productId)
        }

        // Only the first availability entry's url is used. A guest opens that link as is. Any
        // other user gets the session transfer URL put in front of it, so transfer "T" and link
        // "L" open "TL". Nothing opens when the link is null or the host is not a
        // SearchResultsActivity.
        adapter.buyButtonClickListener = {
            Analytics55.logEvent(ProductListBuyOnlineClick(it.commercialReference))
            val link = it.availability?.getOrNull(0)?.url
            if (user.isGuestUser) {
                link?.also {
                    asSearchResultsActivity()?.openCustomTab(Uri.parse(it))
                }
            } else {
                val transferUrl = it.availability?.getOrNull(0)?.sessionTransferUrl
                if (link != null) {
                    val buyUri =
                        Uri.parse("${transferUrl.orEmpty()}$link")
                    asSearchResultsActivity()?.openCustomTab(buyUri)
                }
            }
        }

        // Comparison controls are enabled only for panel builder users.
        adapter.isComparisonEnabled = user.isPanelBuilder

        // Only true is handled. A false value does not bring the list back, because only
        // showProgress(false) makes it visible again.
        adapter.emptyCallback = { empty ->
            if (empty) {
                showEmpty()
            }
        }

        // The first lambda toggles the favorite and tracks it. The second only logs login
        // analytics.
        adapter.favClickListener = {


            canFavorite({
                presenter.toggleFavorite(it)
                trackFavoriteAction(it)
                if (it.isFavorite)
                    lastFavorite = it
            }, {
                trackEvent(
                    Category.PRODUCT,
                    Action.LOGIN
                )
                Analytics55.logEvent(LoginProceed.Product())
            })
        }

        // The choice rests on isInComparison as it was before the change: a product not yet
        // compared is added, otherwise it is removed.
        adapter.comparisonStateChangedListener = { product ->
            if (product.isInComparison.not())
                (activity as SearchResultsActivity).addProduct(product.productId)
            else !(activity as SearchResultsActivity).removeProduct(product.productId)
        }

        // The view is attached before loadSearch so that results and errors have a view to reach.
        presenter.attachView(this)

        // "== true" treats a null flag as disabled. With the flag on, the search is scoped to the
        // stored city name; otherwise the city-less overload is called through a cast.
        if (user.isEShopBuyButtonEnabled == true) {
            presenter.loadSearch(query!!, sharedPreferences.getCityName("city_name_key").safeGet())
        } else {
            (presenter as ProductSearchResultMVPPresenter).loadSearch(query!!)
        }
    }

    override fun onStart() {
        super.onStart()
        // Refreshes favorite flags of the products already shown, such as after coming back from
        // the product screen.
        presenter.updateFavorites(adapter.products)
    }

    override fun onDestroyView() {
        // Detaching before super keeps presenter callbacks from touching the binding while the
        // view is torn down.
        presenter.detachView()
        super.onDestroyView()
    }

    override val screenCategory1: AnalyticConstants.PageCategory1 get() {
        return AnalyticConstants.PageCategory1.UNDEFINED
    }

    override val screenCategory2: AnalyticConstants.PageCategory2 get() {
        return AnalyticConstants.PageCategory2.UNDEFINED
    }

    override val screenName: AnalyticConstants.Page get() {
        return AnalyticConstants.Page.PAGE_SEARCH_RESULTS
    }

    /**
     * Both branches hide the empty view, so showProgress(false) shows the list even if it then
     * turns out empty.
     */
    override fun showProgress(show: Boolean) {
        if (show) {
            binding.searchRV.setVisibility(View.GONE)
            binding.emptyViewRanges.setVisibility(View.GONE)
            binding.searchProgressBar.setVisibility(View.VISIBLE)
        } else {
            binding.searchRV.setVisibility(View.VISIBLE)
            binding.emptyViewRanges.setVisibility(View.GONE)
            binding.searchProgressBar.setVisibility(View.GONE)
        }
    }

    override fun fillSearchResult(items: List<Product>) {
        // The logged count is the size of the raw items, taken before prepareProductList.
        Analytics55.logEvent(Search(query ?: "", items.size, A55CATEGORY))

        val result = prepareProductList(items)
        adapter.setProducts(result, user.disclaimer)
    }

    override fun searchError(error: Throwable) {
        // Retry always uses the city-less search, whatever the e-shop flag is.
        binding.retryView.setError(error) {
            binding.retryView.setVisible(false)
            (presenter as ProductSearchResultMVPPresenter).loadSearch(query!!)
        }
    }

    private fun showEmpty() {
        binding.searchRV.setVisibility(View.GONE)
        binding.emptyViewRanges.setVisibility(View.VISIBLE)
        binding.searchProgressBar.setVisibility(View.GONE)
    }

    /**
     * A non-empty city runs the city search, an empty city falls back to the plain search, and a
     * null query does nothing.
     */
    fun reloadWithCity(cityName: String) {
        if(query != null && cityName.isNotEmpty()){
            (presenter).loadSearch(query!!, cityName)
        } else if (query != null) {
            (presenter as ProductSearchResultMVPPresenter).loadSearch(query!!)
        }

    }

    private fun trackFavoriteAction(product: Product) {
        trackEvent(
            Category.PRODUCT,
            if (!product.isFavorite) Action.UNFAVORITE else Action.FAVORITE,
            product.commercialReference
        )

        // The wishlist event is chosen from isFavorite as read after the toggle.
        Analytics55.logEvent(if (product.isFavorite) AddToWishlist(product) else RemoveFromWishlist(product))
    }


    private fun asSearchResultsActivity(): SearchResultsActivity? = activity as? SearchResultsActivity

    companion object {
        private const val EXTRA_QUERY = "query"
        private const val A55CATEGORY = "Products"

        /**
         * This is the only place in this class that writes the query argument.
         */
        fun newInstance(query: String): ProductsSearchResultFragment {
            val fragment = ProductsSearchResultFragment()
            val args = Bundle()
            args.putString(EXTRA_QUERY, query)
            fragment.setArguments(args)
            return fragment
        }
    }

    override fun getViewId(): Int {
        return R.layout.fragment_search_list
    }

    override fun keyBucket(): String? {
        return null
    }
}
