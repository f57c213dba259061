/*
 * Backs a basket screen by exposing the locally stored basket as observable products and sending
 * quantity changes, removals and clearing to the basket repository on the view model's coroutine
 * scope. Three loaders each read a snapshot of all stored products. One packs them into a cart for
 * CSV sharing, one sends them to the product repository and maps the returned retailer carts into
 * dealer entries, and one lists them as cart products. init must run before products is read.
 */
package com.welvibex.torvaTro.basket

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telbelia.BasketRepository
import com.telbelia.CartRequest
import com.telbelia.CartRetailersRequest
import com.telbelia.ProductRepository
import com.welvibex.torvaTro.base.model.Cart
import com.welvibex.torvaTro.base.model.CartProduct
import com.welvibex.torvaTro.base.model.Product
import com.welvibex.torvaTro.base.model.network.DealersInfo
import com.welvibex.torvaTro.base.model.network.DealersProduct
import com.brinorio.qrcode.tocase.base.utils.LoadableLiveData
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch

class BasketViewModel @AssistedInject constructor(
    private val basketRepository: BasketRepository,
    private val productRepository: ProductRepository,
) : ViewModel() {

    /**
     * Assigned only by init, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var products: LiveData<List<Product>>

    fun init() {
        products = basketRepository.observeProducts()
    }

    fun updateProductQuantity(quantity: Int, product: Product) {
        // The call is launched and not awaited, so this returns at once, and the work is cancelled
        // when viewModelScope is cleared.
        viewModelScope.launch {
            basketRepository.updateQuantityOfProduct(quantity, product.productId)
        }
    }

    fun removeProduct(product: Product) {
        viewModelScope.launch {
            basketRepository.removeProduct(product.productId)
        }
    }


    /**
     * Holds null before the first load and after any failure, because shareCSVFile turns
     * exceptions into null through getOrNull. The Boolean repeats whether prices were included.
     */
    val csv = LoadableLiveData<Pair<Cart, Boolean>?>(null)

    fun shareCSVFile(isNeedPrices: Boolean) {
        csv.load(viewModelScope) {
            runCatching {
                val cartProducts = mutableListOf<CartProduct>()
                basketRepository.getAllProducts().forEach { product ->
                    cartProducts.add(
                        CartProduct(
                            productId = product.productId,
                            commercialReference = product.commercialReference,
                            commercialDescription = product.shortDescription,
                            quantity = product.quantity,
                            price = if (isNeedPrices) {
                                // Prices are copied only when isNeedPrices is true; otherwise
                                // every CartProduct carries a null price.
                                product.publicPrice
                            } else {
                                null
                            }
                        )
                    )
                }

                // The flag goes out with the cart so the consumer can tell a missing price from
                // prices that were left out on purpose.
                Pair(
                    Cart(
                        cartProducts = ArrayList(cartProducts)
                    ), isNeedPrices
                )
            }.getOrNull()
        }
    }

    fun clearBasket() {
        viewModelScope.launch {
            basketRepository.removeAll()
        }
    }

    /**
     * Unlike csv, failures are kept. The Result from runCatching is stored as it is, so observers
     * see Result.failure instead of null. It starts as success(null).
     */
    val retailers = LoadableLiveData<Result<CartDealers?>>(Result.success(null))

    fun loadRetailers() {
        retailers.load(viewModelScope) {
            runCatching {
                val localCart = mutableListOf<CartRequest>()
                // This one snapshot builds the request and also supplies pictures and prices for
                // the response. A response product missing from it gets a null picUrl and "0".
                val localProducts = basketRepository.getAllProducts()

                localProducts.forEach { product ->
                    localCart.add(
                        CartRequest(productId = product.productId, quantity = product.quantity)
                    )
                }
                val response = productRepository.getCartRetailers(
                    CartRetailersRequest(cart = localCart)
                )

                val retailerCarts = response.retailerCarts

                // A null retailerCarts gives a CartDealers that carries only the response status.
                if (retailerCarts == null) {
                    CartDealers(status = response.status)
                } else {

                    val mappedRetailers = mutableListOf<DealersInfo>()

                    retailerCarts.forEach { cart ->

                        val products = mutableListOf<DealersProduct>()

                        // Each in-stock entry is matched to its local product by productId through
                        // two linear searches, so the work grows with basket size times response
                        // size. outOfQuantity takes the local public price value, or "0" when the
                        // product or any link in the price chain is null.
                        cart.productsCarriedInStock.forEach {
                            products.add(
                                DealersProduct(
                                    it.productId,
                                    productId = it.productId,
                                    picUrl = localProducts.firstOrNull { local ->
                                        local.productId == it.productId
                                    }?.pictureUrl,
                                    inQuantity = it.quantity,
                                    outOfQuantity = localProducts.firstOrNull { local ->
                                        local.productId == it.productId
                                    }?.publicPrice?.priceCurrencyList?.priceValue ?: "0",
                                    inStock = "yes"
                                )
                            )
                        }

                        // Same mapping as the in-stock loop but marked "no". Because this loop
                        // runs second, in-stock entries always come first in products.
                        cart.productsCarriedOutOfStock.forEach {
                            products.add(
                                DealersProduct(
                                    it.productId,
                                    productId = it.productId,
                                    picUrl = localProducts.firstOrNull { local ->
                                        local.productId == it.productId
                                    }?.pictureUrl,
                                    inQuantity = it.quantity,
                                    outOfQuantity = localProducts.firstOrNull { local ->
                                        local.productId == it.productId
                                    }?.publicPrice?.priceCurrencyList?.priceValue ?: "0",
                                    inStock = "no"
                                )
                            )
                        }

                        // quantity counts only in-stock products. For example, 3 in stock and 2
                        // out of stock gives quantity 3 while products holds 5 entries. address is
                        // always empty.
                        mappedRetailers.add(
                            DealersInfo(
                                retailerName = cart.retailerName,
                                logo = cart.retailerLogo,
                                address = "",
                                quantity = cart.productsCarriedInStock.size,
                                products = products,
                                retailerCartId = cart.retailerCartId,
                                currencyCode = cart.currencyCode,
                            )
                        )

                    }

                    CartDealers(
                        dealers = mappedRetailers,
                        status = response.status
                    )
                }
            }
        }
    }

    /**
     * Null before the first load and after any failure, since errors are dropped by getOrNull. The
     * list carries pictures and prices for every stored product.
     */
    val cartToProject = LoadableLiveData<List<CartProduct>?>(null)

    fun openAddToCartActivity() {
        cartToProject.load(viewModelScope) {
            runCatching {
                val localData = mutableListOf<CartProduct>()
                basketRepository.getAllProducts().forEach { product ->
                    localData.add(
                        CartProduct(
                            productId = product.productId,
                            quantity = product.quantity,
                            pictureString = product.pictureUrl,
                            price = product.publicPrice,
                            commercialReference = product.commercialReference,
                        )
                    )
                }
                localData
            }.getOrNull()
        }
    }

    /**
     * The factory takes no runtime arguments, so both repositories come from the injection graph.
     */
    @AssistedFactory
    interface Factory {
        fun create(): BasketViewModel
    }
}
