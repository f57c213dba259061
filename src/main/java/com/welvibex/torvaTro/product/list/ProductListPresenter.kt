/*
 * Loads product lists, further pages, related products, filter availability, search results and
 * basket counts from the repository, and pushes the results to an attached view. attachView builds
 * a fresh SupervisorJob and a main-dispatcher scope, and every coroutine here is launched in that
 * scope. detachView cancels the scope and clears the view, so attachView must be called before any
 * method that launches. Every view call is null-safe, so results that arrive after detaching are
 * dropped. Some paths first pass products through the favorite store and the comparison manager
 * before the view receives them.
 */
package com.welvibex.torvaTro.product.list

import com.telbelia.MainRepository
import com.fenmeria.ProductComparisonManager
import com.fenmeria.UserManager
import com.welvibex.torvaTro.base.data.remote.FavoriteDataStore
import com.welvibex.torvaTro.base.model.Product
import com.welvibex.torvaTro.base.model.ProductListFilter
import com.welvibex.torvaTro.base.scanner.CodeScanningResults
import com.welvibex.torvaTro.kinvey.loge
import com.welvibex.torvaTro.product.list.filter.model.FilterSelection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class ProductListPresenter(
    private val mainRepository: MainRepository,
    private val favDataStore: FavoriteDataStore,
    private val userManager: UserManager,
    private val comparisonManager: ProductComparisonManager
) : ProductListMVPPresenter {
    private var view: ProductListMVPView? = null
    /**
     * These are lateinit, so calling a launching method (or detachView) before attachView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var presenterScope: CoroutineScope
    private lateinit var job: Job
    override fun attachView(mvpView: ProductListMVPView) {
        this.view = mvpView
        // A new job is made on each attach because a cancelled job cannot start children again; as
        // a SupervisorJob, one failing child does not cancel the others.
        job = SupervisorJob()
        presenterScope = CoroutineScope(Dispatchers.Main + job)
    }

    override fun detachView() {
        // Cancelling stops in-flight requests before the view is dropped.
        job.cancel()
        this.view = null
    }

    /**
     * First-page load: it always starts at skip 0, and an empty result shows the empty text
     * instead of calling the success callback.
     */
    override fun getProductList(
        nodeId: String,
        filters: List<FilterSelection>,
        pageSize: Int,
        cityName: String?
    ) {
        presenterScope.launch {
            view?.showProgress(true)
            view?.showEmptyText(false)
            try {
                val result = mainRepository.productRepository.getProductList(
                    nodeId = nodeId,
                    filters = filters,
                    limit = pageSize,
                    skip = 0,
                    cityName = cityName
                )
                if (result.isNotEmpty())
                    view?.onProductListSuccessful(result)
                else
                    view?.showEmptyText(true)
            } catch (e: Throwable) {
                view?.onProductListError(e, FailedRequest.PRODUCT_LIST)
            }
            // Progress is hidden after both success and error, because the catch swallows the
            // failure and execution continues here.
            view?.showProgress(false)
        }
    }

    /**
     * Next-page load with no progress or empty-text handling; the offset is passed back so the
     * view can place the page. For example, offset 20 and pageSize 20 skips 20 items and requests
     * the next 20, and an empty page is still delivered.
     */
    override fun getProductList(
        nodeId: String,
        filters: List<FilterSelection>,
        offset: Int,
        pageSize: Int, cityName: String?
    ) {
        presenterScope.launch {
            try {
                val result = mainRepository.productRepository.getProductList(
                    nodeId = nodeId,
                    filters = filters,
                    limit = pageSize,
                    skip = offset,
                    cityName = cityName
                )
                view?.onProductListSuccessful(result, offset)
            } catch (e: Throwable) {
                view?.onProductListError(e, FailedRequest.PRODUCT_PAGE)
            }

        }
    }


    override fun updateFavorites(items: List<Product>) {
        if (items.isNotEmpty()) {
            presenterScope.launch {
                // Any failure from the store, the comparison manager or the view is silently
                // discarded.
                runCatching {
                    val products = favDataStore.updateIsFavorite(items)
                    view?.onProductFavoritesUpdate(comparisonManager.updateProducts(products))
                }
            }
        }
    }

    override fun toggleFavorite(product: Product) {
        presenterScope.launch {
            runCatching {
                // isFavorite is read as the state to apply: false removes the product, true adds
                // it.
                if (!product.isFavorite)
                    favDataStore.removeFavoriteProduct(product)
                else
                    favDataStore.addFavoriteProduct(product)
            }
        }
    }

    override fun getRelationshipProducts(productId: String, category: String?) {
        presenterScope.launch {
            view?.showProgress(true)
            view?.showEmptyText(false)
            try {
                val result =
                    mainRepository.productRepository.getProductRelationship(
                        productId,
                        category
                    )

                // An empty response hides progress, shows the empty text and ends the coroutine
                // early.
                if (result.isEmpty()) {
                    view?.showProgress(false)
                    view?.showEmptyText(true)
                    return@launch
                }
                // Prefer the relationship matching the category, otherwise the first one
                val productsResult: List<Product> =
                    result.find { it.category == category }?.items ?: result.first().items
                // Unlike updateFavorites, the return values of both calls are discarded here.
                favDataStore.updateIsFavorite(productsResult)
                comparisonManager.updateProducts(productsResult)
                view?.showProgress(false)

                view?.onProductListSuccessful(productsResult)
            } catch (e: Throwable) {
                view?.showProgress(false)
                view?.onProductListError(e, FailedRequest.PRODUCT_LIST)
            }
        }
    }

    override fun checkFiltersAvailable(nodeId: String) {
        presenterScope.launch {
            try {
                val result = mainRepository.productRepository.getProductListFilters(nodeId)
                // The filter button is shown only when at least one filter exists; on error the
                // failure is only logged and the button is left as it was.
                onFilterSuccess(result)
            } catch (e: Throwable) {
                onFilterError(e)
            }
        }

    }

    override fun handleSearch(searchString: String, codeScanningResults: CodeScanningResults?) {
        // Empty or whitespace-only input returns at once, with no progress shown.
        if (searchString.trim().isBlank())
            return
        presenterScope.launch {
            view?.showProgress(true)
            try {
                val result =
                    mainRepository.productRepository.searchProducts(searchString)!!
                view?.showSearchResults(result, searchString, codeScanningResults)
            } catch (error: Throwable) {
                view?.onSearchError(error, searchString, codeScanningResults)
            }
            view?.showProgress(false)
        }
    }

    override fun initContentContainer(show: Boolean) {
        view?.showContentContainer(show)
    }

    override fun updateBadgeBasket() {
        presenterScope.launch {
            runCatching {
                // The count is requested only when the basket is available; otherwise the badge is
                // not updated.
                if (userManager.isBasketAvailable) {
                    val numOfItems = mainRepository.basketRepository.getNumberOfProducts()
                    view?.updateBadgeBasket(numOfItems)
                }
            }
        }

    }

    private fun onFilterSuccess(result: List<ProductListFilter>) {
        view?.showFilterButton(result.isNotEmpty())
    }

    private fun onFilterError(error: Throwable) {
        loge("onFilterError", error)
    }

    override fun updateComparisonProducts(products: List<Product>) {
        // Runs synchronously without the scope, so it does not depend on attachView's scope.
        view?.onProductFavoritesUpdate(comparisonManager.updateProducts(products))
    }
}
