/*
 * Drives a cart details screen: it loads a cart together with its quotes, project files and easy
 * labels and passes them to the attached view. It also applies edits, uploads and downloads, promo
 * codes and SPIM image calls. Its shared state is the nullable view and a coroutine scope created
 * on first use. attachView must come first or results are dropped, and detachView cancels every
 * launched coroutine. Most edits change the passed Cart in place, save it through dataStore.update
 * and then refresh the view. When the user's country code is VN or TH, the cart source and the
 * file download URLs change.
 */
package com.welvibex.torvaTro.projects.cartdetails

import android.net.Uri
import android.util.Log
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.Headers
import com.telbelia.CartRequest
import com.telbelia.CartRetailersRequest
import com.telbelia.MainRepository
import com.fenmeria.UserManager
import com.welvibex.torvaTro.analytics.RequestName
import com.welvibex.torvaTro.base.data.remote.CartsDataStore
import com.welvibex.torvaTro.base.data.remote.EasyLabelDataStore
import com.welvibex.torvaTro.base.data.remote.QuotesDataStore
import com.welvibex.torvaTro.base.model.Cart
import com.welvibex.torvaTro.base.model.CartBundle
import com.welvibex.torvaTro.base.model.CartDocumentFile
import com.welvibex.torvaTro.base.model.CartProduct
import com.welvibex.torvaTro.base.model.CartUserFile
import com.welvibex.torvaTro.base.model.EasyLabel
import com.welvibex.torvaTro.base.model.EasyLabelInfoImageFile
import com.welvibex.torvaTro.base.model.ProjectQuote
import com.welvibex.torvaTro.base.model.network.DealersInfo
import com.welvibex.torvaTro.base.model.network.DealersProduct
import com.welvibex.torvaTro.download.DownloadFileManager
import com.welvibex.torvaTro.download.DownloadableFile
import com.welvibex.torvaTro.projects.QuoteManager
import com.welvibex.torvaTro.projects.baseUrlForSPIM
import com.welvibex.torvaTro.projects.cartlist.add.AddCartActivity
import com.welvibex.torvaTro.upload.Uploader
import com.welvibex.torvaTro.utils.remove
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf

