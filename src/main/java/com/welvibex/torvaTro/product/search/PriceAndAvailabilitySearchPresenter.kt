/*
 * Presenter for a product search screen: it loads suggestions for a typed prefix and resolves a
 * reference to a product, reporting each outcome to the attached view. attachView must run before
 * any other call, because it creates the main-thread scope that every launch uses; detachView
 * cancels that scope and drops the view. Suggestion requests replace each other through
 * suggestJob, and proceed cancels any pending one before searching.
 */
package com.welvibex.torvaTro.product.search

import com.telbelia.MainRepository
import com.welvibex.torvaTro.base.model.Product
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

class PriceAndAvailabilitySearchPresenter(private val mainRepository: MainRepository) : PriceAndAvailabilitySearchMVPPresenter {
    private lateinit var presenterScope: CoroutineScope
    private lateinit var job: Job
    private var view: PriceAndAvailabilitySearchMVPView? = null

    private var suggestJob: Job? = null

    override fun attachView(mvpView: PriceAndAvailabilitySearchMVPView) {
        view = mvpView
        // A new job on each attach, because a job cancelled by detachView cannot start new
        // coroutines.
        job = SupervisorJob()
        presenterScope = CoroutineScope(Dispatchers.Main + job)
    }

    override fun detachView() {
        job.cancel()
        suggestJob?.cancel()
        view = null
    }

    override fun onScanQrClick() {
        view?.scanQrCode()
    }

    override fun getProductSuggestions(prefix: String) {
        // Only the newest prefix keeps a running request, so older results cannot overwrite newer
        // ones.
        suggestJob?.cancel()
        suggestJob = presenterScope.launch {
            // Suspends once so a cancel from a quick follow-up call takes effect before the
            // progress indicator is shown.
            yield()

            view?.setSuggestionsProgressVisible(true)
            kotlin.runCatching {
                // Requests five suggestions; a null result throws here and is caught, so the view
                // only has its progress hidden.
                mainRepository.productRepository.getProductSuggestionsPA(prefix, 5)!!
            }.also {
                view?.setSuggestionsProgressVisible(false)
            }.onSuccess {
                view?.showProductSuggestions(prefix, it.documents)
            }
        }
    }

    override fun proceed(commercialReference: String) {
        presenterScope.launch {
            suggestJob?.cancel()

            view?.setProgressVisible(true)
            view?.setSuggestionsProgressVisible(false)

            kotlin.runCatching {
                // For example, "abc12" is searched as "ABC12".
                val searchTerm = commercialReference.uppercase()
                val searchResult =
                        mainRepository.productRepository.searchProducts(searchTerm)!!

                when (searchResult.type) {
                    "product" -> {
                        val productId = searchResult.productId ?: throw Exception("No productId")
                        val product =
                                mainRepository.productRepository.getProductLiteByProductId(productId)
                        onProductRetrieved(product)
                    }
                    "range" -> {
                        throw Exception("Nothing found")
                    }
                    else -> {
                        // For any type other than "product" or "range", the uppercased term itself
                        // is used as the product id.
                        val product =
                                mainRepository.productRepository.getProductLiteByProductId(searchTerm)
                        onProductRetrieved(product)
                    }
                }
            }.onFailure {
                // Every exception above, including a null search result or missing productId, ends
                // here.
                onProductFailed(it)
            }
        }
    }

    private fun onProductRetrieved(product: Product) {
        view?.onProductSelected(product)
    }

    private fun onProductFailed(throwable: Throwable) {
        view?.setProgressVisible(false)
        view?.onProductRetrieveError()
    }
}
