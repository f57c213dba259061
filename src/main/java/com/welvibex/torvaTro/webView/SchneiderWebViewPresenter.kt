/*
 * Turns lists of requested references into cart products by fetching them through the product
 * repository, then reports the outcome to an attached view. attachView must run before any load
 * call, because it creates the job and the main-thread scope that every load launches in.
 * detachView cancels that job, which stops pending lookups, and clears the view, so later view
 * calls are skipped. Each load shows progress, fetches products, matches them to the requested
 * items by commercial reference, and then opens either a not-found dialog or a received callback.
 */
package com.welvibex.torvaTro.webView

import com.telbelia.MainRepository
import com.welvibex.torvaTro.base.model.CartProduct
import com.welvibex.torvaTro.base.model.ezSelector.EZItem
import com.welvibex.torvaTro.base.model.ezSelector.SCItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class SchneiderWebViewPresenter(
    private val mainRepository: MainRepository
) : SchneiderWebViewMVPPresenter {

    private var view: SchneiderWebViewMVPView? = null
    /**
     * Lateinit: calling a load or detachView before the first attachView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var job: Job;
    private lateinit var presenterScope: CoroutineScope

    override fun attachView(mvpView: SchneiderWebViewMVPView) {
        view = mvpView
        // Each attach makes a fresh job, because a job cancelled in detachView cannot start new
        // coroutines.
        job = SupervisorJob()
        presenterScope = CoroutineScope(Dispatchers.Main + job)
    }

    override fun detachView() {
        job.cancel()
        view = null
    }

    override fun loadProducts(items: ArrayList<EZItem>) {
        presenterScope.launch {
            try {
                view?.showProgressIfAny(true)
                // associateBy keeps the last item for a repeated reference, so items "A" with
                // quantity 2 and then "A" with quantity 3 yield one request and one cart product
                // with quantity 3.
                val requestedItemsMap = items.associateBy { it.catalogNo }
                val requestedCatalogNumbers = requestedItemsMap.keys.toTypedArray()
                val products = @Suppress("UNCHECKED_CAST") mainRepository.productRepository.getProductList(requestedCatalogNumbers as Array<String>)
                view?.showProgressIfAny(false)
                val receivedProductsMap = products.associateBy { it.commercialReference }
                val receivedProducts = arrayListOf<CartProduct>()
                val notFoundProducts = hashSetOf<String>()
                // Fetched products that were not requested are ignored; a requested null key is
                // dropped instead of being reported as not found.
                requestedItemsMap.forEach { (key, item) ->
                    val product = receivedProductsMap[key]
                    if (product != null) {
                        receivedProducts.add(CartProduct(
                            product,
                            item.quantity ?: 1,
                            item.designation ?: ""
                        ))
                    } else key?.let { notFoundProducts.add(it) }
                }
                if (notFoundProducts.isNotEmpty())
                    // Found products still go to the dialog, and the null id and quantity tell it
                    // this came from the EZItem path.
                    view?.showProductsNotFoundDialog(notFoundProducts, receivedProducts, null, null)
                else view?.onProductsReceived(receivedProducts)
            } catch (e: Throwable) {
                view?.showProgressIfAny(false)
                view?.onError(e, items)
            }
        }
    }

    /**
     * Works like the EZItem overload but keys by commRef and passes id and quantity through to the
     * callbacks; on failure it only hides progress and reports no error.
     */
    override fun loadProducts(id: String, quantity: Int, items: List<SCItem>) {
        presenterScope.launch {
            try {
                view?.showProgressIfAny(true)
                val requestedItemsMap = items.associateBy { it.commRef }
                val requestedCatalogNumbers = requestedItemsMap.keys.toTypedArray()
                val products = @Suppress("UNCHECKED_CAST") mainRepository.productRepository.getProductList(requestedCatalogNumbers as Array<String>)
                view?.showProgressIfAny(false)
                val receivedProductsMap = products.associateBy { it.commercialReference }
                val receivedProducts = arrayListOf<CartProduct>()
                val notFoundProducts = hashSetOf<String>()
                requestedItemsMap.forEach { (key, item) ->
                    val product = receivedProductsMap[key]
                    if (product != null) {
                        receivedProducts.add(CartProduct(
                            product,
                            item.quantity,
                        ))
                    } else key?.let { notFoundProducts.add(it) }
                }
                if (notFoundProducts.isNotEmpty())
                    view?.showProductsNotFoundDialog(notFoundProducts, receivedProducts, id, quantity)
                else view?.onProductsReceived(id,quantity, receivedProducts)
            } catch (e: Throwable) {
                view?.showProgressIfAny(false)
            }
        }
    }

    override fun loadRange(id: String, quantity: Int, list: List<CartProduct>) {
        presenterScope.launch {
            try {
                view?.showProgressIfAny(true)
                val requestedCatalogNumbers = list.map { it.commercialReference }.toTypedArray()
                val products = mainRepository.productRepository.getProductList(requestedCatalogNumbers)
                // If no fetched product has a non-blank parent range id, the throw lands in the
                // catch below.
                val rangeId = products.firstOrNull{!it.parentRangeId.isNullOrBlank()}?.parentRangeId ?: throw IllegalStateException()
                val range = mainRepository.rangeRepository.getRangeWithRecentlyViewed(rangeId,true)
                view?.showProgressIfAny(false)
                view?.onProductsReceived(id,quantity, list, range)
            } catch (e: Throwable) {
                view?.showProgressIfAny(false)
                // Both the success and failure paths deliver the original list, so the view always
                // gets a callback, with a null range when lookup failed.
                view?.onProductsReceived(id,quantity, list, null)
            }
        }
    }
}
