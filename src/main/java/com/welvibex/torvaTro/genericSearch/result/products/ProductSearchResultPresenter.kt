/*
 * Runs product searches on a main-thread coroutine scope bound to an attached view, and passes
 * results through the favorite store and comparison manager before the view shows them. attachView
 * must come first, since it creates the job and scope that every other method uses; detachView
 * cancels that job and drops the view.
 */
package com.welvibex.torvaTro.genericSearch.result.products

import com.telbelia.MainRepository
import com.fenmeria.ProductComparisonManager
import com.welvibex.torvaTro.analytics.SFMCConstants
import com.welvibex.torvaTro.analytics.SFMCUtils
import com.welvibex.torvaTro.base.data.remote.FavoriteDataStore
import com.welvibex.torvaTro.base.model.Product
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class ProductSearchResultPresenter(
    private val mainRepository: MainRepository,
    internal val favDataStore: FavoriteDataStore,
    private val comparisonManager: ProductComparisonManager
) : ProductSearchResultMVPPresenter {

    private var view: ProductSearchResultView? = null
    /**
     * Both are set in attachView, and using them before that throws an uninitialized-property
     * error.
     */
    private lateinit var job: Job
    private lateinit var presenterScope: CoroutineScope

    override fun attachView(mvpView: ProductSearchResultView) {
        this.view = mvpView
        // A SupervisorJob stops one failed launch from cancelling its siblings, and creating a new
        // one on each attach allows reattaching after detachView has cancelled the old one.
        job = SupervisorJob()
        presenterScope = CoroutineScope(Dispatchers.Main + job)
    }

    override fun detachView() {
        job.cancel()
        view = null
    }

    override fun loadSearch(query: String, eShopCityName: String?) {
        presenterScope.launch {
            view?.showProgress(true)

            // Turns a repository failure into a Result instead of letting it escape the coroutine;
            // a null or blank city searches without a city.
            val result = runCatching {
                val productRepo = mainRepository.productRepository
                if (!eShopCityName.isNullOrBlank() && eShopCityName.isNotEmpty()) {
                    productRepo.searchProductsBy(query, eShopCityName)
                } else {
                    productRepo.searchProductsBy(query, null)
                }
            }

            view?.showProgress(false)

            if (result.isSuccess) {
                val list = result.getOrThrow()

                runCatching {
                    favDataStore.updateIsFavorite(list)
                    comparisonManager.updateProducts(list)

                    view?.fillSearchResult(list)
                }.onFailure {
                    view?.searchError(it)
                }
            }

            // Only a repository failure reaches here, because the success branch reports its own
            // errors, so each search reports at most one error.
            result.exceptionOrNull()?.let {
                view?.searchError(it)
            }
        }
    }

    override fun updateFavorites(list: List<Product>) {
        // An empty list launches nothing and leaves the view unchanged.
        if (list.isNotEmpty()) {
            presenterScope.launch {
                runCatching {
                    val updated = favDataStore.updateIsFavorite(list)
                    view?.showProgress(false)
                    val updatedFinal = comparisonManager.updateProducts(updated)
                    view?.fillSearchResult(updatedFinal)
                }.onFailure {
                    view?.showProgress(false)
                    view?.searchError(it)
                }
            }
        }
    }

    /**
     * isFavorite is read as the target state: false removes the product, while true adds it and
     * tracks a FAVED_PRODUCT event; any failure is caught and not passed to the view.
     */
    override fun toggleFavorite(product: Product) {
        presenterScope.launch {
            runCatching {
                if (!product.isFavorite) {
                    favDataStore.removeFavoriteProduct(product)
                } else {
                    favDataStore.addFavoriteProduct(product)

                    SFMCUtils.trackEvent(
                        SFMCConstants.Event.FAVED_PRODUCT,
                        SFMCConstants.Attribute.PRODUCT_COMMERCIAL_REFERENCE.attribute,
                        product.commercialReference
                    )
                }
            }
        }
    }

}
