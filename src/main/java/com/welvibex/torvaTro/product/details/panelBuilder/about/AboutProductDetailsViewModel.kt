/*
 * Loads a product's related products and its most-viewed documents and publishes each as LiveData
 * wrapped in LoadingState. Related products pass through the favorite store and the comparison
 * manager, then are grouped by label, keeping one response per label. refreshProductState reruns
 * that pipeline on the pairs already published by getRelatedProducts. All work runs in
 * viewModelScope, so it is cancelled when the view model is cleared.
 */
package com.welvibex.torvaTro.product.details.panelBuilder.about

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telbelia.ProductRepository
import com.fenmeria.ProductComparisonManager
import com.welvibex.torvaTro.base.data.remote.FavoriteDataStore
import com.welvibex.torvaTro.base.model.Document
import com.welvibex.torvaTro.base.model.network.ProductRelationshipResponse
import com.welvibex.torvaTro.kinvey.loge
import com.welvibex.torvaTro.utils.LoadingState

import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

class AboutProductDetailsViewModel @AssistedInject constructor(private val productRepository: ProductRepository,
                                                               internal val favoriteDataStore: FavoriteDataStore,
                                                               internal val comparisonManager: ProductComparisonManager) :
    ViewModel() {
    /**
     * Holds label-to-response pairs; a null label forms its own group like any other key.
     */
    private val _relatedProducts =
        MutableLiveData<LoadingState<List<Pair<String?, ProductRelationshipResponse>>>>()
    val relatedProducts: LiveData<LoadingState<List<Pair<String?, ProductRelationshipResponse>>>> =
        _relatedProducts

    private val _mostViewedDocuments = MutableLiveData<LoadingState<List<Document>>>()
    val mostViewedDocuments: LiveData<LoadingState<List<Document>>> = _mostViewedDocuments

    /**
     * Posts no Loading state first, so observers keep the previous value until Success or Error
     * arrives.
     */
    fun getRelatedProducts(productId: String) {
        viewModelScope.launch {
            try {
                // flowOf wraps a value that has already been fetched, so the collect block runs
                // exactly once; a failure in the fetch itself is still caught below.
                flowOf(productRepository.getProductRelationship(productId, 5))
                    .collectLatest { relatedProducts ->
                        val updatedProducts =
                            favoriteDataStore.updateFavorites(relatedProducts)
                        // Update comparison manager
                        comparisonManager.updateRelatedProducts(updatedProducts)

                        // groupBy keeps keys in first-seen order, e.g. labels A, A, B give [(A,
                        // first A), (B, B)]; the second A response is dropped.
                        val organizedProducts = updatedProducts
                            .groupBy { it.label }
                            .map { (group, responses) ->
                                group to responses.first()
                            }.toList()
                        _relatedProducts.value = LoadingState.Success(organizedProducts)
                    }
            } catch (e: Throwable) {
                _relatedProducts.value = LoadingState.Error(e)
                loge("getRelatedProducts", e)
            }
        }
    }

    /**
     * Posts Loading first, then Success or Error; unlike the related-products calls, errors are
     * not logged here.
     */
    fun getMostViewedDocuments(productCommRef: String) {
        viewModelScope.launch {
            _mostViewedDocuments.value = LoadingState.Loading
            try {
                val documents = productRepository.getDocumentsByPopularity(productCommRef)
                _mostViewedDocuments.value = LoadingState.Success(documents)
            } catch (e: Throwable) {
                _mostViewedDocuments.value = LoadingState.Error(e)
            }
        }
    }

    /**
     * Only the responses are used and the labels are rebuilt by grouping. It uses the list
     * returned by the comparison manager and also refreshes each item's inner items through
     * updateIsFavorite, which getRelatedProducts does not.
     */
    fun refreshProductState(list: List<Pair<String?, ProductRelationshipResponse>>) {
        val products = list.map { it.second }
        viewModelScope.launch {
            try {
            flowOf(favoriteDataStore.updateFavorites(products))
                .collectLatest { updatedData ->
                    _relatedProducts.value = LoadingState.Success(comparisonManager.updateRelatedProducts(updatedData)
                        .map { item ->
                            item.copy(
                                items = favoriteDataStore.updateIsFavorite(item.items)
                            )
                        }
                        .groupBy { it.label }
                        .map { (group, responses) ->
                            group to responses.first()
                        }.toList()
                        )
                }
            } catch (e: Throwable) {
                _relatedProducts.value = LoadingState.Error(e)
                loge("refreshProductState", e)
            }
        }
    }

    /**
     * create takes no assisted arguments; all three dependencies come from injection.
     */
    @AssistedFactory
    interface Factory {
        fun create(): AboutProductDetailsViewModel
    }

}