class CartDetailsPresenter(
    internal val dataStore: CartsDataStore,
    internal val quoteStore: QuotesDataStore,
    internal val easyLabelDataStore: EasyLabelDataStore,
    internal val mainRepository: MainRepository,
    internal val uploader: Uploader,
    internal val userManager: UserManager
) : CartDetailsMVPPresenter {

    /**
     * Every call into the view goes through ?., so results that arrive after detachView are
     * discarded rather than failing.
     */
    var cartDetailsMVPView: CartDetailsMVPView? = null

    private var job: Job? = null
    private var _presenterScope: CoroutineScope? = null
    /**
     * Built on first access and again after detachView clears it. SupervisorJob keeps one failed
     * coroutine from cancelling its siblings, and Dispatchers.Main lets the coroutines call the
     * view directly.
     */
    private val presenterScope: CoroutineScope
        get() {
            if (_presenterScope == null) {
                job = SupervisorJob()
                _presenterScope = CoroutineScope(Dispatchers.Main + job!!)
            }
            return _presenterScope!!
        }

    override fun attachView(mvpView: CartDetailsMVPView) {
        cartDetailsMVPView = mvpView
    }

    override fun detachView() {
        // Cancelling the job cancels every coroutine launched from the current scope; the next
        // access to presenterScope then builds a new one.
        job?.cancel()
        job = null
        _presenterScope = null
        cartDetailsMVPView = null
    }

    /**
     * Evaluated on every access, so a change to userManager.countryCode takes effect on the next
     * call.
     */
    private val isBrickFlow: Boolean
        get() = userManager.countryCode == "VN" || userManager.countryCode == "TH"

    /**
     * The argument of each flowOf is computed before combine runs, so the four loads run one after
     * another. Each flow emits a single value, so combine produces exactly one CartPack for the
     * collector. A failure to load project files becomes an empty list. Any other failure hides
     * the progress indicator and is only logged.
     */
    override fun loadCartData(item: Cart, currentEasyLabelInfo: CurrentEasyLabelInfo?) {
        presenterScope.launch {
            cartDetailsMVPView?.showProgress(true)
            try {
                // In the brick flow the cart passed in is used as it is; otherwise the stored copy
                // is read by id.
                val cartFlow = flowOf(if (isBrickFlow) item else dataStore.findCart(item._id))
                val quoteFlow = flowOf(quoteStore.findQuotes(item._id))
                val userFilesFlow = flowOf(
                    try {
                        mainRepository.projectRepository.getProjectFiles(item._id)
                    } catch (throwable: Throwable) {
                        listOf()
                    }
                )

                val easyLabelFlow = flowOf(easyLabelDataStore.findEasyLabels(item._id))

                combine(
                    cartFlow, quoteFlow, userFilesFlow, easyLabelFlow, transform = { c, q, u, e -> loadCartPack(c, q, u, e) }
                )
                    .collect(CartDataCollector(item, this@CartDetailsPresenter, currentEasyLabelInfo))
            } catch (throwable: Throwable) {
                cartDetailsMVPView?.showProgress(false)
                onFailedToLoadCart(throwable)
            }
        }
    }

    /**
     * The view gets null when the request fails, so it can tell a failure apart from an empty
     * history.
     */
    fun getInvoiceHistory(feid: String, siteId: String) {
        presenterScope.launch {
            try {
                val invoiceList = mainRepository.projectRepository.getInvoiceHistory(feid, siteId)
                cartDetailsMVPView?.updateInvoice(invoiceList)
            } catch (throwable: Throwable) {
                cartDetailsMVPView?.updateInvoice(null)
            }
        }
    }

    /**
     * Holds the results of one load so that onCartLoaded can pass them to the view in a single
     * call.
     */
    data class CartPack(
        val cart: Cart,
        val quotes: List<ProjectQuote>,
        val userFiles: List<CartUserFile>,
        val dealers: List<DealersInfo>,
        val easyLabels: List<EasyLabel>,
    )

    /**
     * Sends every product, standalone and inside bundles, as a productId and quantity pair, then
     * turns each retailer cart in the response into a DealersInfo. For example, standalone product
     * A with quantity 2 plus a bundle holding B with quantity 1 gives the request [(A,2),(B,1)]. A
     * null retailerCarts gives an empty list.
     */
    internal suspend fun generateCartRequest(cart: Cart): List<DealersInfo> {
        val tmpCartProducts = mutableListOf<CartProduct>()
        val cartProducts = cart.cartProducts
        val cartBundles = cart.cartBundles

        val bundleFlat = mutableListOf<CartProduct>()
        cartBundles.forEach {
            bundleFlat.addAll(it.products)
        }
        /**
         * Standalone products come before bundle products, so when a productId appears in both,
         * the lookups below take the picture and price from the standalone entry.
         */
        tmpCartProducts.addAll(cartProducts + bundleFlat)

        val body = CartRetailersRequest(
            tmpCartProducts.map {
                CartRequest(
                    it.productId, it.quantity
                )
            })
        val response = mainRepository.productRepository.getCartRetailers(body)
        if (response.retailerCarts == null) return emptyList()
        val dealers = mutableListOf<DealersInfo>()
        response.retailerCarts.forEach { retailerCart ->
            val tmpDealerProduct = mutableListOf<DealersProduct>()
            retailerCart.productsCarriedInStock.forEach { retailerProduct ->
                // Step 1: Check and get picture string and price from cartProducts
                val productId = retailerProduct.productId
                val tmpCartProduct = tmpCartProducts.firstOrNull { it.productId == productId }
                val pictureString = tmpCartProduct?.pictureString
                val quantity = retailerProduct.quantity
                // A missing product, price or price list all end up as the string "0", so every
                // DealersProduct has a price.
                val priceValue = tmpCartProduct?.price?.priceCurrencyList?.priceValue ?: "0"

                tmpDealerProduct.add(
                    DealersProduct(
                        productId = productId,
                        quantity = quantity,
                        inStocked = "yes",
                        price = priceValue,
                        pictureString = pictureString,
                        offreRef = productId
                    )
                )
            }

            retailerCart.productsCarriedOutOfStock.forEach { retailerProduct ->
                // Step 2: Products out of stock from API response: productId + quantity
                // Step 2.1: Get from cartProducts item match with product ID. Get: picture string + price
                val productId = retailerProduct.productId
                val tmpCartProduct = tmpCartProducts.firstOrNull { it.productId == productId }
                val pictureString = tmpCartProduct?.pictureString
                val quantity = retailerProduct.quantity
                val priceValue = tmpCartProduct?.price?.priceCurrencyList?.priceValue ?: "0"
                tmpDealerProduct.add(
                    DealersProduct(
                        productId = productId,
                        quantity = quantity,
                        inStocked = "no",
                        price = priceValue,
                        pictureString = pictureString,
                        offreRef = productId
                    )
                )
            }

            // numberOfProducts counts only the products carried in stock, while products holds
            // both lists. Three in-stock and two out-of-stock products give numberOfProducts 3 and
            // five products. The dealer price is left as an empty string.
            dealers.add(
                DealersInfo(
                    dealerName = retailerCart.retailerName,
                    dealerPictureString = retailerCart.retailerLogo,
                    price = "",
                    numberOfProducts = retailerCart.productsCarriedInStock.size,
                    products = tmpDealerProduct,
                    dealerId = retailerCart.retailerCartId,
                    currency = retailerCart.currencyCode
                )
            )
        }
        return dealers
    }

    override fun lockScreenAndSave(updateCart: Cart) {
        presenterScope.launch {
            cartDetailsMVPView?.showProgress(true)
            runCatching {
                // Progress is hidden whether or not the update succeeds. Errors are swallowed.
                dataStore.update(updateCart)
            }
            cartDetailsMVPView?.showProgress(false)
        }
    }

    /**
     * The Cart is changed in place. If no product matches, nothing changes, but the cart is still
     * saved and the view refreshed.
     */
    override fun updateProductQuantity(cart: Cart, product: CartProduct, count: Int) {
        cart.cartProducts.firstOrNull { it.productId == product.productId }?.quantity = count
        saveCartToDataStoreAndFlushUI(cart)
    }

    override fun updateProductBundleQuantity(cart: Cart, bundle: CartBundle, count: Int) {
        // Bundles are matched by id, not by productId as single products are.
        cart.cartBundles.firstOrNull { it.id == bundle.id }?.quantity = count
        saveCartToDataStoreAndFlushUI(cart)
    }

    override fun updateQuote(cart: Cart, quote: ProjectQuote) {
        presenterScope.launch {
            QuoteUpdate(quote, this@CartDetailsPresenter, cart).execute()
        }
    }

    override fun createQuote(cart: Cart, quote: ProjectQuote) {
        presenterScope.launch {
            this@CartDetailsPresenter.createQuote(quote, cart)
        }
    }

    /**
     * The progress indicator is hidden here only when the delete fails. The reload runs in its own
     * coroutine, so its errors never reach this runCatching.
     */
    override fun removeCartFile(cart: Cart, doc: CartDocumentFile) {
        presenterScope.launch {
            cartDetailsMVPView?.showProgress(true)
            runCatching {
                mainRepository.projectRepository.deleteFile(doc.id)
                loadCartData(cart)
            }.onFailure { cartDetailsMVPView?.showProgress(false) }
        }
    }

    override fun removeProduct(cart: Cart, product: CartProduct) {
        // The cart is edited in place before the save, so the caller's Cart already reflects the
        // removal.
        cart.cartProducts.remove { it.productId == product.productId }
        saveCartToDataStoreAndFlushUI(cart)
    }

    override fun removeProductBundle(cart: Cart, bundle: CartBundle) {
        cart.cartBundles.remove { it.id == bundle.id }
        saveCartToDataStoreAndFlushUI(cart)
    }

    /**
     * The steps run in order and stop at the first failure, which is swallowed. If the delete
     * fails, the quote files and the cart stay as they were. The save launches its own coroutine,
     * so its failure is handled there.
     */
    override fun removeQuote(cart: Cart, quote: ProjectQuote) {
        presenterScope.launch {
            runCatching {
                quoteStore.delete(quote)
                QuoteManager.removeQuoteFiles(quote._id)
                saveCartToDataStoreAndFlushUI(cart)
            }
        }
    }

    private fun saveCartToDataStoreAndFlushUI(cart: Cart) {
        presenterScope.launch {
            // The list is redrawn only after a successful save. A failed save reloads the cart;
            // outside the brick flow that reads the stored cart, so the screen doesn't show a
            // change that wasn't kept.
            runCatching { dataStore.update(cart) }
                .onSuccess { cartDetailsMVPView?.flushCart() }
                .onFailure { if (it !is CancellationException) loadCartData(cart) }
        }
    }

    override fun uploadDocumentFile(
        cart: Cart,
        uri: Uri,
        fileName: String?,
        contentType: String?,
        fileSize: Long,
    ) {
        presenterScope.launch {
            cartDetailsMVPView?.showProgress(true)
            try {
                // Both values are needed: the file name to request the upload URL and the content
                // type for the upload. The size limit that follows is 50 × 1024 × 1024 bytes. On
                // success the progress indicator is left to the reload.
                if (contentType == null || fileName == null) {
                    throw IllegalArgumentException("Cannot determine content type or file name")
                }
                // 50 MB upload limit
                if (fileSize > 52428800L) {
                    throw Uploader.UploadFileSizeException()
                }

                val uploadFileURL =
                    mainRepository.projectRepository.getCartFileUploadUrl(fileName, cart._id, fileSize)
                // A null upload URL throws at the !! and is reported through showUploadFileError
                // like any other failure.
                uploader.uploadFile(
                    uploadFileURL!!, contentType, RequestName.CART_PROJECT_USER_FILES, uri
                )
                loadCartData(cart)
            } catch (throwable: Throwable) {
                cartDetailsMVPView?.showProgress(false)

                cartDetailsMVPView?.showUploadFileError(throwable)
            }
        }
    }

    /**
     * The download URL is chosen in one of three ways: in the brick flow it is built from
     * baseUrlForSPIM with the given headers; eDesign V2 files take a link plus headers from the
     * repository; other files take a plain download URL. Any failure, including a null link, is
     * swallowed without telling the view.
     */
    override fun downloadDocumentFile(
        cart: Cart,
        cartFile: CartDocumentFile,
        downloadHelper: DownloadFileManager<DownloadableFile>,
        headers: Headers,
        accessToken: String,
    ) {
        presenterScope.launch {
            runCatching {
                if (isBrickFlow) {
                    // GlideUrl combines the URL with the headers, and toStringUrl gives back the
                    // plain URL string that is stored on the file.
                    val glideUrl = GlideUrl(baseUrlForSPIM + "files/${cartFile.id}/content", headers)
                    cartFile.uriString = glideUrl.toStringUrl()
                } else {
                    if (cartFile.isEDesignV2File) {
                        val cartFileLink = mainRepository.projectRepository.getCartFileLink(cart._id, cartFile.id)
                        cartFile.uriString = cartFileLink!!.url
                        cartFile.headers = cartFileLink.headers
                    } else {
                        cartFile.uriString = mainRepository.projectRepository.getCartFileDownloadUrl(cartFile.id).downloadUrl
                    }
                }
                downloadHelper.downloadFile(cartFile, accessToken, null, isBrickFlow)
            }
        }
    }

    /**
     * The label is saved first and the cart after it, and only then is the image uploaded. A
     * failure at any step skips the rest without telling the view.
     */
    override fun createEasyLabel(
        cart: Cart,
        easyLabel: EasyLabel,
        easyLabelInfoImageFile: EasyLabelInfoImageFile?,
    ) {
        presenterScope.launch {
            runCatching {
                easyLabelDataStore.save(easyLabel)
                dataStore.update(cart)
                uploadEasyLabelFile(cart, easyLabel, easyLabelInfoImageFile)
            }
        }
    }

    override fun uploadEasyLabelFile(
        cart: Cart,
        easyLabel: EasyLabel,
        easyLabelInfoImageFile: EasyLabelInfoImageFile?,
        isNeedToRefresh: Boolean,
    ) {
        // With no image file there is nothing to upload, so the cart is reloaded only when the
        // caller asks for it.
        if (easyLabelInfoImageFile == null) {
            if (isNeedToRefresh) loadCartData(cart)
            return
        }

        presenterScope.launch {
            this@CartDetailsPresenter.uploadEasyLabelFile(
                easyLabelInfoImageFile, easyLabel, cart, isNeedToRefresh
            )
        }
    }

    /**
     * The view receives null on failure. The progress indicator is hidden on both paths.
     */
    override fun applyPromoCode(
        code: String, feId: String, stateId: String, projectName: String
    ) {
        presenterScope.launch {
            try {
                val applyPromoCodeResponse = mainRepository.projectRepository.applyPromoCode(
                    feId, stateId, code, projectName
                )
                cartDetailsMVPView?.promoCodeResponse(applyPromoCodeResponse)
                cartDetailsMVPView?.showProgress(false)
            } catch (throwable: Throwable) {
                cartDetailsMVPView?.promoCodeResponse(null)
                cartDetailsMVPView?.showProgress(false)
            }
        }
    }

    override fun updateEasyLabel(
        cart: Cart,
        easyLabel: EasyLabel,
        easyLabelInfoImageFile: EasyLabelInfoImageFile?,
        currentEasyLabelInfo: CurrentEasyLabelInfo?,
    ) {
        presenterScope.launch {
            EasyLabelUpdate(
                easyLabel, this@CartDetailsPresenter, cart, easyLabelInfoImageFile, currentEasyLabelInfo
            ).execute()
        }
    }

    /**
     * If the label delete fails, the cart is not saved and the view is not refreshed.
     */
    override fun removeEasyLabel(cart: Cart, easyLabel: EasyLabel) {
        presenterScope.launch {
            runCatching {
                easyLabelDataStore.delete(easyLabel)

                saveCartToDataStoreAndFlushUI(cart)
            }
        }
    }

    /**
     * For each cart file, deletes the files in its local folder whose names end with the file's
     * raw name but don't start with its current version prefix. This leaves only the current
     * version on disk before the cart is shown.
     */
    internal fun onCartLoaded(cartPack: CartPack, currentEasyLabelInfo: CurrentEasyLabelInfo?) {
        with(cartPack.cart) {
            files.forEach { cartFile ->
                val documentFile = CartDocumentFile(cartFile)
                documentFile.file.parentFile?.listFiles { _, name -> name.endsWith(documentFile.fileRawName) }?.filter {
                    !it.name.startsWith(
                        documentFile.fileVersionPrefix
                    )
                }?.forEach { it.delete() }
            }
        }

        cartDetailsMVPView?.showCart(
            cartPack.cart,
            cartPack.userFiles,
            cartPack.quotes,
            cartPack.dealers,
            cartPack.easyLabels,
            currentEasyLabelInfo
        )
    }

    /**
     * Only logs the error; the view is not told, apart from the progress indicator being hidden by
     * the caller.
     */
    private fun onFailedToLoadCart(throwable: Throwable) {
        Log.e("CartDetailsPresenter", throwable.toString())
    }

    /**
     * A null id returns at once without touching the progress indicator. On success the indicator
     * stays shown after the URL is passed to the view.
     */
    fun downloadEasyLabelFile(fileId: String?) {
        if (fileId == null) {
            return
        }
        presenterScope.launch {
            cartDetailsMVPView?.showProgress(true)
            runCatching {
                val cloudinaryUploadFileTransaction = mainRepository.projectRepository.getCartFileDownloadUrl(fileId)
                cartDetailsMVPView?.downloadFile(cloudinaryUploadFileTransaction)
            }.onFailure { cartDetailsMVPView?.showProgress(false) }
        }
    }

    /**
     * Progress is hidden before the callback gets the ids. On failure the callback is never called
     * and an error dialog is shown instead.
     */
    fun uploadImageSPIM(
        headerMap: HashMap<String, String>,
        projectId: String,
        arrayImages: ArrayList<AddCartActivity.ImageModel>,
        callback: (arrayImageId: ArrayList<String>) -> Unit,
    ) {
        presenterScope.launch {
            try {
                val arrayImageId = ArrayList<String>()
                // withContext waits for every upload, so arrayImageId is complete before the
                // callback gets it.
                withContext(Dispatchers.IO) {
                    uploadImageSpimBatch(
                        arrayImages, projectId, headerMap, arrayImageId
                    )
                }
                cartDetailsMVPView?.showProgress(false)
                callback(arrayImageId)
            } catch (throwable: Throwable) {
                cartDetailsMVPView?.showUploadErrorDialog()
                cartDetailsMVPView?.showProgress(false)
            }
        }
    }

    /**
     * The callback runs only after the delete succeeds. A failure just hides the progress
     * indicator, and the view is told nothing else.
     */
    fun deleteImageSPIM(
        headerMap: HashMap<String, String>,
        fileId: String,
        callback: () -> Unit,
    ) {
        presenterScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    deleteImageAsync(headerMap, fileId)
                }
                cartDetailsMVPView?.showProgress(false)
                callback.invoke()
            } catch (throwable: Throwable) {
                cartDetailsMVPView?.showProgress(false)
            }
        }
    }
}
