/*
 * Turns commercial references into product suggestions and product or asset lookups through the
 * assets repository, and reports the results to an attached view. attachView builds a new
 * main-thread coroutine scope and detachView cancels it, so other calls belong between the two.
 * Suggestions run as one replaceable job, and a running lookup cancels that job and blocks new
 * ones.
 */
package com.welvibex.torvaTro.assets.register.comref

import com.telbelia.MainRepository
import com.welvibex.torvaTro.base.model.Product
import com.welvibex.torvaTro.kinvey.AmplifyCoreException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

class AssetComRefPresenter(
    private val mainRepository: MainRepository
) : AssetComRefMVPPresenter {

    private var view: AssetComRefMVPView? = null
    /**
     * Because this is lateinit, calling detachView or any launching method before the first
     * attachView throws.
     */
    private lateinit var job: Job
    private lateinit var presenterScope: CoroutineScope
    /**
     * Set only inside the lookup coroutines and cleared on success and on failure before any
     * result is shown.
     */
    private var isFindingProduct = false

    private var suggestJob: Job? = null

    override fun attachView(mvpView: AssetComRefMVPView) {
        view = mvpView
        // A new job per attach lets a reattached presenter launch again after the old job was
        // cancelled, and a failed child does not cancel its siblings.
        job = SupervisorJob()
        presenterScope = CoroutineScope(Dispatchers.Main + job)
    }

    override fun detachView() {
        job.cancel()
        view = null
    }

    /**
     * View Callbacks
     */

    override fun onScanQrClick() {
        view?.scanQrCode()
    }

    override fun getProductSuggestions(commercialReference: String) {
        // While a lookup runs, typed input produces no suggestions.
        if (!isFindingProduct) {
            suggestJob?.cancel()
            suggestJob = presenterScope.launch {
                // yield is a cancellation point, so a job cancelled by a newer call or by
                // findProduct before it resumes shows no progress.
                yield()
                view?.showSuggestionsProgress(true)
                try {
                    val products =
                        mainRepository.assetsRepository.getAssetProductSuggestions(commercialReference)
                    view?.showSuggestionsProgress(false)
                    view?.showProductSuggestions(products)
                } catch (t: Throwable) {
                    // Any failure, including cancellation of this job, only hides the progress and
                    // sends no error to the view.
                    view?.showSuggestionsProgress(false)
                }
            }
        }
    }

    override fun stopSearchProduct() {
        view?.showSuggestionsProgress(false)
    }

    override fun findProduct(commercialReference: String) {
        presenterScope.launch {
            isFindingProduct = true
            // Cancelling the pending suggestion keeps a late suggestion result from arriving
            // during the lookup.
            suggestJob?.cancel()
            stopSearchProduct()
            view?.showProgress(true)
            try {
                val product = mainRepository.assetsRepository.searchAssetProducts(
                    commercialReference
                )
                isFindingProduct = false
                view?.showProgress(false)
                // A null result makes !! throw inside the try, so it ends in
                // onProductRetrieveError like a failed search.
                view?.onProductSelected(product!!)
            } catch (t: Throwable) {
                isFindingProduct = false
                view?.showProgress(false)
                view?.onProductRetrieveError(commercialReference)
            }
        }
    }

    override fun findProduct(commercialReference: String, serialNumber: String) {
        presenterScope.launch {
            isFindingProduct = true
            suggestJob?.cancel()
            stopSearchProduct()
            view?.showProgress(true)
            // Declared outside the try so the catch can still use the product when only the asset
            // query fails.
            var foundProduct: Product? = null
            try {
                foundProduct =
                    mainRepository.assetsRepository.searchAssetProducts(commercialReference)
                val assets = mainRepository.assetsRepository.getAssetsByComRefSerialNumber(
                    commercialReference,
                    serialNumber
                )
                isFindingProduct = false
                view?.showProgress(false)
                // If no asset exists yet for this reference and serial, the flow continues with
                // the product. Otherwise only the first match is shown, so with two matches only
                // the first appears.
                if (assets.isEmpty()) {
                    view?.onProductSelected(foundProduct!!)
                } else {
                    view?.showAssetDetails(assets.first())
                }
            } catch (t: Throwable) {
                isFindingProduct = false
                view?.showProgress(false)
                // Only API errors get the status check. Any other throwable, including a null
                // product from !!, shows the retrieve error.
                if (t is AmplifyCoreException.ApiException) {
                    // On 404 the product is used if the first lookup succeeded; with no product,
                    // the retrieve error is shown.
                    when (t.code.hashCode()) {
                        404 -> {
                            if (foundProduct != null) {
                                view?.onProductSelected(foundProduct)
                            } else {
                                view?.onProductRetrieveError(commercialReference)
                            }
                        }
                        else -> {
                            view?.onProductRetrieveError(commercialReference)
                        }
                    }
                } else {
                    view?.onProductRetrieveError(commercialReference)
                }
            }
        }
    }
}
