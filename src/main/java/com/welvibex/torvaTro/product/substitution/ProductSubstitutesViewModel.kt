/*
 * Loads a product by id, then its substitutes and documents, exposing each through loadable live
 * data, and adds or removes document favorites. init stores the id and calls reload only while
 * product still holds a failure, so a product that loaded successfully is not fetched again.
 * reload does nothing until init has supplied a non-null id. The substitute and document loads
 * start only after the product load succeeds.
 */
package com.welvibex.torvaTro.product.substitution

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telbelia.ProductRepository
import com.welvibex.torvaTro.base.data.remote.FavoriteDataStore
import com.welvibex.torvaTro.base.model.Document
import com.welvibex.torvaTro.base.model.Product
import com.brinorio.qrcode.tocase.base.utils.LoadableLiveData
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProductSubstitutesViewModel @AssistedInject constructor(
    private val favDataStore: FavoriteDataStore,
    private val productRepository: ProductRepository,
    @Assisted
    private val dispatcher: CoroutineDispatcher = Dispatchers.Main,
) : ViewModel() {

    /**
     * Set by init; reload returns early while this is null.
     */
    private var productId: String? = null

    @AssistedFactory
    interface Factory {
        fun create(dispatcher: CoroutineDispatcher = Dispatchers.Main): ProductSubstitutesViewModel
    }

    /**
     * Starts as a failure so the first init call triggers loading.
     */
    val product: LoadableLiveData<Result<Product>> =
        LoadableLiveData(Result.failure(IOException("not loaded")))

    val documents: LoadableLiveData<List<Document>?> = LoadableLiveData(null)
    val substitutes: LoadableLiveData<List<Product.GroupSubstitute>?> = LoadableLiveData(null)

    fun init(productId: String?) {
        this.productId = productId
        // Once a product has loaded successfully, a later init with another id stores that id but
        // does not reload.
        if (product.data.isFailure) {
            reload()
        }
    }

    fun reload() {
        if (productId == null) return
        product.load(viewModelScope) {
            // Repository exceptions become a failed Result instead of propagating.
            runCatching { productRepository.getProductLiteByProductId(productId!!) }
                .also { result ->
                    // Once the product is known, load its substitutes and documents
                    result.getOrNull()?.run {
                        // Launched in the product load's scope on the injected dispatcher, so the
                        // two child loads run after the product result is known.
                        this@load.launch(dispatcher) {
                            this@ProductSubstitutesViewModel.substitutes.load(viewModelScope) {
                                // Errors are swallowed here and yield null rather than a failure.
                                runCatching {
                                    productRepository.getSubstitution(productId = this@run.productId)
                                }.getOrNull()
                            }

                            this@ProductSubstitutesViewModel.documents.load(viewModelScope) {
                                runCatching {
                                    productRepository.getSubstitutionDocuments(
                                        productCommRef = this@run.commercialReference
                                    )
                                }.getOrNull()?.let {
                                    // The list published to documents is whatever isInFavorites
                                    // returns for the fetched documents.
                                    favDataStore.isInFavorites(it)
                                }
                            }
                        }
                    }
                }
        }
    }

    fun setDocumentFavorite(document: Document, favorite: Boolean) {
        // Uses viewModelScope's own dispatcher, not the injected one, and does not refresh
        // documents afterwards.
        viewModelScope.launch {
            if (favorite) {
                favDataStore.addFavoriteDocument(document)
            } else {
                favDataStore.removeFavoriteDocument(document)
            }
        }
    }
}
