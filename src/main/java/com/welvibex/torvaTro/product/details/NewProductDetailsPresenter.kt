/*
 * Drives a product details screen by loading several independent pieces of product data and
 * pushing each result to an attached view as it arrives. attachView must run first, because it
 * creates the job and scope that every other method launches into, and detachView cancels them.
 * initPDP and refreshPDP both fan out through loadAllData, which runs six loaders in parallel and
 * clears the spinners after all of them finish. Each loader catches its own failure, so one
 * failing request only hides or skips its own section. Basket, favourite, asset and range actions
 * launch their own coroutines in the same scope.
 */
package com.welvibex.torvaTro.product.details

import com.telbelia.MainRepository
import com.fenmeria.UserManager
import com.welvibex.torvaTro.base.RetailersRequest
import com.welvibex.torvaTro.base.data.remote.FavoriteDataStore
import com.welvibex.torvaTro.base.model.LiveDataState
import com.welvibex.torvaTro.base.model.Product
import com.welvibex.torvaTro.base.model.network.ProductRelationshipResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.zip

class NewProductDetailsPresenter(
    val favDataStore: FavoriteDataStore,
    val userManager: UserManager,
    val mainRepository: MainRepository
): NewProductDetailsMVPPresenter {
    /**
     * Nullable so that results arriving after detachView fall through the safe calls and are
     * dropped.
     */
    private var view: NewProductDetailsMVPView? = null
    /**
     * Both are lateinit and assigned only in attachView, so calling any launching method before
     * attachView throws.
     */
    private lateinit var job: Job
    private lateinit var presenterScope: CoroutineScope
    /**
     * Counts failed identity refreshes across all refreshUserIdentity calls, because nothing shown
     * resets it.
     */
    private var attemptFailedRefreshIdentity = 0
    /**
     * Set only after a range loads successfully, so a failed or skipped load still lets a later
     * loadRange call try again.
     */
    private var rangeLoaded = false

    override fun attachView(mvpView: NewProductDetailsMVPView) {
        view = mvpView
        // A SupervisorJob keeps one failed child coroutine from cancelling its siblings or the
        // scope; a fresh job per attach lets the presenter be reused after detachView.
        job = SupervisorJob()
        presenterScope = CoroutineScope(Dispatchers.Main + job)
    }

    override fun detachView() {
        job.cancel()
        view = null
    }

    override fun initPDP(productId: String) {
        view?.showSkeleton()
        view?.showProgress(true)
        loadAllData(productId)
    }

    override fun refreshPDP(productId: String) {
        view?.showPullProgress(true)
        loadAllData(productId)
    }

    /**
     * checkCounter hides the spinners only when this is 0.
     */
    var counter = 0

    /**
     * Both repository calls run one after the other while the flows are built, since flowOf takes
     * already computed values. zip pairs the single product list with the profile, and only the
     * first eligible product is shown. Any failure is swallowed and leaves the section untouched.
     */
    internal suspend fun loadRewards(productId: String){
        runCatching {
            val productsFlow = flowOf(mainRepository.prmRepository.getEligibleProducts(1, queryKey = "commercialReference", queryValue = productId))
            val profileFlow = flowOf(mainRepository.prmRepository.getProfile())
            productsFlow.zip(profileFlow) { product, profile ->
                product to profile
            }.collect {
                if(it.first.isNotEmpty()){
                    view?.showEligibleProduct(it.first[0], it.second)
                }
            }
        }
    }


    internal suspend fun getProductCommerceConnector(productId: String){
        runCatching {
            val item =  mainRepository.productRepository.getProductCommerceConnector(productId)
            if(item.isNotEmpty()) view?.showProductCommerceConnector(item)
        }

    }

    internal suspend fun getProductRelationship(productId: String) {
        runCatching {
            val item =  mainRepository.productRepository.getProductRelationship(productId, 1)
            if(item.isNotEmpty()) view?.showProductRelationship(item) else view?.hideRelationship()
        }.onFailure {
            view?.hideRelationship()
        }
    }

    internal suspend fun getProductLiteById(productId: String){
        runCatching {
            val item =  mainRepository.productRepository.getProductLiteByProductId(productId)
            // A blank id counts as no product, so only the range link is hidden.
            if(item.productId.isNotBlank())
                view?.showProduct(item)
            else
                view?.hideGotoRange()
        }.onFailure {
            // The error is reported but, unlike the other loaders, the product section is not
            // hidden.
            view?.showError(it)
            view?.hideGotoRange()
        }
    }

    internal suspend fun getPublicPrice(productId: String) {
        runCatching {
            val list = mainRepository.productRepository.getPublicPrice(productId)
            view?.showPublicPrice(list)

        }.onFailure {
            view?.hidePublicPrice()
        }
    }

    internal suspend fun getDataSheet(productId: String) {
        runCatching {
            val dataSheet = mainRepository.productRepository.getDatasheet(productId)
            if(dataSheet.isAvailable()){
                view?.showDatasheet(dataSheet)
            }else{
                view?.hideDatasheet()
            }

        }.onFailure {
            view?.hideDatasheet()
        }
    }

    override fun loadRange(rangeId: String, hideIfBlank: Boolean) {
        presenterScope.launch {
            // Once one call has shown the range, later calls do nothing.
            if (rangeLoaded) return@launch
            if(rangeId.isEmpty()){
                // An empty id with hideIfBlank false leaves the view as it is.
                if(hideIfBlank)
                    view?.hideGotoRange()
                return@launch
            }
            runCatching {
                // A null range makes the !! throw, which onFailure turns into hiding the link.
                val range = mainRepository.rangeRepository.getRangeWithRecentlyViewed(rangeId, true)!!
                rangeLoaded = true
                view?.showGotoRange(rangeId, range.rangeName)
            }.onFailure {
                view?.hideGotoRange()
            }
        }
    }

    /**
     * Clears both spinners so that a first load and a pull-to-refresh end the same way.
     */
    fun checkCounter(){
        if (counter == 0) {
            view?.showProgress(false)
            view?.showPullProgress(false)
        }
    }

    override fun toggleFavorite(product: Product) {
        presenterScope.launch {
            runCatching {
                toggleFavoriteProduct(product)
            }
        }
    }

    override fun updateFavorite(items: List<ProductRelationshipResponse>){
        presenterScope.launch {
            runCatching {
               val relationshipResponse = favDataStore.updateFavorites(items)
                view?.showProductRelationship(relationshipResponse)
            }
        }
    }



    override fun getPartners(lat: Double, lon: Double, radius: Int, page: Int, isEmail: Boolean) {
        // Only the first page is fetched, and calls for any other page return at once.
        if(page != 0 ) return
        presenterScope.launch {
            runCatching {
                val list = mainRepository.productRepository.getRetailers(
                    RetailersRequest(userManager.countryString, lat, lon, radius, page, "distributors", isEmail)
                )
                view?.updatePartners(list)
            }
        }
    }


    private var isAssetChecking = false
    override fun onCreateAssetClicked(product: Product, serialNumber: String?) {
        // Ignores taps while a serial number lookup is still running, so a double tap cannot open
        // two screens.
        if(isAssetChecking) return
        // Without a serial number there is nothing to look up, so the create screen opens
        // directly.
        if(serialNumber != null){
            presenterScope.launch {
                isAssetChecking = true
                runCatching {
                    val assets = mainRepository.assetsRepository.getAssetsByComRefSerialNumber(product.commercialReference, serialNumber)
                    if(assets.isEmpty())
                        view?.createAsset(product, serialNumber)
                    else
                        view?.viewAsset(assets[0])
                }.onFailure {
                    // A failed lookup falls back to creating the asset instead of reporting an
                    // error.
                    view?.createAsset(product, serialNumber)
                }
                isAssetChecking = false
            }
        }else{
            view?.createAsset(product)
        }
    }

    private fun loadAllData(productId: String) {
        presenterScope.launch {
            // All six loaders start at once as children of this coroutine, and each one catches
            // its own errors, so awaitAll waits for every one of them.
            val jobs = listOf(
                async {
                    loadRewards(productId)
                },
                async {
                    getProductCommerceConnector(productId)
                },
                async {
                    getProductRelationship(productId)
                },
                async {
                    getProductLiteById(productId)
                },
                async {
                    getPublicPrice(productId)
                },
                async {
                    getDataSheet(productId)
                }
            )
            jobs.awaitAll()
            // Runs only after all loaders have finished, so the spinners stay up until the last
            // section is shown or hidden.
            checkCounter()

        }
    }

    override fun loadDefaultDocuments(productCommRef: String, skip: Int) {
        presenterScope.launch {
            runCatching {
                val list = mainRepository.productRepository.findDefaultDocumentsForProduct(productCommRef, PAGE_SIZE, skip)
                view?.showDefaultDocuments(list)
            }
        }
    }

    override fun updateBadgeBasket() {
        presenterScope.launch {
            runCatching {
                if(userManager.isBasketAvailable){
                    val number = mainRepository.basketRepository.getNumberOfProducts()
                    view?.updateBadgeBasket(number)
                }
            }
        }
    }

    override fun addProductToBasket(product: Product) {
        presenterScope.launch {
            runCatching {
                // Reads the current basket line so the add increments it, for example a stored
                // quantity of 2 becomes 3 and a missing line becomes 1.
                val oldProduct =
                    mainRepository.basketRepository.getProductByProductId(product.productId)
                val oldQuantity = oldProduct?.quantity ?: 0
                val newProduct = product.copy(quantity = oldQuantity + 1)
                mainRepository.basketRepository.addProduct(newProduct)
                // Launches a separate coroutine that refreshes the badge count once the add has
                // gone through.
                updateBadgeBasket()
            }
        }
    }

    override fun updateQuantity(quantity: Int, productId: String) {
        presenterScope.launch {
            runCatching {
                val product = mainRepository.basketRepository.getProductByProductId(productId)
                // Only updates products already in the basket, so an unknown id is ignored.
                if (product != null) {
                    mainRepository.basketRepository.addProduct(product.copy(quantity = quantity))
                    updateBadgeBasket()
                }
            }
        }
    }

    override fun showAddToCartButtonIfNeeded(productId: String) {
        presenterScope.launch {
            runCatching {
                if(userManager.isBasketAvailable){
                    val product =  mainRepository.basketRepository.getProductByProductId(productId)
                    // A product missing from the basket is passed as quantity 0.
                    view?.showAddToCartButton(product?.quantity ?: 0)
                }
            }
        }
    }

    /**
     * Loading is sent before each attempt, retries included. The count reaches 1 and then 2 and
     * retries each time, and the third failure stops, so the presenter makes at most three failed
     * attempts in its lifetime.
     */
    fun refreshUserIdentity(callback: (LiveDataState<Boolean>) -> Unit) {
        callback.invoke(LiveDataState.Loading)
        presenterScope.launch {
            runCatching {
                userManager.refreshIdentity()
                callback.invoke(LiveDataState.Success(true))
            }.onFailure {
                attemptFailedRefreshIdentity++
                if(attemptFailedRefreshIdentity <=2){
                    refreshUserIdentity(callback)
                }
            }
        }
    }

    companion object{
        const val PAGE_SIZE = 10
    }

}
