/*
 * Loads the products chosen for comparison and turns them into one side-by-side table exposed as a
 * LoadingState in LiveData. getProducts must run first: it fetches from the repository, caches the
 * list in availableProducts and passes it to mapProducts, which publishes the table.
 * removeProduct, refreshFavorites and updateFavorite all work on that cached list, and the first
 * two rebuild the table from it through mapProducts. Favorites are read and written through the
 * favorite data store, while membership and the product count come from the comparison manager.
 */
package com.welvibex.torvaTro.product.comparison

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.EmptyResultSetException
import com.telbelia.ProductRepository
import com.fenmeria.ProductComparisonManager
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.base.data.remote.FavoriteDataStore
import com.welvibex.torvaTro.base.model.Product
import com.welvibex.torvaTro.utils.LoadingState
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

class ProductComparisonViewModel @AssistedInject constructor(
    private val productRepository: ProductRepository,
    private val comparisonManager: ProductComparisonManager,
    private val favoriteDataStore: FavoriteDataStore
): ViewModel() {

    /**
     * Starts as Loading so observers see a loading state before any fetch; each later update
     * replaces the whole state rather than merging into it.
     */
    private val _comparedProducts = MutableLiveData<LoadingState<ComparedProduct>>(LoadingState.Loading)
    val comparedProducts: LiveData<LoadingState<ComparedProduct>> get() = _comparedProducts

    /**
     * Stays null until getProducts succeeds, so removeProduct, refreshFavorites and updateFavorite
     * do nothing before then.
     */
    private val availableProducts = MutableLiveData<List<Product>>()

    /**
     * The count comes from the comparison manager, not from the cached list, so the two can differ
     * while a removal is in flight.
     */
    fun getProductCount() = comparisonManager.getProductCount()

    fun updateFavorite(productId: String) {
        viewModelScope.launch {
            // Nothing happens if products are not loaded yet or the id is absent; comparedProducts
            // keeps the old favorite flag until refreshFavorites runs. The loaded product's flag is
            // flipped and stored, so a second tap removes the favorite again.
            availableProducts.value?.find { it.productId == productId }?.let { product ->
                product.isFavorite = !product.isFavorite
                if (product.isFavorite) favoriteDataStore.addFavoriteProduct(product)
                else favoriteDataStore.removeFavoriteProduct(product)
            }
        }
    }

    fun getProducts() {
        _comparedProducts.value = LoadingState.Loading
        viewModelScope.launch {
            try {
                // flowOf wraps a list that has already been fetched, so collectLatest runs exactly
                // once; a repository failure is thrown before the flow exists and lands in the
                // catch.
                flowOf(productRepository.getProductListFromComparison()).collectLatest { products ->
                    availableProducts.value = products
                    mapProducts(products)
                }
            } catch (e: Throwable) {
                _comparedProducts.value = LoadingState.Error(e)
            }
        }
    }

    /**
     * Missing text fields become empty strings so the table never holds nulls for them; only
     * characteristic values may stay null.
     */
    private fun mapProducts(products: List<Product>) {
        val productInfos = products.map {
            ComparedProductInfo(
                id = it.productId,
                description = it.shortDescription ?: "",
                prices = it.price ?: "",
                isFavorite = it.isFavorite,
                imageUrl = it.pictureUrl ?: "",
                greenPremium = it.greenPremium,
                publicPrice = it.publicPrice,
                commercialReference = it.commercialReference
                )
        }
        // Categories are merged across all products by name, and the first occurrence of a name is
        // kept; characteristics inside each category are merged by name the same way.
        val categories = products.flatMap { it.characteristicCategories ?: listOf() }
            .distinctBy { it.name }
            .map { category ->
                val characteristics = products.flatMap { it.characteristicCategories ?: listOf() }
                    .filter { it.name == category.name }
                    .flatMap { it.characteristics }
                    .distinctBy { it.name }
                    .map { characteristic ->
                        ComparedCharacteristics(
                            characteristic.name ?: "",
                            ArrayList(products.map {
                                // Each row holds one value per product, in product order. If
                                // product A has category "Size" with "Width" 10 and product B
                                // lacks that category or that characteristic, the row becomes [10,
                                // null].
                                val value = it.characteristicCategories
                                    ?.find { categories -> categories.name == category.name }
                                    ?.characteristics
                                    ?.find { chars -> chars.name == characteristic.name }
                                    ?.value
                                CharacteristicCategoriesValue(value)
                            })
                        )
                    }
                ComparedProductCategories(
                    category.name ?: "",
                    characteristics
                )
            }
        _comparedProducts.value = LoadingState.Success(
            ComparedProduct(productInfos, categories)
        )
    }

    fun removeProduct(productId: String) {
        viewModelScope.launch {
            // The analytics event is logged only when the manager reports a removal, but the
            // cached list is filtered either way.
            if (comparisonManager.removeProduct(productId)) {
                Analytics55.logEvent(A55Event.CompareRemoveProductPB(productId))
            }
            availableProducts.value?.filter { it.productId != productId }
                ?.let {
                    availableProducts.value = it
                    // Removing the last product publishes an Error state rather than an empty
                    // Success.
                    if (it.isNotEmpty())
                        mapProducts(it)
                    else
                        _comparedProducts.value = LoadingState.Error(EmptyResultSetException(""))
                }
        }
    }

    fun refreshFavorites() {
        viewModelScope.launch {
            availableProducts.value?.let { products ->
                flowOf(favoriteDataStore.updateIsFavorite(products)).collectLatest {
                    availableProducts.value = it
                    mapProducts(it)
                }
            }
        }
    }

    @AssistedFactory
    interface Factory {
        /**
         * The factory takes no assisted arguments, so create builds the model from injected
         * dependencies alone.
         */
        fun create(): ProductComparisonViewModel
    }
}
